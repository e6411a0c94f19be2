/*
 * Binds QuestionBankChapterListFragment's refresh layout and section list to their views, failing
 * at construction if either is missing or of the wrong type. unbind clears both fields and forgets
 * the target, so calling it again throws IllegalStateException rather than running twice.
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

public class QuestionBankChapterListFragment_ViewBinding implements Unbinder {
  private QuestionBankChapterListFragment target;

  @UiThread
  public QuestionBankChapterListFragment_ViewBinding(QuestionBankChapterListFragment target,
      View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvQuestionBank = Utils.findRequiredViewAsType(source, R.id.rv_question_bank_list, "field 'rvQuestionBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankChapterListFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvQuestionBank = null;
  }
}
