/*
 * Binds AddressActivity's views for ButterKnife. The constructor looks up the required
 * recycle_view list and wires both the back image and tv_Add to the activity's onViewClicked
 * through debouncing listeners. Those two views are kept in fields so unbind can later detach
 * their listeners and null every reference it set.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Both view fields are held only so unbind can remove the click listeners placed on img_Back and
   * tv_Add.
   */
  private View view7f0901ab;

  private View view7f090521;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // layout must already be set; a missing view makes the Utils lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Add, "method 'onViewClicked'");
    view7f090521 = view;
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
    AddressActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target is cleared just below on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f090521.setOnClickListener(null);
    view7f090521 = null;
  }
}
