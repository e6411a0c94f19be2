/*
 * Binds LiveFragment's views: three fields are looked up by id and cast, and the two rows
 * rl_Public_Live and rl_Package get click listeners that forward to onViewClicked. The row views
 * are kept in fields so unbind can remove those listeners before dropping the references.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.DampScrollView;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View rlPublicLiveView;

  private View rlPackageView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_Live, "field 'rvLive'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", DampScrollView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_Public_Live, "method 'onViewClicked'");
    rlPublicLiveView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts the list
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Package, "method 'onViewClicked'");
    rlPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A second call throws, so each binding can be released only once; LiveFragment unbinds in
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLive = null;
    target.nScrollView = null;
    target.pullDownRefreshLayout = null;

    // Removing the listeners stops them from holding on to the fragment through target after
    // unbinding.
    rlPublicLiveView.setOnClickListener(null);
    rlPublicLiveView = null;
    rlPackageView.setOnClickListener(null);
    rlPackageView = null;
  }
}
