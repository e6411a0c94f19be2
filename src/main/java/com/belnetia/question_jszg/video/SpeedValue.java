/*
 * Lists the four playback speeds, each carrying the float multiplier that getValue hands to the
 * player.
 */
package com.belnetia.question_jszg.video;

/**
 * 播放倍速
 */
public enum SpeedValue {
    One(1.0f),
    OneQuartern(1.25f),
    OneHalf(1.5f),
    Twice(2.0f);

    private final float value;

    SpeedValue(float value) {
        this.value = value;
    }

    /**
     * 传给播放器的倍速值，例如 OneHalf 为 1.5
     */
    public float getValue() {
        return value;
    }
}
