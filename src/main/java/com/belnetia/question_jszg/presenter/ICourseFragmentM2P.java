/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.belnetia.question_jszg.presenter;

public interface ICourseFragmentM2P {
}
