/*
 * Wires SkwlDownloadActivity's views. The constructor finds the title bar and the start button in
 * the given root view. It stores the title bar on the activity and sends start-button clicks to
 * onSkwlClick through a debouncing listener. unbind clears the activity reference, the title bar
 * field and the button's listener, and it may run only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class SkwlDownloadActivity_ViewBinding implements Unbinder {
  private SkwlDownloadActivity target;

  private View view2131296268;

  @UiThread
  public SkwlDownloadActivity_ViewBinding(SkwlDownloadActivity target) {
    // With no root view given, the lookup runs over the activity window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkwlDownloadActivity_ViewBinding(final SkwlDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_skwl_download_title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_skwl_download_start, "method 'onSkwlClick'");
    view2131296268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkwlClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkwlDownloadActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    view2131296268.setOnClickListener(null);
    view2131296268 = null;
  }
}
