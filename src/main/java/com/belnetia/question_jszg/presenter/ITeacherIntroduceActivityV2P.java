package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ITeacherIntroduceActivityV2P extends IBaseV2P {
    /**
     * This method names the teacher id id, while the other methods call it itemId.
     */
    void onRequestData(String id, Context context);

    void onFollowStatusData(String itemId, Context context);

    /**
     * type is an int passed alongside the item id, and its values are not fixed here.
     */
    void onFollowTeacherData(String itemId, int type, Context context);

    void onGetTeacherLiveStatusData(String itemId, Context context);
}
