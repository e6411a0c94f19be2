/*
 * Finds MyQuestionBankActivity's title bar, refresh layout and list under a source view and
 * assigns them to the activity's @BindView fields. No listeners are attached here. unbind nulls
 * the three fields and throws if it is called a second time.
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

public class MyQuestionBankActivity_ViewBinding implements Unbinder {
  private MyQuestionBankActivity target;

  @UiThread
  public MyQuestionBankActivity_ViewBinding(MyQuestionBankActivity target) {
    // Searches from the decor view, so the three ids must be inside the activity's content view; a
    // missing id makes findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionBankActivity_ViewBinding(MyQuestionBankActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_my_question_bank_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_question_bank_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvCollectList = Utils.findRequiredViewAsType(source, R.id.rv_my_question_bank_list, "field 'rvCollectList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.rvCollectList = null;
  }
}
