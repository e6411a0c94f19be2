/*
 * Shows the user's saved questions as a list that grows page by page. initView builds an empty
 * adapter and asks the presenter for page 1. Each scroll to the end asks for the next page. The
 * presenter answers through onCollectingDataCallBack, which appends rows, or onNotMoreData, which
 * closes the list. Tapping a row opens ExamTopicsActivity for that row's exam_id in review mode.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.CollectingBean;
import com.belnetia.question_jszg.iview.ICollectQuestionFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.CollectQuestionFragmentPresenter;
import com.belnetia.question_jszg.presenter.ICollectQuestionFragmentV2P;
import com.belnetia.question_jszg.ui.activity.ExamTopicsActivity;
import com.belnetia.question_jszg.ui.adapter.CollectQuestionAdapter;

import java.util.List;

/**
 * 收藏的试题，按试卷分组分页显示。点击一份试卷以"复习"方式打开。
 */
public class CollectQuestionFragment extends BaseFragment implements ICollectQuestionFragmentDataCallBackListener {

    private RecyclerView rvCollect;
    private CollectQuestionAdapter mAdapter;
    private ICollectQuestionFragmentV2P mV2P;
    /**
     * Next page to request. The first request uses 1, and each load-more raises it before asking,
     * so the second request is for page 2.
     */
    private int page = 1;

    public static CollectQuestionFragment newInstance() {
        return new CollectQuestionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_collect_question;
    }

    @Override
    protected void initView() {
        rvCollect = getView().findViewById(R.id.rv_Collect);
        mV2P = new CollectQuestionFragmentPresenter(this);
        // The adapter starts with no rows; rows arrive only through addData in the callback.
        mAdapter = new CollectQuestionAdapter(R.layout.collect_question_item, null);
        rvCollect.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This layout shows while the adapter has no rows, both before the first reply and when
        // nothing has been saved.
        mAdapter.setEmptyView(R.layout.view_collect_default, rvCollect);
        rvCollect.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, so the value sent is always one more than the last
                // page asked for.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onCollectingData(page, null, getActivity());
            }
        }, rvCollect);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ExamTopicsActivity.class);
                intent.putExtra("tag", "复习");
                // position indexes the adapter's data, which holds every page appended so far in
                // arrival order.
                intent.putExtra("exam_id", mAdapter.getData().get(position).getExam_id());
                startActivity(intent);
            }
        });
        // No keyword: the whole favourite list.
        mV2P.onCollectingData(page, null, getActivity());
    }

    @Override
    public void onCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> list) {
        // The reply to the first request comes with no load in progress, so loadMoreComplete is
        // called only for later pages.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Appends rather than replaces, so each page stacks under the ones before it.
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd puts the footer in its no-more state and stops further load-more requests.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        // Ends the presenter created in initView before the fragment itself is torn down.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
