/*
 * Connects LessonCatalogueActivity's four annotated fields to views under a given root. It routes
 * taps on the statistics entry, the statistics close icon and the share icon to
 * onViewClicked(View), which tells them apart by id. The three clickable views are kept in fields
 * so unbind can remove their listeners. unbind also clears the target and the fields, and it can
 * run only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.utils.NoScrollViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LessonCatalogueActivity_ViewBinding implements Unbinder {
  private LessonCatalogueActivity target;

  private View view7f0902c4;

  private View view7f0901f1;

  private View view7f090238;

  @UiThread
  public LessonCatalogueActivity_ViewBinding(LessonCatalogueActivity target) {
    // Searches the window's decor view, so every view of the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonCatalogueActivity_ViewBinding(final LessonCatalogueActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the string
    // names the field for that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_lesson_catague, "field 'viewPager'", NoScrollViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    target.llStatistic = Utils.findRequiredViewAsType(source, R.id.ll_statistic, "field 'llStatistic'", LinearLayout.class);
    // Clickable views without a field are looked up only to attach a listener; the description
    // names the target method.
    view = Utils.findRequiredView(source, R.id.ll_lesson_statisitc, "method 'onViewClicked'");
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the switch in onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_statistic, "method 'onViewClicked'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonCatalogueActivity target = this.target;
    // A second call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tablayout = null;
    target.flowLayout = null;
    target.llStatistic = null;

    // Detaching the listeners drops the views' references back to the activity.
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
  }
}
