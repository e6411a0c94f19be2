/*
 * Message list model whose onRequestData does nothing: no request and no presenter callback.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.IMessageActivityM2P;

/**
 * 消息列表
 */

public class MessageActivityModel implements IMessageActivityModel {
    @Override
    public void onRequestData(IMessageActivityM2P m2P) {

    }

}
