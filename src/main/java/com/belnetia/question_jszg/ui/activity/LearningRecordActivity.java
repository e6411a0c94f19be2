/*
 * Shows the user's learning records as a paged list that can be filtered by day. The page counter
 * and the selected date are shared by the first request in initView, the load-more listener and
 * the date picker, and each request passes both to the presenter. The presenter answers through
 * onDataCallBack, which appends rows, and onNotMoreData, which ends paging. Picking a date clears
 * the list and starts again at page 1.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.LearningRecordBean;
import com.belnetia.question_jszg.iview.ILearningRecordActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ILearningRecordActivityV2P;
import com.belnetia.question_jszg.presenter.LearningRecordActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.LearningRecordAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LearningRecordActivity extends BaseActivity implements ILearningRecordActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.rv_Learning_Record)
    RecyclerView rvLearningRecord;
    private ILearningRecordActivityV2P mV2P;
    private LearningRecordAdapter mAdapter;
    /**
     * Page to request next; starts at 1, grows by one per load-more event and is reset to 1 when a
     * date is picked.
     */
    private int page = 1;
    /**
     * Chosen day as yyyy-MM-dd text; null until the user picks one, so the first request from
     * initView passes a null date.
     */
    private String mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.learning_record;
    }

    @Override
    public void initView() {
        mV2P = new LearningRecordActivityPresenter(this);
        mAdapter = new LearningRecordAdapter(R.layout.learning_record_item, null);
        rvLearningRecord.setLayoutManager(new LinearLayoutManager(this));
        rvLearningRecord.setAdapter(mAdapter);
        // Near the end of the list, page is increased before the request, so the first event asks
        // for page 2 with whatever date is current.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, mDate, LearningRecordActivity.this);
            }
        }, rvLearningRecord);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The first load is made only after the adapter is attached, so the callback has a list to
        // add rows to.
        mV2P.onRequestData(page, mDate, this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Date:
                setDate();
                break;
        }
    }

    public void setDate() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Keeps only year, month and day, matching the picker, which shows only those
                // three fields.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                mDate = sdf.format(date);
                // Clears the old rows and resets paging, so results for the new day start from
                // page 1 instead of being appended to the previous day's list.
                mAdapter.setNewData(null);
                page = 1;
                mV2P.onRequestData(page, mDate, LearningRecordActivity.this);
            }
        });
        //年月日时分秒 的显示与否
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.build().show();
    }


    @Override
    public void onDataCallBack(List<LearningRecordBean.DataBean.ListBean> datas) {
        // Closing the loading state lets the adapter ask for the next page later; addData appends
        // to the existing rows.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(datas);
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd stops further load-more events, so page stops increasing after the last
        // page.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter once the screen is destroyed.
        mV2P.onDestroy();
    }


}
