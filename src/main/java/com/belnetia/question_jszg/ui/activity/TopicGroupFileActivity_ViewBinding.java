/*
 * Binds the three views of TopicGroupFileActivity from a root view into its fields and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup is a required one, so a missing id or a view of the wrong type fails at bind time with
 * the quoted field description.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class TopicGroupFileActivity_ViewBinding implements Unbinder {
  private TopicGroupFileActivity target;

  @UiThread
  public TopicGroupFileActivity_ViewBinding(TopicGroupFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicGroupFileActivity_ViewBinding(TopicGroupFileActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_topic_group_file_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_group_file_title, "field 'tvTitle'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_topic_group_file_list, "field 'rvFileList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicGroupFileActivity target = this.target;
    // unbind works only once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvTitle = null;
    target.rvFileList = null;
  }
}
