/*
 * Fetches the exam calendar for one subject and passes the parsed data to the given
 * IExamCalendarActivityM2P. The request is tagged with the calling context's class name so OkGo
 * can cancel it with that screen's other requests.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.CalendarDetailsBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IExamCalendarActivityM2P;

//考试日历
public class ExamCalendarActivityModel implements IExamCalendarActivityModel {
    @Override
    public void onCalendarDetails(IExamCalendarActivityM2P m2P, String subjectId, Context context) {
        OkGo.<String>get("https://api.app.example/mv1/calendar-ex")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            CalendarDetailsBean calendarDetailsBean = gson.fromJson(json, CalendarDetailsBean.class);
                            // The whole data object goes on unchanged; the presenter does any
                            // splitting into dates.
                            m2P.onM2PCalendarDetailsDataCallBack(calendarDetailsBean.getData());
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }
}
