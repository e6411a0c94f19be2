/*
 * Binds ComboDetailActivity's text, image, layout, tab and pager views into the activity's fields,
 * and gives six views click listeners that all call the activity's single onViewClicked. The
 * binding holds the target plus each clickable view so unbind can null every field and remove
 * every listener. Construction must happen after the activity's content view exists, and unbind
 * may run only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.utils.NoScrollViewPager;

public class ComboDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private ComboDetailActivity target;

    /**
     * Kept only so unbind can detach their listeners; three of these also back activity fields,
     * and the other three are click targets only.
     */
    private View viewImgBack;
    private View viewTvCustomerService;
    private View viewTvDownload;
    private View viewIvShare;
    private View viewTvShowBottom;
    private View viewTvCouponBtn;

    @UiThread
    public ComboDetailActivity_ViewBinding(ComboDetailActivity target) {
        // Searches from the window's decor view, so setContentView must already have run or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComboDetailActivity_ViewBinding(final ComboDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is of another class,
        // naming the field in the message, so every id here must exist in the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tvIntroduce'", TextView.class);
        target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_Class_Hour, "field 'tvClassHour'", TextView.class);
        target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_InDate, "field 'tvInDate'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvCountPrices = Utils.findRequiredViewAsType(source, R.id.tv_count_price_detail, "field 'tvCountPrices'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price_detail, "field 'tvOldPrice'",
                TextView.class);
        target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_Tag, "field 'llTag'", LinearLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        // The pager is bound as NoScrollViewPager, so the layout must declare that subclass at
        // this id, not a plain ViewPager.
        target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_Course_Details, "field 'vpCourseDetails'",
                NoScrollViewPager.class);
        // These views are fetched once, cast into the activity field, and also given a debounced
        // click listener; the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'");
        target.tvCustomerService = Utils.castView(view, R.id.tv_Customer_Service, "field 'tvCustomerService'", TextView.class);
        viewTvCustomerService = view;
        // All six listeners pass the clicked view to the same onViewClicked, so the activity must
        // tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_Download, "field 'tvDownload'", TextView.class);
        viewTvDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_Price, "field 'llPrice'", LinearLayout.class);
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.layout_bottom_view, "field 'llBottomView'",
                LinearLayout.class);
        target.rv_list_tag = Utils.findRequiredViewAsType(source, R.id.rv_list_tag, "field 'rv_list_tag'",
                RecyclerView.class);
        // The coupon container at ll_coupon is bound as a RelativeLayout into llLayout, so
        // changing its type in the layout breaks this cast.
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llLayout'", RelativeLayout.class);
        target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon1, "field 'tvCoupon1'", TextView.class);
        target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2, "field 'tvCoupon2'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
        // The last three clickable views have no field; they exist here only as click targets.
        view = Utils.findRequiredView(source, R.id.tv_show_bottom, "method 'onViewClicked'");
        viewTvShowBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_btn, "method 'onViewClicked'");
        viewTvCouponBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComboDetailActivity target = this.target;
        // A second call throws rather than passing silently, because target was nulled on the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to the view tree once bindings
        // are released.
        target.tvTitle = null;
        target.tvIntroduce = null;
        target.tvClassHour = null;
        target.tvInDate = null;

        target.tvTag = null;
        target.tvCountPrices = null;
        target.tvOldPrice = null;
        target.llTag = null;

        target.tablayout = null;
        target.vpCourseDetails = null;
        target.tvCustomerService = null;
        target.tvDownload = null;

        target.imgBack = null;
        target.ivPlay = null;
        target.llPrice = null;
        target.llBottomView = null;
        target.rv_list_tag = null;

        target.llLayout = null;
        target.tvCoupon1 = null;
        target.tvCoupon2 = null;
        target.tvDiscount = null;
        target.ivDiscount = null;

        // Listeners are removed before their views are dropped, so a late click can no longer
        // reach the released activity through onViewClicked.
        viewTvCustomerService.setOnClickListener(null);
        viewTvCustomerService = null;
        viewTvDownload.setOnClickListener(null);
        viewTvDownload = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvShowBottom.setOnClickListener(null);
        viewTvShowBottom = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvCouponBtn.setOnClickListener(null);
        viewTvCouponBtn = null;
    }
}
