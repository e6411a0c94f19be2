/*
 * Declares five void operations, each taking only the IMineFragmentM2P callback and a Context,
 * with no ids or paging; none returns a value, so results must come back another way.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IMineFragmentM2P;

public interface IMineFragmentModel {

    void onRequestData(IMineFragmentM2P iMineM2P, Context context);

    void onSignInData(IMineFragmentM2P iMineFragmentM2P, Context context);

    void onGetSignInStatusData(IMineFragmentM2P iMineFragmentM2P, Context context);

    void onLearningTotalData(IMineFragmentM2P iMineFragmentM2P, Context context);

    void onLearningRecordData(IMineFragmentM2P iMineFragmentM2P, Context context);
}
