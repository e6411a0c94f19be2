/*
 * Callback contract with one method passing one calendar details data bean.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.CalendarDetailsBean;

public interface IExamCalendarActivityDataCallBackListener {
    void onCalendarDetailsDataCallBack(CalendarDetailsBean.DataBean calendarDetailsBean);
}
