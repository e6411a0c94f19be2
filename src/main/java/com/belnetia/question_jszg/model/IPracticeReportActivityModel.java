package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IPracticeReportActivityM2P;

/**
 * One request per exam attempt; logExamId is a String here, not an int.
 */
public interface IPracticeReportActivityModel {
    public void onRequestData(IPracticeReportActivityM2P iPracticeReportActivityM2P, String logExamId, Context context);
}
