/*
 * Binds SearchCriteriaActivity's views: each view is found by id in the given root, cast, and
 * stored on the activity, and each click source is also kept here. Clicks on seven of them all go
 * to the activity's single onViewClicked. Calls must come in order: the constructor once, then
 * unbind() at most once, which clears the activity's fields and removes every listener it set.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

/**
 * Binds SearchCriteriaActivity's search box and the six category check boxes. The cancel text and
 * every check box call onViewClicked. unbind() reverses both.
 */
public class SearchCriteriaActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this fills; it becomes null in unbind(), which is how a second
   * unbind() is detected.
   */
  private SearchCriteriaActivity target;

  /**
   * Each of these seven fields keeps one click source so unbind() can remove its listener.
   */
  private View view7f0a0057;

  private View view7f0a0054;

  private View view7f0a0058;

  private View view7f0a0055;

  private View view7f0a005a;

  private View view7f0a005b;

  private View view7f0a023a;

  @UiThread
  public SearchCriteriaActivity_ViewBinding(SearchCriteriaActivity target) {
    // Uses the whole window's decor view as the root, so the content view must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCriteriaActivity_ViewBinding(final SearchCriteriaActivity target, View source) {
    // Stored before any lookup so unbind() has the same target to clear.
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_Search_Content, "field 'etSearchContent'", EditText.class);
    // A view that is both a field and a click source is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.cb_News, "field 'cbNews' and method 'onViewClicked'");
    // castView throws if the view found under cb_News is not a CheckBox.
    target.cbNews = Utils.castView(view, R.id.cb_News, "field 'cbNews'", CheckBox.class);
    view7f0a0057 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked must tell the check boxes and the cancel text
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Curriculum, "field 'cbCurriculum' and method 'onViewClicked'");
    target.cbCurriculum = Utils.castView(view, R.id.cb_Curriculum, "field 'cbCurriculum'", CheckBox.class);
    view7f0a0054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Question_Bank, "field 'cbQuestionBank' and method 'onViewClicked'");
    target.cbQuestionBank = Utils.castView(view, R.id.cb_Question_Bank, "field 'cbQuestionBank'", CheckBox.class);
    view7f0a0058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Live, "field 'cbLive' and method 'onViewClicked'");
    target.cbLive = Utils.castView(view, R.id.cb_Live, "field 'cbLive'", CheckBox.class);
    view7f0a0055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Teacher, "field 'cbTeacher' and method 'onViewClicked'");
    target.cbTeacher = Utils.castView(view, R.id.cb_Teacher, "field 'cbTeacher'", CheckBox.class);
    view7f0a005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_TextBook, "field 'cbTextBook' and method 'onViewClicked'");
    target.cbTextBook = Utils.castView(view, R.id.cb_TextBook, "field 'cbTextBook'", CheckBox.class);
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views get no field on the target; the reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_Cancel, "method 'onViewClicked'");
    // tv_Cancel gets a kept reference here only so its listener can be removed later.
    view7f0a023a = view;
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
    SearchCriteriaActivity target = this.target;
    // A second unbind() throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above trips on any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the views once they are unbound.
    target.etSearchContent = null;
    target.cbNews = null;
    target.cbCurriculum = null;
    target.cbQuestionBank = null;
    target.cbLive = null;
    target.cbTeacher = null;
    target.cbTextBook = null;

    // Removing the listeners matters because each anonymous listener holds the activity.
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
    view7f0a0054.setOnClickListener(null);
    view7f0a0054 = null;
    view7f0a0058.setOnClickListener(null);
    view7f0a0058 = null;
    view7f0a0055.setOnClickListener(null);
    view7f0a0055 = null;
    view7f0a005a.setOnClickListener(null);
    view7f0a005a = null;
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
    view7f0a023a.setOnClickListener(null);
    view7f0a023a = null;
  }
}
