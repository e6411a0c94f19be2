/*
 * Binds AttentionTeacherActivity's views for ButterKnife. img_Back and img_Find become both fields
 * and click sources, forwarding to onViewClicked through debouncing listeners, while tv_Title and
 * rv_Subject are plain lookups. unbind reverses this by nulling the four fields and detaching the
 * two listeners, and a second call throws.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class AttentionTeacherActivity_ViewBinding implements Unbinder {
  private AttentionTeacherActivity target;

  /**
   * Held only so unbind can remove the click listeners set on img_Back and img_Find.
   */
  private View view7f0901ab;

  private View view7f0901b5;

  @UiThread
  public AttentionTeacherActivity_ViewBinding(AttentionTeacherActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be in place
    // first; a missing view throws from the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionTeacherActivity_ViewBinding(final AttentionTeacherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    // img_Find is wired to onViewClicked even though the activity hides it, so it can be clicked
    // only if it is made visible again.
    view = Utils.findRequiredView(source, R.id.img_Find, "field 'imgFind' and method 'onViewClicked'");
    target.imgFind = Utils.castView(view, R.id.img_Find, "field 'imgFind'", ImageView.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_Subject, "field 'rvSubject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind hit the check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgFind = null;
    target.rvSubject = null;

    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
  }
}
