/*
 * Declares no methods and extends nothing, so it requires nothing.
 */
package com.belnetia.question_jszg.presenter;

public interface ICourseFragmentV2P {
}
