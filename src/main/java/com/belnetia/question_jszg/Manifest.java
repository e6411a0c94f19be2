/*
 * Holds one custom permission name as a string constant in a nested permission class.
 */
package com.belnetia.question_jszg;

public final class Manifest {
  public static final class permission {
    public static final String bridge = "com.belnetia.question_jszg.andpermission.bridge";
  }
}
