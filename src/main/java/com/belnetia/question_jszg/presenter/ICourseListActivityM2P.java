/*
 * Declares a single method that receives a List of Strings.
 */
package com.belnetia.question_jszg.presenter;

import java.util.List;

public interface ICourseListActivityM2P {
    void onM2PYearDataCallBack(List<String> list);
}
