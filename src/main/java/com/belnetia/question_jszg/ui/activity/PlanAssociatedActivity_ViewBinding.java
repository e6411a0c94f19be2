/*
 * Binds PlanAssociatedActivity's back image, tab layout and pager from a root view, sends
 * back-image clicks to onViewClicked, and undoes this in unbind. The one-argument constructor
 * searches the window's decor view. A missing id or a mismatched view type stops binding with a
 * message that names the field.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;

public class PlanAssociatedActivity_ViewBinding implements Unbinder {
    private PlanAssociatedActivity target;

    /**
     * Kept so unbind can remove the back image's click listener.
     */
    private View view7f0901ab;

    @UiThread
    public PlanAssociatedActivity_ViewBinding(PlanAssociatedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanAssociatedActivity_ViewBinding(final PlanAssociatedActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.vpPlan = Utils.findRequiredViewAsType(source, R.id.vp_Plan, "field 'vpPlan'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanAssociatedActivity target = this.target;
        // Throws on a second unbind because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tablayout = null;
        target.vpPlan = null;

        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
    }
}
