/*
 * Binds the refresh layout and the list view of QuestionOrderListFragment by id, and clears both
 * references again on unbind.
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

public class QuestionOrderListFragment_ViewBinding implements Unbinder {
  private QuestionOrderListFragment target;

  @UiThread
  public QuestionOrderListFragment_ViewBinding(QuestionOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the inflated layout or
    // the view has another type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_question_order_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvQuestionOrder = Utils.findRequiredViewAsType(source, R.id.rv_question_order_list, "field 'rvQuestionOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionOrderListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvQuestionOrder = null;
  }
}
