/*
 * Implements the course catalogue contract's model with no members of its own.
 */
package com.belnetia.question_jszg.update.model;

import com.belnetia.question_jszg.update.contract.CourseCatalogueActivityContract;

public class CourseCatalogueActivityModel implements CourseCatalogueActivityContract.Model {
}
