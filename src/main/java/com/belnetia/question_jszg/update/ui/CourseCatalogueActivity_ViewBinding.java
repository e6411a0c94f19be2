/*
 * Binds CourseCatalogueActivity to its layout. The class name text and catalogue list are looked
 * up by id into the activity's fields, and back-image taps are sent to onViewClick. unbind clears
 * all of it.
 */
package com.belnetia.question_jszg.update.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class CourseCatalogueActivity_ViewBinding implements Unbinder {
  private CourseCatalogueActivity target;

  private View imgBackView;

  @UiThread
  public CourseCatalogueActivity_ViewBinding(CourseCatalogueActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCatalogueActivity_ViewBinding(final CourseCatalogueActivity target, View source) {
    this.target = target;

    View view;
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tvClassName'", TextView.class);
    // A missing id or wrong view class throws at once, with the quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    imgBackView = view;
    // The debouncing listener suppresses rapid repeat taps on the back image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCatalogueActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.recyclerView = null;

    // Detaching the listener releases the view's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
