/*
 * Shows an exam paper's topics one per horizontal page and handles answering, review, timing and
 * final submission through a presenter whose results come back as listener callbacks. The "tag"
 * extra picks the mode: wrong-answer analysis, full analysis and review load read-only topics with
 * answers shown, and any other launch starts or resumes an attempt through onCreatePapersIdData.
 * Loaded topics pass through a chain of callbacks (history answers or sheet time, then collect
 * status) that ends by handing the shared topic list to the adapter. That list, the attempt id and
 * the countdown state are used by page changes, buttons, the answer-sheet screen and submission.
 * Progress stored on exit in shared preferences under a per-user, per-exam key lets a later visit
 * resume the countdown, and separate requests fetch banner and per-topic ads and report study
 * time.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jakewharton.rxbinding4.view.RxView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.base.MainApplication;
import com.belnetia.question_jszg.bean.AllCollectTopicBean;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.bean.AnswerBean;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.HistoryAnswerBean;
import com.belnetia.question_jszg.bean.SingleAdvertiseBean;
import com.belnetia.question_jszg.bean.SingleAdvertiseDataBean;
import com.belnetia.question_jszg.iview.IExamTopicsActivityDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ExamTopicsActivityPresenter;
import com.belnetia.question_jszg.presenter.IExamTopicsActivityV2P;
import com.belnetia.question_jszg.ui.adapter.ExamTopicsAdapter;
import com.belnetia.question_jszg.utils.GlobalUtils;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.StringUtils;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 考试主题
 */
public class ExamTopicsActivity extends BaseActivity implements IExamTopicsActivityDataCallBackListener {

    //题目类型 0：单选题 1：多选题 2：判断题 3：简答题 4：填空题 5：材料分析题 6：资料分析题
    @BindView(R.id.iv_exam_topics_share)
    ImageView ivShare;   //分享

    @BindView(R.id.tv_AnswerSheetTime)
    TextView tvAnswerSheetTime;  //答题卡时间
    @BindView(R.id.tv_Sheet)
    TextView tvSheet;    //答题卡
    @BindView(R.id.rv_ViewPager)
    RecyclerViewPager rvViewPager;
    @BindView(R.id.tv_Collect)
    TextView tvCollect;
    @BindView(R.id.ck_Analysis)
    CheckBox ckAnalysis;
    @BindView(R.id.tv_Title)
    TextView tvTitle;    //标题
    @BindView(R.id.tv_Page)
    TextView tvPage;     //当前页码
    @BindView(R.id.tv_SumPage)
    TextView tvSumPage;  //总页码
    @BindView(R.id.tv_HeadName)
    TextView tvHeadName;     //试卷名称
    @BindView(R.id.tv_SubmitAnswer)
    TextView tvSubmitAnswer; //提交答案
    @BindView(R.id.srh_exam_topics_loading)
    SmartRefreshHorizontal srhLoading;
    @BindView(R.id.tv_exam_topics_text_advertise)
    TextView tvAdvertise;
    @BindView(R.id.ll_exam_topics_advertise_layout)
    LinearLayout llAdvertise;

    /**
     * Screen mode from the "tag" extra. initView changes behaviour only for the exact values 错题解析,
     * 全部解析 and 复习, and any other value, null included, takes the answering path.
     */
    private String mTag;
    private String mTitle;
    /**
     * Passed unchanged to the presenter's paper-creation request.
     */
    private String mLimit;
    /**
     * Attempt record id. In the two analysis modes it comes from the intent, otherwise from
     * onCreatePapersIdData, and every answer, sheet and cost-time request carries it.
     */
    private String log_exam_id;
    /**
     * Page index captured when the collect button is pressed. onCollectTopicDataCallBack writes
     * its result to this index, so a reply that arrives after a swipe still updates the topic that
     * was toggled.
     */
    private int mPosition;
    /**
     * Milliseconds left at the latest countdown tick. Pausing keeps it so a resume restarts from
     * it, and the exit dialog's cancel button stores it in preferences.
     */
    private long curTime = 0;
    private String mExamId;
    /**
     * Paper time limit set in onDataCallBack. onGetAnswerSheetTimeDataCallBack treats it as
     * minutes, multiplying the remainder by 60 * 1000 to get milliseconds.
     */
    private int mCountDownTime;     //倒计时
    private boolean isPause;
    private CountDownTimer mCountDownTimer;
    private ExamTopicsAdapter mAdapter;
    /**
     * Prefix of the preferences key; the user id and exam id are appended. The same key holds both
     * the saved-progress boolean and the saved remaining milliseconds, through separate boolean
     * and long accessors.
     */
    private String saveKey = "saveKey";
    /**
     * Page to open from the "topicPosition" extra. -1 means none, and any value above -1 is
     * applied after the collect callbacks, so it wins over a restored position.
     */
    private int mTopicPosition = -1;
    private boolean isShowAnswer; //是否展示答案和解析

