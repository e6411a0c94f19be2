/*
 * Presenter for a comment's detail screen. It loads a page of replies, parsed into CommentEntity,
 * and posts a new reply to a comment id. Both requests run through JsonDataCallBack, and both
 * onDataError bodies are empty, so the view hears only about successful responses.
 */
package com.belnetia.question_jszg.update.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.update.contract.CommentDetailsActivityContract;
import com.belnetia.question_jszg.update.entity.CommentEntity;
import com.belnetia.question_jszg.update.model.CommentDetailsActivityModel;
import com.belnetia.question_jszg.utils.ShowToast;

public class CommentDetailsActivityPresenter implements CommentDetailsActivityContract.Presenter {

    CommentDetailsActivityContract.View views;

    CommentDetailsActivityModel commentDetailsActivityModel = new CommentDetailsActivityModel();

    public CommentDetailsActivityPresenter(CommentDetailsActivityContract.View views) {
        this.views = views;
    }

    @Override
    public void pGetDetailsList(String id, String page, String pageSize, Context context) {

        commentDetailsActivityModel.getDetailsList(id,  page, pageSize,context).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String data) {

                // A parse failure shows a short message; request errors are reported by
                // JsonDataCallBack. The view gets no call and keeps its current list.
                try {
                    CommentEntity commentEntity = new Gson().fromJson(data, CommentEntity.class);
                    views.showList(commentEntity);
                }catch (Exception e){
                    ShowToast.showError("加载失败，请重试");
                }

            }

            @Override
            public void onDataError(String errorMsg) {

            }
        });
    }

    @Override
    public void pSendAnswer(String comment_id, String content,Context context) {

        // comment_id names the comment being answered and content is the reply text. Both go to
        // the model unchanged.
        commentDetailsActivityModel.sendAnswer(comment_id, content,context).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String data) {

                // The body is handed over unparsed, so the view must read any status in it. An
                // exception thrown by sendSuc is not caught here, unlike on the list path.
                views.sendSuc(data);

            }

            @Override
            public void onDataError(String errorMsg) {

            }
        });
    }
}
