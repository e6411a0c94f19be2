/*
 * Binds the teacher grid RecyclerView of RankingTeacherFragment by id and clears it again on
 * unbind.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class RankingTeacherFragment_ViewBinding implements Unbinder {
  private RankingTeacherFragment target;

  @UiThread
  public RankingTeacherFragment_ViewBinding(RankingTeacherFragment target, View source) {
    this.target = target;

    // Fails at bind time when rv_Teacher is missing from the layout or is not a RecyclerView.
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_Teacher, "field 'rvTeacher'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingTeacherFragment target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
  }
}
