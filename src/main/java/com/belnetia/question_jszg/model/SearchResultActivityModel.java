/*
 * Declares an empty model class with no fields, methods or interface.
 */
package com.belnetia.question_jszg.model;

public class SearchResultActivityModel {
}
