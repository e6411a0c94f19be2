/*
 * One paged search request: subjectId, type and keyword are Strings, page an int.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ISingleSearchResultActivityV2P extends IBaseV2P {
    void onRequestData(String subjectId, String type, int page, String keyword, Context context);
}
