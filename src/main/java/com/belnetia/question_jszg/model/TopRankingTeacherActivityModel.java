/*
 * Fetches the subject list for the top-ranking teacher screen and passes the parsed data to the
 * presenter. Network errors and parse failures are dropped without any callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ITopRankingTeacherActivityM2P;

public class TopRankingTeacherActivityModel implements ITopRankingTeacherActivityModel {
    @Override
    public void onRequestData(ITopRankingTeacherActivityM2P m2P, Context context) {

        OkGo.<String>get("https://api.learning-platform.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean subjectBean = gson.fromJson(stringData, SubjectBean.class);
                            // The data goes to the presenter as parsed, so an empty list arrives
                            // as empty; only an exception, such as a null bean from an empty body,
                            // skips the callback.
                            m2P.onM2PDataCallBack(subjectBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String stingMsg) {

                    }
                });
    }
}
