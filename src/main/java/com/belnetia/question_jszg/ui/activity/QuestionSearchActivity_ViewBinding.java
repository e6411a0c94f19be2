/*
 * Binds the title bar and the search field of QuestionSearchActivity into its fields. The cancel
 * view gets a debounced click listener that calls onSearchClick. That view has no field in the
 * activity, so it is kept in cancelView, and unbind removes the listener after clearing the
 * fields.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class QuestionSearchActivity_ViewBinding implements Unbinder {
  private QuestionSearchActivity target;

  private View cancelView;

  @UiThread
  public QuestionSearchActivity_ViewBinding(QuestionSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSearchActivity_ViewBinding(final QuestionSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_question_search_title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_question_search_content, "field 'etContent'", EditText.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_question_search_cancel, "method 'onSearchClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSearchActivity target = this.target;
    // A second unbind throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.etContent = null;

    // The listener captures the activity, so it is removed before the reference is dropped.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
