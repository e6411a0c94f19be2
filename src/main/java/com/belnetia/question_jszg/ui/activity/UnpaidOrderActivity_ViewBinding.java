/*
 * Connects UnpaidOrderActivity's annotated fields and its click handler to the views in the
 * layout, and disconnects them again. The constructor looks up each view id under a source view,
 * casts it to the field's type and stores it on the activity. For the back, cancel and pay views
 * it also installs a debounced listener that forwards clicks to onViewClicked, and it keeps each
 * of those views in a field. unbind reverses all of this and can succeed only once per binding.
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

public class UnpaidOrderActivity_ViewBinding implements Unbinder {

     /**
      * The activity whose fields are filled; unbind sets it to null, which marks the binding as
      * cleared.
      */
     private UnpaidOrderActivity target;

     /**
      * Kept only so unbind can detach the back view's click listener; the next two fields do the
      * same for the cancel and pay views.
      */
     private View view7f0901ab;

     private View view7f090537;

     private View view7f09059b;

     @UiThread
     public UnpaidOrderActivity_ViewBinding(UnpaidOrderActivity target) {
          // Uses the window's decor view as the search root, so any id in the activity's whole
          // view tree can be found.
          this(target, target.getWindow().getDecorView());
     }


     @UiThread
     public UnpaidOrderActivity_ViewBinding(final UnpaidOrderActivity target, View source) {

          this.target = target;

          View view;
          // Throws IllegalStateException, naming the field and method, when the id is absent. A
          // layout missing a required view therefore fails here rather than at first use.
          view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
          // Throws if the view found is not an ImageView.
          target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
          view7f0901ab = view;
          // The debounced listener drops a repeat click that arrives before the main thread
          // re-enables clicks, so a fast double tap calls onViewClicked only once.
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          // Display-only views get no listener and no saved reference.
          view = Utils.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
          target.tvName = Utils.castView(view, R.id.tv_Name, "field 'tvName'", TextView.class);
          view = Utils.findRequiredView(source, R.id.tv_Phone, "field 'tvPhone'");
          target.tvPhone = Utils.castView(view, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
          view = Utils.findRequiredView(source, R.id.tv_Address, "field 'tvAddress'");
          target.tvAddress = Utils.castView(view, R.id.tv_Address, "field 'tvAddress'", TextView.class);
          view = Utils.findRequiredView(source, R.id.tv_Order_Number, "field 'tvOrderNumber'");
          target.tvOrderNumber = Utils.castView(view, R.id.tv_Order_Number, "field 'tvOrderNumber'", TextView.class);
          view = Utils.findRequiredView(source, R.id.tv_Order_Time, "field 'tvOrderTime'");
          target.tvOrderTime = Utils.castView(view, R.id.tv_Order_Time, "field 'tvOrderTime'", TextView.class);
          view = Utils.findRequiredView(source, R.id.tv_Original_Price, "field 'tvOriginalPrice'");
          target.tvOriginalPrice = Utils.castView(view, R.id.tv_Original_Price, "field 'tvOriginalPrice'", TextView.class);
          view = Utils.findRequiredView(source, R.id.tv_Favourable_Price, "field 'tvFavourablePrice'");
          target.tvFavourablePrice = Utils.castView(view, R.id.tv_Favourable_Price, "field 'tvFavourablePrice'", TextView.class);
          view = Utils.findRequiredView(source, R.id.tv_Pay_Price, "field 'tvPayPrice'");
          target.tvPayPrice = Utils.castView(view, R.id.tv_Pay_Price, "field 'tvPayPrice'", TextView.class);
          // The cancel and pay views follow the same steps as the back view: find, cast, save and
          // attach a forwarding listener.
          view = Utils.findRequiredView(source, R.id.tv_Cancel_Order, "field 'tvCancelOrder' and method 'onViewClicked'");
          target.tvCancelOrder = Utils.castView(view, R.id.tv_Cancel_Order, "field 'tvCancelOrder'", TextView.class);
          view7f090537 = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
          target.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
          view7f09059b = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          view = Utils.findRequiredView(source, R.id.rv_Goods, "field 'rvGoods'");
          target.rvGoods = Utils.castView(view, R.id.rv_Goods, "field 'rvGoods'", RecyclerView.class);

     }


     @CallSuper
     @Override
     public void unbind() {

          // Copies the target into a local first so the field can be cleared before the activity's
          // views are.
          UnpaidOrderActivity target = this.target;
          // A second unbind call reaches this check and throws.
          if (target == null) {
               throw new IllegalStateException("Bindings already cleared.");
          }
          this.target = null;

          // Nulls every bound field so the activity no longer holds its views through them.
          target.imgBack = null;
          target.tvName = null;
          target.tvPhone = null;
          target.tvAddress = null;
          target.tvOrderNumber = null;
          target.tvOrderTime = null;
          target.tvOriginalPrice = null;
          target.tvFavourablePrice = null;
          target.tvPayPrice = null;
          target.tvCancelOrder = null;
          target.tvPay = null;
          target.rvGoods = null;

          // Removes each forwarding listener, which holds the activity, before dropping the saved
          // view.
          view7f0901ab.setOnClickListener(null);
          view7f0901ab = null;
          view7f090537.setOnClickListener(null);
          view7f090537 = null;
          view7f09059b.setOnClickListener(null);
          view7f09059b = null;

     }

}
