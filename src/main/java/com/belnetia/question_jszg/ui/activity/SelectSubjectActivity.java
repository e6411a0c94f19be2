package com.belnetia.question_jszg.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnetia.question_jszg.Constant;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.bean.VersionBean;
import com.belnetia.question_jszg.iview.IMainActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMainActivityV2P;
import com.belnetia.question_jszg.presenter.MainActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.SubjectAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

/**
 * 选择考试科目。Lists the subject groups of /mv1/subject; a pick is saved as the user's subject
 * (POST /mv1/user/info subject_id, through the main screen's presenter) and the screen closes with
 * RESULT_OK, which makes the opener reload the user info. A tourist's pick is only kept locally.
 */
public class SelectSubjectActivity extends BaseActivity implements IMainActivityDataCallBackListener, SubjectAdapter.OnSelectClickListener {

    private static final String SUBJECT_ID = "subject_id";
    private static final String SUBJECT_DATA = "subject_data";

    private TitleBar mTitleBar;
    private RecyclerView mRvSubject;
    private IMainActivityV2P mV2P;
    /**
     * The subject shown as checked: the subject_id extra, else the subject of the passed user
     * data, else the locally stored one.
     */
    private String mSelectId;

    /**
     * @param subjectId   subject to show as chosen, may be null
     * @param subjectData the user's current subject data, may be null
     */
    public static void startActivity(Activity activity, String subjectId, UserBean.DataBean subjectData) {
        Intent intent = new Intent(activity, SelectSubjectActivity.class);
        intent.putExtra(SUBJECT_ID, subjectId);
        intent.putExtra(SUBJECT_DATA, subjectData);
        activity.startActivityForResult(intent, Constant.SUBJECT_REQ);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_subject;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.tb_select_subject_title_bar);
        mRvSubject = findViewById(R.id.rv_Subject);
        setTitleInfo(mTitleBar, "选择考试科目");
        // 更多考试: the category picker, which comes back here with an exam to confirm.
        mTitleBar.setAction(new TitleBar.TextAction("更多考试") {
            @Override
            public void performAction(View view) {
                ElectiveExamActivity.startActivity(SelectSubjectActivity.this, false);
            }
        });
        mRvSubject.setLayoutManager(new LinearLayoutManager(this));
        mSelectId = getIntent().getStringExtra(SUBJECT_ID);
        UserBean.DataBean subjectData = (UserBean.DataBean) getIntent().getSerializableExtra(SUBJECT_DATA);
        if (mSelectId == null && subjectData != null && subjectData.getSubject() != null) {
            mSelectId = subjectData.getSubject().getId();
        }
        if (mSelectId == null) {
            mSelectId = Tools.SPUtilsGet("defaultSubjectId");
        }
        mV2P = new MainActivityPresenter(this);
        mV2P.onRequestData(this);
    }

    @Override
    public void onDataCallBack(List<SubjectBean.DataBean> list) {
        for (SubjectBean.DataBean group : list) {
            for (SubjectBean.DataBean.ListBeanX subject : group.getList()) {
                subject.setSelect(String.valueOf(subject.getId()).equals(mSelectId));
            }
        }
        // Three columns after a 60dp margin, as in the main screen's picker.
        int width = (Tools.getWindowWidth(this) - Tools.dip2px(60)) / 3;
        SubjectAdapter adapter = new SubjectAdapter(R.layout.subject_item, list);
        adapter.setWidth(width);
        adapter.setListener(this);
        mRvSubject.setAdapter(adapter);
    }

    @Override
    public void onSelectClick(int id, String title) {
        if (Tools.isTourist) {
            //游客只保存在本地
            Tools.SPUtilsSave("defaultSubjectId", String.valueOf(id));
            Tools.SPUtilsSave("defaultSubjectName", title);
            setResult(RESULT_OK);
            finish();
        } else {
            mV2P.onUpdateUserInfoData(String.valueOf(id), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A subject saved through the category picker closes this screen as a pick here does.
        if (requestCode == Constant.SUBJECT_REQ && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onUpdateSubjectDataCallBack(UserBean.DataBean dataBean) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDownloadAPKProgressDataCallBack(int value) {
    }

    @Override
    public void onDownloadAPKCompleteDataCallBack() {
    }

    @Override
    public void onUpdateVersionDataCallBack(VersionBean.DataBean dataBean) {
    }

    @Override
    public void onSubjectDataCallBack(UserBean.DataBean dataBean) {
    }

    @Override
    public void onGetPhoneDataCallBack(String phone) {
    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        super.onDestroy();
    }
}
