/*
 * Reports a submitted opinion and, separately, the url of an upload.
 */
package com.belnetia.question_jszg.presenter;

public interface IOpinionActivityM2P {
    //加载成功
    void onM2PDataCallBack();
    //上传图片
    void onM2PUploadDataCallBack(String url);
}
