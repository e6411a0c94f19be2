/*
 * Relays the notes, wrong-question and collection list requests, plus an exam lookup, from a view
 * to a MyQuestionItemActivityModel. The model receives this presenter and answers through the
 * onM2P methods. Each of those forwards to the listener only while onDestroy has not yet nulled
 * it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CollectingBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.WrongTopicBean;
import com.belnetia.question_jszg.iview.IMyQuestionItemActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IMyQuestionItemActivityModel;
import com.belnetia.question_jszg.model.MyQuestionItemActivityModel;

import java.util.List;

public class MyQuestionItemActivityPresenter implements IMyQuestionItemActivityV2P, IMyQuestionItemActivityM2P{

    /**
     * Nulled by onDestroy, after which every onM2P callback becomes a no-op.
     */
    private IMyQuestionItemActivityDataCallBackListener mListener;
    /**
     * Single model instance built in the constructor and shared by all four request methods.
     */
    private IMyQuestionItemActivityModel mModel;

    public MyQuestionItemActivityPresenter(IMyQuestionItemActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new MyQuestionItemActivityModel();
    }

    @Override
    public void onTakeNotesData(int page, String keyWord, Context context) {
        // page and keyWord go to the model unchanged, and no range check happens here.
        mModel.onTakeNotesData(this, page, keyWord, context);
    }

    /**
     * Same shape as onTakeNotesData: page and keyWord pass through untouched.
     */
    @Override
    public void onWrongTopicData(int page, String keyWord, Context context) {
        mModel.onWrongTopicData(this, page, keyWord, context);
    }

    @Override
    public void onCollectingData(int page, String keyWord, Context context) {
        mModel.onCollectingData(this, page, keyWord, context);
    }


    /**
     * examId goes in as an int, while the answer callback returns exam and subject ids as Strings.
     */
    @Override
    public void onGetAnswerIdData(int examId, Context context) {
        mModel.onGetAnswerIdData(this, examId, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }


    @Override
    public void onM2PTakeNotesDataCallBack(List<TakeNotesBean.DataBean.ListBean> data) {
        if (mListener != null) {
            mListener.onTakeNotesDataCallBack(data);
        }
    }

    @Override
    public void onM2PWrongTopicDataCallBack(List<WrongTopicBean.DataBean.ListBean> data) {
        if (mListener != null) {
            mListener.onWrongTopicDataCallBack(data);
        }
    }

    @Override
    public void onM2PCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> data) {
        if (mListener != null) {
            mListener.onCollectingDataCallBack(data);
        }
    }


    /**
     * Both ids arrive as Strings and reach the listener in the same order, examId first.
     */
    @Override
    public void onM2PAnswerIdDataCallBack(String examId, String subjectId) {
        if (mListener != null) {
            mListener.onAnswerIdDataCallBack(examId, subjectId);
        }
    }

    /**
     * It takes no argument, so one signal serves all three list requests, and the view cannot tell
     * from it which list ran out.
     */
    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }
}
