/*
 * Binds PayComplete's six views into the activity's fields. It attaches debounced click listeners
 * to the home-page and personal-center views, both calling onViewClicked with the clicked view.
 * unbind nulls the six fields, then removes both listeners, and throws if the binding was already
 * cleared.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class PayComplete_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind, which makes any second call fail.
     */
    private PayComplete target;

    private View view7f090566;
    private View view7f0905a1;

    @UiThread
    public PayComplete_ViewBinding(PayComplete target) {
        // Searches the decor view, so it must be constructed after the layout is inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayComplete_ViewBinding(final PayComplete target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is missing or the view is
        // not of the expected type.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_OrderNumber, "field 'tvOrderNumber'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_Money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_HomePage, "field 'tvHomePage' and method 'onViewClicked'");
        target.tvHomePage = Utils.castView(view, R.id.tv_HomePage, "field 'tvHomePage'", TextView.class);
        view7f090566 = view;
        // DebouncingOnClickListener uses a flag shared by all its instances and re-enabled through
        // a main-thread post, so a quick second tap on either button is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_PersonalCenter, "field 'tvPersonalCenter' and method 'onViewClicked'");
        target.tvPersonalCenter = Utils.castView(view, R.id.tv_PersonalCenter, "field 'tvPersonalCenter'", TextView.class);
        view7f0905a1 = view;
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
        PayComplete target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw, even if a step below fails.
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.tvOrderNumber = null;
        target.tvMoney = null;
        target.tvHomePage = null;
        target.tvPersonalCenter = null;

        // Both listeners capture target; detaching them stops these views from keeping the
        // finished activity reachable.
        view7f090566.setOnClickListener(null);
        view7f090566 = null;
        view7f0905a1.setOnClickListener(null);
        view7f0905a1 = null;
    }
}
