/*
 * Connects a QuestionHomeDetailFragment to the views inside its root view and routes clicks back
 * to it. The constructor fills the fragment's view fields by id and attaches click listeners to
 * eight views: three forward to onHomeDetailClick and five to onHomeMenuClick. The clickable views
 * are kept in fields so that unbind can later detach their listeners and null every reference the
 * constructor set. unbind is meant to run once, after the constructor, when the fragment's view
 * goes away.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.DampScrollView;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuestionHomeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  private QuestionHomeDetailFragment target;

  /**
   * Each of the eight view fields holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener.
   */
  private View view7f0906b0;

  private View view7f0902d2;

  private View view7f0902d9;

  private View view7f0902d5;

  private View view7f0902d4;

  private View view7f0902d8;

  private View view7f0902d1;

  private View view7f0902f0;

  /**
   * Must run on the UI thread with source already inflated. Every lookup is required, so a missing
   * id or a view of the wrong class throws an IllegalStateException that names the field or method
   * given in the description string.
   */
  @UiThread
  public QuestionHomeDetailFragment_ViewBinding(final QuestionHomeDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The field lookups do not depend on each other; the fragment can use all of these fields as
    // soon as this constructor returns.
    target.tvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_home_detail_data_title, "field 'tvDataTitle'", TextView.class);
    target.tvDataHour = Utils.findRequiredViewAsType(source, R.id.tv_question_home_detail_data_hour, "field 'tvDataHour'", TextView.class);
    target.tvDataMin = Utils.findRequiredViewAsType(source, R.id.tv_question_home_detail_data_min, "field 'tvDataMin'", TextView.class);
    target.tvDataSecond = Utils.findRequiredViewAsType(source, R.id.tv_question_home_detail_data_second, "field 'tvDataSecond'", TextView.class);
    target.tvDataNum = Utils.findRequiredViewAsType(source, R.id.tv_question_home_detail_date_num, "field 'tvDataNum'", TextView.class);
    target.tvDailyPractice = Utils.findRequiredViewAsType(source, R.id.tv_question_home_detail_daily_practice, "field 'tvDailyPractice'", TextView.class);
    target.tvTopicNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_home_detail_topic_number, "field 'tvTopicNumber'", TextView.class);
    target.tvTopicAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_question_home_detail_topic_accuracy, "field 'tvTopicAccuracy'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.b_question_home_detail_banner, "field 'mBanner'", Banner.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_question_home_group, "field 'llGroup'", LinearLayout.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_question_home_group, "field 'rvGroup'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", DampScrollView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    target.miIndicator = Utils.findRequiredViewAsType(source, R.id.child_question_home_indicator, "field 'miIndicator'", MagicIndicator.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.child_question_home_pager, "field 'vpPager'", ViewPager.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today_dur, "field 'tvToday'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_totalDuration, "field 'tvTotalDuration'", TextView.class);
    // The local view is reused for each click binding, so its value is copied into a field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_question_home_detail_get_data, "method 'onHomeDetailClick'");
    view7f0906b0 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a double tap fires the handler once; doClick passes on the tapped view so
    // the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeDetailClick(p0);
      }
    });
    // Same handler as above; onHomeDetailClick is shared by three views and tells them apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_question_home_collect, "method 'onHomeDetailClick'");
    view7f0902d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeDetailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_home_wrong_topic, "method 'onHomeDetailClick'");
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeDetailClick(p0);
      }
    });
    // The remaining five views share onHomeMenuClick instead.
    view = Utils.findRequiredView(source, R.id.ll_question_home_simulation, "method 'onHomeMenuClick'");
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_home_secret_volume, "method 'onHomeMenuClick'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_home_true_topic, "method 'onHomeMenuClick'");
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_home_chapter, "method 'onHomeMenuClick'");
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study_record, "method 'onHomeMenuClick'");
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMenuClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call through to it, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuestionHomeDetailFragment target = this.target;
    // A second call throws rather than doing nothing, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // Dropping the fragment's view references lets the old view tree be released once the fragment
    // no longer shows it.
    target.tvDataTitle = null;
    target.tvDataHour = null;
    target.tvDataMin = null;
    target.tvDataSecond = null;
    target.tvDataNum = null;
    target.tvDailyPractice = null;
    target.tvTopicNumber = null;
    target.tvTopicAccuracy = null;
    target.mBanner = null;
    target.llGroup = null;
    target.rvGroup = null;
    target.nScrollView = null;
    target.pullDownRefreshLayout = null;
    target.miIndicator = null;
    target.vpPager = null;
    target.tvToday = null;
    target.tvPercentage = null;
    target.tvTotalDuration = null;

    // Removing each listener breaks the link from the view back to the fragment before the view
    // field itself is dropped.
    view7f0906b0.setOnClickListener(null);
    view7f0906b0 = null;
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
  }
}
