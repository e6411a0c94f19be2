/*
 * Connects ChangePasswordActivity's annotated fields and its onViewClicked handler to the views of
 * a layout, and later disconnects them. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the activity. The send-code view, both visibility toggles and the
 * confirm view also get a click listener that forwards to onViewClicked. Those four views are kept
 * here so unbind can detach them. unbind nulls every field and listener and may be called only
 * once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ChangePasswordActivity target;

  private View sendCodeView;
  private View passwordVisibleView;
  private View password2VisibleView;
  private View confirmView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Without an explicit root, views are searched in the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing from the layout or the view has
    // another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_change_password_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_Send_Code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_Send_Code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Password_Visible, "field 'imgPasswordVisible' and method 'onViewClicked'");
    target.imgPasswordVisible = Utils.castView(view, R.id.img_Password_Visible, "field 'imgPasswordVisible'", ImageView.class);
    passwordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Password2_Visible, "field 'imgPassword2Visible' and method 'onViewClicked'");
    target.imgPassword2Visible = Utils.castView(view, R.id.img_Password2_Visible, "field 'imgPassword2Visible'", ImageView.class);
    password2VisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_Confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_Tip, "field 'tvTip'", TextView.class);
    target.etEdtPasswordA = Utils.findRequiredViewAsType(source, R.id.et_edtPasswordA, "field 'etEdtPasswordA'", EditText.class);
    target.etEdtPasswordB = Utils.findRequiredViewAsType(source, R.id.et_edtPasswordB, "field 'etEdtPasswordB'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call fails here instead of working on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released even while the activity object is
    // still referenced.
    target.mTitleBar = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.imgPasswordVisible = null;
    target.imgPassword2Visible = null;
    target.tvConfirm = null;
    target.tvTip = null;
    target.etEdtPasswordA = null;
    target.etEdtPasswordB = null;

    // Removing the listeners drops their reference back to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    passwordVisibleView.setOnClickListener(null);
    passwordVisibleView = null;
    password2VisibleView.setOnClickListener(null);
    password2VisibleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
