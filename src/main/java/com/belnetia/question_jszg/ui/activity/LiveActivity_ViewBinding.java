/*
 * Connects LiveActivity's view fields to views found by id in a source view, and sends clicks on
 * four of them to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as the source. The two-argument one assigns every field and keeps the four clickable views,
 * giving each a debouncing click listener. unbind clears the target's fields and those listeners,
 * and only one unbind call is allowed.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.MyViewPager;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private LiveActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their click listeners.
   */
  private View tvCustomerServiceView;
  private View tvPayView;
  private View imgBackView;
  private View tvLiveTagView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // source or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_Old_Price, "field 'tvOldPrice'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_Number_Of_Students, "field 'tvTag'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_Price, "field 'llPrice'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_Course_Details, "field 'vpCourseDetails'", MyViewPager.class);
    // Clickable views are fetched once as plain View, cast for the field, then reused to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_Customer_Service, "field 'tvCustomerService'", TextView.class);
    tvCustomerServiceView = view;
    // DebouncingOnClickListener ignores a new click until its re-enable runs on the main thread,
    // so a fast double tap calls onViewClicked once, e.g. one order page instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_Cover, "field 'imgCover'", ImageView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_Buy, "field 'llBuy'", LinearLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_Tag, "field 'llTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Live_Tag, "field 'tvLiveTag' and method 'onViewClicked'");
    target.tvLiveTag = Utils.castView(view, R.id.tv_Live_Tag, "field 'tvLiveTag'", TextView.class);
    tvLiveTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvTag = null;
    target.llPrice = null;
    target.tablayout = null;
    target.vpCourseDetails = null;
    target.tvCustomerService = null;
    target.tvPay = null;
    target.imgBack = null;
    target.tvVideoTitle = null;
    target.imgShare = null;
    target.imgCover = null;
    target.llBuy = null;
    target.llTag = null;
    target.tvLiveTag = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvLiveTagView.setOnClickListener(null);
    tvLiveTagView = null;
  }
}
