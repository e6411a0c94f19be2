/*
 * Binds the title bar, refresh layout and list of the favorites screen to the activity's fields
 * and clears them in unbind; calling unbind a second time throws.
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

public class QuestionCollectActivity_ViewBinding implements Unbinder {
  private QuestionCollectActivity target;

  @UiThread
  public QuestionCollectActivity_ViewBinding(QuestionCollectActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionCollectActivity_ViewBinding(QuestionCollectActivity target, View source) {
    // Stored for unbind, which nulls it to mark the bindings as cleared.
    this.target = target;

    // Each lookup throws when its id is missing or the view has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_question_collect_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_question_collect_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvCollectList = Utils.findRequiredViewAsType(source, R.id.rv_question_collect_list, "field 'rvCollectList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.rvCollectList = null;
  }
}
