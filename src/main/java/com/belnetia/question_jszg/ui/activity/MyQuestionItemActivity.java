/*
 * Shows one of three personal lists — notes (type 0), wrong questions (1) or favourites (2) —
 * picked by the "type" intent extra. Only that type's adapter is created; the presenter fetches
 * pages by page number and keyword and answers through this class's callback methods, which append
 * rows to that adapter. A search resets the page to 1 and clears the list before reloading, while
 * load-more raises the page counter. Tapping a row opens WebActivity on a page URL built from the
 * row's ids and the user token.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CollectingBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.WrongTopicBean;
import com.belnetia.question_jszg.iview.IMyQuestionItemActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMyQuestionItemActivityV2P;
import com.belnetia.question_jszg.presenter.MyQuestionItemActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.CollectingAdapter;
import com.belnetia.question_jszg.ui.adapter.DoRecordItemAdapter;
import com.belnetia.question_jszg.ui.adapter.WrongQuestionAdapter;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class MyQuestionItemActivity extends BaseActivity implements IMyQuestionItemActivityDataCallBackListener {

  @BindView(R.id.toolbar_back)
  ImageView toolbarBack;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.btn_title)
  Button btnTitle;
  @BindView(R.id.toolbar_edit)
  TextView toolbarEdit;
  @BindView(R.id.title_toolbar)
  RelativeLayout titleToolbar;
  @BindView(R.id.et_Search)
  EditText etSearch;
  @BindView(R.id.img_close)
  ImageView imgClose;
  @BindView(R.id.txt_share)
  TextView txtShare;
  @BindView(R.id.recycle_view)
  RecyclerView recycleView;
  @BindView(R.id.toolbar_view)
  View toolbarView;
  /**
   * Chooses which adapter exists; the other two stay null, so every switch on type must match the
   * adapter it touches. Any value other than 0, 1 or 2 creates no adapter and sends no request.
   */
  private int type;
  private DoRecordItemAdapter mRecordItemAdapter;
  private WrongQuestionAdapter mWrongQuestionAdapter;
  private CollectingAdapter mCollectingAdapter;
  /**
   * Shared by search and load-more; one counter is enough because a given screen shows only one
   * list.
   */
  private int page = 1;
  /**
   * Null for the first load and until a search is submitted; afterwards every load-more reuses the
   * last keyword.
   */
  private String key_word;
  private IMyQuestionItemActivityV2P mV2P;

  @Override
  public int getLayoutResID() {
    return R.layout.activity_myquestion_item;
  }

  @Override
  public void initView() {
    mV2P = new MyQuestionItemActivityPresenter(this);
    // A missing extra defaults to 0, the notes list.
    type = this.getIntent().getIntExtra("type", 0);
    toolbarView.setVisibility(View.GONE);
    switch (type) {
      case 0://做题笔记
        initRecycleViewTakeNotes();
        mV2P.onTakeNotesData(page, key_word, this);
        break;
      case 1://错题本
        initRecycleViewWrongTopic();
        mV2P.onWrongTopicData(page, key_word, this);
        break;
      case 2://收藏夹
        initRecycleViewCollecting();
        mV2P.onCollectingData(page, key_word, this);
        break;
    }

    recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));//分割线

    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is consumed; other actions return false and keep their
        // default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          // Resetting page first makes the next load-more after this search ask for page 2 of the
          // new results.
          page = 1;
          key_word = etSearch.getText().toString();
          switch (type) {
            case 0://做题笔记
              // Clearing the list is what makes search results replace the old rows, because the
              // data callbacks only append.
              mRecordItemAdapter.setNewData(null);
              mV2P.onTakeNotesData(page, key_word, MyQuestionItemActivity.this);
              break;
            case 1://错题本
              mWrongQuestionAdapter.setNewData(null);
              mV2P.onWrongTopicData(page, key_word, MyQuestionItemActivity.this);
              break;
            case 2://收藏夹
              mCollectingAdapter.setNewData(null);
              mV2P.onCollectingData(page, key_word, MyQuestionItemActivity.this);
              break;
          }
          return true;
        }
        return false;
      }
    });
  }

  private void initRecycleViewTakeNotes() {
    mRecordItemAdapter = new DoRecordItemAdapter(R.layout.item_do_record, null);
    recycleView.setLayoutManager(new LinearLayoutManager(this));
    recycleView.setAdapter(mRecordItemAdapter);
    mRecordItemAdapter.setEmptyView(R.layout.default_layout, recycleView);
    // Button a asks the presenter for an answer id first and opens the page later in
    // onAnswerIdDataCallBack; button b opens the analysis page at once from the row's exam id and
    // note id.
    mRecordItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.txt_btn_a:
            mV2P.onGetAnswerIdData(((TakeNotesBean.DataBean.ListBean) adapter.getData().get(position)).getExam_id(), MyQuestionItemActivity.this);
            break;
          case R.id.txt_btn_b:
            Intent intent = new Intent(MyQuestionItemActivity.this, WebActivity.class);
            intent.putExtra("url", "https://m.quizbank.example/pages/children/question/children/Select?q="
                    + ((TakeNotesBean.DataBean.ListBean) adapter.getData().get(position)).getExam().getId()
                    + "&c=" + ((TakeNotesBean.DataBean.ListBean) adapter.getData().get(position)).getId()
                    + "&tk=" + Tools.getToken() + "&device=Android&isnalysis=true");
            startActivity(intent);
            break;
        }
      }
    });

    mRecordItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // The counter is raised before the request, so the page number matches the page the
        // presenter is asked for.
        page++;
        mRecordItemAdapter.setEnableLoadMore(true);
        mV2P.onTakeNotesData(page, key_word, MyQuestionItemActivity.this);
      }
    }, recycleView);
  }

  private void initRecycleViewWrongTopic() {
    mWrongQuestionAdapter = new WrongQuestionAdapter(R.layout.item_errors_and_collect, null);
    recycleView.setLayoutManager(new LinearLayoutManager(this));
    recycleView.setAdapter(mWrongQuestionAdapter);
    mWrongQuestionAdapter.setEmptyView(R.layout.default_layout, recycleView);

    mWrongQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(MyQuestionItemActivity.this, WebActivity.class);
        intent.putExtra("url", "https://m.quizbank.example/pages/children/question/children/SelectError?q=" +
                ((WrongTopicBean.DataBean.ListBean) adapter.getData().get(position)).getExam_id()+ "&c=" +
                ((WrongTopicBean.DataBean.ListBean) adapter.getData().get(position)).getId() + "&tk=" + Tools.getToken() +
                        "&device=Android");
        startActivity(intent);
      }
    });

    mWrongQuestionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        page++;
        mWrongQuestionAdapter.setEnableLoadMore(true);
        mV2P.onWrongTopicData(page, key_word, MyQuestionItemActivity.this);
      }
    }, recycleView);
  }

  private void initRecycleViewCollecting() {
    mCollectingAdapter = new CollectingAdapter(R.layout.item_errors_and_collect, null);
    recycleView.setLayoutManager(new LinearLayoutManager(this));
    recycleView.setAdapter(mCollectingAdapter);
    mCollectingAdapter.setEmptyView(R.layout.default_layout, recycleView);

    mCollectingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(MyQuestionItemActivity.this, WebActivity.class);
        intent.putExtra("url", "https://m.quizbank.example/pages/children/question/children/SelectCollect?q=" +
          ((CollectingBean.DataBean.ListBean) adapter.getData().get(position)).getExam_id()+ "&tk=" + Tools.getToken() +
                        "&device=Android");
        startActivity(intent);
      }
    });

    mCollectingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        page++;
        mCollectingAdapter.setEnableLoadMore(true);
        mV2P.onCollectingData(page, key_word, MyQuestionItemActivity.this);
      }
    }, recycleView);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onTakeNotesDataCallBack(List<TakeNotesBean.DataBean.ListBean> listBeans) {
    // A pending load-more is marked complete before the rows are added so the adapter can ask for
    // the next page when the bottom is reached again.
    if (mRecordItemAdapter.isLoading()) {
      mRecordItemAdapter.loadMoreComplete();
    }
    // Appends; after a search the list was cleared first, so page 1 then forms the whole list.
    mRecordItemAdapter.addData(listBeans);
  }

  @Override
  public void onWrongTopicDataCallBack(List<WrongTopicBean.DataBean.ListBean> listBeans) {
    if (mWrongQuestionAdapter.isLoading()) {
      mWrongQuestionAdapter.loadMoreComplete();
    }
    mWrongQuestionAdapter.addData(listBeans);
  }

  @Override
  public void onCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> listBeans) {
    if (mCollectingAdapter.isLoading()) {
      mCollectingAdapter.loadMoreComplete();
    }
    mCollectingAdapter.addData(listBeans);
  }

  @Override
  public void onAnswerIdDataCallBack(String answer_id,String exam_id) {
    Intent intent = new Intent(this, WebActivity.class);
    intent.putExtra("url", "https://m.quizbank.example/pages/children/question/children/Select?q=" +
            exam_id + "&c=" + answer_id +"&tk=" + Tools.getToken() + "&device=Android");
    startActivity(intent);
  }

  @Override
  public void onNotMoreData() {
    switch (type) {
      case 0://做题笔记
        if (mRecordItemAdapter.isLoadMoreEnable()) {
          mRecordItemAdapter.loadMoreEnd();
        }
        break;
      case 1://错题本
        if (mWrongQuestionAdapter.isLoadMoreEnable()) {
          mWrongQuestionAdapter.loadMoreEnd();
        }
        break;
      case 2://收藏夹
        if (mCollectingAdapter.isLoadMoreEnable()) {
          mCollectingAdapter.loadMoreEnd();
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // The presenter is told to stop before the activity's own teardown runs.
    mV2P.onDestroy();
    super.onDestroy();
  }
}
