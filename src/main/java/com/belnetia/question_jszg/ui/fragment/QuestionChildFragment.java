/*
 * Shows one question-bank tab in one of two modes, chosen by the topic id. For "4" it lists
 * chapter sections: the section list is fetched and the first section unfolded. Each section's
 * papers are fetched on demand when its row is tapped and are stored back into that row. For any
 * other id it shows papers from the exam index, replacing the adapter data with the page
 * requested. One inflated empty view is shown on empty, failed or unparseable responses, and the
 * first load waits for onLazyInitView.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;
import com.belnetia.question_jszg.bean.ExaminationPaperBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.activity.ExamTopicsActivity;
import com.belnetia.question_jszg.ui.adapter.SectionTitleAdapter;
import com.belnetia.question_jszg.ui.adapter.TestPaperAdapter;
import com.belnetia.question_jszg.utils.LogUtils;

import java.io.Serializable;

public class QuestionChildFragment extends BaseDelegate {

	private static final String TOPIC_ID = "topic_id";
	private static final String SUBJECT_ID = "subject_id";
	private static final String SUBJECT_DATA = "subject_data";
	private String mTopicId;
	private String mSubjectId;

	@BindView(R.id.fragment_child_recycler)
	RecyclerView recyclerView;
	private UserBean.DataBean mSubjectData;
	private TestPaperAdapter mTestPaperAdapter;
	private View emptyView;
	private String mTitle;
	private SectionTitleAdapter mSectionTitleAdapter;
	/**
	 * Time of the last tap that was accepted, used to ignore taps that come within one second of
	 * it.
	 */
	private long clickTime;
	/**
	 * Row whose section the next getSectionListData response is written into.
	 */
	private int mSelectPosition;

	public static QuestionChildFragment newInstance(String topic_id, UserBean.DataBean subjectData, String subject_id) {
		Bundle args = new Bundle();
		args.putString(TOPIC_ID, topic_id);
		args.putSerializable(SUBJECT_DATA, subjectData);
		args.putString(SUBJECT_ID, subject_id);
		QuestionChildFragment fragment = new QuestionChildFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Object setLayout() {
		return R.layout.fg_question_child_layout;
	}

	@Override
	public void onBindView(@Nullable Bundle savedInstanceState, View view) {
		mSubjectData = (UserBean.DataBean) getArguments().getSerializable(SUBJECT_DATA);
		mTopicId = getArguments().getString(TOPIC_ID);
		mSubjectId = getArguments().getString(SUBJECT_ID);


		if(mTopicId.equals("4")){
			mTitle = "章节练习";
		}
		if(mTopicId.equals("7")){
			mTitle = "模拟试题";
		}
		if(mTopicId.equals("2")){
			mTitle = "密押试卷";
		}
		if(mTopicId.equals("5")){
			mTitle = "往年真题";
		}

		// Chapter mode uses SectionTitleAdapter plus a second listener for papers inside a
		// section; only one of the two adapters is ever created, so the other stays null.
		if(mTopicId.equals("4")) {
			mSectionTitleAdapter = new SectionTitleAdapter(R.layout.section_item, null);
			recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
			recyclerView.setAdapter(mSectionTitleAdapter);
			mSectionTitleAdapter.setOnItemClickListener((adapter, view1, position) -> {
				long currentTimeMillis = System.currentTimeMillis();
				// Debounce: a tap 1500 ms after the last accepted one goes through, while one at
				// 800 ms is ignored and leaves clickTime unchanged.
				if (currentTimeMillis - clickTime > 1000) {
					mSelectPosition = position;
					if (mSectionTitleAdapter.getData().get(position).isUnfold()) {
						mSectionTitleAdapter.getData().get(position).setUnfold(false);
					} else {
						mSectionTitleAdapter.getData().get(position).setUnfold(true);
					}
					// If the section's papers were already fetched, only the row is redrawn;
					// otherwise they are requested and the redraw waits for the response.
					if (mSectionTitleAdapter.getData().get(position).getData() != null) {
						mSectionTitleAdapter.notifyItemChanged(position);
					} else {
						getSectionListData(mSectionTitleAdapter.getData().get(position).getId());
					}
					clickTime = currentTimeMillis;
				}
			});

			// Handles taps on a paper inside an unfolded section; the item is cast to the child
			// paper type and its numeric id is sent as a string.
			mSectionTitleAdapter.setListener((adapter, view1, position) -> {
				Intent intent = new Intent(_mActivity, ExamTopicsActivity.class);
				intent.putExtra("exam_id", ((SectionBean.DataBean.ListBean.ListDataBean) adapter.getData().get(position)).getId() + "");
				intent.putExtra("title", mTitle);
				startActivity(intent);
			});
		}else{
			mTestPaperAdapter = new TestPaperAdapter(R.layout.questionlist_item, null);
			recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
			recyclerView.setAdapter(mTestPaperAdapter);
			mTestPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					Intent intent = new Intent(_mActivity, ExamTopicsActivity.class);
					// The whole paper item is sent as a Serializable extra, not just its id.
					intent.putExtra("exam_data", (Serializable) mTestPaperAdapter.getData().get(position));
					intent.putExtra("title", mTitle);
					startActivity(intent);
				}
			});
		}

		// Inflated once with no parent and shared by every empty-state call in both modes.
		emptyView = getLayoutInflater().inflate(R.layout.view_question_child_default, null);
	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		// Repeats the mode check from onBindView, so each request fills the adapter that was
		// actually created.
		if(mTopicId.equals("4")){
			getChapterSectionData(1);
		}else {
			getSectionData(1);
		}
	}

	public void getSectionData(int page) {
		// Fetches only the page passed in; onLazyInitView asks for page 1.
		OkGo.<String>get("https://api.question-bank.example/mv1/exam/index-new")
				.tag(_mActivity.getClass().getSimpleName())
				.params("subject_id",mSubjectId)
				.params("page",page)
				.params("type_id",mTopicId)
				.execute(new JsonDataCallBack(_mActivity) {
					@Override
					public void onDataSuccess(String response) {
						try {
							Gson gson = new Gson();
							ExaminationPaperBean mExaminationPaperBean = gson.fromJson(response, ExaminationPaperBean.class);
							if (mExaminationPaperBean == null || mExaminationPaperBean.getData() == null || mExaminationPaperBean.getData().getList().size() <= 0) {
								mTestPaperAdapter.setEmptyView(emptyView);
								return;
							}
							// setNewData replaces the list, so the rows always match just this
							// response.
							mTestPaperAdapter.setNewData(mExaminationPaperBean.getData().getList());
						} catch (Exception e) {
							e.printStackTrace();
							mTestPaperAdapter.setEmptyView(emptyView);
						}
					}

					@Override
					public void onDataError(String response) {
						LogUtils.e(response);
						mTestPaperAdapter.setEmptyView(emptyView);
					}
				});
	}

	public void getChapterSectionData(int page) {
		// Chapter sections are requested by subject and page only, with no type id.
		OkGo.<String>get("https://api.question-bank.example/mv1/section")
				.tag(_mActivity.getClass().getSimpleName())
				.params("subject_id",mSubjectId)
				.params("page",page)
				.execute(new JsonDataCallBack(_mActivity) {
					@Override
					public void onDataSuccess(String response) {
						try {
							Gson gson = new Gson();
							SectionBean mExaminationPaperBean = gson.fromJson(response, SectionBean.class);
							if (mExaminationPaperBean == null || mExaminationPaperBean.getData() == null || mExaminationPaperBean.getData().getList().size() <= 0) {
								mSectionTitleAdapter.setEmptyView(emptyView);
								return;
							}
							// The first section is expanded and its children requested. The
							// response lands in row 0 because mSelectPosition is still 0 here.
							mSectionTitleAdapter.addData(mExaminationPaperBean.getData().getList());
							mSectionTitleAdapter.getData().get(0).setUnfold(true);
							getSectionListData(mSectionTitleAdapter.getData().get(0).getId());
						} catch (Exception e) {
							e.printStackTrace();
							mSectionTitleAdapter.setEmptyView(emptyView);
						}
					}

					@Override
					public void onDataError(String response) {
						LogUtils.e(response);
						mSectionTitleAdapter.setEmptyView(emptyView);
					}
				});
	}

	public void getSectionListData(int sectionId) {
		final int targetPosition = mSelectPosition;
		OkGo.<String>get("https://api.question-bank.example/mv1/section/view")
				.tag(_mActivity.getClass().getSimpleName())
				.params("section_id",sectionId)
				.execute(new JsonDataCallBack(_mActivity) {
					@Override
					public void onDataSuccess(String response) {
						Gson gson = new Gson();
						try {
							// The target row is read from mSelectPosition when the request
							// was sent, not when the response arrives.
							SectionBean.DataBean.ListBean bean = gson.fromJson(response, SectionBean.DataBean.ListBean.class);
							// Attaches the fetched papers to that section and redraws its row; on
							// a parse failure this is skipped, so the section keeps no papers and
							// the next tap fetches again.
							mSectionTitleAdapter.getData().get(targetPosition).setData(bean.getData());
							mSectionTitleAdapter.notifyItemChanged(targetPosition);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onDataError(String response) {
						// Errors are only logged; the row keeps its toggled fold state and has no
						// papers.
						LogUtils.e(response);
					}
				});
	}
}
