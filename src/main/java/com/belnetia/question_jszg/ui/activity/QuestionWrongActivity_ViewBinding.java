/*
 * Connects QuestionWrongActivity's five view fields to its layout and sends clicks on the subject
 * and type labels to onViewClicked. The constructor looks up each required id under the root,
 * checks its type and assigns it to the activity. For the two labels it also keeps the view itself
 * so the listener can be removed later. unbind clears the stored target first, so a second call
 * throws IllegalStateException, and then nulls the activity's fields and detaches both click
 * listeners.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class QuestionWrongActivity_ViewBinding implements Unbinder {
  private QuestionWrongActivity target;

  private View tvSubjectNameView;

  private View tvTypeView;

  @UiThread
  public QuestionWrongActivity_ViewBinding(QuestionWrongActivity target) {
    // Searches from the window's decor view, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionWrongActivity_ViewBinding(final QuestionWrongActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_question_wrong_title_bar, "field 'mTitleBar'", TitleBar.class);
    // The lookup message names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_question_wrong_subject_name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_question_wrong_subject_name, "field 'tvSubjectName'", TextView.class);
    tvSubjectNameView = view;
    // The debouncing listener filters out rapid repeated clicks before passing the view to
    // onViewClicked, which picks the popup by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_wrong_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_question_wrong_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_question_wrong_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvWrongList = Utils.findRequiredViewAsType(source, R.id.rv_question_wrong_list, "field 'rvWrongList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionWrongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvSubjectName = null;
    target.tvType = null;
    target.mSmartRefreshLayout = null;
    target.rvWrongList = null;

    // Listeners are removed through the saved views because the activity's fields were already
    // nulled above.
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
