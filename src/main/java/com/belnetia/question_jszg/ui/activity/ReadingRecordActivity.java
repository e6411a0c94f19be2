/*
 * Shows a list of reading records with a type dropdown and an edit toolbar. initView sets up the
 * list with five empty-string rows and asks the presenter for type data. The presenter answers
 * through onDataCallBack, which stores the types in listBeans and shows the first type's name in
 * tvType. Tapping tvType opens showType, a popup that lists those stored types. Picking one puts
 * its name in tvType and sets page back to 1. Clicks on the header and toolbar views all arrive in
 * onViewClicked through the ButterKnife bindings.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.NewTypeBean;
import com.belnetia.question_jszg.iview.IReadingRecordActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IReadingRecordActivityV2P;
import com.belnetia.question_jszg.presenter.ReadingRecordActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.ReadingRecordAdapter;
import com.belnetia.question_jszg.ui.adapter.ReadingRecordTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReadingRecordActivity extends BaseActivity implements IReadingRecordActivityDataCallBackListener {

    @BindView(R.id.rv_Reading_Record)
    RecyclerView rvReadingRecord;
    @BindView(R.id.tv_Type)
    TextView tvType;
    @BindView(R.id.tv_Date_Time)
    TextView tvDateTime;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    /**
     * Presenter built in initView with this activity as its callback listener, and released in
     * onDestroy.
     */
    private IReadingRecordActivityV2P mV2P;
    private ReadingRecordAdapter mAdapter;
    /**
     * Page counter, set back to 1 whenever a type is picked from the dropdown.
     */
    private int page = 1;
    private boolean isEdit;
    /**
     * Types from the latest onDataCallBack. It stays null until the presenter answers, and it is
     * handed as-is to the dropdown adapter.
     */
    private List<NewTypeBean.DataBean> listBeans;

    @Override
    public int getLayoutResID() {
        return R.layout.reading_record;
    }

    @Override
    public void initView() {
        mV2P = new ReadingRecordActivityPresenter(this);
        List<Object> list = new ArrayList<>();
        // Adds five empty strings, so the adapter has five rows from the start.
        for (int i = 0; i < 5; i++) {
            Object bean = "";
            list.add(bean);
        }
        mAdapter = new ReadingRecordAdapter(R.layout.reading_record_item, list);
        rvReadingRecord.setLayoutManager(new LinearLayoutManager(this));
        rvReadingRecord.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_Select:
                        break;
                }
            }
        });
        mV2P.onRequestData(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; those fields are null until
        // this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onDataCallBack(List<NewTypeBean.DataBean> datum) {
        listBeans = datum;
        // Expects at least one type: get(0) throws IndexOutOfBoundsException on an empty list. The
        // first type's name becomes the initial label.
        tvType.setText(datum.get(0).getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds, after the base class has run its own teardown.
        mV2P.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Type, R.id.tv_Date_Time, R.id.tv_Delete_Mode, R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;

            case R.id.tv_Type:
                showType(listBeans);
                break;

            case R.id.tv_Date_Time:
                break;

            case R.id.tv_Delete_Mode:
                // Flips isEdit on each tap of the delete-mode button, so two taps bring it back to
                // false.
                if (isEdit) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
                break;

            case R.id.tv_All_Select:
                break;

            case R.id.tv_Delete:
                break;
        }
    }

    private void showType(List<NewTypeBean.DataBean> datum) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is as wide as tvType's measured width, so tvType must already be laid out, and
        // it is as tall as its content.
        PopupWindow mTypePopupWindow = new PopupWindow(contentView, tvType.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTypePopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Focusable, so the popup receives key input such as the back key while it is shown.
        mTypePopupWindow.setFocusable(true);
        mTypePopupWindow.showAsDropDown(tvType, 0, 0);

        RecyclerView rv = contentView.findViewById(R.id.recycle_droplist);
        rv.setLayoutManager(new LinearLayoutManager(this));
        ReadingRecordTypeAdapter typeAdapter = new ReadingRecordTypeAdapter(R.layout.item_dropdown_list, datum);
        rv.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the picked name from the adapter's own data at the clicked position. It
                // then resets paging and closes the popup created by the enclosing call.
                tvType.setText(typeAdapter.getData().get(position).getName());
                page = 1;
                mTypePopupWindow.dismiss();
            }
        });
    }

}
