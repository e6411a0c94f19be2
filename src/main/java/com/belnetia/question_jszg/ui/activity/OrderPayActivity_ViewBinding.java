/*
 * Wires an OrderPayActivity to its layout. The constructor stores twenty-three views in the
 * activity's fields and attaches debounced click listeners to nine views, each forwarding to the
 * same onViewClicked. Four of the clickable views are also stored as fields. The img_Back,
 * ll_aliPay, ll_WxPay, ll_UnionPay and tv_Change_Address views are looked up only to receive a
 * listener and never reach a field. unbind clears the fields, then detaches all nine listeners,
 * and throws if called a second time.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value is how a repeated unbind is detected.
     */
    private OrderPayActivity target;

    /**
     * Nine handles, one per click listener, kept so unbind can detach listeners from views that
     * have no field on the activity.
     */
    private View view7f090759;
    private View view7f0905ee;
    private View view7f090616;
    private View view7f0905f8;
    private View view7f0901ab;
    private View view7f0902a3;
    private View view7f0902a0;
    private View view7f09029d;
    private View view7f090538;

    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be
        // inflated or the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run top to bottom, and the first missing id throws IllegalStateException,
        // leaving only the earlier fields set.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        // imgAlipay and imgWxpay are distinct from the clickable ll_aliPay and ll_WxPay rows bound
        // further down; these image views get no listener.
        target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'imgAlipay'", ImageView.class);
        target.imgWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'imgWxpay'", ImageView.class);
        target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
        // Clickable views that are also fields take two steps: findRequiredView fetches the view,
        // then castView checks its type, so the same View object gets both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.txt_topay, "field 'txtTopay' and method 'onViewClicked'");
        target.txtTopay = Utils.castView(view, R.id.txt_topay, "field 'txtTopay'", TextView.class);
        view7f090759 = view;
        // Every listener hands over the clicked view as p0, which is the only way the shared
        // onViewClicked receives which of the nine was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
        // The id name matches the one used for OrderDetailsActivity's list, but the search is
        // scoped to this source view, so only this layout's view is found.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_Goods, "field 'rvGoods'", RecyclerView.class);
        target.imgUnionPay = Utils.findRequiredViewAsType(source, R.id.img_UnionPay, "field 'imgUnionPay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_new_address, "field 'tvAddAddress' and method 'onViewClicked'");
        target.tvAddAddress = Utils.castView(view, R.id.tv_add_new_address, "field 'tvAddAddress'", TextView.class);
        view7f0905ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_discount, "field 'tvDiscount'", TextView.class);
        target.tvTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_total_discount, "field 'tvTotalDiscount'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_amount, "field 'tvAmount'", TextView.class);
        target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
        // txtTotalPrice and tvTotalPrice are separate views under different ids, so a change to
        // one field does not touch the other.
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        target.tvPointsMon = Utils.findRequiredViewAsType(source, R.id.tv_points_mon, "field 'tvPointsMon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_coupon_arrow, "field 'tvCouponArrow' and method 'onViewClicked'");
        target.tvCouponArrow = Utils.castView(view, R.id.tv_coupon_arrow, "field 'tvCouponArrow'", TextView.class);
        view7f090616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the Switch reference is stored; no change listener is attached here, so toggles are
        // not reported by this class.
        target.switchAddressDefault = Utils.findRequiredViewAsType(source, R.id.switch_address_manage_default, "field 'switchAddressDefault'", Switch.class);
        target.llCouponsVisi = Utils.findRequiredViewAsType(source, R.id.ll_coupon_visi, "field 'llCouponsVisi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_best_free, "field 'tvBest' and method 'onViewClicked'");
        target.tvBest = Utils.castView(view, R.id.tv_best_free, "field 'tvBest'", TextView.class);
        view7f0905f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A description naming only the method shows that this view gets a listener but is never
        // assigned to an activity field.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_aliPay, ll_WxPay and ll_UnionPay are each bound the same way and route through the
        // same handler as the other six.
        view = Utils.findRequiredView(source, R.id.ll_aliPay, "method 'onViewClicked'");
        view7f0902a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_WxPay, "method 'onViewClicked'");
        view7f0902a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_UnionPay, "method 'onViewClicked'");
        view7f09029d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Change_Address, "method 'onViewClicked'");
        view7f090538 = view;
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
        OrderPayActivity target = this.target;
        // A second unbind throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-three fields are nulled so the activity stops holding views once unbound.
        target.txtName = null;
        target.txtPhone = null;
        target.txtAddress = null;
        target.imgAlipay = null;
        target.imgWxpay = null;
        target.txtTotalPrice = null;
        target.txtTopay = null;
        target.llAddress = null;
        target.rvGoods = null;
        target.imgUnionPay = null;
        target.tvAddAddress = null;
        target.tvDiscount = null;
        target.tvTotalDiscount = null;
        target.tvAmount = null;
        target.tvDiscountCoupon = null;
        target.tvTotalPrice = null;
        target.llPoints = null;
        target.tvPoints = null;
        target.tvPointsMon = null;
        target.tvCouponArrow = null;
        target.switchAddressDefault = null;
        target.llCouponsVisi = null;
        target.tvBest = null;

        // Listeners capture the final target parameter, so removing all nine is what drops the
        // views' references to the activity.
        view7f090759.setOnClickListener(null);
        view7f090759 = null;
        view7f0905ee.setOnClickListener(null);
        view7f0905ee = null;
        view7f090616.setOnClickListener(null);
        view7f090616 = null;
        view7f0905f8.setOnClickListener(null);
        view7f0905f8 = null;
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f0902a3.setOnClickListener(null);
        view7f0902a3 = null;
        view7f0902a0.setOnClickListener(null);
        view7f0902a0 = null;
        view7f09029d.setOnClickListener(null);
        view7f09029d = null;
        view7f090538.setOnClickListener(null);
        view7f090538 = null;
    }
}
