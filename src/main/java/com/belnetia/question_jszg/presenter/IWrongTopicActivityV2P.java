package com.belnetia.question_jszg.presenter;

import android.content.Context;

/**
 * View's 通知 Presenter 请求数据的接口
 */
public interface IWrongTopicActivityV2P extends IBaseV2P{

    /**
     * page selects which page to request; keyWord is sent with it when not empty.
     */
    void onRequestData(int page, String keyWord, Context context);

}
