/*
 * Declares Model, View and Presenter interfaces, none of which has any methods.
 */
package com.belnetia.question_jszg.update.contract;

public interface CourseCatalogueActivityContract {
    interface Model {

    }

    interface View {

    }

    interface Presenter {
    }
}
