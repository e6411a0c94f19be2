/*
 * Wires CourseCardActivity to its layout. The title text and lesson list are looked up by id into
 * the activity's fields, and taps on the back image go to onViewClick. unbind undoes both and may
 * run only once.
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

public class CourseCardActivity_ViewBinding implements Unbinder {
  private CourseCardActivity target;

  private View imgBackView;

  @UiThread
  public CourseCardActivity_ViewBinding(CourseCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCardActivity_ViewBinding(final CourseCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws here and names the field in the message, so
    // the layout and the fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    imgBackView = view;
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
    CourseCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // Detaching the listener stops the view from holding the activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
