/*
 * Connects ElectiveExamActivity's three view fields to the views of its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument form
 * searches any given root. unbind may run only once per instance.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ElectiveExamActivity_ViewBinding implements Unbinder {
  private ElectiveExamActivity target;

  @UiThread
  public ElectiveExamActivity_ViewBinding(ElectiveExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectiveExamActivity_ViewBinding(ElectiveExamActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_elective_exam_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mFirstTabLayout = Utils.findRequiredViewAsType(source, R.id.vt_elective_exam_tab_layout, "field 'mFirstTabLayout'", VerticalTabLayout.class);
    target.mSecondaryList = Utils.findRequiredViewAsType(source, R.id.rv_elective_exam_list, "field 'mSecondaryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectiveExamActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mFirstTabLayout = null;
    target.mSecondaryList = null;
  }
}
