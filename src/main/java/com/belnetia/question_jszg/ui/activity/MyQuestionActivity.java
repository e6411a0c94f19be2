/*
 * Menu screen for the user's question bank. onViewClicked routes the wrong-answer, practice-record
 * and offline buttons to WrongTopicActivity, TopicRecordActivity and BuyPackageActivity, and the
 * back button finishes the screen.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.MyQuestionBankBean;
import com.belnetia.question_jszg.iview.IMyQuestionActivityDataCallBackListener;

import java.util.List;

public class MyQuestionActivity extends BaseActivity  implements IMyQuestionActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;

    @OnClick({R.id.img_Back, R.id.tv_Wrong_Topic, R.id.tv_Record, R.id.tv_Off_Line})
    public void onViewClicked(View view) {
        // Each case starts a new screen without finishing this one, so Back returns to this menu.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
                //错题
            case R.id.tv_Wrong_Topic:
                startActivity(new Intent(this,WrongTopicActivity.class));
                break;
                //做题记录
            case R.id.tv_Record:
                startActivity(new Intent(this,TopicRecordActivity.class));
                break;
            case R.id.tv_Off_Line:
                // The offline button opens the package purchase screen.
                startActivity(new Intent(this,BuyPackageActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate connects the back field and the four @OnClick ids to this
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.my_question;
    }

    @Override
    public void initView() {

    }

    /**
     * 我的真题库的数据回调
     */
    @Override
    public void onDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> mList) {

    }

    @Override
    public void onNotMoreData() {

    }
}
