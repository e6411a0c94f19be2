/*
 * Live course tab: it lists courses for one subject in pages fetched through
 * LiveFragmentPresenter, which answers through the ILiveFragmentDataCallBackListener methods. page
 * is the shared counter: the first request and pull-to-refresh use page 1 with the list emptied,
 * load-more adds one, and onDataError takes it back. When nothing is loaded, a placeholder header
 * with a tip is shown, and it is removed once data arrives. Two header rows open course lists for
 * the current subject with is_free set to 1 or 0, and tapping a course opens LiveActivity.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.iview.ILiveFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.ILiveFragmentV2P;
import com.belnetia.question_jszg.presenter.LiveFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.LiveActivity;
import com.belnetia.question_jszg.ui.activity.LiveListActivity;
import com.belnetia.question_jszg.ui.adapter.LiveCourseAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.ui.custom_view.DampScrollView;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 直播fragment
 */
public class LiveFragment extends BaseFragment implements ILiveFragmentDataCallBackListener {
    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    @BindView(R.id.n_ScrollView)
    DampScrollView nScrollView;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    Unbinder unbinder;
    /**
     * Shared instance that is reused across calls. Each call to getLiveFragment updates its
     * subject_id argument. It is cleared when that instance is destroyed.
     */
    private static LiveFragment liveFragment;
    /**
     * Created in initView; every fetch calls onRequestData with the page, a fixed 0, the subject
     * id and the activity.
     */
    private ILiveFragmentV2P mV2P;
    private int page = 1;
    private LiveCourseAdapter mAdapter;
    private String mSubject_id;
    /**
     * Placeholder added as the adapter's header while the list is empty; built once in initView.
     */
    private View mHeadView;

    @Override
    protected int getLayoutId() {
        return R.layout.live;
    }

    @Override
    protected void initView() {
        // The arguments must exist; getLiveFragment always sets them, so a fragment built any
        // other way throws here.
        mSubject_id = getArguments().getString("subject_id");
        mV2P = new LiveFragmentPresenter(this);
        mAdapter = new LiveCourseAdapter(R.layout.my_live_item, null);
        rvLive.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated without a parent, so it can be added later as a header.
        mHeadView = getLayoutInflater().inflate(R.layout.default_layout, null);
        TextView tvTip = mHeadView.findViewById(R.id.tv_Tip);
        tvTip.setText("暂无直播，敬请关注！");
        rvLive.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. A failed request rolls it back in
                // onDataError.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, 0, mSubject_id, getActivity());
            }
        }, rvLive);
        // Reacts to clicks on an item's child views and passes the tapped course's id to
        // LiveActivity as classroom_id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), LiveActivity.class);
                LiveListBean.DataBean.ListBean listBean = mAdapter.getData().get(position);
                intent.putExtra("classroom_id", listBean.getId());
                startActivity(intent);
            }
        });
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when nScrollView, not the RecyclerView, is scrolled to
                // its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1 and empties the adapter first, so the reply replaces
                // the list rather than extending it.
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onRequestData(page, 0, mSubject_id, getActivity());
            }
        });
        // First load of page 1 for the subject read from the arguments.
        mV2P.onRequestData(page, 0, mSubject_id, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check stops a newer shared instance from being cleared when an older one is
        // destroyed.
        if (liveFragment == this) {
            liveFragment = null;
        }
    }

    public static LiveFragment getLiveFragment(String subjectId) {
        // The same instance is returned for every subject; only its subject_id argument changes.
        // The arguments are set once and then updated in place, which is allowed after the state
        // is saved.
        if (liveFragment == null) {
            liveFragment = new LiveFragment();
            liveFragment.setArguments(new Bundle());
        }
        liveFragment.getArguments().putString("subject_id", subjectId);
        return liveFragment;
    }

    @Override
    public void onDataCallBack(List<LiveListBean.DataBean.ListBean> liveBeans) {
        // The placeholder comes off once a non-empty page arrives; a count of exactly 1 matches
        // the single header this class adds.
        if (liveBeans.size() > 0 && mAdapter.getHeaderLayoutCount() == 1) {
            mAdapter.removeAllHeaderView();
        }
        // Whichever started the request, the refresh spinner or the load-more footer, is finished
        // before the page is appended.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(liveBeans);
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd shows the end-of-list footer and stops further load-more requests.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }

        // Adds the placeholder only when the list is empty and no header exists, so repeated empty
        // replies don't add it twice. Example: the first request returns nothing, the data size is
        // 0 and the header count is 0, so the tip appears.
        if (mAdapter.getData().size() == 0 && mAdapter.getHeaderLayoutCount() == 0) {
            mAdapter.addHeaderView(mHeadView);
        }
    }

    @Override
    public void onDataError() {
        // The pull-to-refresh indicator is ended on error, and a pending load-more is marked failed.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mAdapter.isLoading()) {
            // Example: load-more raised page from 2 to 3; the failed request brings it back to 2,
            // so a retry asks for page 3 again.
            page--;
            mAdapter.loadMoreFail();
        }

    }

    /**
     * 切换科目
     *
     * @param subject_id
     */
    public void setSubjectId(String subject_id) {
        // May run before initView, while the adapter and presenter are still null; then only the
        // subject and page are stored, and initView later replaces mSubject_id with the value from
        // the arguments.
        mSubject_id = subject_id;
        page = 1;
        if (mAdapter != null)
            mAdapter.setNewData(null);
        if (mV2P != null)
            mV2P.onRequestData(page, 0, mSubject_id, getActivity());
    }

    @OnClick({R.id.rl_Public_Live, R.id.rl_Package})
    public void onViewClicked(View view) {
        // Both rows open LiveListActivity for the current subject; is_free is 1 for rl_Public_Live
        // and 0 for rl_Package.
        switch (view.getId()) {
            case R.id.rl_Public_Live:
                Intent intent = new Intent(getActivity(), LiveListActivity.class);
                intent.putExtra("is_free", 1);
                intent.putExtra("subject_id", mSubject_id);
                startActivity(intent);
                break;
            case R.id.rl_Package:
                Intent packageIntent = new Intent(getActivity(), LiveListActivity.class);
                packageIntent.putExtra("is_free", 0);
                packageIntent.putExtra("subject_id", mSubject_id);
                startActivity(packageIntent);
                break;
            default:
                break;
        }
    }
}
