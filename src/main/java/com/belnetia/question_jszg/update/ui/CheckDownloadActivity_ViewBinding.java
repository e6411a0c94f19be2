/*
 * Binds CheckDownloadActivity's view fields by id from a root view. The back, cache and
 * start-download views are wired to the activity's onViewClick. Every lookup is a required view,
 * so a missing id makes binding fail. unbind clears the fields and listeners.
 */
package com.belnetia.question_jszg.update.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class CheckDownloadActivity_ViewBinding implements Unbinder {
  private CheckDownloadActivity target;

  private View tvStartView;
  private View imgBackView;
  private View tvCacheView;

  @UiThread
  public CheckDownloadActivity_ViewBinding(CheckDownloadActivity target) {
    // With no root view given, the window's decor view is used, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDownloadActivity_ViewBinding(final CheckDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_down, "field 'tvStart' and method 'onViewClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start_down, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // The debouncing listener stops repeated quick taps, for example a double tap on the start
    // button queueing the downloads twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_check_all_item, "field 'checkBox'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cache, "method 'onViewClick'");
    tvCacheView = view;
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
    CheckDownloadActivity target = this.target;
    // A second call to unbind throws. Clearing target first makes the state fail fast if unbind is
    // called again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvStart = null;
    target.checkBox = null;
    target.recyclerView = null;

    // The click listeners are removed, so the views no longer hold the activity through those
    // listeners.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCacheView.setOnClickListener(null);
    tvCacheView = null;
  }
}
