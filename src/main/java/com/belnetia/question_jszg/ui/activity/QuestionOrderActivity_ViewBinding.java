/*
 * Looks up the title bar, indicator and pager of a QuestionOrderActivity by id in a source view
 * and stores them in the activity's fields. unbind later clears them. The one-argument constructor
 * uses the window's decor view as the source, so the activity's content must already be set when
 * it runs.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuestionOrderActivity_ViewBinding implements Unbinder {
  private QuestionOrderActivity target;

  @UiThread
  public QuestionOrderActivity_ViewBinding(QuestionOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionOrderActivity_ViewBinding(QuestionOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field description if the id is absent or the view
    // has a different type, rather than leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_question_order_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_question_order_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_question_order_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionOrderActivity target = this.target;
    // Unbinding works only once: the target is cleared first, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
