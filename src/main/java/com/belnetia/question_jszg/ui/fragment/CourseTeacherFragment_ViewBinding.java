/*
 * Butter Knife binding for CourseTeacherFragment that finds rv_Course_Teacher in the inflated
 * layout and stores it in rvCourseTeacher, throwing if it is absent or not a RecyclerView; unbind
 * nulls the field and throws on a second call.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class CourseTeacherFragment_ViewBinding implements Unbinder {
  private CourseTeacherFragment target;

  @UiThread
  public CourseTeacherFragment_ViewBinding(CourseTeacherFragment target, View source) {
    this.target = target;

    target.rvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.rv_Course_Teacher, "field 'rvCourseTeacher'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseTeacher = null;
  }
}
