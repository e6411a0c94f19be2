/*
 * Wraps one RecyclerView, its BaseQuickAdapter and an optional SmartRefreshLayout behind chainable
 * calls that set layout, dividers and animation, then drive empty views, headers, footers and
 * refresh state after each data load. initView must run first, because every other method uses the
 * stored view and adapter. After a page arrives, resetRefreshSatus or resetErrorSatus finish the
 * refresh or load-more gesture and install an empty view. resetLoadMoreStatus then decides whether
 * a "no more" footer appears and whether further loading stays enabled. emptyLayoutId carries a
 * layout chosen by the showEmptyView overloads into later resets.
 */
package com.belnetia.question_jszg.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.MainApplication;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class   RecyclerViewUtils {
    private RecyclerView mRecycleView;
    private BaseQuickAdapter mRecycleAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;

    private String textEmptyTip;
    /**
     * Application context, used for every inflation and decoration builder here, so this helper
     * holds no Activity.
     */
    private Context context = MainApplication.getContext();
    /**
     * -1 means no custom empty layout has been chosen, and resetRefreshSatus then falls back to
     * the default view_empty layout.
     */
    private int emptyLayoutId = -1;          //空页展示的默认id

    public RecyclerViewUtils initView(RecyclerView recyclerView, BaseQuickAdapter adapter, SmartRefreshLayout SmartRefreshLayout) {
        this.mRecycleView = recyclerView;
        this.mRecycleAdapter = adapter;
        this.mSmartRefreshLayout = SmartRefreshLayout;
        return this;
    }

    /**
     * Leaves mSmartRefreshLayout untouched, so it stays null on a fresh instance and the null
     * checks below skip every refresh-layout call.
     */
    public RecyclerViewUtils initView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this.mRecycleView = recyclerView;
        this.mRecycleAdapter = adapter;

        return this;
    }

    //===========  set   =================//

    public RecyclerViewUtils setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Turns on the adapter's item load animation before binding; setLayoutManagerNoAnim takes
        // the same path without this step.
        mRecycleAdapter.openLoadAnimation();
        // Binds the adapter to this RecyclerView, so no separate setAdapter call is needed after
        // it.
        mRecycleAdapter.bindToRecyclerView(mRecycleView);
        return this;
    }

    public RecyclerViewUtils setLayoutManagerNoAnim(RecyclerView.LayoutManager layoutManager) {
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleAdapter.bindToRecyclerView(mRecycleView);
        return this;
    }

    public RecyclerViewUtils setDividerStyle() {
        // Defaults are a 1 px line, no margins and color_e4, with a divider after the last item
        // too.
        return setDividerStyle(1, 0, 0, true, ResUtils.getColor(R.color.color_e4));
    }

    public RecyclerViewUtils setDividerStyle(int colorId) {
        // Unlike the other shortcuts, this one passes false, so no divider is drawn after the last
        // item.
        return setDividerStyle(1, 0, 0, false, ResUtils.getColor(colorId));
    }

    public RecyclerViewUtils setDividerStyle(boolean showLastDivider) {
        return setDividerStyle(1, 0, 0, showLastDivider, ResUtils.getColor(R.color.color_e4));
    }

    /**
     * When hide is true, the builder also calls showLastDivider(), which draws a line below the
     * last item as well. Each call adds another decoration, so calling it twice draws two stacked
     * lines.
     */
    public RecyclerViewUtils setDividerStyle(int lineWeight, int marginStart, int marginEnd, boolean hide, int color) {
        HorizontalDividerItemDecoration decoration = hide ? new HorizontalDividerItemDecoration.Builder(context).color(color).size(lineWeight).margin(marginStart, marginEnd).showLastDivider().build() :
                new HorizontalDividerItemDecoration.Builder(context).color(color).size(lineWeight).margin(marginStart, marginEnd).build();
        mRecycleView.addItemDecoration(decoration);
        return this;
    }

    public RecyclerViewUtils setVerticalDividerStyle(){
        // The gap is 10 dp converted to pixels, and the last item gets a gap too.
        VerticalDividerItemDecoration decoration = new VerticalDividerItemDecoration.Builder(context).color(0xffffff).size(UIUtil.dip2px(context, 10)).showLastDivider().build();
        mRecycleView.addItemDecoration(decoration);
        return this;
    }

    public RecyclerViewUtils setHasFixedSize(boolean isFixed) {
        mRecycleView.setHasFixedSize(isFixed);
        return this;
    }

    public RecyclerViewUtils setAdapter() {
        mRecycleView.setAdapter(mRecycleAdapter);
        return this;
    }

    //处理文案
    public RecyclerViewUtils setEmptyViewTipTxt(String textEmptyTip) {
        // Only stored here; it takes effect on the next call to showEmptyView with no arguments.
        this.textEmptyTip = textEmptyTip;
        return this;
    }

    //显示空页面
    public RecyclerViewUtils showEmptyView() {
        // Inflated with no parent, so the root view's layout_ attributes from XML are not applied
        // at inflation time.
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        TextView mEmptyTextView = (TextView) view.findViewById(R.id.textView_empty_info);
        // A null or empty tip keeps the text defined in the layout.
        if (!TextUtils.isEmpty(textEmptyTip)) {
            mEmptyTextView.setText(textEmptyTip);
        }
        //添加进入
        mRecycleAdapter.setEmptyView(view);


        return this;
    }

    //带布局的
    public RecyclerViewUtils showEmptyView(int layoutId) {
        // Recorded so that a later resetRefreshSatus rebuilds this same layout instead of
        // view_empty.
        this.emptyLayoutId = layoutId;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        mRecycleAdapter.setEmptyView(view);

        return this;
    }

    /**
     * 自定义空布局，icon，文字
     */
    public RecyclerViewUtils showEmptyView(int imageRes, String txt) {
        // Also recorded in emptyLayoutId, but a later resetRefreshSatus re-inflates this layout
        // through showEmptyView(int), without the image and text set here.
        this.emptyLayoutId = R.layout.layout_list_empty_view;
        View view = LayoutInflater.from(context).inflate(emptyLayoutId, null);
        ImageView mImageView = view.findViewById(R.id.iv_empty_pic);
        TextView mEmptyTextView = view.findViewById(R.id.tv_empty_tips);
        // The icon is set as the background, so it is stretched to the view's bounds rather than
        // drawn as image content.
        mImageView.setBackgroundResource(imageRes);
        mEmptyTextView.setText(txt);
        //添加进入
        mRecycleAdapter.setEmptyView(view);
        return this;
    }

    //显示加载失败页面
    public void showEmptyViewError() {
        // Leaves emptyLayoutId unchanged, so the next resetRefreshSatus replaces this error view
        // with the recorded or default empty view.
        mRecycleAdapter.setEmptyView(R.layout.view_load_fail);
    }

    //显示结尾响应的fooder
    public void showFooterViewNoMore() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty_more, null);
        // Footers accumulate; resetLoadMoreStatus and the applet methods remove all footers before
        // deciding whether to add this one.
        mRecycleAdapter.addFooterView(view);

    }

    //显示结尾响应的fooder
    public void showFooterViewNoMore(int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        mRecycleAdapter.addFooterView(view);
    }


    public void showHeadViewLoad() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty_head_load, null);
        // Headers accumulate as well, and removeHeadView clears every header, not only this one.
        mRecycleAdapter.addHeaderView(view);
    }

    public void removeHeadView() {
        mRecycleAdapter.removeAllHeaderView();
    }

    //显示结尾响应的fooder
    public void showFooterViewLoadMore(final View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty_load_more, null);

        // Only the text_load_more child is clickable, and a click passes that child view on to the
        // caller's listener.
        view.findViewById(R.id.text_load_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });

        mRecycleAdapter.addFooterView(view);

    }

    // 重置刷新
    public void resetRefreshSatus(boolean isLoadMore) {

        // When true, the list is emptied and the pull-to-refresh gesture is finished. When false,
        // only the load-more gesture is finished and the data is kept.
        if (isLoadMore) {
            mRecycleAdapter.getData().clear();
            mRecycleAdapter.notifyDataSetChanged();
            if (null != mSmartRefreshLayout) {
                mSmartRefreshLayout.finishRefresh();
            }
        } else {
            if (null != mSmartRefreshLayout) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // Runs in both branches, so an empty view is reinstalled after every reset: the recorded
        // custom layout if there is one, otherwise the default.
        if (emptyLayoutId != -1) {
            showEmptyView(emptyLayoutId);
        } else {
            showEmptyView();
        }

    }

    // 重置推荐刷新
    public void resetRefreshSatusTuijian(boolean isLoadMore) {

        if (isLoadMore) {
            // Same flow as resetRefreshSatus, except that the data is kept and the default empty
            // view is always used, ignoring emptyLayoutId.
            mRecycleAdapter.notifyDataSetChanged();
            if (null != mSmartRefreshLayout) {
                mSmartRefreshLayout.finishRefresh();
            }
        } else {
            if (null != mSmartRefreshLayout) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        showEmptyView();
    }

    public void resetErrorSatus(boolean isLoadMore) {
        // The toast is shown for both kinds of failure.
        ToastUtils.show("加载失败~,刷新重试");
        if (isLoadMore) {
            if (null != mSmartRefreshLayout) {
                mSmartRefreshLayout.finishRefresh();
            }
            // The error layout replaces the empty view only when nothing is loaded, so a failed
            // refresh over existing items leaves them on screen.
            if (mRecycleAdapter.getData().size() == 0) {
                showEmptyViewError();
            }
        } else {
            if (null != mSmartRefreshLayout) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    public void resetLoadMoreStatus(boolean isLoadMore, int pageSize) {
        mRecycleAdapter.removeAllFooterView();
        // A page of fewer than 10 items is treated as the last page. Example: pageSize 7 with
        // isLoadMore false adds the "no more" footer and disables load-more. pageSize 7 with
        // isLoadMore true disables load-more but adds no footer. pageSize 10 enables load-more and
        // adds no footer.
        if (pageSize < 10 && !isLoadMore) {
            showFooterViewNoMore();
        }

        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.setEnableLoadMore(pageSize >= 10);
        }
    }

    public void resetLoadMoreStatus(boolean isRefresh, boolean hasMore) {
        mRecycleAdapter.removeAllFooterView();
        // The footer appears only for a non-refresh call with no more data, and load-more is
        // enabled exactly when hasMore is true.
        if (!hasMore && !isRefresh) {
            showFooterViewNoMore();
        }

        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.setEnableLoadMore(hasMore);
        }
    }
    //小程序没有空页面，自己用自己的
    @Deprecated
    public void resetLoadMoreStatusApplet(int pageSize) {
        mRecycleAdapter.removeAllFooterView();
        // Unlike resetLoadMoreStatus, there is no refresh flag here, so the footer is added for
        // any page of fewer than 10 items.
        if (pageSize < 10) {
            showFooterViewNoMore();
        }
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.setEnableLoadMore(pageSize >= 10);
        }

    }

    /**
     * 小程序空页面，撑满屏幕高度
     */
    public void resetEmptyAppletStatus() {
        mRecycleAdapter.removeAllFooterView();
        // There is no null check here, so initView must have been given a SmartRefreshLayout
        // before this is called.
        mSmartRefreshLayout.setEnableLoadMore(false);
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty_applet, null);
        TextView textView_empty_info = view.findViewById(R.id.textView_empty_info);
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) textView_empty_info.getLayoutParams();
        // Setting the text view to the full screen height makes the empty footer fill at least one
        // screen.
        params.height = UIUtils.getScreenHeight() ;
        textView_empty_info.setLayoutParams(params);
        mRecycleAdapter.addFooterView(view);
    }

    /**
     * 关闭动画
     */
    public RecyclerViewUtils closeItemAnimator() {
        // Zero durations make adds, changes, moves and removals apply instantly.
        mRecycleView.getItemAnimator().setAddDuration(0);
        mRecycleView.getItemAnimator().setChangeDuration(0);
        mRecycleView.getItemAnimator().setMoveDuration(0);
        mRecycleView.getItemAnimator().setRemoveDuration(0);
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        return this;
    }

    @Deprecated
    public RecyclerViewUtils showEmptyViewLoading() {
        return this;
    }

}
