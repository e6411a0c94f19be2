/*
 * Connects an ExamTopicsActivity screen to its layout: fourteen fields receive views, and ten
 * views forward their clicks to onViewClicked. Six of the click views are also fields; the other
 * four are click-only and exist here just as references. The constructor does every lookup in one
 * pass over source and stops at the first missing or mistyped view. unbind clears the fields, then
 * detaches all ten listeners and forgets the views, after which the binding is spent.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

/**
 * Binds ExamTopicsActivity's answer pager, header and bottom bar, and routes ten views' clicks to
 * onViewClicked. unbind() reverses both.
 */
public class ExamTopicsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * unbound.
   */
  private ExamTopicsActivity target;

  /**
   * Holds iv_exam_topics_share for unbind; each of the ten view fields below pairs with one click
   * source in the same way.
   */
  private View view7f0a00cd;

  private View view7f0a022e;

  private View view7f0a02b9;

  private View view7f0a0243;

  private View view7f0a0069;

  private View view7f0a012d;

  private View view7f0a004a;

  private View view7f0a00ac;

  private View view7f0a009e;

  private View view7f0a00ce;

  @UiThread
  public ExamTopicsActivity_ViewBinding(ExamTopicsActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamTopicsActivity_ViewBinding(final ExamTopicsActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_exam_topics_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_exam_topics_share, "field 'ivShare'", ImageView.class);
    view7f0a00cd = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten click views call this one onViewClicked, so the view passed in is the only thing
        // that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    // tv_AnswerSheetTime shows text and is also a click source, so one view serves as both field
    // and button.
    view = Utils.findRequiredView(source, R.id.tv_AnswerSheetTime, "field 'tvAnswerSheetTime' and method 'onViewClicked'");
    target.tvAnswerSheetTime = Utils.castView(view, R.id.tv_AnswerSheetTime, "field 'tvAnswerSheetTime'", TextView.class);
    view7f0a022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sheet, "field 'tvSheet' and method 'onViewClicked'");
    target.tvSheet = Utils.castView(view, R.id.tv_Sheet, "field 'tvSheet'", TextView.class);
    view7f0a02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.rvViewPager = Utils.findRequiredViewAsType(source, R.id.rv_ViewPager, "field 'rvViewPager'", RecyclerViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_Collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_Collect, "field 'tvCollect'", TextView.class);
    view7f0a0243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ckAnalysis is a CheckBox wired with a plain click listener; a CheckBox toggles itself inside
    // performClick before listeners run, so onViewClicked sees the new checked state.
    view = Utils.findRequiredView(source, R.id.ck_Analysis, "field 'ckAnalysis' and method 'onViewClicked'");
    target.ckAnalysis = Utils.castView(view, R.id.ck_Analysis, "field 'ckAnalysis'", CheckBox.class);
    view7f0a0069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views for the header, page counter and submit bar, bound by type with no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_Page, "field 'tvPage'", TextView.class);
    target.tvSumPage = Utils.findRequiredViewAsType(source, R.id.tv_SumPage, "field 'tvSumPage'", TextView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_HeadName, "field 'tvHeadName'", TextView.class);
    target.tvSubmitAnswer = Utils.findRequiredViewAsType(source, R.id.tv_SubmitAnswer, "field 'tvSubmitAnswer'", TextView.class);
    // srhLoading must be a SmartRefreshHorizontal in the layout, or this lookup throws.
    target.srhLoading = Utils.findRequiredViewAsType(source, R.id.srh_exam_topics_loading, "field 'srhLoading'", SmartRefreshHorizontal.class);
    target.tvAdvertise = Utils.findRequiredViewAsType(source, R.id.tv_exam_topics_text_advertise, "field 'tvAdvertise'", TextView.class);
    // The advertisement bar is both a field and clickable, while its close icon further down is
    // click-only.
    view = Utils.findRequiredView(source, R.id.ll_exam_topics_advertise_layout, "field 'llAdvertise' and method 'onViewClicked'");
    target.llAdvertise = Utils.castView(view, R.id.ll_exam_topics_advertise_layout, "field 'llAdvertise'", LinearLayout.class);
    view7f0a012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views get no field on the target; the reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.Img_Last, "method 'onViewClicked'");
    view7f0a004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Next, "method 'onViewClicked'");
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_Back has no field on the target, so leaving the screen from this button goes through
    // onViewClicked alone.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    view7f0a009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exam_topics_text_advertise_close, "method 'onViewClicked'");
    view7f0a00ce = view;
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
    // The target is copied to a local so this.target can be cleared first; a second call then
    // finds null and throws instead of clearing twice.
    ExamTopicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fourteen fields are cleared here; the four click-only views have no target field
    // and are handled with the listeners below.
    target.ivShare = null;
    target.tvAnswerSheetTime = null;
    target.tvSheet = null;
    target.rvViewPager = null;
    target.tvCollect = null;
    target.ckAnalysis = null;
    target.tvTitle = null;
    target.tvPage = null;
    target.tvSumPage = null;
    target.tvHeadName = null;
    target.tvSubmitAnswer = null;
    target.srhLoading = null;
    target.tvAdvertise = null;
    target.llAdvertise = null;

    // The listeners capture target, so they are detached before the references are dropped.
    view7f0a00cd.setOnClickListener(null);
    // Dropping the reference lets the view be collected even if this binding object lives on.
    view7f0a00cd = null;
    view7f0a022e.setOnClickListener(null);
    view7f0a022e = null;
    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
    view7f0a0243.setOnClickListener(null);
    view7f0a0243 = null;
    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
    view7f0a012d.setOnClickListener(null);
    view7f0a012d = null;
    // The four click-only views are released the same way; these fields are the only way to reach
    // their listeners after binding.
    view7f0a004a.setOnClickListener(null);
    view7f0a004a = null;
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
    view7f0a009e.setOnClickListener(null);
    view7f0a009e = null;
    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
  }
}
