/*
 * Callback contract with one method passing a list of year strings.
 */
package com.belnetia.question_jszg.iview;

import java.util.List;

public interface ICourseListActivityDataCallBackListener {
    void onYearDataCallBack(List<String> list);
}
