/*
 * Ignores clicks that come within one second of the last accepted click and passes the rest to
 * onSingleClick.
 */
package com.belnetia.question_jszg.utils;

import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener{
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();

        // mLastClickTime starts at 0, so the first click always passes. After an accepted click at
        // t, a click at t+1000 ms is dropped and one at t+1001 passes; the timestamp updates only
        // on accepted clicks.
        if (currentTime - mLastClickTime > 1000) {
            onSingleClick();
            mLastClickTime = currentTime;
        }
    }

    public abstract void onSingleClick();
}
