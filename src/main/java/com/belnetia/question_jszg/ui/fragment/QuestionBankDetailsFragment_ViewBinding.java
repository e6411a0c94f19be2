/*
 * Butter Knife binding for QuestionBankDetailsFragment. The constructor finds the required
 * RecyclerView in the inflated view and assigns it to the fragment's field, and unbind clears that
 * field again. unbind works once; a second call throws IllegalStateException because target has
 * already been set to null.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class QuestionBankDetailsFragment_ViewBinding implements Unbinder {
  private QuestionBankDetailsFragment target;

  @UiThread
  public QuestionBankDetailsFragment_ViewBinding(QuestionBankDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view found is not a RecyclerView.
    target.rvQuestionBankDetails = Utils.findRequiredViewAsType(source, R.id.rv_QuestionBankDetails, "field 'rvQuestionBankDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionBankDetails = null;
  }
}
