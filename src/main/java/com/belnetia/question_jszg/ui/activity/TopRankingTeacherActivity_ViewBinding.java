/*
 * Connects the activity's annotated fields to views found in its layout, and routes clicks on both
 * image views to onViewClicked. Each click goes through a DebouncingOnClickListener, so taps that
 * come in a very quick burst are folded into one call. The two clickable views are kept in fields
 * so that unbind can remove their listeners. unbind clears every field it set and throws if it is
 * called a second time.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class TopRankingTeacherActivity_ViewBinding implements Unbinder {
  private TopRankingTeacherActivity target;

  private View imgBackView;
  private View imgFindView;

  @UiThread
  public TopRankingTeacherActivity_ViewBinding(TopRankingTeacherActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopRankingTeacherActivity_ViewBinding(final TopRankingTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can detach the click listener from the same view.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Find, "field 'imgFind' and method 'onViewClicked'");
    target.imgFind = Utils.castView(view, R.id.img_Find, "field 'imgFind'", ImageView.class);
    imgFindView = view;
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
    TopRankingTeacherActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFind = null;
    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.rvSubject = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgFindView.setOnClickListener(null);
    imgFindView = null;
  }
}
