/*
 * Builds unexecuted OkGo requests for a question's answer thread: a paged GET for the answers and
 * a POST that submits a new answer. Both are tagged with the context's simple class name, so the
 * caller runs them and can cancel them by that tag.
 */
package com.belnetia.question_jszg.update.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.belnetia.question_jszg.update.contract.CommentDetailsActivityContract;

public class CommentDetailsActivityModel implements CommentDetailsActivityContract.Model {

    @Override
    public GetRequest<String> getDetailsList(String questionID, String page, String pageSize, Context context) {
        // The question id and the page strings go out unchanged as question_id, page and limit.
        return OkGo.<String>get("https://api.course-app.example/mv1/user-class-room-question/answer-details")
                .tag(context.getClass().getSimpleName())
                .params("question_id", questionID)
                .params("page", page)
                .params("limit", pageSize);
    }

    @Override
    public PostRequest<String> sendAnswer(String questionID, String content, Context context) {
        // The answer text is sent as a form parameter named content next to question_id.
        return OkGo.<String>post("https://api.course-app.example/mv1/user-class-room-question/answer")
                .tag(context.getClass().getSimpleName())
                .params("question_id", questionID)
                .params("content", content);
    }
}
