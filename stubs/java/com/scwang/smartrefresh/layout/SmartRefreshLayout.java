/* Stand-in for SmartRefreshLayout 1.x (not served by any reachable registry): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Dragging down while the content is at its top shows the header and,
 * released far enough, starts a refresh; dragging up at its bottom does the same with the footer
 * for load-more. A RecyclerView in the content also starts load-more by itself when it is
 * scrolled to its end. The header or footer stays out until finishRefresh / finishLoadMore.
 * <p>
 * Load-more is off until a load-more listener is set, unless setEnableLoadMore was called
 * first; refresh is on. The header and footer are built in code, so the layout holds only the
 * content view.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_REFRESH = 1;
    private static final int STATE_PULL_LOAD = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private static final float DRAG_RATE = 0.5f;

    /**
     * Set by the horizontal variant: the pull runs along x, the header sits left, the footer right.
     */
    protected boolean mHorizontal;

    private View mContent;
    private LinearLayout mHeader;
    private LinearLayout mFooter;
    private TextView mHeaderText;
    private TextView mFooterText;
    private ProgressBar mHeaderProgress;
    private ProgressBar mFooterProgress;
    private final int mHeaderSize;
    private final int mFooterSize;
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mState = STATE_NONE;
    private float mOffset;
    private ValueAnimator mAnimator;

    private boolean mIsBeingDragged;
    private float mInitialX;
    private float mInitialY;
    private float mDragStart;
    private View mScrollTarget;
    private RecyclerView mWatchedList;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderSize = (int) (60 * density);
        mFooterSize = (int) (50 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------------------------------------------------------- RefreshLayout

    public SmartRefreshLayout finishRefresh() {
        // Refreshing ends at once here: the header slides away over 250 ms with no finished state
        // shown first. The real layout first tells its header the refresh has finished, and the
        // header may hold a finished look for a short delay before closing.
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            animateOffsetTo(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            animateOffsetTo(0);
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore && listener != null) {
            mEnableLoadMore = true;
        }
        return this;
    }

    // ---------------------------------------------------------------- views

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    /**
     * Adds the header and footer once and takes the first other child as the content.
     */
    private void ensureViews() {
        if (mHeader == null) {
            mHeader = buildIndicator();
            mHeaderText = (TextView) mHeader.getChildAt(1);
            mHeaderProgress = (ProgressBar) mHeader.getChildAt(0);
            mFooter = buildIndicator();
            mFooterText = (TextView) mFooter.getChildAt(1);
            mFooterProgress = (ProgressBar) mFooter.getChildAt(0);
            mHeader.setVisibility(View.INVISIBLE);
            mFooter.setVisibility(View.INVISIBLE);
            addView(mHeader);
            addView(mFooter);
        }
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader && child != mFooter) {
                    mContent = child;
                    break;
                }
            }
        }
        if (mWatchedList == null && mContent != null && !mHorizontal) {
            mWatchedList = findRecyclerView(mContent);
            if (mWatchedList != null) {
                mWatchedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && mState == STATE_NONE && mEnableLoadMore && mLoadMoreListener != null
                                && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    private LinearLayout buildIndicator() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(mHorizontal ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        int size = (int) (20 * density);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        if (mHorizontal) {
            // One character a line, so the text reads downwards in the narrow strip.
            textView.setMaxEms(1);
        }
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mHorizontal) {
            textParams.topMargin = (int) (8 * density);
        } else {
            textParams.leftMargin = (int) (8 * density);
        }
        layout.addView(textView, textParams);
        return layout;
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureViews();
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = mContent.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (mHorizontal) {
            mHeader.measure(MeasureSpec.makeMeasureSpec(mHeaderSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            mFooter.measure(MeasureSpec.makeMeasureSpec(mFooterSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeaderSize, MeasureSpec.EXACTLY));
            mFooter.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mFooterSize, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        // Header and footer lie just outside the bounds and are moved in with the content.
        if (mHorizontal) {
            mHeader.layout(-mHeaderSize, 0, 0, height);
            mFooter.layout(width, 0, width + mFooterSize, height);
        } else {
            mHeader.layout(0, -mHeaderSize, width, 0);
            mFooter.layout(0, height, width, height + mFooterSize);
        }
    }

    // ---------------------------------------------------------------- dragging

    private float primary(MotionEvent ev) {
        return mHorizontal ? ev.getX() : ev.getY();
    }

    private float secondary(MotionEvent ev) {
        return mHorizontal ? ev.getY() : ev.getX();
    }

    private boolean canContentScroll(int direction) {
        View target = mScrollTarget != null ? mScrollTarget : mContent;
        return mHorizontal ? target.canScrollHorizontally(direction) : target.canScrollVertically(direction);
    }

    /**
     * The deepest scrolling view under the touch point, whose edge decides whether a drag pulls.
     */
    private static View findScrollTarget(View view, float x, float y) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()) {
                    View found = findScrollTarget(child, childX, childY);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Starts a pull once the move passes the touch slop along the pull axis towards an edge the
     * content has reached.
     */
    private void tryStartDrag(MotionEvent ev) {
        float diff = primary(ev) - (mHorizontal ? mInitialX : mInitialY);
        float cross = secondary(ev) - (mHorizontal ? mInitialY : mInitialX);
        if (Math.abs(diff) <= mTouchSlop || Math.abs(diff) <= Math.abs(cross)) {
            return;
        }
        if (diff > 0 && mEnableRefresh && !canContentScroll(-1)) {
            mIsBeingDragged = true;
            mState = STATE_PULL_REFRESH;
            mDragStart = primary(ev);
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (diff < 0 && mEnableLoadMore && !canContentScroll(1)) {
            mIsBeingDragged = true;
            mState = STATE_PULL_LOAD;
            mDragStart = primary(ev);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private boolean isBusy() {
        return mState == STATE_REFRESHING || mState == STATE_LOADING || (mAnimator != null && mAnimator.isRunning());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null || isBusy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsBeingDragged = false;
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                mScrollTarget = findScrollTarget(mContent,
                        ev.getX() - mContent.getLeft() - mContent.getTranslationX(),
                        ev.getY() - mContent.getTop() - mContent.getTranslationY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    tryStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null || (isBusy() && !mIsBeingDragged)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the content does not take the touch itself.
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                mScrollTarget = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    tryStartDrag(ev);
                }
                if (mIsBeingDragged) {
                    float offset = (primary(ev) - mDragStart) * DRAG_RATE;
                    if (mState == STATE_PULL_REFRESH) {
                        offset = Math.max(0, Math.min(offset, mHeaderSize * 2.5f));
                        mHeaderText.setText(offset >= mHeaderSize ? "释放立即刷新" : (mHorizontal ? "右拉可以刷新" : "下拉可以刷新"));
                    } else {
                        offset = Math.min(0, Math.max(offset, -mFooterSize * 2.5f));
                        mFooterText.setText(-offset >= mFooterSize ? "释放立即加载" : (mHorizontal ? "左拉加载更多" : "上拉加载更多"));
                    }
                    mHeaderProgress.setVisibility(View.GONE);
                    mFooterProgress.setVisibility(View.GONE);
                    setOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private void onRelease() {
        if (mState == STATE_PULL_REFRESH && mOffset >= mHeaderSize && mRefreshListener != null) {
            mState = STATE_REFRESHING;
            mHeaderText.setText("正在刷新...");
            mHeaderProgress.setVisibility(View.VISIBLE);
            animateOffsetTo(mHeaderSize);
            mRefreshListener.onRefresh(this);
        } else if (mState == STATE_PULL_LOAD && -mOffset >= mFooterSize && mLoadMoreListener != null) {
            startLoadMore();
        } else {
            mState = STATE_NONE;
            animateOffsetTo(0);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mFooterText.setText("正在加载...");
        mFooterProgress.setVisibility(View.VISIBLE);
        animateOffsetTo(-mFooterSize);
        mLoadMoreListener.onLoadMore(this);
    }

    private void setOffset(float offset) {
        mOffset = offset;
        mHeader.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
        mFooter.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
        if (mHorizontal) {
            mContent.setTranslationX(offset);
            mHeader.setTranslationX(offset);
            mFooter.setTranslationX(offset);
        } else {
            mContent.setTranslationY(offset);
            mHeader.setTranslationY(offset);
            mFooter.setTranslationY(offset);
        }
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mContent == null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
