/*
 * Builds the "more" panel in code as a vertical stack of three labelled sections. The speed and
 * volume start from the AliyunShowMoreValue passed in, while brightness starts at zero until
 * setBrightness is called; a 0-255 value such as BrightnessDialog.getActivityBrightness returns
 * fits it directly. Every user change is forwarded to one of three listeners. Each listener is
 * checked for null, so any of them can be left unset or set after construction. setBrightness and
 * setVoiceVolume move the bars from outside, and that movement also reaches the listeners, with
 * fromUser false.
 */
package com.belnetia.question_jszg.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belnetia.question_jszg.R;

/**
 * 播放器“更多”面板：倍速、亮度（0-255）和音量（0-100）。倍速按钮的 id 是
 * R.id.rb_speed_normal / rb_speed_onequartern / rb_speed_onehalf / rb_speed_twice，
 * 调用方在 OnSpeedCheckedChangedListener 里按 id 换算倍速。
 */
public class ShowMoreView extends LinearLayout {

    /**
     * These are kept as fields so the setters can move the bars after construction.
     */
    private final RadioGroup rgSpeed;
    private final SeekBar seekLight;
    private final SeekBar seekVoice;

    /**
     * All three listeners are optional, and each can be attached at any time.
     */
    private OnSpeedCheckedChangedListener onSpeedCheckedChangedListener;
    private OnLightSeekChangeListener onLightSeekChangeListener;
    private OnVoiceSeekChangeListener onVoiceSeekChangeListener;

    public ShowMoreView(Context context, AliyunShowMoreValue moreValue) {
        super(context);
        setOrientation(VERTICAL);
        // The colour is ARGB with a high alpha, so the panel is a mostly opaque black.
        setBackgroundColor(Color.parseColor("#E6000000"));
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        //倍速
        addView(label("倍速"));
        // The group holds four buttons of equal weight in one row.
        rgSpeed = new RadioGroup(context);
        rgSpeed.setOrientation(RadioGroup.HORIZONTAL);
        // Each button gets a fixed resource id, so check() and the listener's checkedId both use
        // these ids.
        rgSpeed.addView(speedButton(R.id.rb_speed_normal, "1.0X"), speedParams());
        rgSpeed.addView(speedButton(R.id.rb_speed_onequartern, "1.25X"), speedParams());
        rgSpeed.addView(speedButton(R.id.rb_speed_onehalf, "1.5X"), speedParams());
        rgSpeed.addView(speedButton(R.id.rb_speed_twice, "2.0X"), speedParams());
        // For example, a starting speed of OneHalf checks rb_speed_onehalf.
        rgSpeed.check(speedId(moreValue.getSpeed()));
        // The initial check above runs before any listener can be set, so it reports nothing.
        rgSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is passed through unchanged, and the listener converts it to a
                // speed.
                if (onSpeedCheckedChangedListener != null) {
                    onSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
                }
            }
        });
        addView(rgSpeed);

        //亮度
        addView(label("亮度"));
        seekLight = new SeekBar(context);
        // The maximum of 255 matches the 0-255 brightness scale, so progress is the brightness
        // itself.
        seekLight.setMax(255);
        seekLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic changes from setBrightness also arrive here, and the listener can
                // tell them apart by fromUser.
                if (onLightSeekChangeListener != null) {
                    onLightSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onLightSeekChangeListener != null) {
                    onLightSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onLightSeekChangeListener != null) {
                    onLightSeekChangeListener.onStop(seekBar);
                }
            }
        });
        addView(seekLight);

        //音量
        addView(label("音量"));
        seekVoice = new SeekBar(context);
        // The bar runs from 0 to 100 while the volume runs from 0 to 1.
        seekVoice.setMax(100);
        // The starting volume is scaled by 100 onto the bar, as setVoiceVolume does.
        seekVoice.setProgress(moreValue.getVolume() * 100);
        seekVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // As with brightness, calls from setVoiceVolume arrive here with fromUser false.
                if (onVoiceSeekChangeListener != null) {
                    onVoiceSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onVoiceSeekChangeListener != null) {
                    onVoiceSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onVoiceSeekChangeListener != null) {
                    onVoiceSeekChangeListener.onStop(seekBar);
                }
            }
        });
        addView(seekVoice);
    }

    /**
     * 亮度 0-255
     */
    public void setBrightness(float brightness) {
        // The cast truncates, so 127.9 becomes 127, and SeekBar clamps values outside 0-255.
        seekLight.setProgress((int) brightness);
    }

    /**
     * 音量 0-1，进度条显示为 0-100
     */
    public void setVoiceVolume(float volume) {
        // For example, 0.456 becomes 45; anything above 1 is clamped at the bar's maximum of 100.
        seekVoice.setProgress((int) (volume * 100));
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        this.onSpeedCheckedChangedListener = listener;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        this.onLightSeekChangeListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        this.onVoiceSeekChangeListener = listener;
    }

    private TextView label(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, dp(8), 0, dp(8));
        return textView;
    }

    private RadioButton speedButton(int id, String text) {
        RadioButton button = new RadioButton(getContext());
        // The RadioGroup tracks and reports its checked button by this id.
        button.setId(id);
        button.setText(text);
        button.setTextSize(14);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER_VERTICAL);
        return button;
    }

    private RadioGroup.LayoutParams speedParams() {
        // A zero width with weight 1 gives each speed button an equal share of the row.
        return new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * Compares with ==, so One, null or any other value falls through to the normal-speed button.
     */
    private static int speedId(SpeedValue speed) {
        if (speed == SpeedValue.OneQuartern) {
            return R.id.rb_speed_onequartern;
        } else if (speed == SpeedValue.OneHalf) {
            return R.id.rb_speed_onehalf;
        } else if (speed == SpeedValue.Twice) {
            return R.id.rb_speed_twice;
        }
        return R.id.rb_speed_normal;
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel, as in ControlView.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnSpeedCheckedChangedListener {
        /**
         * checkedId is one of the four rb_speed ids set in the constructor.
         */
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnLightSeekChangeListener {
        /**
         * onStart and onStop bracket a touch drag, and onProgress fires for every change in
         * between and outside drags.
         */
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }
}