    /**
     * Request code for the answer-sheet screen; onActivityResult finishes this screen when that
     * request returns RESULT_OK.
     */
    private final int SHEET_REQ = 10010;
    /**
     * True when the title is exactly 每日一练. It hides the submit button and forces the resume
     * argument of the paper-creation request to true.
     */
    private boolean isDaily = false;
    /**
     * Set when the server reports status "1" for the daily paper. After that, onSubmitAnswer sends
     * no more answers and commitData skips the unanswered check.
     */
    private boolean isDailyComplete = false;
    private IExamTopicsActivityV2P mV2P;
    private SingleAdvertiseDataBean mTextAdvertiseData;
    /**
     * Set only in the three read-only modes. It makes onSubmitAnswer return before sending
     * anything or auto-advancing.
     */
    private boolean isAnalysis = false;
    /**
     * Null until a data callback assigns it. The same list object goes to the adapter and, through
     * GlobalUtils, to the sheet and report screens, so flags and answers set on its items are seen
     * by all of them.
     */
    private ArrayList<AllPaperTitleBean.Topic> topicDataBeanList;
    /**
     * Assigned only in onDataCallBack, so it stays null on the wrong-answer and review paths.
     * submitData and onStop skip their requests while it is null; elapsed seconds are measured
     * from it.
     */
    private Long startTime;
    /**
     * When no serialized paper arrives, initView builds one from the exam id, so
     * onCreatePapersIdData always has an object whose id it can update.
     */
    private ExaminationPaperListBean mExamData;
    /**
     * Set in onResume; onPause reports the milliseconds since then.
     */
    private long lastTime = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch that carries topicPosition jumps straight to that page. A missing extra gives
        // -1 and leaves the pager where it is.
        mTopicPosition = intent.getIntExtra("topicPosition", -1);
        if (mTopicPosition > -1) {
            rvViewPager.scrollToPosition(mTopicPosition);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.exam_topics;
    }

    @Override
    public void initView() {
        // Reads the launch extras, creates the presenter, starts the request that fits the mode,
        // and wires the pager, adapter and listeners. Topics arrive later through the callback
        // methods, which is why the adapter starts empty.
        Intent intent = getIntent();
        mV2P = new ExamTopicsActivityPresenter(this);
        mTag = intent.getStringExtra("tag");
        mTitle = intent.getStringExtra("title");
        mLimit = intent.getStringExtra("limit");
        mTopicPosition = intent.getIntExtra("topicPosition", -1);
        // The paper arrives either as a serialized bean or as a bare "exam_id"; both paths leave
        // mExamId and mExamData in agreement.
        mExamData = (ExaminationPaperListBean) intent.getSerializableExtra("exam_data");
        //试卷Id
        if (mExamData == null) {
            mExamId = intent.getStringExtra("exam_id");
            mExamData = new ExaminationPaperListBean();
            mExamData.setId(mExamId);
        } else {
            mExamId = mExamData.getId();
        }
        //广告
        getExamAdvertise(5);

        // Mode dispatch. The three read-only modes show answers, tick the analysis box and hide
        // the submit button and timer. They differ only in the presenter request that loads the
        // topics: wrong-answer list, full paper, or review set.
        if (mTag != null && mTag.equals("错题解析")) {
            //错题解析
            isShowAnswer = true;
            isAnalysis = true;
            ckAnalysis.setChecked(true);
            tvTitle.setText(mTag);
            tvSubmitAnswer.setVisibility(View.GONE);
            tvAnswerSheetTime.setVisibility(View.GONE);
            log_exam_id = intent.getStringExtra("log_exam_id");
            // The wrong-answer list is tied to an attempt, so it needs log_exam_id. Its callback
            // loads the recorded answers next.
            mV2P.onGetWrongExamListData(mExamId, log_exam_id, this);
        } else if (mTag != null && mTag.equals("全部解析")) {
            //已做试题全部解析
            isShowAnswer = true;
            isAnalysis = true;
            ckAnalysis.setChecked(true);
            tvTitle.setText(mTag);
            tvSubmitAnswer.setVisibility(View.GONE);
            tvAnswerSheetTime.setVisibility(View.GONE);
            log_exam_id = intent.getStringExtra("log_exam_id");
            // Full analysis reuses the normal paper request. onDataCallBack sees this tag and asks
            // for the recorded answers instead of starting a countdown.
            mV2P.onRequestData(mExamId, this);
        } else if (mTag != null && mTag.equals("复习")) {
            //专项复习题目
            isShowAnswer = true;
            isAnalysis = true;
            ckAnalysis.setChecked(true);
            tvTitle.setText(mTag);
            tvSubmitAnswer.setVisibility(View.GONE);
            tvAnswerSheetTime.setVisibility(View.GONE);
            // The review set's callback fills in each topic's correct answer as if it were the
            // user's own selection.
            mV2P.onGetReviewTopicData(mExamId, this);
        } else {
            tvTitle.setText(mTitle);
            String classRoomId = intent.getStringExtra("classroom_id");    //课程id
            isDaily = "每日一练".equals(mTitle);
            if (isDaily) {
                tvSubmitAnswer.setVisibility(View.GONE);
            }
            // The resume argument is true for daily practice and otherwise whatever isSave finds.
            // The 0 and mLimit arguments go to the presenter unchanged, and the reply lands in
            // onCreatePapersIdData.
            mV2P.onCreatePapersIdData(mExamData, classRoomId, isDaily ? true : isSave(), 0, mLimit, this);
        }

        // Load-more starts disabled and the page listener turns it on only at the last page.
        // Overscrolling past the final topic therefore opens the answer sheet instead of loading
        // data.
        srhLoading.setEnableRefresh(false);
        srhLoading.setEnableLoadMore(false);
        srhLoading.setOnLoadMoreListener(refreshLayout -> {
            srhLoading.finishLoadMore();
            startSheetActivity();
        });

        // The adapter starts with no data; the collect callbacks fill it through setNewData.
        mAdapter = new ExamTopicsAdapter(null);
        rvViewPager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvViewPager.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvViewPager.getItemAnimator()).setSupportsChangeAnimations(false);
        rvViewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // setCollectStatus reads the topic at the current page, so it is called only when
                // the new index is inside the list.
                if (newPosition < topicDataBeanList.size()) {
                    setCollectStatus();
                }

