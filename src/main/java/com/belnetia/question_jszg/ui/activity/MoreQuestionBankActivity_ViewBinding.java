/*
 * Fills MoreQuestionBankActivity's title bar, refresh layout and list fields by id, searching
 * either the window or a given view. unbind nulls them again and throws if called twice.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class MoreQuestionBankActivity_ViewBinding implements Unbinder {
  private MoreQuestionBankActivity target;

  @UiThread
  public MoreQuestionBankActivity_ViewBinding(MoreQuestionBankActivity target) {
    // Uses the window decor view as the search root, so the three ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreQuestionBankActivity_ViewBinding(MoreQuestionBankActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view is not of
    // the listed type, so the layout and field types must stay in step.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_more_question_bank_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvQuestionBank = Utils.findRequiredViewAsType(source, R.id.rv_more_question_bank_list, "field 'rvQuestionBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreQuestionBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.rvQuestionBank = null;
  }
}
