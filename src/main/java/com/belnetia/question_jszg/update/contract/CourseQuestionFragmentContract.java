/*
 * Interfaces for a class's question thread: the Model builds a paged GET for questions and a POST
 * for a new one, and the Presenter mirrors both calls. CourseQuestionFragment implements the View,
 * receiving a QuestionEntity page or a send-success message.
 */
package com.belnetia.question_jszg.update.contract;

import android.content.Context;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.belnetia.question_jszg.update.entity.QuestionEntity;

public interface CourseQuestionFragmentContract {
    interface Model {
        GetRequest<String> getQuestionList(String classId,String page, String limt, Context context);

        PostRequest<String> sendQuestion(String classId,String content, Context context);
    }

    interface View {
        void showQuestionList(QuestionEntity entity);
        void showSendSuccess(String msg);
    }

    interface Presenter {
        void pGetQuestionList(String classId,String page, String limt, Context context);
        void pSendQuestion(String classId,String content, Context context);
    }
}
