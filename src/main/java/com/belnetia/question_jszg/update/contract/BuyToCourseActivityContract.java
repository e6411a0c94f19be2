/*
 * Interfaces for a screen that loads a paged course list and a subject list. The Model builds OkGo
 * GET requests, each Presenter method takes the same arguments as its Model counterpart, and the
 * View receives the parsed entity or an error string.
 */
package com.belnetia.question_jszg.update.contract;

import android.content.Context;

import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.update.entity.ClassListEntity;
import com.belnetia.question_jszg.update.entity.CourseEntity;

public interface BuyToCourseActivityContract {
    interface Model {
        /**
         * Page and page size are passed as strings, not numbers.
         */
        GetRequest<String> getCourseList(String user_id, String page, String limt, Context context);//获取课程列表
        GetRequest<String> getClassSub(Context context);//科目列表
    }

    interface View {
        void showError(String error);

        void showCourseList(CourseEntity entity);
        void showClassList(ClassListEntity entity);
    }

    interface Presenter {
        void pGetCourseList(String user_id, String page, String limt, Context context);
        void pGetClassSub(Context context);
    }
}
