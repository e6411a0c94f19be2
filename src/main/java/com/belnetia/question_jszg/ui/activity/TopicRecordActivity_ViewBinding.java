/*
 * Binds TopicRecordActivity's five view fields from a root view and routes clicks on the subject
 * and type labels to onViewClicked through Butter Knife's debouncing listener. The one-argument
 * constructor binds against the window's decor view. The two clickable views are also kept in
 * fields so unbind can detach their listeners as well as null every bound field.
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

public class TopicRecordActivity_ViewBinding implements Unbinder {
  private TopicRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvSubjectNameView;

  private View tvTypeView;

  @UiThread
  public TopicRecordActivity_ViewBinding(TopicRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicRecordActivity_ViewBinding(final TopicRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_topic_record_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.rvTopicRecord = Utils.findRequiredViewAsType(source, R.id.rv_Topic_Record, "field 'rvTopicRecord'", RecyclerView.class);
    // Lookup and cast are done in two steps so the same view can be stored in the field and also
    // given the click listener; the description strings appear in the error when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    tvSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_Type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicRecordActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rvTopicRecord = null;
    target.tvSubjectName = null;
    target.tvType = null;
    target.llTitle = null;

    // The listeners capture the activity, so they are detached here along with the view
    // references.
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
