/*
 * Declares one void request that takes only the M2P object, with no Context.
 */
package com.belnetia.question_jszg.model;

import com.belnetia.question_jszg.presenter.ITestResultActivityM2P;

public interface ITestResultActivityModel {
    public void onRequestData(ITestResultActivityM2P iTestResultActivityM2P);
}
