/*
 * Connects an OrderDetailsActivity to its laid-out views. The constructor looks up thirteen views
 * by id and stores each in the matching activity field. It also gives three of them a click
 * listener that passes the clicked view to the activity's onViewClicked. unbind undoes this by
 * clearing the fields and detaching the three listeners, and it may run only once per instance.
 * Binding must happen after the activity's content exists, because any id that is not found stops
 * construction with an exception.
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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear it; once it is null, the binding counts as spent.
     */
    private OrderDetailsActivity target;

    /**
     * The three views that get listeners, kept here because unbind nulls the activity's fields
     * first and still needs these handles to remove the listeners.
     */
    private View view7f0901ab;
    private View view7f090552;
    private View view7f090578;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Searches from the window's decor view, so calling this before the content view is set
        // finds none of the ids and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and castView throws
        // when the view is not an ImageView; the description strings appear only in those
        // messages.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        view7f0901ab = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it by posting to the main thread, so a second tap on any of the three views
        // before that post runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These lookups only check the type and add no listener.
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_Pay_Type, "field 'tvPayType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_Order_Number, "field 'tvOrderNumber'", TextView.class);
        target.tvPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tv_Place_Order, "field 'tvPlaceOrder'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_Pay_Time, "field 'tvPayTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
        target.tvFavourablePrice = Utils.findRequiredViewAsType(source, R.id.tv_Favourable_Price, "field 'tvFavourablePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_Delete_Order, "field 'tvDeleteOrder' and method 'onViewClicked'");
        target.tvDeleteOrder = Utils.castView(view, R.id.tv_Delete_Order, "field 'tvDeleteOrder'", TextView.class);
        view7f090552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Logistics, "field 'tvLogistics' and method 'onViewClicked'");
        target.tvLogistics = Utils.castView(view, R.id.tv_Logistics, "field 'tvLogistics'", TextView.class);
        view7f090578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lookups run in sequence, so a missing view stops here with the earlier fields
        // already assigned.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_Goods, "field 'rvGoods'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second call finds target null and throws rather than silently returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvPayType = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvOrderNumber = null;
        target.tvPlaceOrder = null;
        target.tvPayTime = null;
        target.tvPrice = null;
        target.tvFavourablePrice = null;
        target.tvDeleteOrder = null;
        target.tvLogistics = null;
        target.rvGoods = null;

        // Each listener captures target, so clearing them breaks the reference path from these
        // views back to the activity.
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f090552.setOnClickListener(null);
        view7f090552 = null;
        view7f090578.setOnClickListener(null);
        view7f090578 = null;
    }
}
