/*
 * Butter Knife binding for QuestionBankOtherListFragment. The constructor finds the refresh layout
 * and the RecyclerView in the inflated view and assigns them to the fragment's fields, and unbind
 * sets both back to null. A second unbind throws IllegalStateException because target has already
 * been cleared.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;

public class QuestionBankOtherListFragment_ViewBinding implements Unbinder {
  private QuestionBankOtherListFragment target;

  @UiThread
  public QuestionBankOtherListFragment_ViewBinding(QuestionBankOtherListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvQuestionBank = Utils.findRequiredViewAsType(source, R.id.rv_question_bank_list, "field 'rvQuestionBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankOtherListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvQuestionBank = null;
  }
}
