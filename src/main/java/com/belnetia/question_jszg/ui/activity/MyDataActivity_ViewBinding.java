/*
 * Binds MyDataActivity's title bar, refresh layout and list to their views by id with ButterKnife.
 * unbind gives those fields back as null.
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

public class MyDataActivity_ViewBinding implements Unbinder {
  private MyDataActivity target;

  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up as an error right away.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_my_data_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_data_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvCollectList = Utils.findRequiredViewAsType(source, R.id.rv_my_data_list, "field 'rvCollectList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDataActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.rvCollectList = null;
  }
}
