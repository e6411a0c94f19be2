/*
 * One request that takes only a Context, plus onDestroy inherited from IBaseV2P.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IAttentionTeacherActivityV2P extends IBaseV2P {
    void onRequestData(Context context);
}
