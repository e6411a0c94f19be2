/*
 * Collects a correction report for one question and submits it as JSON: the chosen feedback types,
 * free text and up to three gallery photos. The presenter in mV2P supplies the feedback types and
 * an upload token and sends the report; its results arrive through onGetExamTypeList,
 * onGetQiNiuToken and onAddExamData. Each picked photo is held in result and uploaded to Qiniu
 * once a token arrives. Only after a successful upload are its storage key added to imgKey and its
 * path to picList. Submit turns imgKey, feedback_type and the text into an AddExamBean, with
 * exam_id and question_id from the launching intent.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.AddExamBean;
import com.belnetia.question_jszg.bean.ExamTypeBean;
import com.belnetia.question_jszg.iview.IErrorCorrectionActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ErrorCorrectionActivityPresenter;
import com.belnetia.question_jszg.presenter.IErrorCorrectionActivityV2P;
import com.belnetia.question_jszg.ui.adapter.OpinionPictureAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.SingleClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ErrorCorrectionActivity extends TakePhotoActivity implements IErrorCorrectionActivityDataCallBackListener {

    @BindView(R.id.tb_error_correction_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_Opinion)
    EditText etOpinion;
    @BindView(R.id.rv_Pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_Submit)
    TextView tvSubmit;
    @BindView(R.id.ll_Exam_Type)
    LinearLayout llExamType;

    private UploadManager uploadManager;
    private OpinionPictureAdapter mAdapter;
    /**
     * The photo from the latest pick. onGetQiNiuToken reads it, so it must be set before the token
     * is requested.
     */
    private TResult result;
    /**
     * Local paths of uploaded photos; its size caps picks at three.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * volatile so that a read from another thread, such as the upload's cancellation check, sees
     * the value set in onDestroy.
     */
    private volatile boolean isCancelled = false;
    private IErrorCorrectionActivityV2P mV2P;
    /**
     * Ids of the checked feedback rows, in tap order; submitting needs at least one.
     */
    private List<String> feedback_type = new ArrayList<>();
    /**
     * Storage keys of uploaded photos, kept in the same order as picList and the picture rows.
     */
    private List<String> imgKey = new ArrayList<>();
    private String mExam_id, mQuestion_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_correction);
        ButterKnife.bind(this);

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        mTitleBar.setImmersive(true);
        mTitleBar.setTitle("题目纠错");
        mTitleBar.setTitleSize(18);
        mTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mTitleBar.getCenterText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitleBar.setLeftImageResource(R.mipmap.back_black);

        Intent intent = getIntent();
        // Either id is null if its extra is absent; both are copied into the report unchanged.
        mExam_id = intent.getStringExtra("exam_id");
        mQuestion_id = intent.getStringExtra("question_id");

        Configuration.Builder builder = new Configuration.Builder();
        // System property qiniu.upload (e.g. http://127.0.0.1:8080): a fixed upload host instead of
        // the ones Qiniu's SDK finds for the token; unset, the SDK's own.
        String uploadBase = System.getProperty("qiniu.upload");
        if (uploadBase != null) {
            Uri base = Uri.parse(uploadBase);
            builder.zone(new FixedZone(new String[]{base.getEncodedAuthority()})).useHttps("https".equals(base.getScheme()));
        }
        uploadManager = new UploadManager(builder.build(), 3);
        mV2P = new ErrorCorrectionActivityPresenter(this);
        // Starts with no rows; the add_pic footer serves as the add-photo button.
        mAdapter = new OpinionPictureAdapter(R.layout.pic_item, null);
        View opinionFooter = getLayoutInflater().inflate(R.layout.add_pic, null);
        mAdapter.addFooterView(opinionFooter, 0, LinearLayout.HORIZONTAL);
        mAdapter.setFooterViewAsFlow(true);
        rvPic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvPic.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same position is removed from the rows and from imgKey, which relies on both
                // lists staying in step.
                if (view.getId() == R.id.img_Delete) {
                    mAdapter.remove(position);
                    imgKey.remove(position);
                }
            }
        });

        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every change to the text.
                etOpinion.setSelection(etOpinion.getText().length());
            }
        });

        opinionFooter.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Counts only photos whose upload has succeeded.
                if (picList.size() < 3) {
                    getTakePhoto().onPickFromGallery();
                } else {
                    ShowToast.showError("最多上传3张");
                }
            }
        });

        // Requests the feedback types at once; the rows appear when onGetExamTypeList runs.
        mV2P.onGetExamTypeList(this);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        this.result = result;
        // The token callback uploads whatever result holds at that time, which is why result is
        // stored first.
        mV2P.onGetQiNiuToken(this);
    }

    @OnClick(R.id.tv_Submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_Submit) {
            AddExamBean addExamBean = new AddExamBean();
            List<AddExamBean.FeedbackImgUrlBean> feedbackImgUrlBeanList = new ArrayList<>();
            // Wraps each storage key in a bean, keeping the upload order.
            for (int i = 0; i < imgKey.size(); i++) {
                AddExamBean.FeedbackImgUrlBean feedbackImgUrlBean = new AddExamBean.FeedbackImgUrlBean();
                feedbackImgUrlBean.setImg(imgKey.get(i));
                feedbackImgUrlBeanList.add(feedbackImgUrlBean);
            }

            addExamBean.setFeedback_type(feedback_type);
            addExamBean.setFeedback_content(etOpinion.getText().toString());
            addExamBean.setExam_id(mExam_id);
            addExamBean.setQuestion_id(mQuestion_id);
            addExamBean.setFeedback_img_url(feedbackImgUrlBeanList);

            // At least one feedback type is required; the text and photos may be empty.
            if (addExamBean.getFeedback_type().size() > 0) {
                mV2P.onAddExamData(new Gson().toJson(addExamBean), this);
            } else {
                ShowToast.showError("请选择反馈原因");
            }
        }
    }

    @Override
    public void onGetExamTypeList(List<ExamTypeBean.DataBean> exam_type) {
        for (int i = 0; i < exam_type.size(); i++) {
            // Inflated with no parent and then added to llExamType, one row per type in list
            // order.
            View exam_type_item = getLayoutInflater().inflate(R.layout.exam_type_item, null);
            CheckBox ck_Issue = exam_type_item.findViewById(R.id.ck_Issue);
            TextView tv_Issue_Name = exam_type_item.findViewById(R.id.tv_Issue_Name);
            tv_Issue_Name.setText(exam_type.get(i).getName());
            llExamType.addView(exam_type_item);

            // A per-row copy of i, because the listener needs an effectively final value.
            int index = i;
            exam_type_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row toggles its box and keeps feedback_type in step;
                    // remove drops the first equal id.
                    if (ck_Issue.isChecked()) {
                        ck_Issue.setChecked(false);
                        feedback_type.remove(exam_type.get(index).getId());
                    } else {
                        ck_Issue.setChecked(true);
                        feedback_type.add(exam_type.get(index).getId());
                    }
                }
            });
        }
    }

    /**
     * For a prefix "fb/1" and a photo at /sdcard/a.jpg the key becomes "fb/1jpg", with no dot. A
     * path without any dot appends the whole path.
     */
    @Override
    public void onGetQiNiuToken(String key, String qiniuToken) {
        // the upload key is the given prefix followed by the file's extension
        uploadManager.put(new File(result.getImage().getOriginalPath()), key + result.getImage().getOriginalPath().substring(result.getImage().getOriginalPath().lastIndexOf(".") + 1),
                qiniuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // A failed upload adds no key and no row, and shows no message.
                        if (info.isOK()) {
                            // The key saved is the one in the server's response, not the one sent.
                            imgKey.add(info.response.optString("key"));
                            picList.add(result.getImage().getOriginalPath());
                            mAdapter.setNewData(picList);
                        }
                    }
                }, new UploadOptions(null, "image", false,
                        null, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        // Returning true tells the SDK to cancel the upload; the flag turns true
                        // in onDestroy.
                        return isCancelled;
                    }
                }));
    }

    @Override
    public void onAddExamData() {
        ShowToast.showSuccess("提交成功");
        // The screen closes only after the presenter reports that the report was added.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
        // Signals any upload still running to cancel once the screen is gone.
        isCancelled = true;
    }
}
