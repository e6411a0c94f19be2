/*
 * Loads two lists for the help and feedback screen, the question types and the frequently asked
 * questions, each reported to its own IHelpFeedbackActivityM2P method. The two requests do not
 * depend on each other and may finish in either order. Both are tagged with the caller's class
 * name so OkGo can cancel them together.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.QuestionListBean;
import com.belnetia.question_jszg.bean.QuestionTypeBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IHelpFeedbackActivityM2P;

//帮助反馈
public class HelpFeedbackActivityModel implements IHelpFeedbackActivityModel {
    @Override
    public void onGetQuestionTypeData(IHelpFeedbackActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/problem/question-type")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            QuestionTypeBean questionTypeBean = gson.fromJson(json, QuestionTypeBean.class);
                            // Question types are taken straight from data, unlike the menu call
                            // below, which reads a list nested inside data.
                            m2P.onM2PGetQuestionTypeDataCallBack(questionTypeBean.getData());
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }

    @Override
    public void onGetMenuData(IHelpFeedbackActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/problem/frequently-asked-question")
                .tag(context.getClass().getSimpleName())
                .params("is_quick_access", 1)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            QuestionListBean questionListBean = gson.fromJson(json, QuestionListBean.class);
                            // The menu list lives one level down, at data.list, in the
                            // QuestionListBean response.
                            m2P.onM2PonGetMenuDataCallBack(questionListBean.getData().getList());
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }
}
