/*
 * Binds DeleteUserActivity's title bar and account text fields to views in its layout, and sends
 * clicks on tv_Exit to onViewClicked. unbind clears the fields and detaches that listener.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class DeleteUserActivity_ViewBinding implements Unbinder {
  private DeleteUserActivity target;

  private View view7f09055e;

  @UiThread
  public DeleteUserActivity_ViewBinding(DeleteUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteUserActivity_ViewBinding(final DeleteUserActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_delete_user_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    // tv_Exit is bound only for its click handler, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.tv_Exit, "method 'onViewClicked'");
    view7f09055e = view;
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
    DeleteUserActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tv_account = null;

    view7f09055e.setOnClickListener(null);
    view7f09055e = null;
  }
}
