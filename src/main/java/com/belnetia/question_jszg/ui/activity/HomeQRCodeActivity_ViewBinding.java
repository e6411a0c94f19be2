/*
 * Connects HomeQRCodeActivity's view fields to views under a root view and routes clicks on the
 * back icon to onBackClick. The save text is only assigned to its field here and gets no listener,
 * because the activity subscribes to its clicks itself. unbind clears every field and the back
 * listener, and it throws if called a second time.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class HomeQRCodeActivity_ViewBinding implements Unbinder {
  private HomeQRCodeActivity target;

  private View ivBackView;

  @UiThread
  public HomeQRCodeActivity_ViewBinding(HomeQRCodeActivity target) {
    // The decor view serves as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeQRCodeActivity_ViewBinding(final HomeQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and the message names both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_home_qr_code_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_home_qr_code_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // findRequiredViewAsType finds each view and checks its type in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_qr_code_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_home_qr_code_number, "field 'tvNumber'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_home_qr_code_img, "field 'ivQRCode'", ImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_home_qr_code_wx, "field 'tvWx'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_home_qr_code_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.ivQRCode = null;
    target.tvWx = null;
    target.tvSave = null;

    // Only the back view has a listener, so it is the only view kept and cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
