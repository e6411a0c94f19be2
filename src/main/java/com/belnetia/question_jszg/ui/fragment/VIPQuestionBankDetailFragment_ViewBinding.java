/*
 * Binds the detail fragment's views from an inflated layout and sends clicks on the advertise
 * image, the calendar row and the "more" text to its onVIPClick method, all through debounced
 * listeners. The constructor fills the fragment's fields and keeps the three clickable views in
 * fields of its own. unbind reverses both steps and may run only once per binding.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.DampScrollView;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;

public class VIPQuestionBankDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VIPQuestionBankDetailFragment target;

  private View ivAdvertiseView;

  private View llCalendarView;

  private View tvMoreView;

  @UiThread
  public VIPQuestionBankDetailFragment_ViewBinding(final VIPQuestionBankDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvQuestionBank = Utils.findRequiredViewAsType(source, R.id.rv_Question_Bank, "field 'rvQuestionBank'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", DampScrollView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    // One lookup serves both the field cast and the click listener, so the description string
    // names both uses and the error for a missing view points at each.
    view = Utils.findRequiredView(source, R.id.iv_vip_question_bank_detail_advertise, "field 'ivAdvertise' and method 'onVIPClick'");
    target.ivAdvertise = Utils.castView(view, R.id.iv_vip_question_bank_detail_advertise, "field 'ivAdvertise'", ImageView.class);
    ivAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVIPClick(p0);
      }
    });
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_question_bank_exam_time, "field 'tvExamTime'", TextView.class);
    // The calendar row gets only a listener and no fragment field, so it is kept here only so that
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_vip_question_bank_calendar, "method 'onVIPClick'");
    llCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVIPClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_question_bank_more, "method 'onVIPClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVIPClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPQuestionBankDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionBank = null;
    target.nScrollView = null;
    target.pullDownRefreshLayout = null;
    target.ivAdvertise = null;
    target.tvExamTime = null;

    // Listeners are removed from the views kept here rather than from the fragment, whose fields
    // were just nulled and which has no field for two of these views.
    ivAdvertiseView.setOnClickListener(null);
    ivAdvertiseView = null;
    llCalendarView.setOnClickListener(null);
    llCalendarView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
