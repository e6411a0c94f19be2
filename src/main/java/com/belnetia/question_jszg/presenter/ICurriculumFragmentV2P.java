package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICurriculumFragmentV2P extends IBaseV2P {
    /**
     * year is passed as a String alongside the int id and page.
     */
    void onRequestData(int id, int page, String year, Context context);
    void onSingleBannerData(int type,Context context);
}
