/*
 * Shows a QR code image, an account number and a people counter for a subject's study plan, loaded
 * from a server when the screen opens. Callers go through the static startActivity, which packs
 * the subject and the starting count as extras that initView reads back. getHomeQRCode fills
 * mQrCodeData and the image and text. The save button, once storage permission is granted, uses
 * that data and then calls addLearningPlanNumber. A successful call raises mLearningPlanNumber and
 * redraws the count.
 */
package com.belnetia.question_jszg.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.QRCodeBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.loader.GlideImageLoader;
import com.belnetia.question_jszg.utils.LogUtils;

import java.util.concurrent.TimeUnit;

public class HomeQRCodeActivity extends BaseActivity {

    /**
     * Intent extra keys shared by startActivity and initView; both must use the same constants for
     * the values to round-trip.
     */
    private static final String SUBJECT_DATA = "subject_data";
    private static final String LEARNING_PLAN_NUMBER = "learning_plan_number";
    @BindView(R.id.iv_home_qr_code_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_qr_code_title)
    TextView tvTitle;
    @BindView(R.id.tv_home_qr_code_number)
    TextView tvNumber;
    @BindView(R.id.iv_home_qr_code_img)
    ImageView ivQRCode;
    @BindView(R.id.tv_home_qr_code_wx)
    TextView tvWx;
    @BindView(R.id.tv_home_qr_code_save)
    TextView tvSave;

    /**
     * Null until getHomeQRCode succeeds; the save handler returns early while it is null.
     */
    private QRCodeBean.DataBean mQrCodeData;
    /**
     * Read from the intent with a default of 0, then raised locally after each successful
     * addLearningPlanNumber call rather than fetched again.
     */
    private int mLearningPlanNumber;
    private UserBean.DataBean.SubjectBean mSubjectData;

    public static void startActivity(Context context, UserBean.DataBean.SubjectBean subjectData, int learningPlanNumber) {
        Intent intent = new Intent(context, HomeQRCodeActivity.class);
        // The subject is stored as a Serializable, which matches the getSerializableExtra cast in
        // initView.
        intent.putExtra(SUBJECT_DATA, subjectData);
        intent.putExtra(LEARNING_PLAN_NUMBER, learningPlanNumber);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_home_qr_code;
    }

    @Override
    public void initView() {
        mSubjectData = (UserBean.DataBean.SubjectBean) getIntent().getSerializableExtra(SUBJECT_DATA);
        mLearningPlanNumber = getIntent().getIntExtra(LEARNING_PLAN_NUMBER, 0);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(ivBack)
                .init();

        getHomeQRCode();

        // The count is shown followed by a fixed suffix; the same format is used again after each
        // increment.
        tvNumber.setText(mLearningPlanNumber + "人");

        tvTitle.setText(String.format("获取%s定制学习规划", mSubjectData.getName()));

        // throttleFirst lets through only the first click in each 1000 ms window, so a quick
        // double tap leads to one permission request and one save.
        RxView.clicks(tvSave)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((unit) -> requestPermission(list -> {
                    // Runs only once write storage permission is granted. It does nothing until
                    // mQrCodeData has been set by getHomeQRCode.
                    if (mQrCodeData == null) {
                        return;
                    }
                    GlideImageLoader.getImageCacheFilePath(mContext, mQrCodeData.getImg());
                    // Runs after the image call and passes the subject id, so the server count can
                    // rise for this subject.
                    addLearningPlanNumber(mSubjectData.getId());
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE));

    }

    @OnClick(R.id.iv_home_qr_code_back)
    public void onBackClick(View view) {
        finish();
    }

    public void getHomeQRCode() {
        // Always requests picture id 1 and tags the request with the class's simple name. On
        // success the JSON is parsed with Gson, and any exception from parsing or display is
        // caught and printed, leaving the image and number empty.
        OkGo.<String>get("https://api.quizapp.example/mv1/picture/qrcode")
                .tag(this.getClass().getSimpleName())
                .params("id", 1)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            QRCodeBean qrCodeBean = new Gson().fromJson(data, QRCodeBean.class);
                            mQrCodeData = qrCodeBean.getData();
                            GlideImageLoader.loadImage(ivQRCode, mQrCodeData.getImg());
                            tvWx.setText("微信号：" + mQrCodeData.getWechat_number());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }

    public void addLearningPlanNumber(String subjectId) {
        OkGo.<String>post("https://api.quizapp.example/mv1/default/click-exam")
                .tag(this.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // The local count rises only when the server reports success; the
                            // response body itself is ignored.
                            mLearningPlanNumber++;
                            tvNumber.setText(mLearningPlanNumber + "人");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        LogUtils.e(msg);
                    }
                });

    }
}
