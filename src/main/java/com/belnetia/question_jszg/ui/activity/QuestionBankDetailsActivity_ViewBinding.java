/*
 * Binds the views of the question bank details screen to the activity's fields and routes clicks
 * on the pay text view to the activity's onViewClicked. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root view it is given. unbind
 * reverses the work: it clears every bound field and detaches the pay listener, so the activity no
 * longer holds the views after teardown.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class QuestionBankDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private QuestionBankDetailsActivity target;

  /**
   * Holds the pay view so unbind can still remove its click listener after the activity's own
   * field has been cleared.
   */
  private View view7f09059b;

  @UiThread
  public QuestionBankDetailsActivity_ViewBinding(QuestionBankDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankDetailsActivity_ViewBinding(final QuestionBankDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, so the
    // layout must contain all of these ids.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_question_bank_details_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvPloidy = Utils.findRequiredViewAsType(source, R.id.tv_Ploidy, "field 'tvPloidy'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_Original_Price, "field 'tvOriginalPrice'", TextView.class);
    target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_InDate, "field 'tvInDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    // Looked up first as a plain View so that one reference can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
    view7f09059b = view;
    // The listener is debounced, so a rapid second click is dropped, and each click is forwarded
    // with the tapped view.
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
    QuestionBankDetailsActivity target = this.target;
    // A second call to unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvTitle = null;
    target.tvPloidy = null;
    target.tvOriginalPrice = null;
    target.tvInDate = null;
    target.tvPrice = null;
    target.fl_layout = null;
    target.tvPay = null;

    view7f09059b.setOnClickListener(null);
    view7f09059b = null;
  }
}
