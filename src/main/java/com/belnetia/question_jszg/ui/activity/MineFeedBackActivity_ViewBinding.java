/*
 * Binds MineFeedBackActivity's seven view fields by id and routes taps on the submit button to
 * onViewClicked. The button view is kept in its own field, so unbind can detach the click listener
 * as well as null the activity's fields. unbind works once and throws on a second call.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class MineFeedBackActivity_ViewBinding implements Unbinder {
  private MineFeedBackActivity target;

  /**
   * Kept apart from target.txtButton because unbind nulls the activity's field before it removes
   * the listener.
   */
  private View txtButtonView;

  @UiThread
  public MineFeedBackActivity_ViewBinding(MineFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFeedBackActivity_ViewBinding(final MineFeedBackActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
    View view;
    // The view is fetched untyped first, so the same instance can be both cast into the field and
    // given the click listener. The description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.txt_button, "field 'txtButton' and method 'onViewClicked'");
    target.txtButton = Utils.castView(view, R.id.txt_button, "field 'txtButton'", TextView.class);
    txtButtonView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before it re-enables itself, so a
    // rapid double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarEdit = null;
    target.titleToolbar = null;
    target.edtFeedback = null;
    target.edtContact = null;
    target.txtButton = null;

    // Removing the listener stops the button from calling into an activity that has been unbound.
    txtButtonView.setOnClickListener(null);
    txtButtonView = null;
  }
}