                //到最后一题时允许继续滑动进入答题卡
                if (newPosition >= topicDataBeanList.size() - 1) {
                    // With 10 topics, pages 0 to 8 keep load-more off and page 9 turns it on.
                    srhLoading.setEnableLoadMore(true);
                } else {
                    srhLoading.setEnableLoadMore(false);
                }

                //提交离开的题目的答案
                AllPaperTitleBean.Topic topic = mAdapter.getItem(oldPosition);
                // submitAnswerShort ignores choice types, so only the text answers of the page
                // being left are sent from here.
                submitAnswerShort(topic);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The per-topic ad opens a web page only when its URL is non-empty. The ad data is the
            // object getExamAdvertise(2) attached to every topic.
            if (view.getId() == R.id.iv_advertise) {
                //广告
                SingleAdvertiseDataBean advertiseData = mAdapter.getData().get(position).getAdvertiseData();
                if (advertiseData != null && !StringUtils.isNull(advertiseData.getUrl())) {
                    startActivity(WebActivity.actionView(mContext, advertiseData.getUrl(), advertiseData.getTitle()));
                }
            }
        });
        mAdapter.setListener(new ExamTopicsAdapter.setOnAnswerClickListener() {
            @Override
            public void onSubmitAnswer(String answer, String questionId, String subQuestionId) {
                // Read-only modes send nothing and never auto-advance.
                if (isAnalysis) {
                    return;
                }
                //已完成的每日一练不再提交答案
                if (!isDaily || !isDailyComplete) {
                    // subQuestionId identifies a material sub-question. This path always sends "0"
                    // in the argument where submitAnswerShort sends the score.
                    mV2P.onSubmitAnswerData(mExamId, log_exam_id, answer, questionId, subQuestionId, "0", ExamTopicsActivity.this);
                }
                int currentPosition = rvViewPager.getCurrentPosition();
                // Auto-advance happens only for item types 0 and 2, single choice and true/false
                // in the type list above. A multiple-choice page stays put so more options can be
                // picked.
                if (topicDataBeanList != null && (topicDataBeanList.get(currentPosition).getItemType() == 0 || topicDataBeanList.get(currentPosition).getItemType() == 2)) {
                    if (currentPosition != topicDataBeanList.size()) {
                        rvViewPager.smoothScrollToPosition(currentPosition + 1);   //自动滚动到下一页
                    }
                }
            }

            @Override
            public void onErrorCorrection(String topicId) {
                // The correction screen receives the exam id and the id of the topic being
                // reported.
                Intent intent = new Intent(ExamTopicsActivity.this, ErrorCorrectionActivity.class);
                intent.putExtra("exam_id", mExamId);
                intent.putExtra("question_id", topicId);
                startActivity(intent);
            }
        });
        initEvent();
    }

    /**
     * The submit button uses throttleFirst, which passes the first click and drops further clicks
     * for two seconds, so a double tap cannot post the sheet twice. Clicks before the topics load
     * do nothing, and this button calls submitData directly, without commitData's unanswered
     * check.
     */
    private void initEvent() {
        //提交
        RxView.clicks(tvSubmitAnswer).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (topicDataBeanList != null) {
                submitData();
            }
        });
    }

    /**
     * 提交简答题答案
     */
    private void submitAnswerShort(AllPaperTitleBean.Topic topic) {
        if (topic == null) {
            return;
        }
        // Types 3 and 4 are sent with the topic's own id, sub-question id "0" and the topic's
        // score. An empty answer is skipped, so an untouched text box sends nothing.
        if ((topic.getItemType() == 4 || topic.getItemType() == 3) && !StringUtils.isNull(topic.getSelectAnswer())) {
            mV2P.onSubmitAnswerData(mExamId, log_exam_id, topic.getSelectAnswer(), String.valueOf(topic.getId()), "0", topic.getScore(), this);
        }
        // For a material topic, each text sub-question with an answer is sent with the parent
        // question id and its own id as the sub-question id. The material object is read without a
        // null check for type 5.
        if (topic.getItemType() == 5) {
            AllPaperTitleBean.Topic.Material material = topic.getMaterial();
            if (material.getMaterialTopicBean() != null) {
                for (AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic : material.getMaterialTopicBean()) {
                    if (materialTopic.getItemType() == 4 || materialTopic.getItemType() == 3) {
                        if (StringUtils.isNull(materialTopic.getSelectAnswer())) {
                            continue;
                        }
                        mV2P.onSubmitAnswerData(mExamId, log_exam_id, materialTopic.getSelectAnswer(), String.valueOf(materialTopic.getQuestion_id()), String.valueOf(materialTopic.getId()), materialTopic.getScore(), this);
                    }
                }
            }
        }
    }

    private boolean isSave() {
        // True only after the exit dialog's cancel button has stored progress for this user and
        // exam; without an exam id it is always false. Tools.userBean must already be set, because
        // its user id is part of the key.
        if (mExamId != null) {
            return Tools.SPUtilsGetBoolean(saveKey + Tools.userBean.getUser_id() + mExamId, false);
        }
        return false;
    }

    @OnClick({R.id.Img_Last, R.id.img_Next, R.id.img_Back, R.id.tv_Collect,
            R.id.tv_Sheet, R.id.ck_Analysis, R.id.tv_AnswerSheetTime, R.id.ll_exam_topics_advertise_layout
            , R.id.iv_exam_topics_text_advertise_close, R.id.iv_exam_topics_share})
    public void onViewClicked(View view) {
        // Read once before the switch, so every case acts on the page shown at click time.
        int currentPosition = rvViewPager.getCurrentPosition();
        switch (view.getId()) {
            case R.id.Img_Last:   //上一题
                // On the first page, previous does nothing.
                if (currentPosition == 0) {
                    return;
                }
                rvViewPager.smoothScrollToPosition(currentPosition - 1);
                break;
            case R.id.img_Next:   //下一题
                if (topicDataBeanList == null) {
                    return;
                }
                if (currentPosition == topicDataBeanList.size()) {
                    return;
                }
                rvViewPager.smoothScrollToPosition(currentPosition + 1);
                break;
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_Collect:
                if (topicDataBeanList == null) {
                    return;
                }
                if (topicDataBeanList.size() <= 0) {
                    return;
                }
                // Handle 0 means not collected. The request asks for the opposite state (0 becomes
                // 1, any other value becomes 0), and the server's reply is stored later in
                // onCollectTopicDataCallBack. The loop stops only at index mPosition, so it reads
                // that topic's id, and id stays 0 if the page is past the end of the list.
                mPosition = rvViewPager.getCurrentPosition();
                int id = 0;
                int handle = 0;
                for (int i = 0; i < topicDataBeanList.size(); i++) {
                    if (mPosition == i) {
                        id = topicDataBeanList.get(i).getId();
                        if (topicDataBeanList.get(i).getHandle() == 0) {
                            handle = 1;
                        } else {
                            handle = 0;
                        }
                        break;
                    }
                }
                mV2P.onCollectTopicData(id, "1", handle, this);
                break;
            case R.id.tv_Sheet:  //答题卡
                startSheetActivity();
                break;
            case R.id.ck_Analysis:
                //答案解析
                if (topicDataBeanList == null) {
                    return;
                }
                // The toggle reaches every topic and, where a material exists, every one of its
                // sub-questions, so all pages switch together.
                isShowAnswer = !isShowAnswer;
                for (int i = 0; i < topicDataBeanList.size(); i++) {
                    topicDataBeanList.get(i).setShowAnswer(isShowAnswer);
                    topicDataBeanList.get(i).setShowAnswerContrast(isShowAnswer);
                    if (topicDataBeanList.get(i).getMaterial() != null) {
                        for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                            topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(isShowAnswer);
                            topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(isShowAnswer);
                        }
                    }
                }
                // In answering modes the timer label hides while answers are shown and returns
                // when they are hidden. The read-only modes keep it hidden all the time.
                if (mTag == null || (!mTag.equals("复习") && !mTag.equals("错题解析") && !mTag.equals("全部解析"))) {
                    tvAnswerSheetTime.setVisibility(isShowAnswer ? View.GONE : View.VISIBLE);
                }
                // A full rebind is used because every item's flags changed.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_AnswerSheetTime:
                //答题卡时间
                if (isPause) {
                    isPause = false;
                    countDownTime(curTime);
                    tvAnswerSheetTime.setSelected(true);
                } else {
                    isPause = true;
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    tvAnswerSheetTime.setSelected(false);
                }
                break;
            case R.id.ll_exam_topics_advertise_layout:
                //跳转外部链接
                if (mTextAdvertiseData != null && !StringUtils.isNull(mTextAdvertiseData.getUrl())) {
                    startActivity(WebActivity.actionView(mContext, mTextAdvertiseData.getUrl(), mTextAdvertiseData.getTitle()));
                }
                break;
            case R.id.iv_exam_topics_text_advertise_close:
                //关闭文字广告
                llAdvertise.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the user on the current topic.
        if (requestCode == SHEET_REQ && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    //跳转到答题卡
    private void startSheetActivity() {
        // The topic list goes through the static GlobalUtils field instead of intent extras, so
        // the sheet works on the same item objects. "is_show_submit" is put, as false, only in the
        // read-only modes and is absent otherwise.
        if (topicDataBeanList != null) {
            Intent intent = new Intent(this, SheetActivity.class);
            GlobalUtils.topicDataList = topicDataBeanList;
            intent.putExtra("exam_id", mExamId);
            intent.putExtra("log_exam_id", log_exam_id);
            intent.putExtra("startTime", startTime);   //开始做题的时间
            if (mTag != null && (mTag.equals("复习") || mTag.equals("错题解析") || mTag.equals("全部解析"))) {
                intent.putExtra("is_show_submit", false);
            }
            startActivityForResult(intent, SHEET_REQ);
        }
    }

    //提交
    private void commitData() {
        // Called from the exit dialog's confirm button. It finds the first unanswered topic, shows
        // showDialog2 once and stops looking; that dialog's confirm still submits, and its cancel
        // keeps the user on the paper. With no gap found it submits at once. unFinished is reset
        // at the end so the next call starts clear.
        if (topicDataBeanList == null) {
            return;
        } else {
            //每日一练，题目做过了不需要验证，直接提交
            if (isDaily && isDailyComplete) {
                submitData();
                return;
            }
            //检查是否有未答题目
            for (int i = 0; i < topicDataBeanList.size(); i++) {
                // A multiple-choice topic counts as answered once its selection list exists.
                if (topicDataBeanList.get(i).getItemType() == 1) {  //多选
                    if (topicDataBeanList.get(i).getSelectAnswerList() == null) {
                        unFinished = true;
                        showDialog2("还有未答题哟~");
                        break;
                    }
                } else if (topicDataBeanList.get(i).getItemType() == 5) {
                    // For material topics, the first unanswered sub-question breaks the inner
                    // loop, and the unFinished check below then breaks the outer one.
                    for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                        if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 1
                                && topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswerList() == null) {  //多选
                            unFinished = true;
                            showDialog2("还有未答题哟~");
                            break;
                        }
                        if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            unFinished = true;
                            showDialog2("还有未答题哟~");
                            break;
                        }
                    }
                    if (unFinished) {
                        break;
                    }
                } else {  //其他
                    // All other types count as answered once selectAnswer is non-null.
                    if (topicDataBeanList.get(i).getSelectAnswer() == null) {

                        unFinished = true;
                        showDialog2("还有未答题哟~");
                        break;
                    }
                }
            }
        }
        if (!unFinished) {
            submitData();
        }
        unFinished = false;
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        if (mTag != null) {
            //专项复习、错题解析、全部解析出去不用提示
            if (mTag.equals("全部解析") || mTag.equals("错题解析") || mTag.equals("复习")) {
                super.onBackPressed();
            }
        } else {
            //考试、每日一练、专项练习出去要提示
            showExitDialog();
        }
    }

    private void onCommonBack() {
        if (mTitle != null) {
            //章节练习、每日一练不用提示
            if (mTitle.equals("章节练习") || mTitle.equals("每日一练")) {
                resetSave();
                super.onBackPressed();
            } else {
                showDialog("确认结束此次考试吗？");
            }
        } else {
            resetSave();
            super.onBackPressed();
        }
    }

    /**
     * Scratch flag used only by commitData to carry "gap found" out of its nested loops.
     */
    private boolean unFinished;

    @Override
    public void onDataCallBack(AllPaperTitleBean allPaperTitleBean) {
        // Cost time is measured from the arrival of the topics, not from the opening of the
        // screen.
        startTime = System.currentTimeMillis();
        mCountDownTime = allPaperTitleBean.getTime();
        topicDataBeanList = allPaperTitleBean.getTopicBean();
        tvHeadName.setText(allPaperTitleBean.getName());
        tvSumPage.setText(topicDataBeanList.size() + "");
        StringBuilder questionId = new StringBuilder();

        // Full analysis: every topic shows its answer with contrast. Material sub-questions of
        // types 3 and 4 get the contrast flag cleared, and other sub-types keep it set.
        if (mTag != null && mTag.equals("全部解析")) {
            for (int i = 0; i < topicDataBeanList.size(); i++) {
                questionId.append(topicDataBeanList.get(i).getId()).append(",");
                topicDataBeanList.get(i).setShowAnswer(true);
                topicDataBeanList.get(i).setShowAnswerContrast(true);
                if (topicDataBeanList.get(i).getMaterial() != null) {
                    for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                        topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);
                        if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3 || topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                            topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                        } else {
                            topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(true);
                        }
                    }
                }
            }
            // The recorded answers come next; their callback sets the same flags again and then
            // requests collect status.
            mV2P.onGetHistoryAnswerData(mExamId, log_exam_id, this);
        } else {
            for (int i = 0; i < topicDataBeanList.size(); i++) {
                questionId.append(topicDataBeanList.get(i).getId()).append(",");
            }
            // Answering path: the sheet-time reply drives the countdown, and the collect reply
            // fills the adapter. Ids are joined with a trailing comma, e.g. "12,15,18,".
            mV2P.onGetAnswerSheetTimeData(log_exam_id, this);
            mV2P.onGetCollectTopicData(questionId.toString(), "1", this);
        }
        // The per-topic ad is requested only now, because its branch in getExamAdvertise does
        // nothing while the list is null.
        getExamAdvertise(2);
    }

    //错题解析
    @Override
    public void onWrongExamListDataCallBack(AllPaperTitleBean allPaperTitleBean) {
        // No flags are set here; onHistoryAnswerDataCallBack sets them for every topic and then
        // requests collect status. startTime is not set, so no countdown or cost time applies.
        topicDataBeanList = allPaperTitleBean.getTopicBean();
        tvHeadName.setText(allPaperTitleBean.getName());
        tvSumPage.setText(topicDataBeanList.size() + "");
        mV2P.onGetHistoryAnswerData(mExamId, log_exam_id, this);
    }

    //专项复习试题
    @Override
    public void onGetReviewTopicDataCallBack(AllPaperTitleBean allPaperTitleBean) {
        topicDataBeanList = allPaperTitleBean.getTopicBean();
        tvHeadName.setText(allPaperTitleBean.getName());
        tvSumPage.setText(topicDataBeanList.size() + "");
        StringBuilder questionId = new StringBuilder();
        // Review: each topic is made unclickable and given its correct answer as the selection, so
        // each page shows as answered correctly. For answer "bca", the upper-cased "BCA" is read
        // from the end to give [A, C, B], and sorting makes it [A, B, C]; an empty answer gives an
        // empty list.
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            questionId.append(topicDataBeanList.get(i).getId()).append(",");
            topicDataBeanList.get(i).setNotClickAnswer(true);//不能选择
            topicDataBeanList.get(i).setShowAnswer(true);//展示答案
            topicDataBeanList.get(i).setShowAnswerContrast(true);//展示答案和我的答案
            topicDataBeanList.get(i).setSelectAnswer(topicDataBeanList.get(i).getAnswer());//设置我的答案
            ArrayList<String> selectAnswerList = new ArrayList<>();
            for (int j = topicDataBeanList.get(i).getAnswer().length(); j > 0; j--) {
                selectAnswerList.add(topicDataBeanList.get(i).getAnswer().toUpperCase().subSequence(j - 1, j).toString());
            }
            Collections.sort(selectAnswerList);
            topicDataBeanList.get(i).setSelectAnswerList(selectAnswerList);
            if (topicDataBeanList.get(i).getMaterial() != null) {
                for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    //不能选择
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setNotClickAnswer(true);
                    //展示答案
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);
                    // Sub-questions show the answer but have contrast cleared, unlike top-level
                    // topics in this mode.
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                    //设置我的答案
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setSelectAnswer(topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer());
                    ArrayList<String> list = new ArrayList<>();
                    for (int k = topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer().length(); k > 0; k--) {
                        list.add(topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer().toUpperCase().subSequence(k - 1, k).toString());
                    }
                    Collections.sort(list);
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setSelectAnswerList(list);
                }
            }
        }
        // Collect status is fetched last, and its callback fills the adapter.
        mV2P.onGetCollectTopicData(questionId.toString(), "1", this);
    }

    @Override
    public void onCreatePapersIdData(AnswerBean.DataBean data) {
        // The server's exam id replaces the local one, and the returned record id becomes
        // log_exam_id, which every later answer and sheet request needs.
        mExamId = data.getExam_id();
        mExamData.setId(mExamId);
        log_exam_id = data.getId();
        //每日一练
        if (isDaily) {
            // Status "1" marks a daily paper that is already finished.
            if ("1".equals(data.getStatus())) {
                isDailyComplete = true;
            }
        }
        // The topics are requested here only when isSave is false. This check reads the preference
        // alone, so daily practice gets no exemption here.
        if (!isSave()) {
            mV2P.onRequestData(mExamId, this);
        }
    }

    @Override
    public void onCollectTopicDataCallBack(int collectTopic) {
        // Writes to the index captured when the button was pressed, not to the current page.
        topicDataBeanList.get(mPosition).setHandle(collectTopic);
        setCollectStatus();
    }

    @Override
    public void onGetAnswerSheetTimeDataCallBack(String examId, String cost_time) {
        //还有剩余时间则继续倒计时，否则直接交卷
        if (mCountDownTime - Integer.parseInt(cost_time) / 60 > 0) {
            countDownTime((mCountDownTime - Integer.parseInt(cost_time) / 60) * 60 * 1000);
            tvAnswerSheetTime.setSelected(true);
        } else {
            // When no whole minute is left, the sheet is submitted with the server's cost time;
            // the reply opens the report.
            mV2P.onSubmitSheetData(mExamId, log_exam_id, cost_time, this);
        }
    }

    //设置收藏状态

    private void setCollectStatus() {
        int currentPosition = rvViewPager.getCurrentPosition();
        // The page label is 1-based: index 4 shows "5".
        tvPage.setText((currentPosition + 1) + "");
        if (topicDataBeanList.get(currentPosition).getHandle() == 0) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_exam_not_collect);
            // setCompoundDrawables draws a drawable at its bounds, so the bounds are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            tvCollect.setText("收藏");
            tvCollect.setTextColor(ResUtils.getColor(R.color.color_6));
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_exam_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(ResUtils.getColor(R.color.color_e60012));
        }
    }

    @Override
    public void onAllCollectTopicDataCallBackHistory(List<AllCollectTopicBean.DataBean> dataBeans, int position) {
        // Any topic whose id matches a collected item_id is marked as collected. Handles are only
        // ever set to 1 here, never cleared.
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            for (int j = 0; j < dataBeans.size(); j++) {
                if (dataBeans.get(j).getItem_id().equals(String.valueOf(topicDataBeanList.get(i).getId()))) {
                    topicDataBeanList.get(i).setHandle(1);
                }
            }
        }
        setCollectStatus();
        // This and onAllCollectTopicDataCallBack are where the adapter first receives the topics.
        mAdapter.setNewData(topicDataBeanList);
        if (isSave() || isDaily) {
            // The presenter's position restores the last page for saved or daily attempts. The
            // explicit topicPosition below runs last, so it wins.
            rvViewPager.scrollToPosition(position);
        }
        if (mTopicPosition > -1) {
            rvViewPager.scrollToPosition(mTopicPosition);
        }
    }

    @Override
    public void onAllCollectTopicDataCallBack(List<AllCollectTopicBean.DataBean> dataBeans) {
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            for (int j = 0; j < dataBeans.size(); j++) {
                if (dataBeans.get(j).getItem_id().equals(String.valueOf(topicDataBeanList.get(i).getId()))) {
                    topicDataBeanList.get(i).setHandle(1);
                }
            }
        }
        setCollectStatus();
        mAdapter.setNewData(topicDataBeanList);

        // Without a restore position, only an explicit topicPosition moves the pager.
        if (mTopicPosition > -1) {
            rvViewPager.scrollToPosition(mTopicPosition);
        }
    }

    @Override
    public void onHistoryAnswerDataCallBack(List<HistoryAnswerBean.DataBean> data) {
        StringBuilder questionId = new StringBuilder();
        // First every topic and material sub-question is set to show its answer, with contrast
        // cleared for text sub-types 3 and 4.
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            questionId.append(topicDataBeanList.get(i).getId()).append(",");
            topicDataBeanList.get(i).setShowAnswer(true);
            topicDataBeanList.get(i).setShowAnswerContrast(true);
            if (topicDataBeanList.get(i).getMaterial() != null) {
                for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);
                    if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3 || topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                        topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                    } else {
                        topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(true);
                    }
                }
            }
        }

        // Each record is compared with every topic. Material topics match by material id and then
        // sub_question_id; other topics match by their own id. Both ids are parsed with
        // Integer.parseInt, so a non-numeric id throws NumberFormatException. Codes "1" and "3"
        // store the answer upper-cased, "2" splits it into a sorted letter list, and "4" and "6"
        // store it unchanged.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < topicDataBeanList.size(); j++) {
                if (topicDataBeanList.get(j).getMaterial() != null) {
                    if (topicDataBeanList.get(j).getMaterial().getId() == Integer.parseInt(data.get(i).getQuestion_id())) {
                        for (int k = 0; k < topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().size(); k++) {
                            if (topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).getId() == Integer.parseInt(data.get(i).getSub_question_id())) {
                                switch (data.get(i).getSub_title_type()) {
                                    case "3":
                                        topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(data.get(i).getUser_answer().toUpperCase());
                                        break;
                                    case "2":  //多选
                                        ArrayList<String> list = new ArrayList<>();
                                        // For a user answer "db", reading from the end gives [B,
                                        // D], which stays [B, D] after sorting.
                                        for (int l = data.get(i).getUser_answer().length(); l > 0; l--) {
                                            list.add(data.get(i).getUser_answer().toUpperCase().subSequence(l - 1, l).toString());
                                        }
                                        Collections.sort(list);
                                        topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswerList(list);
                                        break;
                                    case "4":
                                        topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(data.get(i).getUser_answer());
                                        break;
                                    case "1": //单选
                                        topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(data.get(i).getUser_answer().toUpperCase());
                                        break;
                                    case "6":
                                        topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(data.get(i).getUser_answer());
                                        break;
                                }
                            }
                        }
                    }
                } else {
                    if (topicDataBeanList.get(j).getId() == Integer.parseInt(data.get(i).getQuestion_id())) {
                        switch (data.get(i).getTitle_type()) {
                            case "1":   //单选题
                                topicDataBeanList.get(j).setSelectAnswer(data.get(i).getUser_answer().toUpperCase());
                                break;
                            case "6":
                                topicDataBeanList.get(j).setSelectAnswer(data.get(i).getUser_answer());
                                break;
                            case "2": //多选题
                                ArrayList<String> list = new ArrayList<>();
                                for (int l = data.get(i).getUser_answer().length(); l > 0; l--) {
                                    list.add(data.get(i).getUser_answer().toUpperCase().subSequence(l - 1, l).toString());
                                }
                                Collections.sort(list);
                                topicDataBeanList.get(j).setSelectAnswerList(list);
                                break;
                            case "5": //材料题
                                for (int k = 0; k < topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().size(); k++) {
                                    if (topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).getId() == Integer.parseInt(data.get(i).getSub_question_id())) {
                                        switch (data.get(i).getSub_title_type()) {
                                            case "3":
                                                topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(data.get(i).getUser_answer().toUpperCase());
                                                break;
                                            case "2":  //多选
                                                ArrayList<String> list2 = new ArrayList<>();
                                                // This branch reads the letters forwards instead,
                                                // which makes no difference once the list is sorted.
                                                for (int l = 0; l < data.get(i).getUser_answer().length(); l++) {
                                                    list2.add(data.get(i).getUser_answer().toUpperCase().subSequence(l, l + 1).toString());
                                                }
                                                Collections.sort(list2);
                                                topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswerList(list2);
                                                break;
                                            case "4":
                                                topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(data.get(i).getUser_answer());
                                                break;
                                            case "1": //单选
                                                topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(data.get(i).getUser_answer().toUpperCase());
                                                break;
                                            case "6":
                                                topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(data.get(i).getUser_answer());
                                                break;
                                        }
                                    }
                                }
                                break;
                            case "3":
                                topicDataBeanList.get(j).setSelectAnswer(data.get(i).getUser_answer().toUpperCase());
                                break;
                            case "4":
                                topicDataBeanList.get(j).setSelectAnswer(data.get(i).getUser_answer());
                                break;
                        }
                    }
                }
            }
        }

        // Collect status follows, and its callback hands the list to the adapter.
        mV2P.onGetCollectTopicData(questionId.toString(), "1", this);
    }

    @Override
    public void onSubmitSheetDataCallBack() {
        // The saved progress is cleared so a later visit starts fresh. The report screen reads the
        // topics from GlobalUtils, and this screen then closes.
        resetSave();
        Intent intent = new Intent(this, PracticeReportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_exam_id", log_exam_id);
        GlobalUtils.topicDataList = topicDataBeanList;
        startActivity(intent);
        finish();
    }

    @Override
    public void onSubmitAnswerDataCallBack() {

    }

    private void resetSave() {
        // Both entries under the shared key are reset: the flag to false and the remaining time to
        // 0.
        Tools.SPUtilsSaveBoolean(saveKey + Tools.userBean.getUser_id() + mExamId, false);
        Tools.SPUtilsSaveLong(saveKey + Tools.userBean.getUser_id() + mExamId, (long) 0);
    }


    /**
     * 倒计时
     */
    public void countDownTime(long timeLen) {
        // Whenever saved progress exists, the stored milliseconds replace the argument, including
        // on resume after a pause. Any previous timer is cancelled first so only one runs. Ticks
        // come every 1000 ms, so a 6,600,000 ms start counts down from 110 minutes.
        if (isSave()) {
            timeLen = Tools.SPUtilsGetLong(saveKey + Tools.userBean.getUser_id() + mExamId);
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mCountDownTimer = new CountDownTimer(timeLen, 1000) {
            @Override
            public void onTick(long timeLen) {
                // The parameter shadows the outer timeLen; this is the time left at this tick.
                curTime = timeLen;
                tvAnswerSheetTime.setText(Tools.getCountTimeByLong(timeLen));
            }

            @Override
            public void onFinish() {
                // When time runs out, the sheet is submitted with no unanswered check.
                submitData();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Confirm dialog. Cancel only closes it, and confirm closes it and submits the sheet.
     * setCancelable(false) keeps the back button and outside taps from dismissing it.
     */
    public void showDialog(String content) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_Content);
        tvContent.setText(content);
        TextView tvCancel = view.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_Confirm);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        // A BitmapDrawable without a bitmap draws nothing, so the window background goes
        // transparent and the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                submitData();
            }
        });
    }

    /**
     * Same layout as showDialog, with recoloured text and relabelled buttons. Confirm submits even
     * though the message said topics are unanswered.
     */
    public void showDialog2(String content) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_Content);
        tvContent.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
        tvContent.setText(content);
        TextView tvCancel = view.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_Confirm);
        tvConfirm.setText("确认提交");
        tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
        tvCancel.setText("我再想想");
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                submitData();
            }
        });
    }

    //提交试卷, 先提交最后一道题，延迟500毫秒提交试卷
    private void submitData() {
        // The current page's text answers are sent first, because no page change will fire for the
        // page the user is on.
        AllPaperTitleBean.Topic topic = mAdapter.getItem(rvViewPager.getCurrentPosition());
        submitAnswerShort(topic);
        if (startTime != null) {
            // Seconds since the topics loaded, truncated: a start 95,400 ms ago gives "95".
            String costTime = String.valueOf((System.currentTimeMillis() - startTime) / 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mV2P.onSubmitSheetData(mExamId, log_exam_id, costTime, ExamTopicsActivity.this);
                }
            }, 500);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Returns early unless MainApplication.isAppRunningBackground reports true.
        if (!MainApplication.isAppRunningBackground()) {
            return;
        }
        //离开应用上报耗时
        if (log_exam_id != null) {
            if (startTime != null) {
                //错题解析、复习、全部解析 不上传耗时
                if (mTag != null && (mTag.equals("复习") || mTag.equals("错题解析") || mTag.equals("全部解析"))) {
                    return;
                }
                // Whole seconds since the topics loaded; 302,900 ms are sent as "302".
                String costTime = String.valueOf((System.currentTimeMillis() - startTime) / 1000);
                mV2P.onAlterCostTimeData(log_exam_id, costTime, this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from submitting after the screen is gone. The presenter
        // is released after that.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mV2P.onDestroy();
        super.onDestroy();
    }

    public void showExitDialog() {
        // Three ways out: the close icon only dismisses, confirm runs commitData, and cancel saves
        // progress and leaves.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout_exam_new, null);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvCancel = view.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_Confirm);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        if (!dialog.isShowing()) {
            dialog.show();
        }
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                // commitData may show its own unanswered-topics dialog or go straight to
                // submission.
                commitData();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Without an exam id nothing is saved, and the screen stays open.
                if (mExamId == null) {
                    return;
                }
                // The flag and curTime are stored under the shared key. The next visit then passes
                // the resume flag to the paper request, skips the topic request in
                // onCreatePapersIdData, and countDownTime restarts from the stored milliseconds.
                Tools.SPUtilsSaveBoolean(saveKey + Tools.userBean.getUser_id() + mExamId, true);
                Tools.SPUtilsSaveLong(saveKey + Tools.userBean.getUser_id() + mExamId, curTime);
                ExamTopicsActivity.super.onBackPressed();
            }
        });
    }


    //获取广告
    public void getExamAdvertise(int advertiseId) {
        // Ads are fetched by id: 5 is the text banner, requested from initView, and 2 is the
        // per-topic ad, requested once the topics load. The request is tagged with the simple
        // class name.
        OkGo.<String>get("https://api.question-bank.example/mv1/picture/advertise")
                .tag(getClass().getSimpleName())
                .params("id", advertiseId)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            SingleAdvertiseBean singleAdvertiseBean = new Gson().fromJson(s, SingleAdvertiseBean.class);
                            if (singleAdvertiseBean != null) {
                                SingleAdvertiseDataBean data = singleAdvertiseBean.getData();
                                // The same ad object is attached to every topic. It is skipped
                                // when the list is still null.
                                if (advertiseId == 2) { //每题广告
                                    if (topicDataBeanList != null) {
                                        for (int i = 0; i < topicDataBeanList.size(); i++) {
                                            topicDataBeanList.get(i).setAdvertiseData(data);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else if (advertiseId == 5) { //滚动广告
                                    // An empty title hides the banner; otherwise the banner shows
                                    // the title and keeps the data for clicks. Setting it selected
                                    // is what lets a marquee TextView scroll.
                                    if (StringUtils.isNull(data.getTitle())) {
                                        llAdvertise.setVisibility(View.GONE);
                                    } else {
                                        mTextAdvertiseData = data;
                                        llAdvertise.setVisibility(View.VISIBLE);
                                        tvAdvertise.setText(data.getTitle());
                                        tvAdvertise.setSelected(true);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String errorStr) {
                        LogUtils.e(errorStr);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the study-time interval that onPause closes.
        lastTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Time spent on screen since the last resume, e.g. 125,700 ms for about two minutes.
        studyRecord(System.currentTimeMillis() - lastTime);
    }

    /**
     * 学习记录
     */
    private void studyRecord(long ms) {
        // The duration is sent in whole seconds, truncated (125,700 ms becomes "125"). Both
        // callbacks are empty, so failures are ignored.
        OkGo.<String>post("https://api.question-bank.example/mv1/user-study-record")
                .params("duration", (int) (ms / 1000) + "")
                .execute(new JsonDataCallBack(this) {
                    @Override
                    public void onDataSuccess(String s) {
                    }

                    @Override
                    public void onDataError(String s) {
                    }
                });
    }
}
