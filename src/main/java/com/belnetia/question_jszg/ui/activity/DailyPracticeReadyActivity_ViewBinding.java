/*
 * Binds DailyPracticeReadyActivity's annotated view fields to views found in its layout, and
 * routes clicks on the advertisement image to onDailyPracticeClick. unbind reverses both steps and
 * may run only once per binding.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.RegionNumberEditText;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DailyPracticeReadyActivity_ViewBinding implements Unbinder {
  private DailyPracticeReadyActivity target;

  /**
   * Holds the advertisement view so that unbind can detach its click listener.
   */
  private View view7f0901f4;

  @UiThread
  public DailyPracticeReadyActivity_ViewBinding(DailyPracticeReadyActivity target) {
    // Uses the window's decor view as the root, so every required id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyPracticeReadyActivity_ViewBinding(final DailyPracticeReadyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_daily_practice_ready_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.miIndicator = Utils.findRequiredViewAsType(source, R.id.mi_daily_practice_ready_indicator, "field 'miIndicator'", MagicIndicator.class);
    target.rgNumber = Utils.findRequiredViewAsType(source, R.id.rg_daily_practice_ready_number, "field 'rgNumber'", RadioGroup.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.rnet_daily_practice_ready_number, "field 'etNumber'", RegionNumberEditText.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_daily_practice_ready_start, "field 'tvStart'", TextView.class);
    // The same view serves as both a field and a click target, so it is found once and then cast
    // to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_daily_practice_ready_advertise, "field 'ivAdvertise' and method 'onDailyPracticeClick'");
    target.ivAdvertise = Utils.castView(view, R.id.iv_daily_practice_ready_advertise, "field 'ivAdvertise'", ImageView.class);
    view7f0901f4 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to the
    // activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDailyPracticeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyPracticeReadyActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.miIndicator = null;
    target.rgNumber = null;
    target.etNumber = null;
    target.tvStart = null;
    target.ivAdvertise = null;

    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
