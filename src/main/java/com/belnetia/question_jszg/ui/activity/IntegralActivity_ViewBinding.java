/*
 * Connects an IntegralActivity to the views of its layout. It looks up seven views by id and
 * stores them in the activity's fields. Four of them (the back image and the store, rule and buy
 * texts) get click listeners that all call the activity's onViewClicked. The clickable views are
 * also kept in this object's own fields so that unbind can later detach their listeners. Binding
 * happens once in the constructor, and unbind undoes it and may be called only once.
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

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private IntegralActivity target;

  /**
   * Holds the back image so its listener can be removed in unbind; the other three View fields do
   * the same for the store, rule and buy views.
   */
  private View view2131296683;

  private View view2131297733;

  private View view2131297717;

  private View view2131297585;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout has no view with this id,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    view2131296683 = view;
    // The debouncing listener swallows a click that arrives before an earlier one was handled, so
    // a quick double tap does not run onViewClicked twice; the activity tells the four views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = Utils.castView(view, R.id.tv_Store, "field 'tvStore'", TextView.class);
    view2131297733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_Rule, "field 'tvRule'", TextView.class);
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only stored, with no click handling, so no reference to them is kept
    // here for unbind.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_Integral, "field 'tvIntegral'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_Record, "field 'rvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_Buy, "field 'tvBuy'", TextView.class);
    view2131297585 = view;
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
    // Reading and then nulling target first makes any second unbind call throw instead of silently
    // repeating the cleanup.
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvStore = null;
    target.tvRule = null;
    target.tvIntegral = null;
    target.tvPrice = null;
    target.rvRecord = null;
    target.tvBuy = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so these views no
    // longer keep it reachable.
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131297733.setOnClickListener(null);
    view2131297733 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
  }
}
