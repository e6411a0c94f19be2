/*
 * Extended by the V2P request interfaces shown here, giving each of them a teardown method.
 */
package com.belnetia.question_jszg.presenter;

public interface IBaseV2P {
    /**
     * 销毁接口
     */
    void onDestroy();
}
