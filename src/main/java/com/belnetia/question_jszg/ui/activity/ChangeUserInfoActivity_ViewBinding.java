/*
 * Binds ChangeUserInfoActivity's title bar, input field and tip view by id. Clicks on the confirm
 * view, which has no field of its own, go to onViewClicked through a debounced listener. The
 * confirm view is held in confirmView only so unbind can detach it. unbind nulls the three fields
 * and the listener, and throws if the bindings were already cleared.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  private ChangeUserInfoActivity target;

  private View confirmView;

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_change_user_info_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_Info, "field 'etInfo'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_change_user_info_tips, "field 'tvTips'", TextView.class);
    // Fails at bind time with this description if the layout lacks the confirm id.
    view = Utils.findRequiredView(source, R.id.tv_Confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check.
    this.target = null;

    target.mTitleBar = null;
    target.etInfo = null;
    target.tvTips = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
