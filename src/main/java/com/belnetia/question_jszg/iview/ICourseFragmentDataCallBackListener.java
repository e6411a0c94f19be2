/*
 * Empty interface declaring no methods, so implementing it imposes no obligations.
 */
package com.belnetia.question_jszg.iview;

public interface ICourseFragmentDataCallBackListener {
}
