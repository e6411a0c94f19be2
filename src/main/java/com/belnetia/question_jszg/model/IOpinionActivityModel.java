/*
 * Declares two void operations: one takes a java.io.File, the other a String address, each with a
 * Context.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IOpinionActivityM2P;

import java.io.File;

public interface IOpinionActivityModel {

    void onUploadData(IOpinionActivityM2P iOpinionM2P, File file, Context context);

    void onRequestData(IOpinionActivityM2P iOpinionM2P, String address, Context context);
}
