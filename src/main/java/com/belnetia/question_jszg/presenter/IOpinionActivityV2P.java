/*
 * Sends opinion text as a String and, in a separate request, uploads a java.io.File.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import java.io.File;

public interface IOpinionActivityV2P extends IBaseV2P {
    void onRequestData(String content,Context context);

    void onUploadData(File file, Context context);


}
