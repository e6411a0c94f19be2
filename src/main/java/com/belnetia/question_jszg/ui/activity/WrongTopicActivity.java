/*
 * Lists wrong-topic records page by page, with a keyword search, and opens one record for review.
 * A page counter and the search box text form the query sent to the presenter. Results come back
 * through onDataCallBack, which appends them, and onNotMoreData, which ends paging. Search and
 * cancel reset the counter to 1 and clear the list before asking again, and load-more increments
 * it. Tapping a row opens ExamTopicsActivity with that row's exam id and record id.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.WrongTopicBean;
import com.belnetia.question_jszg.iview.IWrongTopicActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IWrongTopicActivityV2P;
import com.belnetia.question_jszg.presenter.WrongTopicActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.WrongTopicAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;

import java.util.List;

public class WrongTopicActivity extends BaseActivity implements IWrongTopicActivityDataCallBackListener {

     @BindView(R.id.img_Back)
     ImageView imgBack;
     @BindView(R.id.et_Search)
     EditText etSearch;
     @BindView(R.id.tv_Cancel)
     TextView tvCancel;
     @BindView(R.id.rv_WrongTopic)
     RecyclerView rvWrongTopic;
     private WrongTopicAdapter mAdapter;
     private IWrongTopicActivityV2P mV2P;
     /**
      * The next page to request, starting at 1; only search, cancel and load-more change it.
      */
     private int page = 1;


     @Override
     protected void onCreate(Bundle savedInstanceState) {

          super.onCreate(savedInstanceState);
          ButterKnife.bind(this);

     }


     @Override
     public void initView() {

          mV2P = new WrongTopicActivityPresenter(this);
          // A null keyword asks for the unfiltered first page; cancel sends the same query.
          mV2P.onRequestData(page, null,this);
          mAdapter = new WrongTopicAdapter(R.layout.my_wrong_topic_item, null);
          rvWrongTopic.setLayoutManager(new LinearLayoutManager(this));
          // The empty view, with its own icon and tip text, is shown while the adapter has no
          // data; it is inflated without a parent.
          View inflate = getLayoutInflater().inflate(R.layout.default_layout, null);
          ImageView img_Icon = inflate.findViewById(R.id.img_Icon);
          TextView tv_Tip = inflate.findViewById(R.id.tv_Tip);
          img_Icon.setImageResource(R.mipmap.topic_default_icon);
          tv_Tip.setText("还没有相关题库哦，快去逛逛吧~");
          mAdapter.setEmptyView(inflate);
          rvWrongTopic.setAdapter(mAdapter);
          mAdapter.setLoadMoreView(new CustomLoadMoreView());

          etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
               @Override
               public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action starts a query; returning false for any
                    // other action leaves it to the default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                         // The page is reset and the old rows cleared first, because
                         // onDataCallBack appends rather than replaces.
                         page = 1;
                         mAdapter.setNewData(null);
                         mV2P.onRequestData(page, etSearch.getText().toString(), WrongTopicActivity.this);
                         return true;
                    }
                    return false;
               }
          });

          mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
               @Override
               public void onLoadMoreRequested() {
                    // Moves to the next page with the current search text, so paging keeps the
                    // same filter.
                    page++;
                    mAdapter.setEnableLoadMore(true);
                    mV2P.onRequestData(page,etSearch.getText().toString(),WrongTopicActivity.this);
               }
          }, rvWrongTopic);

          mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent mIntent = new Intent(WrongTopicActivity.this,ExamTopicsActivity.class);
                    mIntent.putExtra("tag","错题解析");
                    // The clicked row is read from the adapter's data at this position to pass its
                    // exam_id and its id.
                    mIntent.putExtra("exam_id",mAdapter.getData().get(position).getExam_id());
                    mIntent.putExtra("log_exam_id",mAdapter.getData().get(position).getId());
                    startActivity(mIntent);
               }
          });

          // Registered with an empty body, so clicks on child views do nothing.
          mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
               @Override
               public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

               }
          });

     }


     @Override
     public int getLayoutResID() {
          return R.layout.wrong_topic;
     }


     @OnClick({R.id.img_Back, R.id.tv_Cancel})
     public void onViewClicked(View view) {

          switch (view.getId()) {
               case R.id.img_Back:
                    finish();
                    break;
               case R.id.tv_Cancel:
                    // Cancel clears the text and reloads page 1 with no keyword, the same query as
                    // the first load.
                    etSearch.setText("");
                    page = 1;
                    mAdapter.setNewData(null);
                    mV2P.onRequestData(page, null,this);
                    break;
          }

     }


     @Override
     public void onDataCallBack(List<WrongTopicBean.DataBean.ListBean> mList) {
          // Marks a pending load-more as finished before adding rows, so the footer can trigger
          // the next page.
          if (mAdapter.isLoading()) {
               mAdapter.loadMoreComplete();
          }
          // Appends the rows; after a reset they land in the list that setNewData(null) emptied.
          mAdapter.addData(mList);
     }

     @Override
     public void onNotMoreData() {
          // loadMoreEnd shows the end-of-list footer and stops further load-more requests.
          if (mAdapter.isLoadMoreEnable()){
               mAdapter.loadMoreEnd();
          }
     }


     @Override
     protected void onDestroy() {
          super.onDestroy();
          mV2P.onDestroy();
     }


}
