/*
 * Shows an answer sheet for an exam in progress. It reads the exam ids, start time and
 * submit-button flag from the launching Intent and takes the topic list from
 * GlobalUtils.topicDataList. Each topic is sorted by item type into a per-type list that holds
 * only its answer state, and each list feeds an eight-column grid. Tapping an unanswered cell
 * reopens ExamTopicsActivity at that topic's overall index and closes this screen. Tapping submit
 * sends the elapsed seconds through the presenter, whose onDataCallBack then opens
 * PracticeReportActivity.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.iview.ISheetActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ISheetActivityV2P;
import com.belnetia.question_jszg.presenter.SheetActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.MaterialSheetAdapter;
import com.belnetia.question_jszg.ui.adapter.SheetChoiceAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's callback interface so the presenter can report a finished submission
 * back through onDataCallBack.
 */
public class SheetActivity extends BaseActivity implements ISheetActivityDataCallBackListener {
    @BindView(R.id.tb_sheet_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycle_single_choice)
    RecyclerView recycleSingleChoice;
    @BindView(R.id.recycle_multi_choice)
    RecyclerView recycleMultiChoice;
    @BindView(R.id.rv_Judge)
    RecyclerView rvJudge;
    @BindView(R.id.rv_Fill)
    RecyclerView rvFill;
    @BindView(R.id.ll_Multiple)
    LinearLayout llMultiple;
    @BindView(R.id.ll_Judge)
    LinearLayout llJudge;
    @BindView(R.id.ll_Fill)
    LinearLayout llFill;
    @BindView(R.id.ll_ShortAnswer)
    LinearLayout llShortAnswer;
    @BindView(R.id.rv_ShortAnswer)
    RecyclerView rvShortAnswer;
    @BindView(R.id.ll_Material)
    LinearLayout llMaterial;
    @BindView(R.id.rv_Material)
    RecyclerView rvMaterial;
    @BindView(R.id.tv_Submit)
    TextView tvSubmit;
    private String mExam_id;//试题id
    private String mLog_exam_id;//试题答题id
    private Long mStartTime;//模拟考试开始答题时间
    /**
     * Refers to the same list object as GlobalUtils.topicDataList, since initView assigns the
     * reference rather than a copy.
     */
    private ArrayList<AllPaperTitleBean.Topic> mTopicDatas;//考试题目集合
    private ISheetActivityV2P mV2P;//presenter 层操作

    /**
     * These lists hold new Topic objects carrying only the chosen answer or answer list, in the
     * order the topics appear in mTopicDatas; the grids read them to mark answered cells.
     */
    private List<AllPaperTitleBean.Topic> singleTopic = new ArrayList<>();//单选题集合
    private List<AllPaperTitleBean.Topic> multipleTopic = new ArrayList<>();//多选题集合
    private List<AllPaperTitleBean.Topic> judgeTopic = new ArrayList<>();//判断题
    private List<AllPaperTitleBean.Topic> fillTopic = new ArrayList<>();//填空题集合
    private List<AllPaperTitleBean.Topic> shortTopic = new ArrayList<>();//简答题集合
    /**
     * One Material per type-5 topic, used only for its allSelect flag.
     */
    private List<AllPaperTitleBean.Topic.Material> mMaterial = new ArrayList<>();

    /**
     * Replaced in initView by the "is_show_submit" extra, which also defaults to true.
     */
    private boolean isShowSubmit = true;//默认展示提交按钮

    @Override
    public int getLayoutResID() {
        return R.layout.activity_sheet;
    }

