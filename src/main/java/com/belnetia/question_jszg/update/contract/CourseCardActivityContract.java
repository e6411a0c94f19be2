/*
 * Declares an empty contract class that has no Model, View or Presenter members.
 */
package com.belnetia.question_jszg.update.contract;

public class CourseCardActivityContract {
}
