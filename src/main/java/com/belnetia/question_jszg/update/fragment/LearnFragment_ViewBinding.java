/*
 * Binds LearnFragment's list, edit bar, select-all checkbox and delete button by view ID into its
 * fields, and sends delete-button clicks through a debouncing listener to onViewClick. unbind
 * clears those fields and detaches the click listener.
 */
package com.belnetia.question_jszg.update.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class LearnFragment_ViewBinding implements Unbinder {
  private LearnFragment target;
  private View tvDelStartView;
  @UiThread public LearnFragment_ViewBinding(final LearnFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_learn, "field 'recyclerView'", RecyclerView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", RelativeLayout.class);
    target.checkBoxAll = Utils.findRequiredViewAsType(source, R.id.cb_download_del_select_all, "field 'checkBoxAll'", CheckBox.class);
    // One lookup serves both the tvDel field and the click binding. The view is kept in
    // tvDelStartView so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.tv_download_del_start, "field 'tvDel' and method 'onViewClick'");
    target.tvDel = Utils.castView(view, R.id.tv_download_del_start, "field 'tvDel'", TextView.class);
    tvDelStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LearnFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.llEdit = null;
    target.checkBoxAll = null;
    target.tvDel = null;
    tvDelStartView.setOnClickListener(null);
    tvDelStartView = null;
  }
}
