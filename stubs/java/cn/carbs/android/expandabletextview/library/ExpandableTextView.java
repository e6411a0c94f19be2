/* Stand-in for ExpandableTextView (cn.carbs.android.expandabletextview.library; not served by any reachable registry): only the members this app calls. */
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView that shows at most maxLinesOnShrink lines followed by "...展开" when its text is
 * longer, and the whole text followed by "收起" when expanded. A click toggles the state.
 */
public class ExpandableTextView extends TextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private static final String ELLIPSIS = "...";
    /**
     * The hint texts and their colour are fixed here, and only etv_MaxLinesOnShrink is read from
     * the layout attributes, whereas the library also lets the hint texts and colours be set
     * through attributes.
     */
    private static final String TO_EXPAND_HINT = "展开";
    private static final String TO_SHRINK_HINT = "收起";
    private static final int HINT_COLOR = 0xFF2196F3;

    private final int maxLinesOnShrink;
    private CharSequence origText = "";
    private int currState = STATE_SHRINK;
    private int futureTextViewWidth;
    private boolean toggleable;
    private OnExpandListener expandListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxLinesOnShrink = attrs == null ? 3 : attrs.getAttributeIntValue(NS, "etv_MaxLinesOnShrink", 3);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setExpandListener(OnExpandListener listener) {
        expandListener = listener;
    }

    public int getExpandState() {
        return currState;
    }

    /**
     * Sets the text for a recycled row: width is the view's width in pixels (0 if not known yet;
     * the text is laid out again once measured), expandState is STATE_SHRINK or STATE_EXPAND.
     */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        this.futureTextViewWidth = futureTextViewWidth;
        this.currState = expandState;
        this.origText = text == null ? "" : text;
        render();
    }

    private void toggle() {
        if (!toggleable) {
            return;
        }
        currState = currState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
        render();
        if (expandListener != null) {
            if (currState == STATE_EXPAND) {
                expandListener.onExpand(this);
            } else {
                expandListener.onShrink(this);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && futureTextViewWidth <= 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private void render() {
        int width = futureTextViewWidth > 0 ? futureTextViewWidth : getWidth();
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            toggleable = false;
            setText(origText);
            return;
        }
        StaticLayout full = layout(origText, available);
        if (full.getLineCount() <= maxLinesOnShrink) {
            toggleable = false;
            setText(origText);
            return;
        }
        toggleable = true;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (currState == STATE_EXPAND) {
            builder.append(origText).append(' ');
            appendHint(builder, TO_SHRINK_HINT);
        } else {
            // Drop characters from the end until the cut text plus "...展开" fits the line limit.
            int end = full.getLineEnd(maxLinesOnShrink - 1);
            while (end > 0 && layout(new SpannableStringBuilder(origText.subSequence(0, end))
                    .append(ELLIPSIS).append(TO_EXPAND_HINT), available).getLineCount() > maxLinesOnShrink) {
                end--;
            }
            while (end > 0 && Character.isWhitespace(origText.charAt(end - 1))) {
                end--;
            }
            builder.append(origText.subSequence(0, end)).append(ELLIPSIS);
            appendHint(builder, TO_EXPAND_HINT);
        }
        setText(builder);
    }

    private static void appendHint(SpannableStringBuilder builder, String hint) {
        int start = builder.length();
        builder.append(hint);
        builder.setSpan(new ForegroundColorSpan(HINT_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @SuppressWarnings("deprecation")
    private StaticLayout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    public interface OnExpandListener {

        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }
}
