/*
 * Binds the outline screen's recycler, title and back views, and sends share-icon clicks to
 * onLessonSheetClick through a debouncing listener. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and the listener, and throws if it runs twice.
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

public class LessonSheetActivity_ViewBinding implements Unbinder {
  private LessonSheetActivity target;

  private View ivShare;

  @UiThread
  public LessonSheetActivity_ViewBinding(LessonSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonSheetActivity_ViewBinding(LessonSheetActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lesson_chapter, "field 'recyclerView'", RecyclerView.class);
    target.tvLessonSheet = Utils.findRequiredViewAsType(source, R.id.tv_lesson_sheet_title, "field 'tvLessonSheet'", TextView.class);
    // img_Back is bound only as a field here; its click listener is set in the activity's
    // initView, not through this binding.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onLessonSheetClick'");
    ivShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLessonSheetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvLessonSheet = null;
    target.ivBack = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivShare.setOnClickListener(null);
    ivShare = null;
  }
}
