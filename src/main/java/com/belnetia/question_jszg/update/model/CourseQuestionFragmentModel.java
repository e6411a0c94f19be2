/*
 * Builds unexecuted OkGo requests for a classroom's questions: a POST that submits a new question
 * and a paged GET that lists them. The two use the same endpoint path and differ only in HTTP
 * method. Both are tagged with the context's simple class name for cancellation by the caller.
 */
package com.belnetia.question_jszg.update.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.belnetia.question_jszg.update.contract.CourseQuestionFragmentContract;

public class CourseQuestionFragmentModel implements CourseQuestionFragmentContract.Model {
    @Override
    public PostRequest<String> sendQuestion(String classID, String question, Context context) {
        // The classroom id and the question text are sent as classroom_id and content.
        return OkGo.<String>post("https://api.course-app.example/mv1/user-class-room-question")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classID)
                .params("content", question);
    }

    @Override
    public GetRequest<String> getQuestionList(String classID, String page, String pageSize, Context context) {
        // Paging follows the other models: the page and pageSize strings become page and limit.
        return OkGo.<String>get("https://api.course-app.example/mv1/user-class-room-question")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classID)
                .params("page", page)
                .params("limit", pageSize);
    }
}
