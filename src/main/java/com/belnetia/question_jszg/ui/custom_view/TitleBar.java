/*
 * Builds a fixed-height title bar from layout_title_bar, with a back icon, a centred title and an
 * optional right-hand text action. By default the back icon finishes the activity found by
 * unwrapping the view's context; setLeftClickListener replaces that behaviour. onMeasure forces
 * the height to 48dp, plus the status bar height when immersive. setImmersive adds the matching
 * top padding, so the two stay consistent.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnetia.question_jszg.R;

/**
 * 标题栏：左侧返回图标（默认关闭所在页面）、居中标题、右侧文字按钮。
 * 沉浸式时顶部留出状态栏高度。
 */
public class TitleBar extends RelativeLayout {
    //标题栏内容高度
    private static final int TITLE_HEIGHT_DP = 48;

    private ImageView mLeftImage;
    private TextView mCenterText;
    private TextView mRightText;
    private boolean mImmersive;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_title_bar, this);
        mLeftImage = findViewById(R.id.iv_title_bar_left);
        mCenterText = findViewById(R.id.tv_title_bar_center);
        mRightText = findViewById(R.id.tv_title_bar_right);
        mLeftImage.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    private static Activity findActivity(Context context) {
        // A view can hold a wrapped context, so base contexts are followed until an Activity is
        // found. If the chain reaches a context that is not a wrapper, the result is null and the
        // back click does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 沉浸式状态栏下内容画到状态栏后面，标题栏顶部需要让出状态栏高度
     */
    public void setImmersive(boolean immersive) {
        mImmersive = immersive;
        // The top padding becomes either the status bar height or 0, so any top padding set in XML
        // is lost after either call.
        setPadding(getPaddingLeft(), immersive ? getStatusBarHeight() : 0, getPaddingRight(), getPaddingBottom());
        requestLayout();
    }

    private int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimension is missing, the result is 0 and only the 48dp bar remains.
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Adding 0.5f rounds to the nearest pixel: at density 2.75, 48dp gives 132.5, which
        // becomes 132. With a 66px status bar the bar is 198px tall, whatever height the parent
        // asks for.
        int height = (int) (TITLE_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        if (mImmersive) {
            height += getStatusBarHeight();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setTitle(String title) {
        mCenterText.setText(title);
    }

    public void setTitleColor(int color) {
        mCenterText.setTextColor(color);
    }

    /**
     * 字号，单位 sp
     */
    public void setTitleSize(int size) {
        mCenterText.setTextSize(size);
    }

    public TextView getCenterText() {
        return mCenterText;
    }

    /**
     * 传 0 时不显示图标
     */
    public void setLeftImageResource(int resId) {
        mLeftImage.setImageResource(resId);
    }

    /**
     * 替换左侧图标的默认点击（关闭页面）
     */
    public void setLeftClickListener(OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    /**
     * 右侧文字按钮
     */
    public void setAction(final TextAction action) {
        mRightText.setText(action.getText());
        // The right text is made visible only here; a bar without an action keeps whatever
        // visibility the layout gives it.
        mRightText.setVisibility(VISIBLE);
        mRightText.setOnClickListener(action::performAction);
    }

    /**
     * 右侧文字按钮的文字与点击动作
     */
    public abstract static class TextAction {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }

        public abstract void performAction(View view);
    }
}
