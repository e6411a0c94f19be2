/*
 * Drives the apply-to-teach form, where the user enters name, phone, education, school, specialty
 * and company and picks a subject from a full-screen popup list. Save validates the fields in a
 * fixed order and then hands them to the presenter created in initView. The presenter answers
 * through two callbacks: onSubjectDataCallBack builds and shows the subject popup, and
 * onDataCallBack toasts its message and closes the screen. Picking a subject records its id in
 * subject_id, which Save treats as unset while it is 0. onDestroy dismisses any open popup and
 * releases the presenter.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IApplyTeacherActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ApplyTeacherActivityPresenter;
import com.belnetia.question_jszg.presenter.IApplyTeacherActivityV2P;
import com.belnetia.question_jszg.ui.adapter.SubjectAdapter;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class ApplyTeacherActivity extends BaseActivity implements IApplyTeacherActivityDataCallBackListener, SubjectAdapter.OnSelectClickListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;

    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.et_School_Of_Graduation)
    EditText etSchoolOfGraduation;
    @BindView(R.id.et_Specialty)
    EditText etSpecialty;
    @BindView(R.id.et_Company)
    EditText etCompany;
    @BindView(R.id.tv_Save)
    TextView imgSave;
    @BindView(R.id.et_Education)
    EditText etEducation;

    /**
     * Presenter that runs the subject-list and submit requests; created in initView and released
     * in onDestroy, so initView must run before any click reaches onViewClicked.
     */
    private IApplyTeacherActivityV2P mV2P;

    @BindView(R.id.ll_Root)
    LinearLayout llRoot;

    /**
     * Subject picker popup; it is set back to null whenever it is dismissed through the close icon
     * or a selection, so a later showSubject builds a new one.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // ApplyTeacherActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        mV2P = new ApplyTeacherActivityPresenter(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.apply_to_be_a_teacher;
    }

    @OnClick({R.id.img_Back, R.id.tv_Save, R.id.tv_Subject_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Save:
                // Checks run top to bottom and stop at the first failure, so only one error toast
                // appears per tap; a one-character name such as "A" is not empty but still fails
                // the length test.
                if (!TextUtils.isEmpty(etName.getText().toString()) && etName.getText().length() >= 2) {
                    if (Tools.isPhone(etPhone.getText().toString())) {
                        if (subject_id != 0) {
                            if (!TextUtils.isEmpty(etEducation.getText().toString())) {
                                if (!TextUtils.isEmpty(etSchoolOfGraduation.getText().toString())) {
                                    if (!TextUtils.isEmpty(etSpecialty.getText().toString())) {
                                        if (!TextUtils.isEmpty(etCompany.getText().toString())) {
                                            // All seven values go to the presenter as raw text,
                                            // and the reply arrives later through onDataCallBack.
                                            mV2P.onRequestData(etPhone.getText().toString(), etName.getText().toString(), subject_id, etEducation.getText().toString(), etSchoolOfGraduation.getText().toString(), etSpecialty.getText().toString(), etCompany.getText().toString(), this);
                                        } else {
                                            ShowToast.showError("请输入工作单位");
                                        }
                                    } else {
                                        ShowToast.showError("请输入毕业专业");
                                    }
                                } else {
                                    ShowToast.showError("请输入毕业院校");
                                }
                            } else {
                                ShowToast.showError("请输入学历");
                            }
                        } else {
                            ShowToast.showError("请选择科目");
                        }
                    } else {
                        ShowToast.showError("请输入正确的手机号");
                    }
                } else {
                    ShowToast.showError("请输入姓名");
                }
                break;
            case R.id.tv_Subject_Name:
                // Fetches the subject list; the presenter replies through onSubjectDataCallBack,
                // which opens the picker.
                mV2P.onGetSubjectList(this);
                break;

        }
    }

    /**
     * Id of the chosen subject; it stays at its default 0 until onSelectClick stores a pick, so 0
     * means nothing has been chosen.
     */
    private int subject_id;

    @Override
    public void onDataCallBack(String msg) {
        ToastUtils.show(msg);
        finish();
    }

    @Override
    public void onSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        showSubject(data);
    }

    public void showSubject(List<SubjectBean.DataBean> data) {
        // Each subject cell gets a third of the window width after reserving 60dp; for example, a
        // 1080px window with dip2px(60) returning 180 gives (1080 - 180) / 3 = 300px per cell.
        int width = (Tools.getWindowWidth(this) - Tools.dip2px(60)) / 3;
        SubjectAdapter mAdapter = new SubjectAdapter(R.layout.subject_item, data);
        mAdapter.setWidth(width);
        // Taps on a subject in the list come back to this activity's onSelectClick.
        mAdapter.setListener(this);

        View inflate = getLayoutInflater().inflate(R.layout.item_title_drop_head, null);
        TextView tv_Subject_Name = inflate.findViewById(R.id.tv_Subject_Name);
        tv_Subject_Name.setText("意向科目");
        ImageView img_close = inflate.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling the field after dismissing lets the next showSubject create a new popup.
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        RecyclerView rv_Subject = inflate.findViewById(R.id.rv_Subject);
        rv_Subject.setLayoutManager(new LinearLayoutManager(this));
        rv_Subject.setAdapter(mAdapter);



        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // The popup fills the window and may extend past the screen bounds because clipping is
        // off. It does not take focus and ignores outside touches, but still accepts touches on
        // its own content.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(true);

        // llRoot only supplies the window to attach to; Gravity.TOP with zero offsets pins the
        // popup to the top edge.
        mPopupWindow.showAtLocation(llRoot, Gravity.TOP,0,0);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the popup from staying attached to a window that is being torn
        // down.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSelectClick(int id, String name) {
        // Only a popup that is showing is dismissed and dropped; the subject id and label are
        // recorded either way.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        }
        this.subject_id = id;
        tvSubjectName.setText(name);
    }
}
