/*
 * Screen listing the user's courses, with a subject filter. initView creates the presenter,
 * requests page "1" of up to "100" courses for subject "0" plus the subject list, then sets up the
 * RecyclerView; results arrive later through showCourseList and showClassList. Tapping the subject
 * button opens a dropdown of the collected subjects, and choosing one reloads the list for that
 * id. Tapping a course opens its catalogue, or for an invalid course with re-study status 0 offers
 * to apply to study again, posts that request and reloads the list.
 */
package com.belnetia.question_jszg.update.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CourseSubjectBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.adapter.showSubjectListAdapter;
import com.belnetia.question_jszg.update.adapter.MyCourseListAdapter;
import com.belnetia.question_jszg.update.contract.BuyToCourseActivityContract;
import com.belnetia.question_jszg.update.entity.ClassListEntity;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.update.presenter.BuyToCourseActivityPresenter;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyToCourseActivity extends BaseActivity implements BuyToCourseActivityContract.View {

    BuyToCourseActivityPresenter mPresenter;

    @BindView(R.id.dialog_button_check)
    TextView buttonSub;

    @BindView(R.id.rv_Curriculum)
    RecyclerView recyclerView;

    private MyCourseListAdapter mAdapter;

    private View statusView;

    List<CourseSubjectBean> courseSubjectBeans;

    /**
     * "0" is the starting filter sent as categoryID. It is replaced by a chosen subject's id and
     * reused on every reload, including the one after a re-study request.
     */
    private String subject_id = "0";

    private AlertDialog alertDialog;

    @Override
    public void initView() {
        mPresenter = new BuyToCourseActivityPresenter(this);

        mPresenter.pGetCourseList(subject_id, "1", "100",this);
        mPresenter.pGetClassSub(this);
        courseSubjectBeans = new ArrayList<>();

        mAdapter = new MyCourseListAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Inflated with no parent and handed to the adapter as its empty view.
        statusView = getLayoutInflater().inflate(R.layout.status_layout, null);
        mAdapter.setEmptyView(statusView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseEntity.DataBean.ListBeanX listBeanX = (CourseEntity.DataBean.ListBeanX) adapter.getItem(position);
            // The three flags arrive as strings and are parsed on each tap. A non-numeric value
            // throws NumberFormatException inside the click handler.
            int isLearn = Integer.parseInt(listBeanX.getIs_learn());
            int isValid = Integer.parseInt(listBeanX.getIs_valid());
            int studyAgainStatus = Integer.parseInt(listBeanX.getStudy_again_status());

            // If is_valid is not 0, the catalogue opens. If is_valid is 0: study_again_status 0
            // offers re-study, 1 or 2 does nothing, and any other value opens the catalogue. For
            // example, is_valid "0" with status "1" gives no reaction to the tap.
            if (isValid == 0) {//无效
                if (studyAgainStatus == 0) {
                    showTwo(listBeanX);
                } else if (studyAgainStatus == 1 || studyAgainStatus == 2) {

                } else {
                    CourseCatalogueActivity.startActivity(this, listBeanX);
                }
            } else {
                CourseCatalogueActivity.startActivity(this, listBeanX);
            }

        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_buy_to_course;
    }

    /**
     * Both ids are wired to this method by BuyToCourseActivity_ViewBinding, which passes the
     * clicked view so the switch can pick the action.
     */
    @OnClick({R.id.dialog_button_check, R.id.img_Back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_button_check:
                // The dropdown shows whatever subjects have arrived so far. Before showClassList
                // has run, it is empty.
                showSubjectList(courseSubjectBeans);
                break;
            case R.id.img_Back:
                finish();
                break;
        }

    }

    /**
     * Each call builds a new PopupWindow, 140dp wide and as tall as its content, anchored below
     * the subject button. It is made focusable so it takes key input such as back.
     */
    private void showSubjectList(List<CourseSubjectBean> subjectBeans) {
        View inflate = View.inflate(this, R.layout.layout_dropdown_list, null);
        PopupWindow popupWindow = new PopupWindow(inflate, UIUtils.dp2px(140), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A measure spec of 0 is UNSPECIFIED with size 0, so the content is measured at its
        // natural size.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(buttonSub, 0, 0);
        RecyclerView rvDropListRe = inflate.findViewById(R.id.recycle_droplist);
        rvDropListRe.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter dropListAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectBeans);
        rvDropListRe.setAdapter(dropListAdapter);

        dropListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseSubjectBean subjectBean = (CourseSubjectBean) adapter.getItem(position);
            buttonSub.setText(subjectBean.getName());
            // The int id is turned back into the string form pGetCourseList expects; id 12 becomes
            // "12", and the list reloads from page "1".
            subject_id = String.valueOf(subjectBean.getId());
            mPresenter.pGetCourseList(subject_id, "1", "100",this);

            // The popup is dismissed right after the reload starts; the response fills the list
            // later.
            popupWindow.dismiss();
        });

    }

    @Override
    public void showCourseList(CourseEntity courseEntity) {
        Log.i("_TAG", "showCourseList"+courseEntity.getData().getList().size());
        statusView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        if (courseEntity != null) {
            if (courseEntity.getData() != null) {
                List<CourseEntity.DataBean.ListBeanX> list = courseEntity.getData().getList();
                // setNewData replaces the whole list instead of appending, which fits a caller
                // that only ever requests page "1".
                mAdapter.setNewData(list);
            }
        }
    }

    /**
     * Entries are appended to courseSubjectBeans, which this class never clears. The subject
     * request is made only from initView.
     */
    @Override
    public void showClassList(ClassListEntity classListEntity) {
        if (classListEntity != null) {
            if (classListEntity.getData() != null) {
                for (ClassListEntity.DataBean dataBean : classListEntity.getData()) {
                    CourseSubjectBean subjectBean = new CourseSubjectBean();
                    subjectBean.setName(dataBean.getName());
                    // Subject ids arrive as strings and are parsed to int here. A non-numeric id
                    // throws and stops the loop.
                    subjectBean.setId(Integer.parseInt(dataBean.getId()));
                    subjectBean.setClassroom_num(dataBean.getClassroom_num());
                    courseSubjectBeans.add(subjectBean);
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        // errorMsg is ignored. Every error, including a raw body from a parse failure, shows the
        // same network-error toast.
        ToastUtils.show("网络异常请重试");
    }


    /**
     * The button lambdas read alertDialog, which is assigned by create() before show(), so it is
     * set by the time a button is pressed. Text colours are applied after show() because getButton
     * returns the buttons only once the dialog has been shown.
     */
    private void showTwo(CourseEntity.DataBean.ListBeanX listBeanX) {
        alertDialog = new AlertDialog.Builder(this)
                .setMessage("是否申请重学?")
                .setPositiveButton("确定", (dialog, which) -> {
                    alertDialog.dismiss();
                    applyStudy(listBeanX);
                })
                .setNegativeButton("取消", ((dialog, which) -> {
                    alertDialog.dismiss();
                }))
                .create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(R.color.black));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResUtils.getColor(R.color.black));
    }

    /**
     * Posts the course's classroom id to the re-study endpoint. On success it reloads the first
     * page of the current subject so the new status flags appear; a failure gives no feedback.
     */
    private void applyStudy(CourseEntity.DataBean.ListBeanX listBeanX) {
        // The class-name tag groups this request with the activity's others, so they can be
        // cancelled together through OkGo.
        OkGo.<String>post("https://api.app-server.example/mv1/user-study-again")
                .tag(this.getClass().getSimpleName())
                .params("classroom_id", listBeanX.getClassroom_id())
                .execute(new JsonDataCallBack(BuyToCourseActivity.this) {
                    @Override
                    public void onDataSuccess(String data) {
                        mPresenter.pGetCourseList(subject_id, "1", "100",BuyToCourseActivity.this);
                    }

                    @Override
                    public void onDataError(String errorMsg) {

                    }
                });
    }


}
