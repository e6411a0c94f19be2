/*
 * Connects LoginActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and gives each clickable view a debouncing listener that forwards
 * to onViewClicked; unbind undoes all of this. The clickable views are also kept in this object's
 * own fields, because several of them have no activity field and unbind needs them to remove their
 * listeners. Binding has to happen after the layout is set, since a missing or mistyped view makes
 * the lookup throw, and unbind can succeed only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private LoginActivity target;

  /**
   * One such field is held for each clickable view so unbind can detach its listener, including
   * views like the agreement links, the sign-up link and the icons that have no field in the
   * activity.
   */
  private View txtTologinView;

  private View txtQuickView;

  private View txtGetCodeView;

  private View txtForgetView;

  private View tvUserAgreementView;

  private View tvPrivacyAgreementView;

  private View tvSignInView;

  private View imgWeChatView;

  private View imgQqView;

  private View imgCloseView;

  private View llLoginAgreementView;

  private View imgSetIsVisibleView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the found view until it is cast, stored and given
    // its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
    // For a view that is both a field and a click target, the view is found once and then cast
    // with castView, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.txt_tologin, "field 'txtTologin' and method 'onViewClicked'");
    target.txtTologin = Utils.castView(view, R.id.txt_tologin, "field 'txtTologin'", TextView.class);
    txtTologinView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then calls
    // doClick, which forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_quick, "field 'txtQuick' and method 'onViewClicked'");
    target.txtQuick = Utils.castView(view, R.id.txt_quick, "field 'txtQuick'", TextView.class);
    txtQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edt_user, "field 'edtUser'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button gets no listener here because initView attaches its own
    // SingleClickListener.
    target.txtButton = Utils.findRequiredViewAsType(source, R.id.txt_button, "field 'txtButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_forget, "field 'txtForget' and method 'onViewClicked'");
    target.txtForget = Utils.castView(view, R.id.txt_forget, "field 'txtForget'", TextView.class);
    txtForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_Password, "field 'llPassword'", LinearLayout.class);
    target.llCodeLog = Utils.findRequiredViewAsType(source, R.id.ll_Code_Log, "field 'llCodeLog'", LinearLayout.class);
    target.llLoginRoot = Utils.findRequiredViewAsType(source, R.id.ll_Login_Root, "field 'llLoginRoot'", LinearLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_login_check_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_tips, "field 'tvTips'", TextView.class);
    // These targets have no activity field and are looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onViewClicked'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sign_In, "method 'onViewClicked'");
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_WeChat, "method 'onViewClicked'");
    imgWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Qq, "method 'onViewClicked'");
    imgQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_agreement, "method 'onViewClicked'");
    llLoginAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Set_IsVisible, "method 'onViewClicked'");
    imgSetIsVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.tvTitle = null;
    target.txtTologin = null;
    target.txtQuick = null;
    target.edtUser = null;
    target.edtPassword = null;
    target.edtPhone = null;
    target.edtSms = null;
    target.txtGetCode = null;
    target.txtButton = null;
    target.txtForget = null;
    target.llPassword = null;
    target.llCodeLog = null;
    target.llLoginRoot = null;
    target.cbAgreement = null;
    target.tvTips = null;

    // Listeners are removed before the references are dropped, because each one holds the old
    // target and would keep calling onViewClicked on it.
    txtTologinView.setOnClickListener(null);
    txtTologinView = null;
    txtQuickView.setOnClickListener(null);
    txtQuickView = null;
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    txtForgetView.setOnClickListener(null);
    txtForgetView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    imgWeChatView.setOnClickListener(null);
    imgWeChatView = null;
    imgQqView.setOnClickListener(null);
    imgQqView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    llLoginAgreementView.setOnClickListener(null);
    llLoginAgreementView = null;
    imgSetIsVisibleView.setOnClickListener(null);
    imgSetIsVisibleView = null;
  }
}
