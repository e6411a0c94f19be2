/*
 * Feedback screen model whose onRequestData is empty: it sends nothing and never calls the
 * presenter.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.IMineFeedBackActivityM2P;

/**
 * 意见反馈
 */

public class MineFeedBackActivityModel implements IMineFeedBackActivityModel {
    @Override
    public void onRequestData(IMineFeedBackActivityM2P m2P) {

    }
}
