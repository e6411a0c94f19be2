/*
 * Declares one callback with no payload and one that receives a path string.
 */
package com.belnetia.question_jszg.iview;

public interface IOpinionActivityDataCallBackListener {
    void onDataCallBack();

    void onUploadDataCallBack(String path);
}
