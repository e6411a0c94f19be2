/*
 * Connects PlayCatalogFragment to its layout. The constructor looks up the list and the
 * teacher-name text by id and stores them in the fragment's fields. It also routes clicks on the
 * download view through a debouncing listener to onViewClick. unbind reverses all of this.
 */
package com.belnetia.question_jszg.update.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class PlayCatalogFragment_ViewBinding implements Unbinder {
  private PlayCatalogFragment target;

  private View tvDownOffView;

  @UiThread
  public PlayCatalogFragment_ViewBinding(final PlayCatalogFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_play, "field 'recyclerView'", RecyclerView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'teacherName'", TextView.class);
    // The view is kept in a field so that unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_down_off, "method 'onViewClick'");
    tvDownOffView = view;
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
    PlayCatalogFragment target = this.target;
    // A second unbind finds the target already nulled and fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.teacherName = null;

    tvDownOffView.setOnClickListener(null);
    tvDownOffView = null;
  }
}
