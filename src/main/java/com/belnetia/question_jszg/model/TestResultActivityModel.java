/*
 * Satisfies the test-result model interface with a request method that does nothing.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.ITestResultActivityM2P;

public class TestResultActivityModel implements ITestResultActivityModel {
    @Override
    public void onRequestData(ITestResultActivityM2P m2P) {

    }
}
