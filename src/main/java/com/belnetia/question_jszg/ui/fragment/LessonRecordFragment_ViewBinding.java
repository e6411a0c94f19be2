/*
 * Binds LessonRecordFragment's list field to the RecyclerView with id rv_lessons_record and
 * releases it on unbind. The lookup fails when the view is missing or of another type, and a
 * second unbind throws.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class LessonRecordFragment_ViewBinding implements Unbinder {
  private LessonRecordFragment target;

  @UiThread
  public LessonRecordFragment_ViewBinding(LessonRecordFragment target, View source) {
    this.target = target;

    target.rvlist = Utils.findRequiredViewAsType(source, R.id.rv_lessons_record, "field 'rvlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.rvlist = null;
  }
}
