/*
 * Binds MyLiveActivity's subject-name text and live list by id with ButterKnife, and routes clicks
 * on the subject name and back button to onViewClicked. Each clickable view is also kept in a
 * private field so unbind can remove its listener after clearing the activity's fields.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class MyLiveActivity_ViewBinding implements Unbinder {
  private MyLiveActivity target;

  /**
   * Keeps the subject-name view so unbind can take off the click listener set here.
   */
  private View view7f0905cb;

  private View view7f0901ab;

  @UiThread
  public MyLiveActivity_ViewBinding(MyLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveActivity_ViewBinding(final MyLiveActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so the id must exist and must
    // be a TextView.
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    view7f0905cb = view;
    // DebouncingOnClickListener suppresses quick repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_Live, "field 'rvLive'", RecyclerView.class);
    // The back image is only wired for clicks, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    view7f0901ab = view;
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
    MyLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectName = null;
    target.rvLive = null;

    // Removes the listeners so the views no longer hold the anonymous classes that point at the
    // activity.
    view7f0905cb.setOnClickListener(null);
    view7f0905cb = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
