/*
 * Connects a HomePageFragment to its inflated layout through ButterKnife. The constructor looks up
 * each required view by id and writes it into the matching field of the fragment. Ten of those
 * views get a click listener that forwards to target.onViewClicked, and those ten are also kept
 * here so their listeners can be removed later. unbind clears the fragment's fields and the
 * listeners and may run only once. The constructor must run on the UI thread.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.AutoRecyclerViewPager;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;

/**
 * Sets HomePageFragment's view fields and routes ten views' clicks to onViewClicked. unbind
 * reverses both.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the binding as cleared.
   */
  private HomePageFragment target;

  /**
   * This field and the nine like it keep each view that was given a click listener. Only unbind
   * reads them, to detach the listener.
   */
  private View view7f0a0116;

  private View view7f0a02b2;

  private View view7f0a02b6;

  private View view7f0a0281;

  private View view7f0a027f;

  private View view7f0a0280;

  private View view7f0a025c;

  private View view7f0a0274;

  private View view7f0a0232;

  private View view7f0a02a1;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for each view that is both stored in a field and clickable.
    View view;
    // A view that is both a field and a click source is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_Subject_Name, "field 'llSubjectName' and method 'onViewClicked'");
    // The description strings are used only in the exception message when a lookup or cast fails.
    target.llSubjectName = Utils.castView(view, R.id.ll_Subject_Name, "field 'llSubjectName'", LinearLayout.class);
    view7f0a0116 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can tell the ten sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    // The search box and the subject selector both feed the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_Search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_Search, "field 'tvSearch'", TextView.class);
    view7f0a02b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_Service, "field 'tvService'", TextView.class);
    view7f0a02b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner must be the app's own AutoRecyclerViewPager, or a subclass of it, in the layout,
    // or the type check fails here.
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_Banner, "field 'rvBanner'", AutoRecyclerViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_Dot, "field 'llDot'", LinearLayout.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_Live, "field 'llLive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_More_Recommended_Class, "field 'tvMoreRecommendedClass' and method 'onViewClicked'");
    target.tvMoreRecommendedClass = Utils.castView(view, R.id.tv_More_Recommended_Class, "field 'tvMoreRecommendedClass'", TextView.class);
    view7f0a0281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rv_Recommended, "field 'rvRecommended'", RecyclerView.class);
    target.llRecommended = Utils.findRequiredViewAsType(source, R.id.ll_Recommended, "field 'llRecommended'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_More_Class, "field 'tvMoreClass' and method 'onViewClicked'");
    target.tvMoreClass = Utils.castView(view, R.id.tv_More_Class, "field 'tvMoreClass'", TextView.class);
    view7f0a027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_Class, "field 'rvClass'", RecyclerView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_Class, "field 'llClass'", LinearLayout.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_Live, "field 'rvLive'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_More_Live, "field 'tvMoreLive' and method 'onViewClicked'");
    target.tvMoreLive = Utils.castView(view, R.id.tv_More_Live, "field 'tvMoreLive'", TextView.class);
    view7f0a0280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSingleBanner = Utils.findRequiredViewAsType(source, R.id.img_Single_Banner, "field 'imgSingleBanner'", ImageView.class);
    // The refresh container likewise must be a PullDownRefreshLayout in the layout.
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    target.nsHomePage = Utils.findRequiredViewAsType(source, R.id.ns_Home_Page, "field 'nsHomePage'", NestedScrollView.class);
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_Expand, "field 'imgExpand'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    // Click-only views get no field on the target; the reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_Exercise, "method 'onViewClicked'");
    view7f0a025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Live, "method 'onViewClicked'");
    view7f0a0274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Audition, "method 'onViewClicked'");
    view7f0a0232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the ten clickable views; each of the ten listener fields is cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_Personal_Center, "method 'onViewClicked'");
    view7f0a02a1 = view;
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
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    HomePageFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing work, so any later unbind sees the binding as already cleared.
    this.target = null;

    // All twenty fields set in the constructor are nulled, so the fragment keeps no views from the
    // destroyed layout.
    target.llSubjectName = null;
    target.tvSearch = null;
    target.tvSubjectName = null;
    target.tvService = null;
    target.rvBanner = null;
    target.llDot = null;
    target.llLive = null;
    target.tvMoreRecommendedClass = null;
    target.rvRecommended = null;
    target.llRecommended = null;
    target.tvMoreClass = null;
    target.rvClass = null;
    target.llClass = null;
    target.rvLive = null;
    target.tvMoreLive = null;
    target.imgSingleBanner = null;
    target.pullDownRefreshLayout = null;
    target.nsHomePage = null;
    target.imgExpand = null;
    target.llTitle = null;

    // The listeners capture target, so they are detached before the references are dropped.
    view7f0a0116.setOnClickListener(null);
    view7f0a0116 = null;
    view7f0a02b2.setOnClickListener(null);
    view7f0a02b2 = null;
    view7f0a02b6.setOnClickListener(null);
    view7f0a02b6 = null;
    view7f0a0281.setOnClickListener(null);
    view7f0a0281 = null;
    view7f0a027f.setOnClickListener(null);
    view7f0a027f = null;
    view7f0a0280.setOnClickListener(null);
    view7f0a0280 = null;
    view7f0a025c.setOnClickListener(null);
    view7f0a025c = null;
    view7f0a0274.setOnClickListener(null);
    view7f0a0274 = null;
    view7f0a0232.setOnClickListener(null);
    view7f0a0232 = null;
    view7f0a02a1.setOnClickListener(null);
    view7f0a02a1 = null;
  }
}
