/*
 * Connects the activity's view fields and its back-button click to views found in a layout. The
 * one-argument constructor searches the window's decor view. The two-argument constructor fills
 * the three fields and sends img_Back clicks through a debouncing listener to onViewClicked.
 * unbind reverses this and may run only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.video.AliyunVodPlayerView;

public class LessonPlayVideoActivity_ViewBinding implements Unbinder {
  private LessonPlayVideoActivity target;

  private View imgBack;

  @UiThread
  public LessonPlayVideoActivity_ViewBinding(LessonPlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonPlayVideoActivity_ViewBinding(LessonPlayVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all three views.
    target.aliPlayVideo = Utils.findRequiredViewAsType(source, R.id.ali_video, "field 'aliPlayVideo'", AliyunVodPlayerView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.llVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_video_head, "field 'llVideoHead'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBack = view;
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
    LessonPlayVideoActivity target = this.target;
    // The first call clears target, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliPlayVideo = null;
    target.tvVideoTitle = null;
    target.llVideoHead = null;

    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}
