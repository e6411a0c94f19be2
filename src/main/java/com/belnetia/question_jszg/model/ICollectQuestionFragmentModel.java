package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.ICollectQuestionFragmentM2P;

/**
 * Collected questions are fetched one page at a time and filtered by keyWord as a String.
 */
public interface ICollectQuestionFragmentModel {
    /**
     * 获取收藏数据
     *
     * @param m2P
     * @param page
     * @param keyWord
     * @param context
     */
    void onCollectingData(ICollectQuestionFragmentM2P m2P, int page, String keyWord, Context context);
}
