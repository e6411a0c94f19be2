/*
 * Fetches data for the question bank detail screen with OkGo GET and POST requests. Each JSON
 * reply is parsed with Gson into a bean, and the unwrapped data goes to the
 * IQuestionBankDetailsActivityM2P callback that matches the request. Every request is tagged with
 * the calling context's class simple name, which lets OkGo cancel requests by that tag. The
 * methods share no state, and their results arrive later in the callback, so nothing is available
 * when a call returns. Favourite status is read by one method and written by another, and both
 * report through the same collect-status callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.AllCollectTopicBean;
import com.belnetia.question_jszg.bean.BuyStatusBean;
import com.belnetia.question_jszg.bean.CollectTopicBean;
import com.belnetia.question_jszg.bean.QuestionBankDetailsBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IQuestionBankDetailsActivityM2P;

public class QuestionBankDetailsActivityModel implements IQuestionBankDetailsActivityModel {

    /**
     * Requests a classroom's exam detail by id and passes only the bean's data part to
     * onM2PDataCallBack. If Gson cannot map the reply, or the bean comes back null, the exception
     * is caught inside the try and the presenter receives nothing.
     */
    @Override
    public void onRequestData(IQuestionBankDetailsActivityM2P m2P, String classroomId, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/class-room/exam-detail")
                .tag(context.getClass().getSimpleName())
                .params("id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        // Parsing and the presenter call share one try, so a malformed reply ends
                        // this request without a callback rather than throwing out of
                        // onDataSuccess.
                        try {
                            QuestionBankDetailsBean questionBankDetailsBean = gson.fromJson(data, QuestionBankDetailsBean.class);
                            m2P.onM2PDataCallBack(questionBankDetailsBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Loads the full subject list. Apart from the tag it sends no parameters, so the reply does
     * not depend on any classroom.
     */
    @Override
    public void onSubjectListData(IQuestionBankDetailsActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(data, SubjectBean.class);
                            m2P.onM2PSubjectListDataCallBack(subjectBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Loads the exam types for one classroom, sent as classroom_id, and forwards the type list to
     * onM2PGetExamTypeDataCallBack.
     */
    @Override
    public void onGetExamTypeData(IQuestionBankDetailsActivityM2P m2P, String classroomId, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/exam/types")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id",classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            TypeListBean typeListBean = gson.fromJson(data, TypeListBean.class);
                            m2P.onM2PGetExamTypeDataCallBack(typeListBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Asks whether an item is among the user's favourites. The id goes out under the key item_ids,
     * unlike the item_id key that onChangeCollectStatusData uses.
     */
    @Override
    public void onGetCollectStatusData(IQuestionBankDetailsActivityM2P m2P, String itemId,String itemType, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/favorite")
                .tag(context.getClass().getSimpleName())
                .params("item_ids",itemId)
                .params("item_type",itemType)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            AllCollectTopicBean allCollectTopicBean = new Gson().fromJson(data, AllCollectTopicBean.class);
                            // The item counts as collected when the returned list has at least one
                            // entry, so one matching record gives true and an empty list gives
                            // false. A null list throws, is caught, and no status is reported.
                            if (allCollectTopicBean.getData().size()>0){
                                m2P.onM2PGetCollectStatusDataCallBack(true);
                            }else {
                                m2P.onM2PGetCollectStatusDataCallBack(false);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Adds or removes a favourite, sending handle exactly as given. The status passed to the
     * presenter comes from handle alone, not from the reply: handle 1 reports collected, and any
     * other value reports not collected.
     */
    @Override
    public void onChangeCollectStatusData(IQuestionBankDetailsActivityM2P m2P, String itemId, String itemType, int handle, Context context) {
        OkGo.<String>post("https://api.questionbank.example/mv1/favorite")
                .tag(context.getClass().getSimpleName())
                .params("item_id",itemId)
                .params("item_type",itemType)
                .params("handle",handle)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            CollectTopicBean collectTopicBean = gson.fromJson(data, CollectTopicBean.class);
                            m2P.onM2PGetCollectStatusDataCallBack(handle == 1);
                        } catch (Exception e) {
                            // A reply that fails to parse still reports the requested state, so
                            // the presenter receives the same boolean whether or not the reply
                            // could be read.
                            m2P.onM2PGetCollectStatusDataCallBack(handle == 1);
                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Queries the buy status of a classroom package, with id sent as classroom_id and type as
     * package_type, and forwards buy_status from the reply's data object. A missing data object
     * throws, and then no callback is made.
     */
    @Override
    public void onGetBuyStatusData(IQuestionBankDetailsActivityM2P m2P, String id, int type, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/class-room/buy-status")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", id)
                .params("package_type", type)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            BuyStatusBean buyStatusBean = gson.fromJson(data, BuyStatusBean.class);
                            m2P.onM2PBuyStatusDataCallBack(buyStatusBean.getData().getBuy_status());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }
}
