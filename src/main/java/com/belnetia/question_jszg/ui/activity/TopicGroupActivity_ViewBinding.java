/*
 * Looks up each of the activity's annotated views by id and assigns it to the matching field.
 * Lookups start from the given root view, or from the window's decor view when only the activity
 * is passed. There are no click bindings here, because the activity sets its own listeners in
 * code. unbind clears the same fields and can run only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class TopicGroupActivity_ViewBinding implements Unbinder {
  private TopicGroupActivity target;

  @UiThread
  public TopicGroupActivity_ViewBinding(TopicGroupActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be in place when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicGroupActivity_ViewBinding(TopicGroupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_topic_group_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.llReadyLayout = Utils.findRequiredViewAsType(source, R.id.ll_topic_group_ready, "field 'llReadyLayout'", LinearLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_topic_group_rule, "field 'tvRule'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_topic_group_start, "field 'tvStart'", TextView.class);
    target.tvReadyNumber = Utils.findRequiredViewAsType(source, R.id.tv_topic_group_ready_complete_number, "field 'tvReadyNumber'", TextView.class);
    target.llProgressLayout = Utils.findRequiredViewAsType(source, R.id.ll_topic_group_progress, "field 'llProgressLayout'", LinearLayout.class);
    target.rvProgressUserList = Utils.findRequiredViewAsType(source, R.id.rv_topic_group_progress_user, "field 'rvProgressUserList'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_topic_group_time, "field 'tvTime'", TextView.class);
    target.tvProgressNumber = Utils.findRequiredViewAsType(source, R.id.tv_topic_group_progress_complete_number, "field 'tvProgressNumber'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_topic_group_invite, "field 'tvInvite'", TextView.class);
    target.llSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_topic_group_success, "field 'llSuccessLayout'", LinearLayout.class);
    // The same adapter is attached to this list and to rvProgressUserList by the activity, but the
    // views themselves are bound separately.
    target.rvSuccessUserList = Utils.findRequiredViewAsType(source, R.id.rv_topic_group_success_user, "field 'rvSuccessUserList'", RecyclerView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_topic_group_download, "field 'tvDownload'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_group_title, "field 'tvTitle'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_topic_group_file_list, "field 'rvFileList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicGroupActivity target = this.target;
    // Calling unbind twice throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    // Each bound field is set back to null so the activity no longer references views after
    // unbinding.
    target.mTitleBar = null;
    target.llReadyLayout = null;
    target.tvRule = null;
    target.tvStart = null;
    target.tvReadyNumber = null;
    target.llProgressLayout = null;
    target.rvProgressUserList = null;
    target.tvTime = null;
    target.tvProgressNumber = null;
    target.tvInvite = null;
    target.llSuccessLayout = null;
    target.rvSuccessUserList = null;
    target.tvDownload = null;
    target.tvTitle = null;
    target.rvFileList = null;
  }
}
