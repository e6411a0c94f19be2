/*
 * Connects QuestionSearchResultActivity's three view fields to the views in its layout, and clears
 * them again. The constructor looks up each id under the given root, checks the view's type and
 * assigns it to the activity's field. unbind nulls the stored target and those fields, so a second
 * call throws IllegalStateException.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class QuestionSearchResultActivity_ViewBinding implements Unbinder {
  private QuestionSearchResultActivity target;

  @UiThread
  public QuestionSearchResultActivity_ViewBinding(QuestionSearchResultActivity target) {
    // Searches from the activity window's decor view, so the layout has to be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSearchResultActivity_ViewBinding(QuestionSearchResultActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, fails here with the quoted
    // field name in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_question_search_result_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_question_search_result_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvResultList = Utils.findRequiredViewAsType(source, R.id.rv_question_search_result_list, "field 'rvResultList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.rvResultList = null;
  }
}
