/*
 * Shows a paged list of goods packages, filtered by a three-level subject tree chosen through
 * three dropdowns. The presenter first delivers the subject tree, which is flattened into three
 * lists linked by parent_id. The first top-level subject becomes the starting filter and the first
 * page is requested. Each dropdown choice updates the shared subject_id and the two remembered
 * parent ids, resets page to 1, clears the list and requests again. Scrolling to the end requests
 * the next page for the same subject_id, and results and the no-more-data signal come back through
 * the callback methods.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.belnetia.question_jszg.bean.CourseSubjectBean;
import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IBookStoreActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.BookStoreActivityPresenter;
import com.belnetia.question_jszg.presenter.IBookStoreActivityV2P;
import com.belnetia.question_jszg.ui.adapter.BookStoreAdapter;
import com.belnetia.question_jszg.ui.adapter.showSubjectListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookStoreActivity extends BaseActivity implements IBookStoreActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.rv_Book_Store)
    RecyclerView rvBookStore;
    private IBookStoreActivityV2P mV2P;
    /**
     * The page of goods to request next. It starts at 1 and goes back to 1 on every subject
     * change.
     */
    private int page = 1;
    private BookStoreAdapter mAdapter;
    /**
     * Subject id sent with every goods request. The dropdowns set it, so load-more pages always
     * follow the current filter.
     */
    private String subject_id;
    @BindView(R.id.tv_Subject_Item_Name)
    TextView tvSubjectItemName;
    @BindView(R.id.tv_Subject_Item2_Name)
    TextView tvSubjectItem2Name;
    /**
     * The chosen top-level id. It filters the second dropdown's entries by parent_id and is the
     * fallback when a lower level picks the "all" entry. It stays null until the subject tree
     * arrives.
     */
    private String mTempSubject_id;
    /**
     * The chosen second-level id, or "0" after picking the "all" entry or a new top-level subject.
     * It filters the third dropdown and is that dropdown's fallback.
     */
    private String mTemp2Subject_id;
    /**
     * Top-level, second-level and third-level subjects, in that order, flattened from the tree and
     * kept for the life of the activity.
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();
    private List<CourseSubjectBean> mSubjectBeans = new ArrayList<>();
    private List<CourseSubjectBean> mSubject2Beans = new ArrayList<>();

    @Override
    public void initView() {
        mV2P = new BookStoreActivityPresenter(this);
        mV2P.onGetSubjectData(this);


        // Starts with no data; items arrive only through addData in the goods callback.
        mAdapter = new BookStoreAdapter(R.layout.book_store_item, null);
        rvBookStore.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setEmptyView(R.layout.default_layout,rvBookStore);
        rvBookStore.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting, so the call fetches the following page
                // for the current subject_id.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onGoodsPackageData(subject_id, page, BookStoreActivity.this);
            }
        }, rvBookStore);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.img_Back, R.id.tv_Service, R.id.tv_Subject_Name,R.id.tv_Subject_Item2_Name,R.id.tv_Subject_Item_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Service:
                Intent intent = new Intent(BookStoreActivity.this, WebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            case R.id.tv_Subject_Name:
                showSubjectList(mCourseSubjectBeans);
                break;
            case R.id.tv_Subject_Item_Name:
                // Null until onGetSubjectDataCallBack runs, so taps made before the tree loads do
                // nothing.
                if (mTempSubject_id == null) {
                    break;
                }
                // The list starts with a synthetic "all" entry of id 0, which the second dropdown
                // treats as meaning no second-level filter.
                List<CourseSubjectBean> beanList = new ArrayList<>();
                CourseSubjectBean bean = new CourseSubjectBean();
                bean.setId(0);
                bean.setName("全部");
                bean.setParent_id(0);
                beanList.add(bean);
                for (int i = 0; i < mSubjectBeans.size(); i++) {
                    // parent_id is turned into a string to compare it with the stored id. With
                    // mTempSubject_id "12", only second-level subjects whose parent_id is 12 are
                    // listed.
                    if (mTempSubject_id.equals(String.valueOf(mSubjectBeans.get(i).getParent_id()))){
                        beanList.add(mSubjectBeans.get(i));
                    }
                }
                showSubjectList2(beanList);
                break;
            case R.id.tv_Subject_Item2_Name:
                if (mTemp2Subject_id == null) {
                    break;
                }
                List<CourseSubjectBean> beanList2 = new ArrayList<>();
                CourseSubjectBean bean2 = new CourseSubjectBean();
                bean2.setId(0);
                bean2.setName("全部");
                bean2.setParent_id(0);
                beanList2.add(bean2);
                for (int i = 0; i < mSubject2Beans.size(); i++) {
                    // Same filter one level down. When mTemp2Subject_id is "0", only entries with
                    // parent_id 0 pass, besides the "all" entry.
                    if (mTemp2Subject_id.equals(String.valueOf(mSubject2Beans.get(i).getParent_id()))){
                        beanList2.add(mSubject2Beans.get(i));
                    }
                }
                showSubjectList3(beanList2);
                break;
        }

    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeanList) {
        // Entries are appended to the three lists. After this, the tree structure is kept only
        // through each second-level and third-level entry's parent_id.
        for (int i = 0; i < dataBeanList.size(); i++) {
            CourseSubjectBean bean = new CourseSubjectBean();
            bean.setId(dataBeanList.get(i).getId());
            bean.setName(dataBeanList.get(i).getName());
            mCourseSubjectBeans.add(bean);
            for (int j = 0; j < dataBeanList.get(i).getList().size(); j++) {
                CourseSubjectBean bean2 = new CourseSubjectBean();
                bean2.setId(dataBeanList.get(i).getList().get(j).getId());
                bean2.setName(dataBeanList.get(i).getList().get(j).getName());
                bean2.setParent_id(dataBeanList.get(i).getList().get(j).getParent_id());
                mSubjectBeans.add(bean2);

                for (int g = 0; g < dataBeanList.get(i).getList().get(j).getList().size(); g++) {
                    CourseSubjectBean bean3 = new CourseSubjectBean();
                    bean3.setId(dataBeanList.get(i).getList().get(j).getList().get(g).getId());
                    bean3.setName(dataBeanList.get(i).getList().get(j).getList().get(g).getName());
                    bean3.setParent_id(dataBeanList.get(i).getList().get(j).getList().get(g).getParent_id());
                    mSubject2Beans.add(bean3);
                }
            }
        }


        // Needs at least one top-level subject; with an empty list, get(0) throws
        // IndexOutOfBoundsException.
        subject_id = String.valueOf(mCourseSubjectBeans.get(0).getId());

        // Both remembered ids start as the first top-level id, so the first request and the second
        // dropdown's filter both use it.
        mTempSubject_id = mTemp2Subject_id = subject_id;

        tvSubjectName.setText(mCourseSubjectBeans.get(0).getName());
        tvSubjectItemName.setText("全部");
        tvSubjectItem2Name.setText("全部");

        // First goods request, sent while page still holds its starting value of 1.
        mV2P.onGoodsPackageData(subject_id, page, BookStoreActivity.this);
    }

    @Override
    public void onGoodsPackageDataCallBack(List<GoodsBean.DataBean.ListBean> list) {
        // Ends the load-more spinner only when this result answers a load-more request; first-page
        // results simply fill the list.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // After a subject change, setNewData(null) emptied the list, so these items become the new
        // first page.
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd stops further load-more requests; the call is skipped when load-more is not
        // enabled.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {

        View showAllView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);

        // The popup is as wide as its anchor label. measure(0, 0) uses UNSPECIFIED specs so the
        // content reports its natural size, and being focusable lets the popup take key events so
        // back dismisses it.
        PopupWindow mSubjectPopupWindow = new PopupWindow(showAllView, tvSubjectName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);

        RecyclerView recyclerView = showAllView.findViewById(R.id.recycle_droplist);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // This local mAdapter hides the goods adapter field, which is why the click handler below
        // reaches the goods list through BookStoreActivity.this.mAdapter.
        showSubjectListAdapter mAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                tvSubjectName.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                mTempSubject_id = subject_id;
                // A new top-level subject resets the second-level choice to "0", so the third
                // dropdown stops filtering by an old second-level id.
                mTemp2Subject_id = "0";

                for (int i = 0; i < mSubjectBeans.size(); i++) {
                    if (subject_id.equals(String.valueOf(mSubjectBeans.get(i).getParent_id()))){
                        tvSubjectItemName.setText(mSubjectBeans.get(i).getName());
                        break;
                    }else {
                        tvSubjectItemName.setText("暂无");
                    }
                }

                // Resets paging and clears the old results before the request, so the new
                // subject's items are not appended to the previous list.
                page = 1;
                BookStoreActivity.this.mAdapter.setNewData(null);

                tvSubjectItemName.setText("全部");
                tvSubjectItem2Name.setText("全部");

                mV2P.onGoodsPackageData(subject_id, page, BookStoreActivity.this);

                mSubjectPopupWindow.dismiss();

            }
        });


    }

    private void showSubjectList2(List<CourseSubjectBean> subjectBeanList) {

        View showAllView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);

        PopupWindow mSubjectPopupWindow = new PopupWindow(showAllView, tvSubjectItemName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectItemName, 0, 0);

        RecyclerView recyclerView = showAllView.findViewById(R.id.recycle_droplist);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        showSubjectListAdapter mAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                tvSubjectItemName.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                // Stores the raw choice, including "0" for "all", so the third dropdown and its
                // fallback can tell whether a second-level subject is active.
                mTemp2Subject_id = subject_id;

                // "0" is the "all" entry: fall back to the parent subject
                if (subject_id.equals("0")){
                    // Example: with top-level 12, picking "all" here sets mTemp2Subject_id to "0"
                    // and requests subject 12.
                    subject_id = mTempSubject_id;
                }

                page = 1;
                BookStoreActivity.this.mAdapter.setNewData(null);

                // The third level always goes back to "all" after a second-level change.
                tvSubjectItem2Name.setText("全部");

                mV2P.onGoodsPackageData(subject_id, page, BookStoreActivity.this);

                mSubjectPopupWindow.dismiss();

            }
        });


    }

    private void showSubjectList3(List<CourseSubjectBean> subjectBeanList) {

        View showAllView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);

        PopupWindow mSubjectPopupWindow = new PopupWindow(showAllView, tvSubjectItem2Name.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectItem2Name, 0, 0);

        RecyclerView recyclerView = showAllView.findViewById(R.id.recycle_droplist);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        showSubjectListAdapter mAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                tvSubjectItem2Name.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());

                // "0" is the "all" entry: fall back to the parent subject
                if (subject_id.equals("0")){
                    // Falls back to the most specific active parent: top-level 12 with
                    // second-level 34 gives 34, while top-level 12 with second-level "all" ("0")
                    // gives 12. mTemp2Subject_id is not changed here.
                    subject_id = mTemp2Subject_id.equals("0") ? mTempSubject_id : mTemp2Subject_id;
                }

                page = 1;
                BookStoreActivity.this.mAdapter.setNewData(null);

                mV2P.onGoodsPackageData(subject_id, page, BookStoreActivity.this);

                mSubjectPopupWindow.dismiss();

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initView.
        mV2P.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.book_store;
    }
}
