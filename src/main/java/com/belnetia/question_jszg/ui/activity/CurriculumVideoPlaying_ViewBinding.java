/*
 * Connects a CurriculumVideoPlaying screen to its layout: each annotated field receives its view,
 * and five views forward their clicks to onViewClicked. The constructor does every lookup in one
 * pass over source and stops at the first missing or mistyped view. It keeps the five click views
 * in their own fields so unbind can find them later. unbind clears every field on the target, then
 * removes each click listener and forgets the view, after which the binding is spent.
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

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds CurriculumVideoPlaying's course header, tabs, pager and price bar, and routes five views'
 * clicks to onViewClicked. unbind() reverses both.
 */
public class CurriculumVideoPlaying_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * unbound.
   */
  private CurriculumVideoPlaying target;

  /**
   * Holds img_Back so unbind can detach its listener; the other four view fields do the same for
   * img_Share, tv_Customer_Service, tv_Download and tv_Pay.
   */
  private View view7f0a009e;

  private View view7f0a00b4;

  private View view7f0a024f;

  private View view7f0a0255;

  private View view7f0a029a;

  @UiThread
  public CurriculumVideoPlaying_ViewBinding(CurriculumVideoPlaying target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumVideoPlaying_ViewBinding(final CurriculumVideoPlaying target, View source) {
    // Stored before any lookup so unbind can reach the target; the lookups below write straight
    // into its fields.
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    view7f0a009e = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click views call this one onViewClicked, so the clicked view passed in is the
        // only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_Share, "field 'imgShare'", ImageView.class);
    view7f0a00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.llVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_video_head, "field 'llVideoHead'", LinearLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tvIntroduce'", TextView.class);
    target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_Class_Hour, "field 'tvClassHour'", TextView.class);
    target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_InDate, "field 'tvInDate'", TextView.class);
    target.tvNumberOfStudents = Utils.findRequiredViewAsType(source, R.id.tv_Number_Of_Students, "field 'tvNumberOfStudents'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_Tag, "field 'llTag'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_Course_Details, "field 'vpCourseDetails'", MyViewPager.class);
    // tv_Customer_Service, tv_Download and tv_Pay follow the same find, cast, store and listen
    // steps as the two header buttons.
    view = Utils.findRequiredView(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_Customer_Service, "field 'tvCustomerService'", TextView.class);
    view7f0a024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_Download, "field 'tvDownload'", TextView.class);
    view7f0a0255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
    view7f0a029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price views are display-only fields with no click handling, so they need no view
    // reference of their own.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_Old_Price, "field 'tvOldPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_Price, "field 'llPrice'", LinearLayout.class);
    // The field tvDiscount and the id tv_curriculum_video_playing_discount have different names,
    // so renaming either one means changing this line.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_video_playing_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so this.target can be cleared first; a second call then
    // finds null and throws instead of clearing twice.
    CurriculumVideoPlaying target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means code that uses them after unbind fails at once instead of touching
    // views the screen no longer owns.
    target.imgBack = null;
    target.imgShare = null;
    target.llVideoHead = null;
    target.tvVideoTitle = null;
    target.tvTitle = null;
    target.tvIntroduce = null;
    target.tvClassHour = null;
    target.tvInDate = null;
    target.tvNumberOfStudents = null;
    target.llTag = null;
    target.tablayout = null;
    target.vpCourseDetails = null;
    target.tvCustomerService = null;
    target.tvDownload = null;
    target.tvPay = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.llPrice = null;
    target.tvDiscount = null;

    // The listeners capture target, so they are detached before the references are dropped.
    view7f0a009e.setOnClickListener(null);
    // Dropping the reference lets the view and its hierarchy be collected even if this binding
    // object lives on.
    view7f0a009e = null;
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
    view7f0a024f.setOnClickListener(null);
    view7f0a024f = null;
    view7f0a0255.setOnClickListener(null);
    view7f0a0255 = null;
    view7f0a029a.setOnClickListener(null);
    view7f0a029a = null;
  }
}
