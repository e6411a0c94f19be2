/*
 * Mutable holder handed to the settings panel when it opens. speed starts at SpeedValue.One and
 * volume starts at 0 until they are set.
 */
package com.belnetia.question_jszg.video;

/**
 * 打开“更多”面板时的初始值：当前倍速和音量。
 */
public class AliyunShowMoreValue {

    private SpeedValue speed = SpeedValue.One;
    private int volume;

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
