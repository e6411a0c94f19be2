/*
 * Binds StudyChartActivity's chart, time text and image fields to their views under the given
 * root. Clicks on the back image go to onClick through a debouncing listener, and that image is
 * kept so unbind can remove the listener. unbind clears the three fields, the listener and its own
 * activity reference, and it throws if called a second time.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.belnetia.question_jszg.R;

public class StudyChartActivity_ViewBinding implements Unbinder {
  private StudyChartActivity target;

  private View view2131296567;

  @UiThread
  public StudyChartActivity_ViewBinding(StudyChartActivity target) {
    // The decor view is searched, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyChartActivity_ViewBinding(final StudyChartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested type.
    target.mLineChar = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'mLineChar'", LineChart.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_txt, "field 'imageView'", ImageView.class);
    // The back image has no field on the activity; it is only found to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChar = null;
    target.tvTime = null;
    target.imageView = null;

    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}
