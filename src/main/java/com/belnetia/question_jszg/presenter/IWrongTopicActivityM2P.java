/*
 * Model-to-presenter callbacks that deliver a page of WrongTopicBean list items or report that no
 * more data exists.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.WrongTopicBean;

import java.util.List;

/**
 * Model's 通知 Presenter 获取数据的接口
 */
public interface IWrongTopicActivityM2P {

    void onM2PDataCallBack(List<WrongTopicBean.DataBean.ListBean> datas);
    void onM2PNotMoreData();

}
