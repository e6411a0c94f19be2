/*
 * Binds five views of QuestionRecordActivity into its fields and gives the subject-name and type
 * labels debounced click listeners. Both listeners call onViewClicked, which tells the labels
 * apart by id. The two clickable views are also kept in this object so unbind can remove their
 * listeners after the activity's fields are cleared.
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

public class QuestionRecordActivity_ViewBinding implements Unbinder {
  private QuestionRecordActivity target;

  private View tvSubjectNameView;

  private View tvTypeView;

  @UiThread
  public QuestionRecordActivity_ViewBinding(QuestionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionRecordActivity_ViewBinding(final QuestionRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_question_record_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_question_record_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_question_record_list, "field 'rvRecordList'", RecyclerView.class);
    // The view is found first and cast second because the same view is needed both as the field
    // and as the click source; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    tvSubjectNameView = view;
    // Butter Knife's debouncing listener drops a click that arrives too soon after the previous
    // one, so a quick double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_Type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // Uses the same debounced forwarding as the subject label, so both labels reach the one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionRecordActivity target = this.target;
    // A second unbind reaches this throw because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.rvRecordList = null;
    target.tvSubjectName = null;
    target.tvType = null;

    // The listeners are removed because each one captures the activity; without this the views
    // would keep calling a detached target.
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
