/*
 * Butter Knife binding for CourseFragment. The constructor looks up each annotated view by id in
 * the inflated layout, stores it in the fragment's field, and gives the three clickable views a
 * debouncing listener that forwards to onViewClicked. unbind undoes this by nulling the fields and
 * detaching the listeners.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  private View tvSearchView;
  private View llSubjectNameView;
  private View tvLiveView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_Search, "field 'tvSearch'", TextView.class);
    // Kept here so unbind can detach the listener after the fragment's field has already been
    // nulled.
    tvSearchView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Subject_Name, "field 'llSubjectName' and method 'onViewClicked'");
    target.llSubjectName = Utils.castView(view, R.id.ll_Subject_Name, "field 'llSubjectName'", LinearLayout.class);
    llSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_Expand, "field 'imgExpand'", ImageView.class);
    target.flCourse = Utils.findRequiredViewAsType(source, R.id.fl_Course, "field 'flCourse'", FrameLayout.class);
    // The same lookup, cast and listener steps are repeated for tv_Search, ll_Subject_Name and
    // tv_Live, all routed to the one onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.tv_Live, "field 'tvLive' and method 'onViewClicked'");
    target.tvLive = Utils.castView(view, R.id.tv_Live, "field 'tvLive'", TextView.class);
    tvLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCourseRoot = Utils.findRequiredViewAsType(source, R.id.ll_Course_Root, "field 'llCourseRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectName = null;
    target.tvSearch = null;
    target.llSubjectName = null;
    target.imgExpand = null;
    target.flCourse = null;
    target.tvLive = null;
    target.llCourseRoot = null;

    // Clearing the listeners stops the views from holding references back to this binding and its
    // fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llSubjectNameView.setOnClickListener(null);
    llSubjectNameView = null;
    tvLiveView.setOnClickListener(null);
    tvLiveView = null;
  }
}
