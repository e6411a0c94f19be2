/*
 * Presenter for the course catalogue screen; its body is empty and it adds no behaviour of its
 * own.
 */
package com.belnetia.question_jszg.update.presenter;

import com.belnetia.question_jszg.update.contract.CourseCatalogueActivityContract;

public class CourseCatalogueActivityPresenter implements CourseCatalogueActivityContract.Presenter {

}
