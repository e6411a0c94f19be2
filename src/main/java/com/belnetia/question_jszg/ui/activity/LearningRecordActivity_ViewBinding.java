/*
 * Connects a LearningRecordActivity to its layout. It stores the back image and the record list in
 * the activity's fields and sends clicks on the back image and on the date view to the activity's
 * onViewClicked. The date view gets a listener but no field, so it is held only here. unbind
 * clears both fields and both listeners, and may run only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class LearningRecordActivity_ViewBinding implements Unbinder {
  private LearningRecordActivity target;

  private View view2131296683;

  private View view2131297614;

  @UiThread
  public LearningRecordActivity_ViewBinding(LearningRecordActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningRecordActivity_ViewBinding(final LearningRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    view2131296683 = view;
    // Debounced, so a quick repeat tap is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLearningRecord = Utils.findRequiredViewAsType(source, R.id.rv_Learning_Record, "field 'rvLearningRecord'", RecyclerView.class);
    // The date view is required only for its click handler; a missing id still throws, with a
    // message naming the method.
    view = Utils.findRequiredView(source, R.id.tv_Date, "method 'onViewClicked'");
    view2131297614 = view;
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
    LearningRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvLearningRecord = null;

    // Removing the listeners drops their references to the activity.
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
  }
}
