/*
 * Declares one method receiving a single CalendarDetailsBean DataBean.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.CalendarDetailsBean;

public interface IExamCalendarActivityM2P {
    void onM2PCalendarDetailsDataCallBack(CalendarDetailsBean.DataBean data);
}
