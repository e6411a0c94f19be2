/*
 * Lists the user's live classes for the subject_id passed in the launching intent, a page at a
 * time. The presenter mV2P fetches each page and answers through onDataCallBack, or through
 * onNotMoreData when nothing is left. The adapter's load more bumps page before each request.
 * Tapping an item's study button opens LiveActivity with that row's classroom id. When the
 * presenter returns a play address, onGetLivePlayUrlDataCallBack opens the player with it.
 * onDestroy hands teardown to the presenter.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.bean.MyLiveBean;
import com.belnetia.question_jszg.iview.IMyLiveActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMyLiveActivityV2P;
import com.belnetia.question_jszg.presenter.MyLiveActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.MyLiveActivityAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class MyLiveActivity extends BaseActivity implements IMyLiveActivityDataCallBackListener  {

    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    private MyLiveActivityAdapter mAdapter;
    private IMyLiveActivityV2P mV2P;

    /**
     * Page number of the most recent request. It is raised before each load-more call, so the
     * first load more asks for page 2.
     */
    private int page=1;
    private String subject_id;

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name})
    public void onViewClicked(View view) {
        // Only the back button has a case, so a click on the subject name reaches this method and
        // does nothing.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.my_live;
    }

    @Override
    public void initView() {

        // Read once, and null if the intent has no such extra; every page request passes it
        // unchanged.
        subject_id=getIntent().getStringExtra("subject_id");

        //获取直播信息V2P
        mV2P=new MyLiveActivityPresenter(this);

        //设置适配器
        mAdapter=new MyLiveActivityAdapter(R.layout.my_live_item,null);
        rvLive.setLayoutManager(new LinearLayoutManager(this));
        rvLive.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        //监听加载更多的数据
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page,subject_id, MyLiveActivity.this);
            }
        },rvLive);

        //点击直播子事件的监听
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_Study:
                        Intent it=new Intent(MyLiveActivity.this, LiveActivity.class);
                        // Takes the classroom id from the row at the clicked position in the
                        // adapter's current data.
                        it.putExtra("classroom_id",mAdapter.getData().get(position).getClassroom_id());
                        startActivity(it);
                        break;
                }
            }
        });

        // First page request; later pages come only from the load-more listener.
        mV2P.onRequestData(page,subject_id, this);
    }

    /**
     * 直播列表数据的回调
     */
    @Override
    public void onDataCallBack(List<MyLiveBean.DataBean.ListBean> mList) {
        // Ends the load-more state first so the adapter can ask for the next page, then appends
        // the rows.
        if(mAdapter.isLoading()){//加载更多完成
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(mList);
    }

    /**
     * 获取直播播放地址的回调
     */
    @Override
    public void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean bean) {
        // Saves the stream's channel number on the shared user bean before the player starts.
        Tools.userBean.setChannelId(bean.getFrequency_no());
        Intent it=new Intent(this, LivePlayActivity.class);
        it.putExtra("play_url",bean.getPlay_flv_url());
        it.putExtra("online_num",bean.getOnline_num());
        // SINGLE_TOP reuses a LivePlayActivity already on top of the task rather than stacking a
        // second one.
        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd shows the end state and stops further load-more calls. The check skips it
        // when load more is already disabled.
        if(mAdapter.isLoadMoreEnable()){
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }


}
