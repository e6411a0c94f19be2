/*
 * Wires CalendarActivity's views and click handlers. The two-argument constructor looks up each id
 * under the source view, assigns the matching activity fields, and attaches debouncing listeners
 * to the back arrow, the package card and the save button, each forwarding to onViewClicked. The
 * one-argument constructor uses the window's decor view as source. unbind reverses all of this and
 * may be called only once.
 */
package com.belnetia.question_jszg.update.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners. img_Back has a listener but no
   * activity field.
   */
  private View llCalendarView;

  private View tvSaveLocalView;

  private View imgBackView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_calendar, "field 'llCadlendar' and method 'onViewClicked'");
    target.llCadlendar = Utils.castView(view, R.id.ll_calendar, "field 'llCadlendar'", LinearLayout.class);
    llCalendarView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_calendar_comment, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_local, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save_local, "field 'tvSave'", TextView.class);
    tvSaveLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_calendar_comment, "field 'tvName'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_calendar_hours, "field 'tvHours'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCadlendar = null;
    target.recyclerView = null;
    target.imageView = null;
    target.tvSave = null;
    target.tvName = null;
    target.tvHours = null;
    target.tvFree = null;
    target.tvPrice = null;
    target.nestedScrollView = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listener classes.
    llCalendarView.setOnClickListener(null);
    llCalendarView = null;
    tvSaveLocalView.setOnClickListener(null);
    tvSaveLocalView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
