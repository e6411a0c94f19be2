/*
 * Connects LessonCatalogueFragment's list and title fields to views in its inflated layout and
 * clears them again. The constructor finds each view by id and checks its class, failing when one
 * is missing or of another type; unbind nulls both fields and can run only once.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class LessonCatalogueFragment_ViewBinding implements Unbinder {
  private LessonCatalogueFragment target;

  @UiThread
  public LessonCatalogueFragment_ViewBinding(LessonCatalogueFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_catague, "field 'rvList'", RecyclerView.class);
    target.tv_catague_name = Utils.findRequiredViewAsType(source, R.id.tv_catague_name, "field 'tv_catague_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonCatalogueFragment target = this.target;
    // Because target is cleared below, a second unbind reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tv_catague_name = null;
  }
}
