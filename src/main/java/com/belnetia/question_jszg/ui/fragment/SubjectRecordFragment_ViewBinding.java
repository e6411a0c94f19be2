/*
 * Binds and releases the fragment's list field: the constructor finds R.id.rv_subject_record in
 * the source view and stores it in rvlist, throwing if the view is missing or is not a
 * RecyclerView, and unbind sets it back to null.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class SubjectRecordFragment_ViewBinding implements Unbinder {
  private SubjectRecordFragment target;

  @UiThread
  public SubjectRecordFragment_ViewBinding(SubjectRecordFragment target, View source) {
    this.target = target;

    target.rvlist = Utils.findRequiredViewAsType(source, R.id.rv_subject_record, "field 'rvlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectRecordFragment target = this.target;
    // Target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvlist = null;
  }
}
