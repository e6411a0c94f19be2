/*
 * Shows the question bank screen for the host MainActivity's default subject. It loads a
 * three-column category grid, an advertisement banner and a paged list of featured question banks.
 * onBindView creates the presenter, wires both adapters, load-more and pull-to-refresh, and then
 * sends three requests. The presenter answers through separate callbacks for the categories, the
 * banner, each featured page, the end of the data and errors. The featured page counter is shared
 * by load-more, pull-to-refresh, setSubjectId and onDataError. One instance is kept in a static
 * field through getInstance and released in onDestroy.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.iview.IMyQuestionBankFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMyQuestionBankFragmentV2P;
import com.belnetia.question_jszg.presenter.MyQuestionBankFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionListActivity;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.ui.adapter.QuestionBankAdapter;
import com.belnetia.question_jszg.ui.adapter.QuestionBankTypeAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.ui.custom_view.DampScrollView;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;
import com.belnetia.question_jszg.utils.SingleClickListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库页面
 */

public class MyQuestionBankFragment extends BaseDelegate implements IMyQuestionBankFragmentDataCallBackListener {

    /**
     * Each banner callback reloads this image and replaces its click listener.
     */
    @BindView(R.id.img_Banner)
    ImageView imgBanner;
    @BindView(R.id.rv_Question_Bank_Type)
    RecyclerView rvQuestionBankType;
    @BindView(R.id.rv_Question_Bank)
    RecyclerView rvQuestionBank;
    /**
     * Used only to decide whether a pull-down refresh may begin.
     */
    @BindView(R.id.n_ScrollView)
    DampScrollView nScrollView;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;

    private IMyQuestionBankFragmentV2P mV2P;
    private QuestionBankTypeAdapter mQuestionBankTypeAdapter;
    private QuestionBankAdapter mQuestionBankAdapter;

    /**
     * Holds the one instance that getInstance creates. It is cleared when that instance is destroyed.
     */
    private static MyQuestionBankFragment myQuestionBankFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * 1-based number of the featured page last requested.
     */
    private int page = 1;


    private MainActivity mMainActivity;

    @Override
    public void onAttach(Context context) {
        // The host must be a MainActivity. Most requests read its default subject id at the moment
        // they are sent, so a change there shows up on the next request.
        mMainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only becoming visible triggers work: the banner is reloaded and the featured list
        // restarts at page 1. Hiding sends no request.
        if (!hidden) {
            mV2P.onAdvertiseData(42, getActivity());
            setSubjectId(mMainActivity.getDefaultSubjectId());
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Returns the same instance on every call and creates it on the first call after none is held.
     */
    public static MyQuestionBankFragment getInstance() {
        if (myQuestionBankFragment == null) {
            myQuestionBankFragment = new MyQuestionBankFragment();
        }
        return myQuestionBankFragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.frg_question_bank;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mV2P = new MyQuestionBankFragmentPresenter(this);

        //recyclerView_题库分类
        mQuestionBankTypeAdapter = new QuestionBankTypeAdapter(R.layout.question_bank_type_item, null);
        // Categories are laid out three per row.
        rvQuestionBankType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvQuestionBankType.setAdapter(mQuestionBankTypeAdapter);
        mQuestionBankTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), QuestionListActivity.class);
                // Sends the activity's current default subject together with the tapped category's
                // id.
                intent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                intent.putExtra("topic_id", mQuestionBankTypeAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        //recyclerView_精选题库
        mQuestionBankAdapter = new QuestionBankAdapter(R.layout.question_bank_item, null);
        rvQuestionBank.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionBank.setAdapter(mQuestionBankAdapter);

        mQuestionBankAdapter.setLoadMoreView(new CustomLoadMoreView());
        mQuestionBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), QuestionBankDetailsActivity.class);
                intent.putExtra("classroom_id", mQuestionBankAdapter.getData().get(position).getId());
                // Unlike a category tap, this passes the item's own subject_id rather than the
                // activity's default.
                intent.putExtra("subject_id", mQuestionBankAdapter.getData().get(position).getSubject_id());
                startActivity(intent);
            }
        });

        mQuestionBankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. If the request fails, onDataError lowers
                // it again, so a retry asks for the same page. For example, page 2 fails, page
                // returns to 1, and the next load-more asks for 2 again.
                page++;
                mQuestionBankAdapter.setEnableLoadMore(true);
                mV2P.onHandpickQuestionBankData(mMainActivity.getDefaultSubjectId(), page, getActivity());
            }
        },rvQuestionBank);

        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // A refresh empties the list and restarts at page 1. The featured callback, or the
                // error callback, closes the header.
                mQuestionBankAdapter.setNewData(null);
                mV2P.onHandpickQuestionBankData(mMainActivity.getDefaultSubjectId(), page, getActivity());
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when nScrollView can scroll no further up, that is, when
                // it is at the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nScrollView, header);
            }
        });

        // Three separate requests, each answered by its own callback. The featured list starts
        // from the current value of page.
        mV2P.onRequestData(0,getActivity());
        mV2P.onAdvertiseData(42,getActivity());
        mV2P.onHandpickQuestionBankData(mMainActivity.getDefaultSubjectId(), page, getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
        // The static field is cleared only if it still points at this instance, so a newer
        // instance held there is not lost.
        if (myQuestionBankFragment == this) {
            myQuestionBankFragment = null;
        }
    }

    @Override
    public void onDataCallBack(List<TypeListBean.DataBean> beanList) {
        // setNewData replaces the whole grid, whereas the featured list appends page by page.
        mQuestionBankTypeAdapter.setNewData(beanList);
    }

    @Override
    public void onAdvertiseDataDataCallBack(final String imageUrl, final String url) {
        //广告
        Glide.with(this).load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new RoundedCorners(9)))
                .into(imgBanner);
        imgBanner.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // The url is captured when this callback runs. If it is null, tapping the banner
                // does nothing.
                if (url != null) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onHandpickQuestionBankDataCallBack(List<InformationBean.DataBean.ListBean> beanList) {
        // One callback serves the first load, refresh and load-more. It closes an open refresh
        // header, finishes a pending load-more, then appends the rows.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mQuestionBankAdapter.isLoading()) {
            mQuestionBankAdapter.loadMoreComplete();
        }
        mQuestionBankAdapter.addData(beanList);
    }

    @Override
    public void onNotMoreData() {
        // Does nothing if the featured adapter has not been created yet.
        if(mQuestionBankAdapter!=null){
            if (mQuestionBankAdapter.isLoadMoreEnable()) {
                mQuestionBankAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void onDataError() {
        // On error, the pull-down header is closed and a pending load-more is marked failed.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mQuestionBankAdapter != null && mQuestionBankAdapter.isLoading()) {
            // Only a failed load-more lowers page. A failed refresh leaves page at 1.
            page--;
            mQuestionBankAdapter.loadMoreFail();
        }
    }

    public void setSubjectId(String subjectId) {
        // Clears the list and asks for page 1 of the given subject. Later load-more and refresh
        // requests still read the activity's default subject instead of this argument.
        page = 1;
        mQuestionBankAdapter.setNewData(null);
        mV2P.onHandpickQuestionBankData(subjectId, page, getActivity());
    }
}
