/*
 * Connects LearningTimeActivity's annotated fields to views found under a given root view and
 * routes taps on the back image to onViewClicked. The target and the back-image view are held from
 * construction until unbind clears them.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.PieChartView;

public class LearningTimeActivity_ViewBinding implements Unbinder {
  private LearningTimeActivity target;

  private View view7f0901ab;

  @UiThread
  public LearningTimeActivity_ViewBinding(LearningTimeActivity target) {
    // Uses the activity window's decor view as the root, so every view in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningTimeActivity_ViewBinding(final LearningTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    view7f0901ab = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCurriculumTime = Utils.findRequiredViewAsType(source, R.id.tv_Curriculum_Time, "field 'tvCurriculumTime'", TextView.class);
    target.tvInformationTime = Utils.findRequiredViewAsType(source, R.id.tv_Information_Time, "field 'tvInformationTime'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_Live_Time, "field 'tvLiveTime'", TextView.class);
    target.rvStudyRecord = Utils.findRequiredViewAsType(source, R.id.rv_Study_Record, "field 'rvStudyRecord'", RecyclerView.class);
    target.pvLearningTime = Utils.findRequiredViewAsType(source, R.id.pv_Learning_Time, "field 'pvLearningTime'", PieChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningTimeActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCurriculumTime = null;
    target.tvInformationTime = null;
    target.tvLiveTime = null;
    target.rvStudyRecord = null;
    target.pvLearningTime = null;

    // Removing the listener drops the view's reference back to the activity.
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
