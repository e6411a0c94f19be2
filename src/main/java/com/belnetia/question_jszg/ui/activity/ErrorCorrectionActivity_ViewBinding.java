/*
 * Connects ErrorCorrectionActivity's five view fields to its layout and routes taps on tv_Submit
 * to onViewClicked. The one-argument constructor searches the window's decor view. unbind clears
 * the fields and the click listener, and may run only once per instance.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class ErrorCorrectionActivity_ViewBinding implements Unbinder {
  private ErrorCorrectionActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View tvSubmitView;

  @UiThread
  public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorCorrectionActivity_ViewBinding(final ErrorCorrectionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_error_correction_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_Opinion, "field 'etOpinion'", EditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_Pic, "field 'rvPic'", RecyclerView.class);
    // Found as a plain View first, so the same view can be cast into tvSubmit and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_Submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_Submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores further clicks for a short while after one is handled, which
    // limits repeated submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llExamType = Utils.findRequiredViewAsType(source, R.id.ll_Exam_Type, "field 'llExamType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorCorrectionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.etOpinion = null;
    target.rvPic = null;
    target.tvSubmit = null;
    target.llExamType = null;

    // Detaches the listener so the view no longer holds a reference back to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
