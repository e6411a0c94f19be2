/*
 * Assigns MyConcernPlanFragment's single RecyclerView field from the inflated layout and clears it
 * again on unbind. A second unbind throws.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class MyConcernPlanFragment_ViewBinding implements Unbinder {
    private MyConcernPlanFragment target;

    @UiThread
    public MyConcernPlanFragment_ViewBinding(MyConcernPlanFragment target, View source) {
        this.target = target;

        // Throws if rv_Plan is missing from the layout or is not a RecyclerView.
        target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_Plan, "field 'rvPlan'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyConcernPlanFragment target = this.target;
        // The first unbind clears target, so any later call fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPlan = null;
    }
}
