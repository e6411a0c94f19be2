/*
 * Shows a vertical list of message rows. initView creates the presenter, fills a local list with
 * five default TestBean items, and then hands that list to a MessageAdapter on the RecyclerView.
 * The presenter is released in onDestroy, before the base teardown.
 */
package com.belnetia.question_jszg.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.TestBean;
import com.belnetia.question_jszg.iview.IMessageActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMessageActivityV2P;
import com.belnetia.question_jszg.presenter.MessageActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements IMessageActivityDataCallBackListener {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.rlv)
    RecyclerView recyclerView;

    private IMessageActivityV2P mV2P;
    private List<TestBean> list;
    private MessageAdapter adapter;

    @Override
    public void initView() {
        mV2P = new MessageActivityPresenter(this);
        // loadData must run before initRecycleView, because the adapter is built from the list
        // field and would otherwise receive null.
        loadData();
        initRecycleView();
    }

    private void loadData() {
        list = new ArrayList<>();
        // Adds exactly five default-constructed beans, so the adapter starts with five rows.
        for (int i = 0; i < 5; i++) {
            TestBean bean = new TestBean();
            list.add(bean);
        }
    }

    private void initRecycleView() {
        adapter = new MessageAdapter(R.layout.item_rlv_message, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the superclass teardown. mV2P is assigned only in
        // initView, so this relies on initView having run.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_message;
    }

    @Override
    public void onDataCallBack() {

    }
}
