/*
 * Drives one "invite friends to get materials" group, identified by the group id passed in the
 * launching intent. getTopicGroupDetail loads the group, stores it in mGroupData and shows one of
 * three panels based on is_success. A value of -1 shows the rules and start button, 0 shows member
 * slots and a countdown, and 1 shows the members and the download entry. Joining, the countdown
 * ending and deleting an expired team each end by calling getTopicGroupDetail again, so the panels
 * always follow server state. The invite, download and delete handlers read mGroupData and so rely
 * on an earlier successful detail load.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding4.view.RxView;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.TopicGroupDetailBean;
import com.belnetia.question_jszg.bean.TopicGroupUserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.adapter.QuestionGroupFileAdapter;
import com.belnetia.question_jszg.ui.adapter.QuestionGroupUserAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;
import com.belnetia.question_jszg.utils.ShareUtils;
import com.belnetia.question_jszg.utils.StringUtils;
import com.zyyoona7.popup.EasyPopup;

import java.util.concurrent.TimeUnit;

public class TopicGroupActivity extends BaseActivity {

    /**
     * Intent extra key that carries the group id from startActivity to initView.
     */
    private static final String GROUP_ID = "group_id";

    @BindView(R.id.tb_topic_group_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_topic_group_ready)
    LinearLayout llReadyLayout;
    @BindView(R.id.tv_topic_group_rule)
    TextView tvRule;
    @BindView(R.id.tv_topic_group_start)
    TextView tvStart;
    @BindView(R.id.tv_topic_group_ready_complete_number)
    TextView tvReadyNumber;
    @BindView(R.id.ll_topic_group_progress)
    LinearLayout llProgressLayout;
    @BindView(R.id.rv_topic_group_progress_user)
    RecyclerView rvProgressUserList;
    @BindView(R.id.tv_topic_group_time)
    TextView tvTime;
    @BindView(R.id.tv_topic_group_progress_complete_number)
    TextView tvProgressNumber;
    @BindView(R.id.tv_topic_group_invite)
    TextView tvInvite;
    @BindView(R.id.ll_topic_group_success)
    LinearLayout llSuccessLayout;
    @BindView(R.id.rv_topic_group_success_user)
    RecyclerView rvSuccessUserList;
    @BindView(R.id.tv_topic_group_download)
    TextView tvDownload;
    @BindView(R.id.tv_topic_group_title)
    TextView tvTitle;
    @BindView(R.id.rv_topic_group_file_list)
    RecyclerView rvFileList;

    private String mGroupId;
    private QuestionGroupFileAdapter mFileAdapter;
    private QuestionGroupUserAdapter mUserAdapter;
    private TopicGroupDetailBean.DataBean mGroupData;
    private CountDownTimer mTimer;
    private EasyPopup mFailPopup;

    public static void startActivity(Context context, String groupId) {
        Intent intent = new Intent(context, TopicGroupActivity.class);
        intent.putExtra(GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_topic_group;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "邀请好友领资料");
        // The id read here is used as the path segment of the detail request and as topic_id in
        // the join request.
        mGroupId = getIntent().getStringExtra(GROUP_ID);
        mFileAdapter = new QuestionGroupFileAdapter();
        new RecyclerViewUtils().initView(rvFileList, mFileAdapter)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setEmptyViewTipTxt("-暂无数据-")
                .setAdapter();

        mUserAdapter = new QuestionGroupUserAdapter();
        // The progress list and the success list share one user adapter; this works because only
        // one of their panels is visible at a time.
        new RecyclerViewUtils().initView(rvProgressUserList, mUserAdapter)
                .setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false))
                .setAdapter();
        new RecyclerViewUtils().initView(rvSuccessUserList, mUserAdapter)
                .setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false))
                .setAdapter();

        getTopicGroupDetail();
        initEvent();
    }

    private void initEvent() {
        // throttleFirst passes only the first tap in each 1000 ms window, so quick repeated taps
        // send a single join request.
        RxView.clicks(tvStart)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    joinTopicGroup();
                });

        tvInvite.setOnClickListener(v -> {
            // The shared link is built from the team key of the last loaded group.
            ShareUtils.goShare(this, "邀请好友领资料",
                    mGroupData.getName(),
                    "https://m.question-app.example/invitation?key=" + mGroupData.getTeam_key(),
                    null,
                    mGroupData.getImg(),
                    true);
        });

        tvDownload.setOnClickListener(v -> TopicGroupFileActivity.startActivity(this, mGroupData));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to tvTime, and stops onFinish from
        // refetching after the screen is gone.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Counts down from time milliseconds, ticking every second to show the remaining time and
     * refetching the group when it reaches zero.
     */
    private CountDownTimer initTimer(long time) {
        return new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long HOUR_OF_DAY = 1000 * 60 * 60;
                long MINUTE = 1000 * 60;
                long SECOND = 1000;
                long[] times = new long[]{HOUR_OF_DAY, MINUTE, SECOND};
                StringBuilder timeText = new StringBuilder();
                long timeRemaining = millisUntilFinished;
                // Leading units that are zero are skipped until one is non-zero, and after that
                // zero units print as 00. For example, 3,725,000 ms gives 01, then 02, then 05,
                // shown as 01:02:05, and 3,605,000 gives 01:00:05. 45,000 ms gives just 45, and
                // under 1000 ms gives 00.
                for (int i = 0; i < times.length; i++) {
                    if (timeRemaining >= times[i]) {
                        long curTime = timeRemaining / times[i];
                        timeRemaining = timeRemaining - (curTime * times[i]);
                        // Values of nine or less get a leading zero, while hours above 99 print
                        // with three or more digits.
                        timeText.append((curTime <= 9 ? "0" : "") + curTime);
                        timeText.append(":");
                    } else if (timeText.length() > 0 || i == times.length - 1) {
                        timeText.append("00");
                        timeText.append(":");
                    }
                }
                // Drops the trailing colon; the text is never empty here because the seconds step
                // always appends in one branch or the other.
                timeText.deleteCharAt(timeText.length() - 1);
                tvTime.setText(timeText.toString());
            }

            @Override
            public void onFinish() {
                getTopicGroupDetail();
            }
        };
    }

    private void showFailPopup() {
        // Returns early if the popup is already on screen, so it is not shown twice.
        if (null != mFailPopup && mFailPopup.isShowing()) {
            return;
        }
        // The popup is inflated and configured only once, then reused on later failures.
        if (null == mFailPopup) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_group_fail, null);
            view.findViewById(R.id.tv_group_fail_submit).setOnClickListener(v -> {
                delTopicGroup();
            });
            // Returning true for the back key consumes it when the event reaches this view.
            view.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            mFailPopup = EasyPopup.create(mContext)
                    .setContentView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(false)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
        mFailPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Hides all three panels so that only the one chosen by the switch below ends up visible.
     */
    private void hideGroupView() {
        llReadyLayout.setVisibility(View.GONE);
        llProgressLayout.setVisibility(View.GONE);
        llSuccessLayout.setVisibility(View.GONE);
    }

    public void getTopicGroupDetail() {
        // Requests are tagged with the class's simple name, which groups this screen's calls under
        // one OkGo tag.
        OkGo.<String>get("https://api.question-app.example/mv1/topic-group/" + mGroupId)
                .tag(this.getClass().getSimpleName())
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            TopicGroupDetailBean detailBean = new Gson().fromJson(response, TopicGroupDetailBean.class);
                            mGroupData = detailBean.getData();

                            hideGroupView();
                            switch (mGroupData.getIs_success()) {
                                case -1:
                                    llReadyLayout.setVisibility(View.VISIBLE);
                                    //规则
                                    tvRule.setText(String.format("%s人成团-限时%s小时", mGroupData.getTarget_num(), mGroupData.getLimit_time()));
                                    tvReadyNumber.setText("已拼团" + mGroupData.getVirtual_num());
                                    break;
                                case 0:
                                    llProgressLayout.setVisibility(View.VISIBLE);
                                    tvProgressNumber.setText("已拼团" + mGroupData.getVirtual_num());
                                    // Pads the member list with empty user beans up to the target:
                                    // a target of 5 with 2 members adds 3 blanks. This changes the
                                    // list held in mGroupData.
                                    if (mGroupData.getUser_list().size() < mGroupData.getTarget_num()) {
                                        //用空位补足成团人数
                                        int emptyCount = mGroupData.getTarget_num() - mGroupData.getUser_list().size();
                                        for (int i = 0; i < emptyCount; i++) {
                                            mGroupData.getUser_list().add(new TopicGroupUserBean());
                                        }
                                    }
                                    mUserAdapter.setNewData(mGroupData.getUser_list());

                                    //拼团倒计时
                                    if (!StringUtils.isNull(mGroupData.getValid_time())) {
                                        // valid_time is read as seconds and converted to
                                        // milliseconds before subtracting now, so a valid_time 90
                                        // seconds ahead gives about 90,000 ms left.
                                        long time = Long.parseLong(mGroupData.getValid_time()) * 1000 - System.currentTimeMillis();
                                        if (time > 0) {
                                            // Any running timer is stopped before a new one
                                            // starts, so two timers never tick or refetch
                                            // together.
                                            if (null != mTimer) {
                                                mTimer.cancel();
                                                mTimer = null;
                                            }
                                            mTimer = initTimer(time).start();
                                        } else {
                                            // An expired time, or a missing one below, is treated
                                            // as a failed group and offers the popup whose button
                                            // deletes the team.
                                            showFailPopup();
                                        }
                                    } else {
                                        showFailPopup();
                                    }
                                    break;
                                case 1:
                                    llSuccessLayout.setVisibility(View.VISIBLE);
                                    // The success list is replaced only when the server sent
                                    // members; otherwise the adapter keeps what it showed before.
                                    if (null != mGroupData.getUser_list() && mGroupData.getUser_list().size() > 0) {
                                        mUserAdapter.setNewData(mGroupData.getUser_list());
                                    }
                                    break;
                            }

                            tvTitle.setText(mGroupData.getName());
                            // The title and file list are updated for every state, including the
                            // not-yet-joined one.
                            mFileAdapter.setNewData(mGroupData.getFile_list());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }

    public void joinTopicGroup() {
        // Sends the group id as topic_id; on success the detail is refetched, which moves the
        // screen to the new state.
        OkGo.<String>post("https://api.question-app.example/mv1/topic-group/join")
                .tag(this.getClass().getSimpleName())
                .params("topic_id", mGroupId)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            getTopicGroupDetail();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }

    public void delTopicGroup() {
        // Removes the team named by the last loaded team key; on success it refetches the detail
        // and closes the failure popup if it is still showing.
        OkGo.<String>get("https://api.question-app.example/mv1/topic-group/del-team")
                .tag(this.getClass().getSimpleName())
                .params("team_key", mGroupData.getTeam_key())
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            getTopicGroupDetail();
                            if (null != mFailPopup && mFailPopup.isShowing()) {
                                mFailPopup.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }
}