    @Override
    public void initView() {

        setTitleInfo(mTitleBar, "答题卡");

        Intent intent = getIntent();
        mExam_id = intent.getStringExtra("exam_id");
        mLog_exam_id = intent.getStringExtra("log_exam_id");
        // A missing "startTime" extra yields 0, and the submit handler measures elapsed time from
        // this value.
        mStartTime = intent.getLongExtra("startTime", 0);
        isShowSubmit = intent.getBooleanExtra("is_show_submit", true);//默认展示提交按钮
        // Edits made to answer states elsewhere through this shared list are visible here without
        // reloading.
        mTopicDatas = GlobalUtils.topicDataList;
        // The presenter is used by the submit click and released in onDestroy.
        mV2P = new SheetActivityPresenter(this);

        //根据传递过来的值来判断是否展示提交按钮
        tvSubmit.setVisibility(isShowSubmit?View.VISIBLE:View.GONE);

        // Needs the bound views, because initSheet changes container visibility and attaches
        // adapters.
        initSheet(mTopicDatas);
    }

    /**
     * Splits the list by item type 0 to 5; other types are skipped. For example, types [0,0,1,2,5]
     * give singleTopic 2, multipleTopic 1, judgeTopic 1 and mMaterial 1, and show the multiple,
     * judge and material containers. The type-0 container's visibility is not changed here.
     */
    private void initSheet(ArrayList<AllPaperTitleBean.Topic> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == 0) {
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setSelectAnswer(list.get(i).getSelectAnswer());
                singleTopic.add(topic);
            } else if (list.get(i).getItemType() == 1) {
                llMultiple.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                // Multiple choice keeps its answers as a list, so its cells and click check test
                // getSelectAnswerList instead of getSelectAnswer.
                topic.setSelectAnswerList(list.get(i).getSelectAnswerList());
                multipleTopic.add(topic);
            } else if (list.get(i).getItemType() == 2) {
                llJudge.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setSelectAnswer(list.get(i).getSelectAnswer());
                judgeTopic.add(topic);
            } else if (list.get(i).getItemType() == 3) {
                llFill.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setSelectAnswer(list.get(i).getSelectAnswer());
                fillTopic.add(topic);
            } else if (list.get(i).getItemType() == 4) {
                llShortAnswer.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setSelectAnswer(list.get(i).getSelectAnswer());
                shortTopic.add(topic);
            } else if (list.get(i).getItemType() == 5) {
                llMaterial.setVisibility(View.VISIBLE);
                // Stands for the whole material group as a single cell, marked answered only when
                // every sub-topic checked has an answer.
                AllPaperTitleBean.Topic.Material material = new AllPaperTitleBean.Topic.Material();
                //判断材料集合里面是否有未作答的题
                for (int j = 0; j < list.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 0) {
                        if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }

                    } else if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 1) {
                        // Sub-type 1 is judged by its answer list; the other sub-types use the
                        // single answer.
                        if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswerList() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }

                    } else if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 2) {
                        if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }

                    } else if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3) {
                        if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }

                    } else if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                        if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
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
        // Each grid shows eight cells per row, and each adapter is given the list filled above.
        SheetChoiceAdapter adapter_single = new SheetChoiceAdapter(R.layout.answer_sheet_item, singleTopic);
        recycleSingleChoice.setLayoutManager(new GridLayoutManager(this, 8));
        recycleSingleChoice.setAdapter(adapter_single);

        SheetChoiceAdapter adapter_multiple = new SheetChoiceAdapter(R.layout.answer_sheet_item, multipleTopic);
        recycleMultiChoice.setLayoutManager(new GridLayoutManager(this, 8));
        recycleMultiChoice.setAdapter(adapter_multiple);

        SheetChoiceAdapter adapter_judge = new SheetChoiceAdapter(R.layout.answer_sheet_item, judgeTopic);
        rvJudge.setLayoutManager(new GridLayoutManager(this, 8));
        rvJudge.setAdapter(adapter_judge);

        SheetChoiceAdapter adapter_fill = new SheetChoiceAdapter(R.layout.answer_sheet_item, fillTopic);
        rvFill.setLayoutManager(new GridLayoutManager(this, 8));
        rvFill.setAdapter(adapter_fill);

        SheetChoiceAdapter adapter_short = new SheetChoiceAdapter(R.layout.answer_sheet_item, shortTopic);
        rvShortAnswer.setLayoutManager(new GridLayoutManager(this, 8));
        rvShortAnswer.setAdapter(adapter_short);

        MaterialSheetAdapter adapter_material = new MaterialSheetAdapter(R.layout.answer_sheet_item, mMaterial);
        rvMaterial.setLayoutManager(new GridLayoutManager(this, 8));
        rvMaterial.setAdapter(adapter_material);

        // Answered cells do nothing. An unanswered single-choice cell's grid position is already
        // its overall index, because single choice comes first.
        adapter_single.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer()!=null)
                {
                    return;
                }
                Intent intent = new Intent(SheetActivity.this,ExamTopicsActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back a running ExamTopicsActivity and delivers
                // the new position to it, clearing anything stacked above it, instead of starting
                // a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("topicPosition",position);
                startActivity(intent);
                // The sheet closes so the exam screen is left on top.
                finish();

            }
        });
        adapter_multiple.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswerList() != null) {
                    return;
                }
                Intent intent = new Intent(SheetActivity.this,ExamTopicsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Offsets by the number of single-choice cells. Example: with 10 single topics,
                // multiple cell 2 maps to index 12.
                intent.putExtra("topicPosition",position+adapter_single.getData().size());
                startActivity(intent);
                finish();

            }
        });
        adapter_judge.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer()!= null) {
                    return;
                }
                Intent intent = new Intent(SheetActivity.this,ExamTopicsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Adds the single and multiple counts. Example: 10 single and 5 multiple put judge
                // cell 0 at index 15. Each sum equals the topic's index in mTopicDatas only when
                // that list is grouped by type in the order 0, 1, 2, 3, 4, 5.
                intent.putExtra("topicPosition",position+adapter_single.getData().size()+adapter_multiple.getData().size());
                startActivity(intent);
                finish();

            }
        });
        adapter_fill.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() != null) {
                    return;
                }
                Intent intent = new Intent(SheetActivity.this,ExamTopicsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Adds the counts of all three earlier groups ahead of fill-in topics.
                intent.putExtra("topicPosition",position+adapter_single.getData().size()+adapter_multiple.getData().size()+adapter_judge.getData().size());
                startActivity(intent);
                finish();

            }
        });
        adapter_short.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() != null) {
                    return;
                }
                Intent intent = new Intent(SheetActivity.this,ExamTopicsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Adds the counts of all four earlier groups ahead of short-answer topics.
                intent.putExtra("topicPosition",position+adapter_single.getData().size()+adapter_multiple.getData().size()+adapter_judge.getData().size()+adapter_fill.getData().size());
                startActivity(intent);
                finish();

            }
        });
        // A material cell is skipped once allSelect is true. Its index adds all five earlier
        // counts, and each material group counts as one slot.
        adapter_material.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((AllPaperTitleBean.Topic.Material) adapter.getData().get(position)).isAllSelect()) {
                    return;
                }
                Intent intent = new Intent(SheetActivity.this,ExamTopicsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("topicPosition",position+adapter_single.getData().size()+adapter_multiple.getData().size()+adapter_judge.getData().size()+adapter_fill.getData().size()+adapter_short.getData().size());
                startActivity(intent);
                finish();

            }
        });
    }

    @Override
    public void onDataCallBack() {
        // Runs after the presenter finishes the submission, and opens the report for this answer
        // log.
        Intent intent = new Intent(this, PracticeReportActivity.class);
        intent.putExtra("log_exam_id", mLog_exam_id);
        // Puts the list back on the global so the report screen reads the same topic data.
        GlobalUtils.topicDataList = mTopicDatas;
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // RESULT_OK tells the activity that started this sheet that the exam was submitted before
        // the sheet closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity is torn down.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.tv_Submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Submit:
                //用时
                String time = (System.currentTimeMillis() - mStartTime) / 1000 + "";
                mV2P.onRequestData(mExam_id, mLog_exam_id, time, this);
                break;
        }
    }
}
