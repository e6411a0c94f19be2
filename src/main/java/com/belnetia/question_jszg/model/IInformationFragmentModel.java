package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IInformationFragmentM2P;

public interface IInformationFragmentModel {

     void onRequestData(IInformationFragmentM2P iInformationFragmentM2P,String subjectId, int page, Context context);

     void onSectionListData(IInformationFragmentM2P iInformationFragmentM2P,int sectionId, Context context);

     /**
      * subjectId is a String here, while page is an int.
      */
     void onSectionData(IInformationFragmentM2P iInformationFragmentM2P,String subjectId,int page, Context context);

     /**
      * subjectId is a String here, while IDailyPracticeActivityModel passes its ids as ints.
      */
     void onTestPaperData(IInformationFragmentM2P iInformationFragmentM2P,int page,String typeId,String subjectId, Context context);

}
