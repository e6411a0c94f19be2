/*
 * Connects DownloadVideoActivity's fields and click handler to views found under a root view, and
 * disconnects them again in unbind. The constructor looks up each view by id, stores it into the
 * activity field, and gives the delete, edit and back views a DebouncingOnClickListener that
 * forwards to onViewClick. Those three views are also held here so unbind can remove their
 * listeners; after unbind the binding cannot be used again.
 */
package com.belnetia.question_jszg.update.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class DownloadVideoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private DownloadVideoActivity target;

  private View view7f0901ab;

  private View view7f090637;

  private View view7f09063d;

  @UiThread
  public DownloadVideoActivity_ViewBinding(DownloadVideoActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if its id is missing from source, so a layout without one of
   * these views fails here rather than later.
   */
  @UiThread
  public DownloadVideoActivity_ViewBinding(final DownloadVideoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_downvideo, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The same view serves as the downDel field and as a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_download_del_start, "field 'downDel' and method 'onViewClick'");
    target.downDel = Utils.castView(view, R.id.tv_download_del_start, "field 'downDel'", TextView.class);
    view7f090637 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f09063d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_download_del_select_all, "field 'checkBox'", CheckBox.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", RelativeLayout.class);
    // The back button gets no field, only a click handler, so it is kept only in view7f0901ab for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    view7f0901ab = view;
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
    DownloadVideoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.downDel = null;
    target.tvEdit = null;
    target.checkBox = null;
    target.ll_edit = null;

    // Removing the listeners releases the anonymous classes that hold the activity as target.
    view7f090637.setOnClickListener(null);
    view7f090637 = null;
    view7f09063d.setOnClickListener(null);
    view7f09063d = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
