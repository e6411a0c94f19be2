/*
 * Binds SingleSearchResultActivity's search box, cancel text and result list by id, and routes a
 * click on the cancel view to onViewClicked. unbind undoes both; the cancel view is kept in a
 * field so its listener can be removed.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class SingleSearchResultActivity_ViewBinding implements Unbinder {
  private SingleSearchResultActivity target;

  private View tvCancelView;

  @UiThread
  public SingleSearchResultActivity_ViewBinding(SingleSearchResultActivity target) {
    // Using the window's decor view as the root lets the ids be found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleSearchResultActivity_ViewBinding(final SingleSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_Search_Content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_Cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_Search_Result, "field 'rvSearchResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSearchResultActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.tvCancel = null;
    target.rvSearchResult = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
