/*
 * Shows the report for a finished practice exam: the title, times, score, counts of right, wrong
 * and unanswered questions, the accuracy ring, and an answer sheet grouped by question type.
 * initView builds the sheet from the shared GlobalUtils.topicDataList, then asks the presenter for
 * the report; onDataCallBack fills the summary and stores exam_id, log_exam_id and the wrong
 * count. The click handlers and the sheet's item listeners read those stored ids when they open
 * ExamTopicsActivity, so they only carry real ids once the callback has run. A separate network
 * request loads an optional advertisement banner.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.bean.PracticeReportBean;
import com.belnetia.question_jszg.bean.SingleAdvertiseBean;
import com.belnetia.question_jszg.bean.SingleAdvertiseDataBean;
import com.belnetia.question_jszg.iview.IPracticeReportActivityDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IPracticeReportActivityV2P;
import com.belnetia.question_jszg.presenter.PracticeReportActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.MaterialSheetAdapter;
import com.belnetia.question_jszg.ui.adapter.PracticeReportChoiceAdapter;
import com.belnetia.question_jszg.ui.adapter.SheetChoiceAdapter;
import com.belnetia.question_jszg.ui.custom_view.CircleProgress;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.ui.loader.GlideImageLoader;
import com.belnetia.question_jszg.utils.GlobalUtils;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PracticeReportActivity extends BaseActivity implements IPracticeReportActivityDataCallBackListener {
    @BindView(R.id.tb_practice_report_title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Date_Time)
    TextView tvDateTime;
    @BindView(R.id.tv_Test_Time)
    TextView tvTestTime;
    @BindView(R.id.tv_Grade)
    TextView tvGrade;
    @BindView(R.id.tv_Accuracy)
    TextView tvAccuracy;
    @BindView(R.id.tv_Correct_Answer)
    TextView tvCorrectAnswer;
    @BindView(R.id.tv_Error_Answer)
    TextView tvErrorAnswer;
    @BindView(R.id.tv_Not_Answer)
    TextView tvNotAnswer;
    @BindView(R.id.tv_All_Analysis)
    TextView tvAllAnalysis;
    @BindView(R.id.tv_Error_Analysis)
    TextView tvErrorAnalysis;

    @BindView(R.id.ll_practice_report_single)
    LinearLayout llSingle;
    @BindView(R.id.ll_practice_report_multiple)
    LinearLayout llMultiple;
    @BindView(R.id.ll_Judge)
    LinearLayout llJudge;
    @BindView(R.id.ll_Fill)
    LinearLayout llFill;
    @BindView(R.id.ll_ShortAnswer)
    LinearLayout llShortAnswer;
    @BindView(R.id.ll_Material)
    LinearLayout llMaterial;
    @BindView(R.id.cp_practice_report_accuracy)
    CircleProgress cpAccuracy;
    @BindView(R.id.rv_practice_report_single_choice)
    RecyclerView rvSingleChoice;
    @BindView(R.id.rv_practice_report_multi_choice)
    RecyclerView rvMultiChoice;
    @BindView(R.id.rv_Judge)
    RecyclerView rvJudge;
    @BindView(R.id.rv_Fill)
    RecyclerView rvFill;
    @BindView(R.id.rv_ShortAnswer)
    RecyclerView rvShortAnswer;
    @BindView(R.id.rv_Material)
    RecyclerView rvMaterial;
    @BindView(R.id.iv_practice_report_tips)
    ImageView ivTips;
    @BindView(R.id.iv_practice_report_advertise)
    ImageView ivAdvertise;


    /**
     * Presenter that fetches the report; created in initView and released in onDestroy.
     */
    private IPracticeReportActivityV2P mV2P;

    /**
     * Total wrong answers summed over every section in onDataCallBack; the error-analysis button
     * opens only when this is above zero.
     */
    private int mWrong_answer_count;

    /**
     * Both ids are set only by onDataCallBack from the server data; until then they are null and
     * are passed as null extras by the sheet's click listeners.
     */
    private String exam_id;
    private String log_exam_id;

    private SingleAdvertiseDataBean mAdvertiseData;

    /**
     * One list per question type, filled by initSheet and handed directly to the grid adapters,
     * whose getData sizes later give the index offsets between groups.
     */
    private List<AllPaperTitleBean.Topic> singleTopic = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> multipleTopic = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> judgeTopic = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> fillTopic = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> shortTopic = new ArrayList<>();
    private List<AllPaperTitleBean.Topic.Material> mMaterial = new ArrayList<>();


    @Override
    public int getLayoutResID() {
        return R.layout.practice_report;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "练习报告");
        String log_exam_id = getIntent().getStringExtra("log_exam_id");
        initSheet(GlobalUtils.topicDataList);
        mV2P = new PracticeReportActivityPresenter(this);
        mV2P.onRequestData(log_exam_id, this);

        getExamAdvertise();
    }

    @OnClick({R.id.iv_practice_report_advertise, R.id.tv_practice_report_download, R.id.tv_All_Analysis, R.id.tv_Error_Analysis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The banner opens a web page only when an advertisement was loaded and has a
            // non-empty URL; otherwise the tap does nothing.
            case R.id.iv_practice_report_advertise:
                if (mAdvertiseData != null && !StringUtils.isNull(mAdvertiseData.getUrl())) {
                    startActivity(WebActivity.actionView(mContext, mAdvertiseData.getUrl(), mAdvertiseData.getTitle()));
                }
                break;
            case R.id.tv_practice_report_download:
                //跳转下载页面
                SkwlDownloadActivity.startActivity(mContext);
                break;
            case R.id.tv_All_Analysis:
                // Guarded on the field set by onDataCallBack, so the full analysis cannot open
                // before the report has arrived.
                if (log_exam_id != null) {
                    Intent intent = new Intent(this, ExamTopicsActivity.class);
                    intent.putExtra("tag", "全部解析");
                    intent.putExtra("exam_id", exam_id);
                    intent.putExtra("log_exam_id", log_exam_id);
                    startActivity(intent);
                }
                break;
            case R.id.tv_Error_Analysis:
                // Needs both the report to have arrived and at least one wrong answer; any other
                // case shows the no-wrong-questions toast instead.
                if (exam_id != null && mWrong_answer_count > 0) {
                    Intent intent = new Intent(this, ExamTopicsActivity.class);
                    intent.putExtra("tag", "错题解析");
                    intent.putExtra("exam_id", exam_id);
                    intent.putExtra("log_exam_id", log_exam_id);
                    startActivity(intent);
                } else {
                    ToastUtils.show("没有错题记录");
                }
                break;
        }
    }


    @Override
    public void onDataCallBack(PracticeReportBean.DataBean dataBean) {
        exam_id = dataBean.getExam_id() + "";
        log_exam_id = dataBean.getLog_exam_id();
        mWrong_answer_count = 0;
        tvTitle.setText(dataBean.getExam_name());
        // The cost time is divided by 60 and shown with a minutes label.
        tvTestTime.setText("考试用时：" + (dataBean.getCost_time() / 60) + "分钟");

        // Cuts the last three characters (the seconds part) from both times; the start keeps its
        // date with the space widened to three spaces, and the end keeps only what follows its
        // first space. For start "yyyy-MM-dd HH:mm:ss" and end of the same form the label reads
        // "yyyy-MM-dd   HH:mm-HH:mm". A time string shorter than three characters makes substring
        // throw.
        String time = (dataBean.getStart_time().substring(0, dataBean.getStart_time().length() - 3).replace(" ", "   ")) + "-" +
                (dataBean.getEnd_time().substring(dataBean.getEnd_time().indexOf(" ") + 1, dataBean.getEnd_time().length() - 3));
        tvDateTime.setText(time);

        tvGrade.setText("考试得分：" + dataBean.getFinal_score() + "分");
        int rightCount = 0, notAnsweredCount = 0, questionCount = 0;
        // Each list entry is one section; unanswered is its question count minus its answer count,
        // and the four totals are summed across all sections.
        for (int i = 0; i < dataBean.getList().size(); i++) {
            rightCount += dataBean.getList().get(i).getRight_answer_count();
            mWrong_answer_count += dataBean.getList().get(i).getWrong_answer_count();
            notAnsweredCount += dataBean.getList().get(i).getQuestion_count() - dataBean.getList().get(i).getAnswer_count();
            questionCount += dataBean.getList().get(i).getQuestion_count();
        }

        tvCorrectAnswer.setText("答对：" + rightCount + "题");
        tvErrorAnswer.setText("答错：" + mWrong_answer_count + "题");
        tvNotAnswer.setText("未答：" + notAnsweredCount + "题");

        // Guards the division below: with no questions and no right answers the ring shows 0% and
        // keeps its default color and tip image.
        if (rightCount == 0 && questionCount == 0) {
            tvAccuracy.setText("0%");
            cpAccuracy.setProgress(0);
        } else {
            // Accuracy is right answers over right plus wrong plus unanswered, truncated to an int
            // percent. For 7 right, 2 wrong and 1 unanswered this is 7 / 10 * 100 = 70; for 2
            // right of 3 it is 66.67, shown as 66.
            int countCorrect = (int) (rightCount * 1.0f / (rightCount + mWrong_answer_count + notAnsweredCount) * 100.0f);
            tvAccuracy.setText(countCorrect + "%");
            cpAccuracy.setProgress(countCorrect);
            // Strictly above 60 uses the pass color and tip; exactly 60 falls into the fail
            // branch.
            if (countCorrect > 60) {
                tvAccuracy.setTextColor(ResUtils.getColor(R.color.color_528afd));
                cpAccuracy.setProgressColor(ResUtils.getColor(R.color.color_528afd));
                this.ivTips.setImageResource(R.mipmap.ic_practice_report_tips_pass);
            } else {
                tvAccuracy.setTextColor(ResUtils.getColor(R.color.color_e60012));
                cpAccuracy.setProgressColor(ResUtils.getColor(R.color.color_e60012));
                this.ivTips.setImageResource(R.mipmap.ic_practice_report_tips_fail);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity's own teardown.
        mV2P.onDestroy();
    }

    /**
     * Splits the topics by item type 0 to 5 into the six grids and shows a section's layout only
     * when at least one topic of that type exists, so empty types stay at the layout's own
     * visibility.
     */
    private void initSheet(ArrayList<AllPaperTitleBean.Topic> topicList) {
        for (int i = 0; i < topicList.size(); i++) {
            AllPaperTitleBean.Topic topic;
            topic = topicList.get(i);
            if (topicList.get(i).getItemType() == 0) {
                llSingle.setVisibility(View.VISIBLE);
                singleTopic.add(topic);
            } else if (topicList.get(i).getItemType() == 1) {
                llMultiple.setVisibility(View.VISIBLE);
                multipleTopic.add(topic);
            } else if (topicList.get(i).getItemType() == 2) {
                llJudge.setVisibility(View.VISIBLE);
                judgeTopic.add(topic);
            } else if (topicList.get(i).getItemType() == 3) {
                llFill.setVisibility(View.VISIBLE);
                fillTopic.add(topic);
            } else if (topicList.get(i).getItemType() == 4) {
                llShortAnswer.setVisibility(View.VISIBLE);
                shortTopic.add(topic);
            } else if (topicList.get(i).getItemType() == 5) {
                llMaterial.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic.Material material = new AllPaperTitleBean.Topic.Material();
                // Walks the material's sub-questions and sets allSelect true while each one has an
                // answer, then sets it false and stops at the first one without. Type 1 checks the
                // answer list and types 0, 2, 3 and 4 check the single answer; other types leave
                // the flag as it is, and an empty sub-question list never sets it.
                for (int j = 0; j < topicList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 0) {
                        if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 1) {
                        if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswerList() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 2) {
                        if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3) {
                        if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                        if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    }
                }
                mMaterial.add(material);
            }
        }
        PracticeReportChoiceAdapter adapterSingle = new PracticeReportChoiceAdapter(R.layout.answer_sheet_item, singleTopic);
        // Every grid uses eight columns and the same item layout; single, multiple and judge use
        // the report adapter, fill and short answer use the sheet adapter, and material uses its
        // own adapter.
        rvSingleChoice.setLayoutManager(new GridLayoutManager(this, 8));
        rvSingleChoice.setAdapter(adapterSingle);

        PracticeReportChoiceAdapter adapterMultiple = new PracticeReportChoiceAdapter(R.layout.answer_sheet_item, multipleTopic);
        rvMultiChoice.setLayoutManager(new GridLayoutManager(this, 8));
        rvMultiChoice.setAdapter(adapterMultiple);

        PracticeReportChoiceAdapter adapterJudge = new PracticeReportChoiceAdapter(R.layout.answer_sheet_item, judgeTopic);
        rvJudge.setLayoutManager(new GridLayoutManager(this, 8));
        rvJudge.setAdapter(adapterJudge);

        SheetChoiceAdapter adapterFill = new SheetChoiceAdapter(R.layout.answer_sheet_item, fillTopic);
        rvFill.setLayoutManager(new GridLayoutManager(this, 8));
        rvFill.setAdapter(adapterFill);

        SheetChoiceAdapter adapterShort = new SheetChoiceAdapter(R.layout.answer_sheet_item, shortTopic);
        rvShortAnswer.setLayoutManager(new GridLayoutManager(this, 8));
        rvShortAnswer.setAdapter(adapterShort);

        MaterialSheetAdapter adapterMaterial = new MaterialSheetAdapter(R.layout.answer_sheet_item, mMaterial);
        rvMaterial.setLayoutManager(new GridLayoutManager(this, 8));
        rvMaterial.setAdapter(adapterMaterial);

        // Every listener reads exam_id and log_exam_id when tapped, not when registered, so they
        // pick up the values set later by onDataCallBack.
        adapterSingle.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", exam_id);
            intent.putExtra("log_exam_id", log_exam_id);
            intent.putExtra("topicPosition", position);
            startActivity(intent);
        });
        adapterMultiple.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", exam_id);
            intent.putExtra("log_exam_id", log_exam_id);
            // The exam screen receives one flat index, so each group adds the sizes of the groups
            // before it in the fixed order single, multiple, judge, fill, short answer, material.
            // With 10 single and 5 multiple topics, tapping the third judge item (position 2)
            // sends 2 + 10 + 5 = 17.
            intent.putExtra("topicPosition", (position + adapterSingle.getData().size()));
            startActivity(intent);
        });
        adapterJudge.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", exam_id);
            intent.putExtra("log_exam_id", log_exam_id);
            intent.putExtra("topicPosition", (position + adapterSingle.getData().size() + adapterMultiple.getData().size()));
            startActivity(intent);
        });
        adapterFill.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", exam_id);
            intent.putExtra("log_exam_id", log_exam_id);
            intent.putExtra("topicPosition", (position + adapterSingle.getData().size() + adapterMultiple.getData().size() + adapterJudge.getData().size()));
            startActivity(intent);
        });
        adapterShort.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", exam_id);
            intent.putExtra("log_exam_id", log_exam_id);
            intent.putExtra("topicPosition", (position + adapterSingle.getData().size() + adapterMultiple.getData().size() + adapterJudge.getData().size() + adapterFill.getData().size()));
            startActivity(intent);
        });
        adapterMaterial.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", exam_id);
            intent.putExtra("log_exam_id", log_exam_id);
            // Material offsets count one entry per material topic, since mMaterial holds exactly
            // one flag object for each type 5 topic.
            intent.putExtra("topicPosition", (position + adapterSingle.getData().size() + adapterMultiple.getData().size() + adapterJudge.getData().size() + adapterFill.getData().size() + adapterShort.getData().size()));
            startActivity(intent);
        });
    }

    /**
     * Requests the advertisement with id 2 and tags the request with the class's simple name. The
     * banner is made visible only when the response parses and holds a non-empty image; the data
     * is kept even without an image, so the banner click handler checks the URL on its own.
     */
    public void getExamAdvertise() {
        OkGo.<String>get("https://api.exam-app.example/mv1/picture/advertise")
                .tag(getClass().getSimpleName())
                .params("id", 2)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String s) {
                        // Parsing errors are printed and swallowed, so a malformed response leaves
                        // the banner untouched by this code.
                        try {
                            SingleAdvertiseBean singleAdvertiseBean = new Gson().fromJson(s, SingleAdvertiseBean.class);
                            if (singleAdvertiseBean != null) {
                                mAdvertiseData = singleAdvertiseBean.getData();
                                if (mAdvertiseData != null && !StringUtils.isNull(mAdvertiseData.getImg())) {
                                    ivAdvertise.setVisibility(View.VISIBLE);
                                    GlideImageLoader.loadImage(ivAdvertise, mAdvertiseData.getImg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        // A failed request is only logged; the report itself does not depend on
                        // the advertisement.
                        LogUtils.e(msg);
                    }
                });
    }
}
