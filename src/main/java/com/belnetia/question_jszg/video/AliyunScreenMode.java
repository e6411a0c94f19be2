package com.belnetia.question_jszg.video;

/**
 * 播放器屏幕模式：Small 为竖屏小窗，Full 为横屏全屏。
 */
public enum AliyunScreenMode {
    Small,
    Full
}
