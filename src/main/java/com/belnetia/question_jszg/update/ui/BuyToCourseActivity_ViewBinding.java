/*
 * Connects BuyToCourseActivity to its views by id. It finds the subject button, the course
 * RecyclerView and the back image inside a source view, stores the first two in the activity's
 * fields, and sends clicks on the button and the back image to onViewClick through debouncing
 * listeners. unbind clears those fields and listeners, and it can be called only once.
 */
package com.belnetia.question_jszg.update.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class BuyToCourseActivity_ViewBinding implements Unbinder {
  private BuyToCourseActivity target;

  private View buttonSubView;

  private View imgBackView;

  @UiThread
  public BuyToCourseActivity_ViewBinding(BuyToCourseActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyToCourseActivity_ViewBinding(final BuyToCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_button_check, "field 'buttonSub' and method 'onViewClick'");
    target.buttonSub = Utils.castView(view, R.id.dialog_button_check, "field 'buttonSub'", TextView.class);
    buttonSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_Curriculum, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyToCourseActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSub = null;
    target.recyclerView = null;

    // The click listeners refer to the activity, so they are removed to let the views stop holding
    // it.
    buttonSubView.setOnClickListener(null);
    buttonSubView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
