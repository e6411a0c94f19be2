/*
 * Restricts an edit text to number input and, once setTextWatcher has been called, clamps each
 * change into [min, max] by rewriting the text and moving the cursor to its end. The range
 * defaults to 0 through Integer.MAX_VALUE and is read on every change, so setRegion can be called
 * before or after the watcher is added.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 只能输入区间内整数的输入框：超过最大值改为最大值，小于最小值改为最小值，可以为空。
 */
public class RegionNumberEditText extends AppCompatEditText {
    private int max = Integer.MAX_VALUE;
    private int min = 0;

    public RegionNumberEditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public RegionNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public RegionNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * 设置区间，先最大值后最小值
     */
    public void setRegion(int max, int min) {
        this.max = max;
        this.min = min;
    }

    /**
     * 开始按区间校正输入
     */
    public void setTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                long value;
                try {
                    // Parsing as long lets a value just above Integer.MAX_VALUE still compare
                    // greater than max; a digit string too long even for long is treated as max.
                    value = Long.parseLong(s.toString());
                } catch (NumberFormatException e) {
                    value = max;
                }
                String corrected = null;
                if (value > max) {
                    corrected = String.valueOf(max);
                } else if (value < min) {
                    corrected = String.valueOf(min);
                }
                if (corrected != null) {
                    // setText runs this watcher again. As long as min is not greater than max, the
                    // corrected text is within range, so the second pass changes nothing.
                    setText(corrected);
                    setSelection(corrected.length());
                }
            }
        });
    }
}
