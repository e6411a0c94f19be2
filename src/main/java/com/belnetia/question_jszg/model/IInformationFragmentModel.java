package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IInformationFragmentM2P;

public interface IInformationFragmentModel {

     void onRequestData(IInformationFragmentM2P iInformationFragmentM2P,String name, int subjectType, Context context);

     void onSectionListData(IInformationFragmentM2P iInformationFragmentM2P,int subjectId, Context context);

     /**
      * map is a String, so any key/value structure it holds is built by the caller.
      */
     void onSectionData(IInformationFragmentM2P iInformationFragmentM2P,String map,int subjectId, Context context);

     /**
      * classify is a String here, while IDailyPracticeActivityModel passes classify as an int.
      */
     void onTestPaperData(IInformationFragmentM2P iInformationFragmentM2P,int subjectId,String name,String classify, Context context);

}
