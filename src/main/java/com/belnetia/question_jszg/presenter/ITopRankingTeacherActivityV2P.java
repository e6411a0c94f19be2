/*
 * Its single request method takes only a Context, with no paging or filter.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ITopRankingTeacherActivityV2P extends IBaseV2P {
    void onRequestData(Context context);
}
