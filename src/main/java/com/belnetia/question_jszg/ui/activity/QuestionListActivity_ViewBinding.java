/*
 * Binds the question list screen's views to the activity's fields and routes clicks on the subject
 * name, year and topic type text views to a single onViewClicked handler. Each clickable view is
 * also kept in its own field here, so unbind can detach the listeners after clearing the
 * activity's fields. A second call to unbind throws because target is already null.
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

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  /**
   * Keeps the subject name view for unbind; the next two fields do the same for the year and topic
   * type views.
   */
  private View view7f0905cb;

  private View view7f0905e8;

  private View view7f0905d9;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_question_list_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_Question_List, "field 'rvQuestionList'", RecyclerView.class);
    // Found as a plain View first, so one reference is both cast into the activity field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    view7f0905cb = view;
    // All three listeners call the same handler with the tapped view, so the handler must tell
    // them apart by the view it receives; the debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_Year, "field 'tvYear'", TextView.class);
    view7f0905e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Topic_Type, "field 'tvTopicType' and method 'onViewClicked'");
    target.tvTopicType = Utils.castView(view, R.id.tv_Topic_Type, "field 'tvTopicType'", TextView.class);
    view7f0905d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title container is bound without a listener, so unbind only clears it and has no
    // listener to detach.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rvQuestionList = null;
    target.tvSubjectName = null;
    target.tvYear = null;
    target.tvTopicType = null;
    target.llTitle = null;

    // Detaching releases the anonymous listeners, each of which holds a reference to the activity.
    view7f0905cb.setOnClickListener(null);
    view7f0905cb = null;
    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
    view7f0905d9.setOnClickListener(null);
    view7f0905d9 = null;
  }
}
