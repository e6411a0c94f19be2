/*
 * Feedback screen: the user writes a description, can add gallery images while fewer than five are
 * uploaded, and submits text, phone and image URLs as one JSON payload. Image picking comes from
 * TakePhotoActivity; each picked file goes to the presenter for upload, and onUploadDataCallBack
 * records the returned URL both in picList for the thumbnail grid and in mImgUrlBeans for the
 * payload. Submission also goes through the presenter, and onDataCallBack closes the screen on
 * success. The presenter is created in onCreate and released in onDestroy.
 */
package com.belnetia.question_jszg.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.FeedbackImgBean;
import com.belnetia.question_jszg.iview.IOpinionActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IOpinionActivityV2P;
import com.belnetia.question_jszg.presenter.OpinionActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.OpinionPictureAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OpinionActivity extends TakePhotoActivity implements IOpinionActivityDataCallBackListener {

    @BindView(R.id.tb_opinion_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_Words)
    TextView tvWords;
    @BindView(R.id.tv_Picture_Number)
    TextView tvPictureNumber;
    @BindView(R.id.rv_Picture)
    RecyclerView rvPicture;
    @BindView(R.id.rl_Add_Picture)
    RelativeLayout rlAddPicture;
    @BindView(R.id.tv_Phone)
    EditText tvPhone;
    @BindView(R.id.tv_Submit)
    TextView tvSubmit;
    @BindView(R.id.et_Describe)
    EditText etDescribe;

    private OpinionPictureAdapter mAdapter;
    private IOpinionActivityV2P mV2P;

    /**
     * URLs of uploaded images, shown by the grid adapter and counted against the five-image limit.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Reused across submits; each submit overwrites its phone, content and image list before
     * serializing.
     */
    private FeedbackImgBean mFeedbackImgBean = new FeedbackImgBean();
    /**
     * The same URLs as picList, wrapped in the shape the payload needs; both lists gain one entry
     * per upload callback.
     */
    private List<FeedbackImgBean.FeedbackImgUrlBean> mImgUrlBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opinion);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mTitleBar.setImmersive(true);
        mTitleBar.setTitle("意见反馈");
        mTitleBar.setTitleSize(18);
        mTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mTitleBar.getCenterText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitleBar.setLeftImageResource(R.mipmap.back_black);

        mV2P = new OpinionActivityPresenter(this);
        // Pre-fills the contact field from the value stored under userPhone, and the user can
        // still edit it before submitting.
        tvPhone.setText(Tools.SPUtilsGet("userPhone"));


        // The adapter starts with no data, and onUploadDataCallBack fills it.
        mAdapter = new OpinionPictureAdapter(R.layout.opinion_picture_item, null);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvPicture.setAdapter(mAdapter);
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200, e.g. 12 characters gives 12/200; this only
                // displays the count and does not shorten the text.
                tvWords.setText(etDescribe.getText().length() + "/200");
            }
        });
    }

    @OnClick({R.id.rl_Add_Picture, R.id.tv_Submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_Add_Picture:
                // 最多5张图片
                if (picList.size() < 5) {
                    getTakePhoto().onPickFromGallery();
                }
                break;
            case R.id.tv_Submit:
                // Two checks in order: empty text shows the describe-the-problem error, then fewer
                // than five characters shows the minimum-length error, so e.g. 3 characters hits
                // the second. Only text of five or more characters is serialized with Gson and
                // sent.
                if (etDescribe.getText() == null || etDescribe.getText().toString().equals("")) {
                    ShowToast.showError("请输入问题描述");
                } else {
                    if (etDescribe.getText() != null && etDescribe.getText().length() < 5) {
                        ShowToast.showError("请输入5个字以上的描述");
                    } else {
                        mFeedbackImgBean.setPhone(tvPhone.getText().toString());
                        mFeedbackImgBean.setFeedback_content(etDescribe.getText().toString());
                        mFeedbackImgBean.setFeedback_img_url(mImgUrlBeans);
                        mV2P.onRequestData(new Gson().toJson(mFeedbackImgBean), this);
                    }
                }
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The upload is started from a Runnable posted to the UI thread, using the original path
        // of the picked image as the file.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mV2P.onUploadData(new File(result.getImage().getOriginalPath()), OpinionActivity.this);
            }
        });
    }

    @Override
    public void onDataCallBack() {
        ToastUtils.show("反馈提交成功");
        finish();
    }

    @Override
    public void onUploadDataCallBack(String url) {
        // The adapter receives the whole picList each time and the counter reads its size, e.g.
        // the third upload shows 3/5.
        picList.add(url);
        mAdapter.setNewData(picList);
        tvPictureNumber.setText(mAdapter.getData().size() + "/5");
        FeedbackImgBean.FeedbackImgUrlBean bean = new FeedbackImgBean.FeedbackImgUrlBean();
        bean.setImg(url);
        mImgUrlBeans.add(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter once the activity is being destroyed.
        mV2P.onDestroy();
    }
}
