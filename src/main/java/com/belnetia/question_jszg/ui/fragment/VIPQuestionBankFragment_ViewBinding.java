/*
 * Binds the question-bank host fragment's title bar, subject name, indicator and pager from the
 * inflated layout. Clicks on the subject selector and the search text go to its
 * onQuestionHomeClick handler through debounced listeners. unbind clears those fields, detaches
 * both listeners and refuses a second call.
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

public class VIPQuestionBankFragment_ViewBinding implements Unbinder {
  private VIPQuestionBankFragment target;

  private View ivSubjectSelectView;

  private View tvSearchView;

  @UiThread
  public VIPQuestionBankFragment_ViewBinding(final VIPQuestionBankFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_vip_question_bank_title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_vip_question_bank_subject_name, "field 'tvName'", TextView.class);
    target.miIndicator = Utils.findRequiredViewAsType(source, R.id.mi_vip_question_bank_indicator, "field 'miIndicator'", MagicIndicator.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_vip_question_bank_pager, "field 'vpPager'", ViewPager.class);
    // Both clickable views share one handler, which tells them apart by view id, so these ids must
    // match the cases in onQuestionHomeClick.
    view = Utils.findRequiredView(source, R.id.iv_subject_select, "method 'onQuestionHomeClick'");
    ivSubjectSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionHomeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_question_bank_search, "method 'onQuestionHomeClick'");
    tvSearchView = view;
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
    VIPQuestionBankFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run, so a repeat call
    // throws instead of touching views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvName = null;
    target.miIndicator = null;
    target.vpPager = null;

    // Only the two views with listeners are kept here, because the field views need no listener
    // cleanup.
    ivSubjectSelectView.setOnClickListener(null);
    ivSubjectSelectView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
