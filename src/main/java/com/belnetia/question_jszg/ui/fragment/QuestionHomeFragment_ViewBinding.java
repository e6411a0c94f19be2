/*
 * Connects a QuestionHomeFragment to its title bar, subject name, indicator and pager views, and
 * routes taps on the subject selector and the search field to onQuestionHomeClick. The constructor
 * finds every view by id and attaches debounced listeners; unbind is meant to run once afterwards
 * to null those fields and detach both listeners.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuestionHomeFragment_ViewBinding implements Unbinder {
  private QuestionHomeFragment target;

  /**
   * The two clickable views, held only so unbind can remove their listeners.
   */
  private View view7f09023d;

  private View view7f0906b3;

  @UiThread
  public QuestionHomeFragment_ViewBinding(final QuestionHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_question_home_title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_question_home_subject_name, "field 'tvName'", TextView.class);
    target.miIndicator = Utils.findRequiredViewAsType(source, R.id.mi_question_home_indicator, "field 'miIndicator'", MagicIndicator.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_question_home_pager, "field 'vpPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_subject_select, "method 'onQuestionHomeClick'");
    view7f09023d = view;
    // Both listeners call the same handler, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionHomeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_home_search, "method 'onQuestionHomeClick'");
    view7f0906b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionHomeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionHomeFragment target = this.target;
    // A second unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvName = null;
    target.miIndicator = null;
    target.vpPager = null;

    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f0906b3.setOnClickListener(null);
    view7f0906b3 = null;
  }
}
