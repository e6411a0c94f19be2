/*
 * Shows one subject's question banks as a paged list with pull-to-refresh, together with the
 * subject's exam time and an advert image. onLazyInitView reads the subject from the arguments and
 * creates a presenter with this fragment as its listener. It then sets up the adapter and requests
 * page 1. The presenter reports back through onHandpickQuestionBankDataCallBack, onNotMoreData and
 * onDataError, and all three work on the shared page counter and the adapter's loading state. The
 * exam time comes from a separate OkGo request, and the advert comes from the host MainActivity's
 * VIP fragment.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.CalendarDetailsBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SingleAdvertiseDataBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.iview.IMyQuestionBankFragmentDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMyQuestionBankFragmentV2P;
import com.belnetia.question_jszg.presenter.MyQuestionBankFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.ExamCalendarActivity;
import com.belnetia.question_jszg.ui.activity.MoreQuestionBankActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.ui.adapter.QuestionBankAdapter;
import com.belnetia.question_jszg.ui.custom_view.DampScrollView;
import com.belnetia.question_jszg.ui.custom_view.MainLoadMoreView;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;
import com.belnetia.question_jszg.ui.loader.GlideImageLoader;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.StringUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class VIPQuestionBankDetailFragment extends BaseDelegate implements IMyQuestionBankFragmentDataCallBackListener {

	/**
	 * Argument key used by newInstance to store the subject and by onLazyInitView to read it back.
	 */
	public static final String SUBJECT_DATA = "subject_data";

	public static VIPQuestionBankDetailFragment newInstance(UserBean.DataBean.SubjectBean subjectData) {
		Bundle args = new Bundle();
		args.putSerializable(SUBJECT_DATA, subjectData);
		VIPQuestionBankDetailFragment fragment = new VIPQuestionBankDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@BindView(R.id.tv_vip_question_bank_exam_time)
	TextView tvExamTime;
	@BindView(R.id.iv_vip_question_bank_detail_advertise)
	ImageView ivAdvertise;
	@BindView(R.id.n_ScrollView)
	DampScrollView nScrollView;
	@BindView(R.id.pull_Down_RefreshLayout)
	PullDownRefreshLayout pullDownRefreshLayout;
	@BindView(R.id.rv_Question_Bank)
	RecyclerView rvQuestionBank;
	private QuestionBankAdapter mQuestionBankAdapter;
	private View emptyView;
	private UserBean.DataBean.SubjectBean mSubjectData;
	private IMyQuestionBankFragmentV2P mV2P;
	/**
	 * One-based page number of the last request. Load-more raises it before asking, refresh resets
	 * it to 1 and a failed load-more lowers it. For example, if page 3 fails it drops to 2, so the
	 * next load-more asks for 3 again.
	 */
	private int page = 1;
	private SingleAdvertiseDataBean mAdvertiseData;

	@Override
	public Object setLayout() {
		return R.layout.frg_vip_question_bank_detail;
	}

	/**
	 * Nothing is bound here. All setup waits for onLazyInitView.
	 */
	@Override
	public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		// Every later request and click reads the id or name from this subject, so the argument
		// must be present.
		mSubjectData = (UserBean.DataBean.SubjectBean) getArguments().getSerializable(SUBJECT_DATA);
		mV2P = new MyQuestionBankFragmentPresenter(this);
		/**初始化recycleView*/
		mQuestionBankAdapter = new QuestionBankAdapter(R.layout.question_bank_item, null);
		rvQuestionBank.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvQuestionBank.setAdapter(mQuestionBankAdapter);
		// Inflated without a parent and attached by the data callback only when the first page
		// comes back empty.
		emptyView = getLayoutInflater().inflate(R.layout.view_question_bank_default, null);
		mQuestionBankAdapter.setLoadMoreView(new MainLoadMoreView());

		mQuestionBankAdapter.setOnItemClickListener((adapter, view, position) -> {
			Intent intent = new Intent(getActivity(), QuestionBankDetailsActivity.class);
			// position indexes the adapter's data, whose ListBean items give their id
			// and subject id.
			intent.putExtra("classroom_id", mQuestionBankAdapter.getData().get(position).getId());
			intent.putExtra("subject_id", mQuestionBankAdapter.getData().get(position).getSubject_id());
			startActivity(intent);
		});
		// Each scroll to the list end asks for the next page of the same subject.
		mQuestionBankAdapter.setOnLoadMoreListener(() -> {
			page++;
			mQuestionBankAdapter.setEnableLoadMore(true);
			mV2P.onHandpickQuestionBankData(mSubjectData.getId(), page, getActivity());
		}, rvQuestionBank);


		pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Pull-to-refresh is allowed only when the scroll view, not the list, is at its
				// top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, nScrollView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				page = 1;
				// The data is cleared so the page-1 result that the callback appends replaces the
				// list instead of being added after the old rows.
				mQuestionBankAdapter.setNewData(null);
				mV2P.onHandpickQuestionBankData(mSubjectData.getId(), page, getActivity());
			}
		});
		mV2P.onHandpickQuestionBankData(mSubjectData.getId(), page, getActivity());

		/**初始化考试时间*/
		tvExamTime.setText("考试时间 暂未确定");
		/**获取考试时间*/
		getCalendarDetails();

		/**设置广告*/
		MainActivity mainActivity = (MainActivity) _mActivity;
		// The cast requires the host activity to be MainActivity, or it throws ClassCastException.
		setAdvertiseData(mainActivity.getVIPFragment().getAdvertiseData());

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// mV2P stays null if onLazyInitView never ran, so the presenter is released only when it
		// exists.
		if (mV2P != null) mV2P.onDestroy();
	}

	@OnClick({R.id.ll_vip_question_bank_calendar, R.id.tv_vip_question_bank_more, R.id.iv_vip_question_bank_detail_advertise})
	public void onVIPClick(View view) {

		switch (view.getId()) {
			case R.id.ll_vip_question_bank_calendar:
				Intent intent = new Intent(_mActivity, ExamCalendarActivity.class);
				intent.putExtra("subjectName", mSubjectData.getName());
				intent.putExtra("subject_id", mSubjectData.getId());
				startActivity(intent);
				break;
			case R.id.tv_vip_question_bank_more:
				MoreQuestionBankActivity.startActivity(_mActivity, mSubjectData, "更多题库");
				break;
			case R.id.iv_vip_question_bank_detail_advertise:
				// The advert opens a WebActivity only when data was set and its URL is not null by
				// StringUtils.isNull.
				if (mAdvertiseData != null && !StringUtils.isNull(mAdvertiseData.getUrl())) {
					startActivity(WebActivity.actionView(_mActivity, mAdvertiseData.getUrl(), mAdvertiseData.getTitle()));
				}
				break;
			default:
				break;
		}
	}


	@Override
	public void onHandpickQuestionBankDataCallBack(List<InformationBean.DataBean.ListBean> questionBankData) {
		// Ends whichever indicator started this request, then appends the rows. For example, page
		// 1 with 0 rows shows emptyView, while page 2 with 0 rows only appends nothing.
		if (pullDownRefreshLayout.isRefreshing()) pullDownRefreshLayout.refreshComplete();
		if (mQuestionBankAdapter.isLoading()) mQuestionBankAdapter.loadMoreComplete();
		mQuestionBankAdapter.addData(questionBankData);
		if (page == 1 && questionBankData.size() == 0)
			mQuestionBankAdapter.setEmptyView(emptyView);
	}

	@Override
	public void onNotMoreData() {
		// Shows the end-of-list state only while load-more is enabled.
		if (mQuestionBankAdapter != null && mQuestionBankAdapter.isLoadMoreEnable()) {
			mQuestionBankAdapter.loadMoreEnd();
		}
	}

	@Override
	public void onDataCallBack(List<TypeListBean.DataBean> typeList) {

	}

	@Override
	public void onDataError() {
		// The refresh indicator is ended on error. A failed load-more steps the page back and is marked failed.
		if (pullDownRefreshLayout.isRefreshing()) pullDownRefreshLayout.refreshComplete();
		if (mQuestionBankAdapter != null && mQuestionBankAdapter.isLoading()) {
			page--;
			mQuestionBankAdapter.loadMoreFail();
		}
	}

	/**
	 * Advert JSON from the presenter is ignored. The advert comes from setAdvertiseData instead.
	 */
	@Override
	public void onAdvertiseDataDataCallBack(String advertiseJson, String msg) {
	}

	public void setAdvertiseData(SingleAdvertiseDataBean advertiseData) {
		mAdvertiseData = advertiseData;
		// The image view is hidden when there is no advert or no image address, and otherwise
		// loaded through Glide.
		if (mAdvertiseData == null || StringUtils.isNull(mAdvertiseData.getImg())) {
			ivAdvertise.setVisibility(View.GONE);
		} else {
			ivAdvertise.setVisibility(View.VISIBLE);
			GlideImageLoader.loadImage(ivAdvertise, mAdvertiseData.getImg());
		}

	}

	/**
	 * 获取考试时间
	 */
	public void getCalendarDetails() {
		// The request is tagged with the activity's simple class name, which OkGo can use to
		// cancel it by tag.
		OkGo.<String>get("https://api.questionbank.example/mv1/calendar-ex")
				.tag(_mActivity.getClass().getSimpleName())
				.params("subject_id", mSubjectData.getId())
				.execute(new JsonDataCallBack(_mActivity) {
					@Override
					public void onDataSuccess(String jsonData) {
						try {
							CalendarDetailsBean bean = new Gson().fromJson(jsonData, CalendarDetailsBean.class);
							// Only the first entry of the returned list is scanned for its info
							// items.
							if ((bean != null & (bean.getData() != null))
									&& (bean.getData().getList() != null
									&& bean.getData().getList().get(0).getInfoList() != null
									&& bean.getData().getList().get(0).getInfoList().size() > 0)) {
								for (CalendarDetailsBean.DataBean.ListBean.InfoListBean infoListBean : bean.getData().getList().get(0).getInfoList()) {
									// Each info item with the matching name overwrites the label,
									// so the last match wins. With no match, the placeholder set
									// in onLazyInitView stays.
									if ("考试时间".equals(infoListBean.getName())) {
										tvExamTime.setText("考试时间 " + infoListBean.getContent());
									}
								}

							}
						} catch (Exception e) {
							// Parse failures are only printed and leave the label unchanged.
							e.printStackTrace();
						}
					}

					@Override
					public void onDataError(String message) {
						// A network or server error is only logged, and the placeholder text
						// remains.
						LogUtils.e(message);
					}
				});
	}
}
