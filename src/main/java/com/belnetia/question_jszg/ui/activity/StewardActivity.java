/*
 * Shows a paged list of plans in a RecyclerView backed by StewardAdapter, fetched through a
 * presenter that answers via onDataCallBack, onNotMoreData and onDeletePlanDataCallBack. The page
 * field and the date text in tvDate drive the requests. Picking a date, a new intent or a finished
 * delete each resets page to 1, empties the adapter and reloads. An edit mode, toggled by tvEdit,
 * lets rows be selected and removed locally. The ids of removed rows are sent for deletion only
 * when edit mode is left.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.PlanBean;
import com.belnetia.question_jszg.iview.IStewardActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IStewardActivityV2P;
import com.belnetia.question_jszg.presenter.StewardActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.StewardAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StewardActivity extends BaseActivity implements IStewardActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Edit)
    TextView tvEdit;
    @BindView(R.id.tv_Date)
    TextView tvDate;
    @BindView(R.id.rv_Record)
    RecyclerView rvRecord;
    @BindView(R.id.img_Add)
    ImageView imgAdd;
    @BindView(R.id.tv_All_Select)
    TextView tvAllSelect;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    private StewardAdapter mAdapter;
    /**
     * One-based page index; load-more increments it and every reset sets it back to 1.
     */
    private int page = 1;
    /**
     * True while edit mode is on; item clicks then toggle selection instead of opening the plan.
     */
    private boolean isEditor;
    /**
     * Collects the plan ids of rows removed with tv_Delete as "id," pieces, so ids 4 and 9 give
     * "4,9,". It is sent and emptied when edit mode is saved.
     */
    private StringBuilder builder=new StringBuilder();
    private IStewardActivityV2P mV2P;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        page=1;
        mAdapter.setNewData(null);
        // A new intent reloads page 1 with the date currently shown, as later pages use.
        mV2P.onRequestData(page,tvDate.getText().toString(),this);
    }

    @Override
    public void initView() {
        // The presenter must exist before the listeners and the first request below, since they
        // all call mV2P.
        mV2P=new StewardActivityPresenter(this);
        mAdapter = new StewardAdapter(R.layout.steward_item, null);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // The empty layout shows whenever the adapter has no rows, including right after each
        // reset to null data.
        mAdapter.setEmptyView(R.layout.default_layout, rvRecord);
        rvRecord.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before requesting it; the response is appended in
                // onDataCallBack.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page,tvDate.getText().toString(),StewardActivity.this);
            }
        }, rvRecord);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode the loop only finds the clicked position and flips its select flag.
                // notifyDataSetChanged then redraws every row so the selection marker updates.
                if (isEditor){
                    for (int i=0;i<adapter.getData().size();i++){
                        if (i==position){
                            if (((PlanBean.DataBean.ListBean)(adapter.getData().get(i))).isSelect()){
                                ((PlanBean.DataBean.ListBean)(adapter.getData().get(i))).setSelect(false);
                            }else{
                                ((PlanBean.DataBean.ListBean)(adapter.getData().get(i))).setSelect(true);
                            }
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    Intent intent = new Intent(StewardActivity.this, AddPlanActivity.class);
                    // extra_type must hold a numeric string, because Integer.parseInt throws
                    // NumberFormatException otherwise.
                    intent.putExtra("extra_type", Integer.parseInt(((PlanBean.DataBean.ListBean) adapter.getData().get(position)).getExtra_type()));
                    intent.putExtra("extra_id",((PlanBean.DataBean.ListBean) adapter.getData().get(position)).getExtra_id());
                    intent.putExtra("id",((PlanBean.DataBean.ListBean) adapter.getData().get(position)).getPlan_id());
                    intent.putExtra("tag","计划详情");
                    startActivity(intent);
                }
            }
        });
        // The first load passes null as the date rather than tvDate's text.
        mV2P.onRequestData(page,null,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Edit, R.id.tv_Date, R.id.img_Add, R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Edit:
                // Leaving edit mode sends the collected ids, which is an empty string if nothing
                // was deleted. It then empties the builder so the next edit session starts fresh.
                // The reload after deletion comes from onDeletePlanDataCallBack.
                if (isEditor){
                    tvEdit.setText("编辑");
                    isEditor=false;
                    imgAdd.setVisibility(View.VISIBLE);
                    llEditor.setVisibility(View.GONE);
                    mV2P.onDeletePlanData(builder.toString(),this);
                    builder.setLength(0);
                }else{
                    tvEdit.setText("保存");
                    isEditor=true;
                    imgAdd.setVisibility(View.GONE);
                    llEditor.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_Date:
                setPlanDate();
                break;
            case R.id.img_Add:
                startActivity(new Intent(this, AddPlanActivity.class));
                break;
            case R.id.tv_All_Select:
                // Marks only the rows loaded so far; pages not yet fetched are untouched.
                for (int i=0;i<mAdapter.getData().size();i++){
                    (mAdapter.getData().get(i)).setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_Delete:
                // Positions are recorded in ascending order while the ids of the same rows are
                // appended to builder.
                ArrayList<Integer> deleteList=new ArrayList<>();
                int j=0;
                for (PlanBean.DataBean.ListBean listDTO : mAdapter.getData()) {
                    if (listDTO.isSelect()){
                        builder.append(listDTO.getPlan_id()).append(",");
                        deleteList.add(j);
                    }
                    j++;
                }
                // remove from the end so earlier positions stay valid
                for (int i=deleteList.size();i>0;i--){
                    mAdapter.remove(deleteList.get(i-1));
                }
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.steward;
    }

    @Override
    public void onDataCallBack(List<PlanBean.DataBean.ListBean> list) {
        // Ends the load-more spinner only when a load-more is running, so a first page or a reload
        // just appends.
        if (mAdapter.isLoading()){
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onDeletePlanDataCallBack() {
        // The presenter has finished deleting, so the list is rebuilt from page 1 with the shown
        // date to match the stored plans.
        page=1;
        mAdapter.setNewData(null);
        mV2P.onRequestData(page,tvDate.getText().toString(),this);
    }

    @Override
    public void onNotMoreData() {
        // Shows the end-of-list state only when load-more is enabled.
        if (mAdapter.isLoadMoreEnable()){
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work once the activity is gone.
        mV2P.onDestroy();
    }

    /**
     * Opens a year-month-day picker set to today, with today as the earliest selectable day. A
     * chosen date is written to tvDate as yyyy-MM-dd, and the list is reloaded from page 1 with
     * that date.
     */
    public void setPlanDate() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();

        startDate.set(startDate.get(Calendar.YEAR),startDate.get(Calendar.MONTH),startDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(3000, 12, 31);
        final TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                String dateText = simpleDateFormat.format(date);
                tvDate.setText(dateText);
                mAdapter.setNewData(null);
                page=1;
                mV2P.onRequestData(page,tvDate.getText().toString(),StewardActivity.this);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setDate(selectedDate).setRangDate(startDate, endDate).build();
        pvTime.show();
    }
}
