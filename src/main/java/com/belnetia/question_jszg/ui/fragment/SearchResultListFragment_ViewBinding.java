/*
 * ButterKnife binding for SearchResultListFragment: the constructor looks up rv_Result in the
 * given view and stores it in target.rvResult, and unbind clears that field and the target.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

/**
 * Binds SearchResultListFragment's result list by id.
 */
public class SearchResultListFragment_ViewBinding implements Unbinder {
  private SearchResultListFragment target;

  @UiThread
  public SearchResultListFragment_ViewBinding(SearchResultListFragment target, View source) {
    this.target = target;

    // Throws if rv_Result is missing from source or is not a RecyclerView.
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_Result, "field 'rvResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultListFragment target = this.target;
    // A second unbind on the same binding throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResult = null;
  }
}
