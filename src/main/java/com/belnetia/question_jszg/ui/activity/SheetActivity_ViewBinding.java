/*
 * Binds SheetActivity's annotated fields to views found under a root view, and routes clicks on
 * the submit view to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listener, and may be called only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class SheetActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; it is null once unbinding has happened.
   */
  private SheetActivity target;

  private View view7f0905cc;

  @UiThread
  public SheetActivity_ViewBinding(SheetActivity target) {
    // Searches the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheetActivity_ViewBinding(final SheetActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a view with this id is missing or
    // has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_sheet_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.recycleSingleChoice = Utils.findRequiredViewAsType(source, R.id.recycle_single_choice, "field 'recycleSingleChoice'", RecyclerView.class);
    target.recycleMultiChoice = Utils.findRequiredViewAsType(source, R.id.recycle_multi_choice, "field 'recycleMultiChoice'", RecyclerView.class);
    target.rvJudge = Utils.findRequiredViewAsType(source, R.id.rv_Judge, "field 'rvJudge'", RecyclerView.class);
    target.rvFill = Utils.findRequiredViewAsType(source, R.id.rv_Fill, "field 'rvFill'", RecyclerView.class);
    target.llMultiple = Utils.findRequiredViewAsType(source, R.id.ll_Multiple, "field 'llMultiple'", LinearLayout.class);
    target.llJudge = Utils.findRequiredViewAsType(source, R.id.ll_Judge, "field 'llJudge'", LinearLayout.class);
    target.llFill = Utils.findRequiredViewAsType(source, R.id.ll_Fill, "field 'llFill'", LinearLayout.class);
    target.llShortAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ShortAnswer, "field 'llShortAnswer'", LinearLayout.class);
    target.rvShortAnswer = Utils.findRequiredViewAsType(source, R.id.rv_ShortAnswer, "field 'rvShortAnswer'", RecyclerView.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_Material, "field 'llMaterial'", LinearLayout.class);
    target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_Material, "field 'rvMaterial'", RecyclerView.class);
    // Looked up once as a plain View, because the same view is cast into tvSubmit and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_Submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_Submit, "field 'tvSubmit'", TextView.class);
    view7f0905cc = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps does not call
    // onViewClicked, and the submit request, several times.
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
    SheetActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recycleSingleChoice = null;
    target.recycleMultiChoice = null;
    target.rvJudge = null;
    target.rvFill = null;
    target.llMultiple = null;
    target.llJudge = null;
    target.llFill = null;
    target.llShortAnswer = null;
    target.rvShortAnswer = null;
    target.llMaterial = null;
    target.rvMaterial = null;
    target.tvSubmit = null;

    // Removing the listener stops the submit view from keeping a reference to the activity.
    view7f0905cc.setOnClickListener(null);
    view7f0905cc = null;
  }
}
