/*
 * Assigns GuideFragment's imgGuide from the view with that id and sends its clicks, debounced, to
 * onViewClicked. unbind clears the field and the listener, and throws if called a second time.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View imgGuideView;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, which is why the error text
    // names both. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_Guide, "field 'imgGuide' and method 'onViewClicked'");
    target.imgGuide = Utils.castView(view, R.id.img_Guide, "field 'imgGuide'", ImageView.class);
    imgGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGuide = null;

    imgGuideView.setOnClickListener(null);
    imgGuideView = null;
  }
}
