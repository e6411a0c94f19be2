/*
 * Interfaces for a comment detail screen: a paged GET for its entries and a POST that sends a
 * reply. The View receives the parsed CommentEntity or a success message, and the Presenter takes
 * the comment id with either the paging values or the reply text.
 */
package com.belnetia.question_jszg.update.contract;

import android.content.Context;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.belnetia.question_jszg.update.entity.CommentEntity;

public interface CommentDetailsActivityContract {
    interface Model {
        GetRequest<String> getDetailsList(String userId, String page, String limt, Context context);

        PostRequest<String> sendAnswer(String commentId, String comId, Context context);
    }

    interface View {
        void showList(CommentEntity entity);
        void sendSuc(String msg);
    }

    interface Presenter {
        void pGetDetailsList(String commentId,String page, String limt, Context context);
        void pSendAnswer(String commentId,String content, Context context);
    }
}
