/*
 * Assigns CurriculumFragment's view fields from the views with matching ids inside the given root,
 * and sends clicks on the root view itself, debounced, to onViewClicked. unbind nulls every field
 * and removes that listener. It throws on a second call because the first call clears target.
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
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  private View viewSource;

  @UiThread
  public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so a layout
    // that drops or changes one of these views fails here at bind time.
    target.rvCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_Curriculum, "field 'rvCurriculum'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_Banner, "field 'imgBanner'", ImageView.class);
    target.layouDz = Utils.findRequiredViewAsType(source, R.id.layout_dz, "field 'layouDz'", LinearLayout.class);
    target.ivDzBg = Utils.findRequiredViewAsType(source, R.id.iv_dz_bg, "field 'ivDzBg'", ImageView.class);
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMin'", TextView.class);
    viewSource = source;
    // The listener goes on the root view because onViewClicked is annotated with no ids.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurriculum = null;
    target.nScrollView = null;
    target.pullDownRefreshLayout = null;
    target.imgBanner = null;
    target.layouDz = null;
    target.ivDzBg = null;
    target.tvZk = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvSecond = null;
    target.tvMin = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
