/*
 * Binds OutLineFragment's rvOutLine to the rv_OutLine view, failing at construction if the view is
 * missing or not a RecyclerView. unbind clears that field and forgets the target, so a second
 * unbind throws IllegalStateException.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class OutLineFragment_ViewBinding implements Unbinder {
  private OutLineFragment target;

  @UiThread
  public OutLineFragment_ViewBinding(OutLineFragment target, View source) {
    this.target = target;

    target.rvOutLine = Utils.findRequiredViewAsType(source, R.id.rv_OutLine, "field 'rvOutLine'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOutLine = null;
  }
}
