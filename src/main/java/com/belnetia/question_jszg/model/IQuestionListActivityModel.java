/*
 * Declares seven void requests for the question-list screen, each taking the M2P object first and
 * a Context last.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IQuestionListActivityM2P;

public interface IQuestionListActivityModel {
    /**
     * year follows page here, and both are ints, so only the caller keeps their order right.
     */
    public void onRequestData(IQuestionListActivityM2P iQuestionListActivityM2P, String subjectId, int page,int year, Context context);
    public void onSectionData(IQuestionListActivityM2P iQuestionListActivityM2P, String subjectId,int page, Context context);
    public void onSectionListData(IQuestionListActivityM2P iQuestionListActivityM2P, int sectionId, Context context);
    /**
     * onTestPaperData puts page before typeId, while onSectionListData needs only sectionId.
     */
    public void onTestPaperData(IQuestionListActivityM2P iQuestionListActivityM2P, int page,int year, String typeId,String subjectId, Context context);
    /**
     * subjectId is an int here but a String in onRequestData, onSectionData and onTestPaperData,
     * so callers must convert between them.
     */
    public void onGetYearData(IQuestionListActivityM2P iQuestionListActivityM2P, int subjectId, Context context);
    /**
     * isVip is passed as an int rather than a boolean.
     */
    public void onGetTopicType(IQuestionListActivityM2P iQuestionListActivityM2P, int isVip, Context context);
    public void onGetSubjectData(IQuestionListActivityM2P iQuestionListActivityM2P, Context context);
}
