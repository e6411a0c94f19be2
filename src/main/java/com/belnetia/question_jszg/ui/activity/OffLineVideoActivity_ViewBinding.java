/*
 * Assigns OffLineVideoActivity's view fields from views found by id in a source view and routes
 * clicks on the back image and the manage text to its onViewClicked; unbind undoes all of it. The
 * one-argument constructor uses the activity window's decor view as the source, and unbind may run
 * only once, after which it throws.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;

public class OffLineVideoActivity_ViewBinding implements Unbinder {
  private OffLineVideoActivity target;

  private View imgBackView;

  private View tvManageView;

  @UiThread
  public OffLineVideoActivity_ViewBinding(OffLineVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineVideoActivity_ViewBinding(final OffLineVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the source
    // view, so a renamed layout id breaks binding at once.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    // The raw view is kept so unbind can detach its click listener later.
    imgBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been reset,
    // so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpVideoList = Utils.findRequiredViewAsType(source, R.id.vp_Video_List, "field 'vpVideoList'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_Manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_Manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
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
    OffLineVideoActivity target = this.target;
    // A second unbind call hits this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tablayout = null;
    target.vpVideoList = null;
    target.tvManage = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvManageView.setOnClickListener(null);
    tvManageView = null;
  }
}
