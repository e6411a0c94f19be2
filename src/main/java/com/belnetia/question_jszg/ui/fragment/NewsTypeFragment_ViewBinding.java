/*
 * Binds NewsTypeFragment's views in the way ButterKnife does. The constructor looks up each view
 * by id in source, stores it in the fragment's fields, and gives the three head-menu entries
 * debouncing click listeners that forward the clicked view to target.onViewClicked. The three
 * clickable views are also kept here so unbind can detach their listeners. unbind nulls the
 * fragment fields, removes the listeners and throws on a second call, so each binding can be
 * cleared only once.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;

/**
 * Binds NewsTypeFragment's list, refresh layout, head menu and carousel views, and routes clicks on
 * the three head menu entries to onViewClicked.
 */
public class NewsTypeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null target as already cleared.
   */
  private NewsTypeFragment target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewTestQuestions;

  private View viewExamCalendar;

  private View viewCurriculumChoiceness;

  /**
   * Runs on the UI thread, because it touches views and sets listeners.
   */
  @UiThread
  public NewsTypeFragment_ViewBinding(final NewsTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.newsTypeRecycle = Utils.findRequiredViewAsType(source, R.id.news_type_recycle, "field 'newsTypeRecycle'", RecyclerView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    // The view is found and cast in two steps because the same view serves both as the field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.sl_Test_Questions, "field 'slTestQuestions' and method 'onViewClicked'");
    target.slTestQuestions = Utils.castView(view, R.id.sl_Test_Questions, "field 'slTestQuestions'", ShadowLayout.class);
    viewTestQuestions = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // has looped again, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_Exam_Calendar, "field 'slExamCalendar' and method 'onViewClicked'");
    target.slExamCalendar = Utils.castView(view, R.id.sl_Exam_Calendar, "field 'slExamCalendar'", ShadowLayout.class);
    viewExamCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChoicenessNews = Utils.findRequiredViewAsType(source, R.id.ll_Choiceness_News, "field 'llChoicenessNews'", LinearLayout.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.rvChoieness = Utils.findRequiredViewAsType(source, R.id.rv_Choieness, "field 'rvChoieness'", RecyclerViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_Dot, "field 'llDot'", LinearLayout.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_CurrentPage, "field 'tvCurrentPage'", TextView.class);
    target.tvSumPage = Utils.findRequiredViewAsType(source, R.id.tv_SumPage, "field 'tvSumPage'", TextView.class);
    target.llHeadMenu = Utils.findRequiredViewAsType(source, R.id.ll_Head_Menu, "field 'llHeadMenu'", LinearLayout.class);
    // This entry has no field, only a click listener, so unbind clears just its listener.
    view = Utils.findRequiredView(source, R.id.sl_Curriculum_Choiceness, "method 'onViewClicked'");
    viewCurriculumChoiceness = view;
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
    NewsTypeFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder is marked cleared before the fragment fields are released.
    this.target = null;

    target.newsTypeRecycle = null;
    target.pullDownRefreshLayout = null;
    target.slTestQuestions = null;
    target.slExamCalendar = null;
    target.llChoicenessNews = null;
    target.nScrollView = null;
    target.rvChoieness = null;
    target.llDot = null;
    target.tvCurrentPage = null;
    target.tvSumPage = null;
    target.llHeadMenu = null;

    // The anonymous listeners hold target. Removing them stops the views from keeping the fragment
    // alive after unbinding.
    viewTestQuestions.setOnClickListener(null);
    viewTestQuestions = null;
    viewExamCalendar.setOnClickListener(null);
    viewExamCalendar = null;
    viewCurriculumChoiceness.setOnClickListener(null);
    viewCurriculumChoiceness = null;
  }
}
