/*
 * Five profile tab requests, each needing only a Context: user data, records, totals, sign-in
 * status and sign-in.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IMineFragmentV2P extends IBaseV2P {
    void onRequestData(Context context);

    void onLearningRecordData(Context context);

    void onLearningTotalData(Context context);

    void onGetSignInStatusData(Context context);

    void onSignInData(Context context);
}
