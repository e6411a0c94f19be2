/*
 * Chooses its mode from the launch intent. With an id it fetches that plan and fills the fields
 * read-only. Without one it collects a date, a time, an association and a remark. Date and time
 * come from a picker, the association arrives through onNewIntent, and savePlan checks the first
 * three before the presenter submits them. On success it returns to StewardActivity.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hjq.toast.ToastUtils;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.PlanDetailsBean;
import com.belnetia.question_jszg.iview.IAddPlanActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.AddPlanActivityPresenter;
import com.belnetia.question_jszg.presenter.IAddPlanActivityV2P;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 添加学习计划 / 计划详情。
 * Without an "id" extra it adds a plan: a date, a time, an associated course or question bank
 * (picked in PlanAssociatedActivity, which hands it back through onNewIntent) and a remark.
 * With "id" (opened from StewardActivity with tag 计划详情) it only shows that plan.
 */
public class AddPlanActivity extends BaseActivity implements IAddPlanActivityDataCallBackListener {

    /**
     * extra_type values, in the order of PlanAssociatedActivity's tabs.
     */
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_QUESTION_BANK = 2;

    private TitleBar mTitleBar;
    private TextView tvDate;
    private TextView tvTime;
    private TextView tvAssociated;
    private EditText etRemark;
    private TextView tvSave;

    private IAddPlanActivityV2P mV2P;
    /**
     * Set only in onNewIntent. It holds the picked type as text, so type 2 becomes "2".
     */
    private String mExtraType;
    /**
     * Stays null until a pick comes back, and savePlan checks exactly this before submitting.
     */
    private String mExtraId;

    @Override
    public int getLayoutResID() {
        return R.layout.add_plan;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.tb_add_plan_title_bar);
        tvDate = findViewById(R.id.tv_Date);
        tvTime = findViewById(R.id.tv_Time);
        tvAssociated = findViewById(R.id.tv_Associated);
        etRemark = findViewById(R.id.et_Remark);
        tvSave = findViewById(R.id.tv_Save);
        mV2P = new AddPlanActivityPresenter(this);

        // The id extra alone decides the mode: present means show that plan, absent means create
        // one.
        String planId = getIntent().getStringExtra("id");
        if (planId != null) {
            // 计划详情：只展示，不再提交
            String tag = getIntent().getStringExtra("tag");
            setTitleInfo(mTitleBar, tag != null ? tag : "计划详情");
            etRemark.setEnabled(false);
            tvSave.setVisibility(View.GONE);
            mV2P.onPlanDetailsData(planId, this);
            // Returning before the listeners are attached leaves the date, time and association
            // fields untappable in detail mode.
            return;
        }
        setTitleInfo(mTitleBar, "添加计划");
        // The six flags stand for year, month, day, hour, minute and second. This picker offers a
        // date only, formatted as yyyy-MM-dd, and the next one offers hour and minute as HH:mm.
        tvDate.setOnClickListener(v -> showPicker(new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", tvDate));
        tvTime.setOnClickListener(v -> showPicker(new boolean[]{false, false, false, true, true, false}, "HH:mm", tvTime));
        tvAssociated.setOnClickListener(v -> startActivity(new Intent(this, PlanAssociatedActivity.class)));
        tvSave.setOnClickListener(v -> savePlan());
    }

    /**
     * PlanAssociatedActivity's lists come back here with CLEAR_TOP and SINGLE_TOP, carrying the
     * picked extra_type, extra_id and extra_name.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int type = intent.getIntExtra("extra_type", 0);
        // getIntExtra returns 0 when extra_type is missing, so an intent without a pick leaves the
        // current selection alone.
        if (type != 0) {
            mExtraType = String.valueOf(type);
            mExtraId = intent.getStringExtra("extra_id");
            tvAssociated.setText(intent.getStringExtra("extra_name"));
        }
    }

    /**
     * Dates start at today, as in StewardActivity's date filter.
     */
    private void showPicker(boolean[] type, final String pattern, final TextView target) {
        // startDate is now, so earlier days cannot be chosen. In the end date, month 11 is
        // December because Calendar months start at 0.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(3000, 11, 31);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern passed by the caller decides whether the field shows a date or a
                // time.
                target.setText(new SimpleDateFormat(pattern).format(date));
            }
        }).setType(type).setDate(Calendar.getInstance()).setRangDate(startDate, endDate).build().show();
    }

    private void savePlan() {
        String date = tvDate.getText().toString();
        String time = tvTime.getText().toString();
        // The checks run in the order date, time, association, and the first missing one stops the
        // save with a toast.
        if (TextUtils.isEmpty(date)) {
            ToastUtils.show("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.show("请选择时间");
            return;
        }
        if (mExtraId == null) {
            ToastUtils.show("请选择关联内容");
            return;
        }
        // The remark is optional and may be sent empty.
        mV2P.onRequestData(date, time, etRemark.getText().toString(), mExtraType, mExtraId, this);
    }

    @Override
    public void onDataCallBack() {
        ToastUtils.show("添加成功");
        // StewardActivity reloads its first page in onNewIntent; CLEAR_TOP closes this screen.
        Intent intent = new Intent(this, StewardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onPlanDetailsDataCallBack(PlanDetailsBean.DataBean data) {
        tvDate.setText(data.getExec_date());
        tvTime.setText(data.getExec_time());
        // Without a classRoom the association text keeps whatever it had, which is empty on a
        // fresh screen.
        if (data.getClassRoom() != null) {
            tvAssociated.setText(data.getClassRoom().getName());
        }
        etRemark.setText(data.getRemark());
    }

    @Override
    protected void onDestroy() {
        // The presenter's listener is cleared before the activity is torn down, so late replies
        // skip this screen.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
