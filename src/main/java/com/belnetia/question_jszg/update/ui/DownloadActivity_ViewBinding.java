/*
 * Connects DownloadActivity's tab strip, ViewPager and edit label fields to views and routes
 * back-button clicks to onViewClick, undoing both on unbind.
 */
package com.belnetia.question_jszg.update.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  /**
   * Held so unbind can remove the click listener installed on it.
   */
  private View imgBackView;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field or
    // method in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mi_slidingPaneLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_download_content, "field 'viewPager'", ViewPager.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    imgBackView = view;
      // DebouncingOnClickListener ignores quick repeat clicks, so a double tap on back calls
      // onViewClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClick(clicked);
        }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvEdit = null;

      // Removing the listener drops the anonymous listener's reference to the activity before the
      // view is released.
      imgBackView.setOnClickListener(null);
      imgBackView = null;
  }
}
