/*
 * Presenter for a course's question tab. It fetches a page of questions for an id, parses them
 * with Gson into QuestionEntity, and posts a new question to a classroom. Both requests go through
 * JsonDataCallBack. The view is called only when a request succeeds; errors are left to that
 * callback.
 */
package com.belnetia.question_jszg.update.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.update.contract.CourseQuestionFragmentContract;
import com.belnetia.question_jszg.update.entity.QuestionEntity;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.update.model.CourseQuestionFragmentModel;

public class CourseQuestionFragmentPresenter implements CourseQuestionFragmentContract.Presenter {

    CourseQuestionFragmentContract.View views;

    CourseQuestionFragmentModel courseQuestionFragmentModel = new CourseQuestionFragmentModel();

    public CourseQuestionFragmentPresenter(CourseQuestionFragmentContract.View views) {
        this.views = views;
    }

    @Override
    public void pGetQuestionList(String id, String page, String pageSize, Context context) {
        // The id, page and pageSize strings are forwarded as given, and the model builds the
        // request from them.
        courseQuestionFragmentModel.getQuestionList(id, page, pageSize,context).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String data) {
                // An unparseable body shows a short message; request errors are reported by
                // JsonDataCallBack. The view is not told about either.
                try {
                    QuestionEntity questionEntity = new Gson().fromJson(data, QuestionEntity.class);
                    views.showQuestionList(questionEntity);
                }catch (Exception e){
                    ShowToast.showError("加载失败，请重试");
                }

            }

            @Override
            public void onDataError(String errorMsg) {

            }
        });
    }

    /**
     * The argument order is content first, then classroom_id, and it is passed to the model's
     * sendQuestion in that same order.
     */
    @Override
    public void pSendQuestion(String content, String classroom_id, Context context) {
        courseQuestionFragmentModel.sendQuestion(content,classroom_id,context).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String data) {
                // The raw body is forwarded without parsing, so the view must read any status it
                // carries.
                views.showSendSuccess(data);
            }

            @Override
            public void onDataError(String errorMsg) {

            }
        });
    }
}
