/*
 * A single-choice option row: a checkbox beside rich-text option content inside a tappable
 * container. A tap on either one checks the row, then passes the row's displayed text and its
 * option tag to the listener. The checked state lives in both the checkbox and the container's
 * selected state, and setChecked updates them together. The row never unchecks itself, so
 * unchecking the other options is left to whoever holds the rows.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.MainApplication;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

/**
 * 单选题布局选项
 */

public class SingleChoiceLayout extends LinearLayout {
    private CheckBox checkbox;
    private TextView tv_Topic;
    private LinearLayout ll_Topic;
    private OnSelectClickListener listener;

    public SingleChoiceLayout(Context context) {
        this(context, null);
    }

    public SingleChoiceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleChoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout to this LinearLayout, so the lookups below
        // search this view's own children.
        View view = View.inflate(context, R.layout.single_choice_select_topic, this);
        tv_Topic = view.findViewById(R.id.tv_Topic);
        checkbox = view.findViewById(R.id.checkbox);
        ll_Topic = view.findViewById(R.id.ll_Topic);
        //点击选框逻辑：单选只能选中，再点一次仍是选中
        checkbox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is checked before the listener runs, so the listener already sees it as
                // the chosen option.
                setChecked(true);
                if (listener != null) {
                    listener.onClick(getTopicText(), getOptionTag());
                }
            }
        });
        //点击主体逻辑
        ll_Topic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setChecked(true);
                if (listener != null) {
                    listener.onClick(getTopicText(), getOptionTag());
                }
            }
        });

    }

    public void setTopicText(String text) {
        //使用软件绘制
        tv_Topic.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Images are clickable only when the HTML contains "img"; a tapped image opens the image
        // browser at that image's position in the list of image URLs.
        RichText.fromHtml(text)
                .bind(this)
                .autoFix(false)
                .autoPlay(true)
                .clickable(text.contains("img"))
                .imageClick((imageUrls, position) -> MainApplication.getApplication().showImageBrowser(tv_Topic, position, imageUrls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        // With autoFix off, each image keeps the width and height the callback
                        // reports.
                        holder.setSize(width, height);
                    }
                })
                .into(tv_Topic);
    }

    /**
     * Returns the rendered text shown in the view, not the HTML given to setTopicText.
     */
    public String getTopicText() {
        return tv_Topic.getText().toString();
    }

    public CheckBox getCheckbox() {
        return checkbox;
    }

    public LinearLayout getTopic() {
        return ll_Topic;
    }

    /**
     * Keeps the checkbox and the container's selected look in step.
     */
    public void setChecked(boolean b) {
        checkbox.setChecked(b);
        ll_Topic.setSelected(b);
    }

    public void setOptionTag(String tag) {
        checkbox.setTag(tag);
    }

    /**
     * Null until setOptionTag is called (true/false questions never set it).
     */
    public String getOptionTag() {
        return (String) checkbox.getTag();
    }

    public void setOnSelectClickListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    public interface OnSelectClickListener {
        void onClick(String text, String option);
    }
}
