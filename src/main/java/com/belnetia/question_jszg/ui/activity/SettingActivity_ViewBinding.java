/*
 * Binds SettingActivity's nine view fields from a root view and attaches debounced click listeners
 * to eight views, each of which forwards the clicked view to the single onViewClicked method.
 * unbind reverses everything: it clears the activity's fields and detaches every listener, and it
 * may run only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

/**
 * Binding between SettingActivity's fields and its layout ids, undone by unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these view references exists only so that unbind can remove its click listener.
   */
  private View llClearCacheView;

  private View llUserAgreementView;

  private View llPrivacyAgreementView;

  private View llVersionView;

  private View llAboutUsView;

  private View tvExitView;

  private View llChangePasswordView;

  private View llPrivacySettingView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is used as the root, so every id is looked up in the full window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_setting_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_Cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Clear_Cache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.ll_Clear_Cache, "field 'llClearCache'", LinearLayout.class);
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked tell the rows apart by getId.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_User_Agreement, "field 'llUserAgreement' and method 'onViewClicked'");
    target.llUserAgreement = Utils.castView(view, R.id.ll_User_Agreement, "field 'llUserAgreement'", LinearLayout.class);
    llUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Privacy_Agreement, "field 'llPrivacyAgreement' and method 'onViewClicked'");
    target.llPrivacyAgreement = Utils.castView(view, R.id.ll_Privacy_Agreement, "field 'llPrivacyAgreement'", LinearLayout.class);
    llPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_Version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_Version, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_About_Us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_About_Us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_Exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id gets a listener but no field, because SettingActivity declares no field for it.
    view = Utils.findRequiredView(source, R.id.ll_Change_Password, "method 'onViewClicked'");
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The privacy-setting row is bound the same way: a listener only, with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_privacy_setting, "method 'onViewClicked'");
    llPrivacySettingView = view;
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
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine bound fields are cleared here; the two listener-only views have no field to
    // clear.
    target.mTitleBar = null;
    target.tvCache = null;
    target.llClearCache = null;
    target.llUserAgreement = null;
    target.llPrivacyAgreement = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.llAboutUs = null;
    target.tvExit = null;

    // Detaching every listener removes the anonymous classes' references to the activity.
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llUserAgreementView.setOnClickListener(null);
    llUserAgreementView = null;
    llPrivacyAgreementView.setOnClickListener(null);
    llPrivacyAgreementView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llPrivacySettingView.setOnClickListener(null);
    llPrivacySettingView = null;
  }
}
