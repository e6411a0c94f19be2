/*
 * Binds the question-bank RecyclerView of QuestionVipChildFragment by id and clears that reference
 * on unbind.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class QuestionVipChildFragment_ViewBinding implements Unbinder {
  private QuestionVipChildFragment target;

  @UiThread
  public QuestionVipChildFragment_ViewBinding(QuestionVipChildFragment target, View source) {
    this.target = target;

    // Fails at bind time if fragment_vip_child_recycler is absent from the layout or is not a
    // RecyclerView.
    target.rvQuestionBank = Utils.findRequiredViewAsType(source, R.id.fragment_vip_child_recycler, "field 'rvQuestionBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionVipChildFragment target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionBank = null;
  }
}
