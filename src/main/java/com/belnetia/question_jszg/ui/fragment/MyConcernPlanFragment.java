/*
 * Shows a plan list in a RecyclerView whose adapter starts without data, so the default empty
 * layout is displayed. The view field is bound with ButterKnife in onCreateView and unbound in
 * onDestroyView. getMyConcernPlanFragment shares one instance through a static field, and
 * onDestroy clears that field only when the destroyed fragment is the one it holds.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.ui.adapter.MyConcernPlanAdapter;

public class MyConcernPlanFragment extends BaseFragment {

    @BindView(R.id.rv_Plan)
    RecyclerView rvPlan;
    private MyConcernPlanAdapter mAdapter;
    /**
     * The instance handed out by getMyConcernPlanFragment; it is null before the first call and
     * after that instance is destroyed.
     */
    private static MyConcernPlanFragment mMyConcernPlanFragment = null;
    Unbinder unbinder;

    @Override
    protected void initView() {
        // Null data means the adapter has no rows, so the empty view shows.
        mAdapter = new MyConcernPlanAdapter(R.layout.my_concern_plan_item, null);
        rvPlan.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty view is inflated with rvPlan as parent and set before the adapter is attached
        // to the list.
        mAdapter.setEmptyView(R.layout.default_layout, rvPlan);
        rvPlan.setAdapter(mAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rvPlan on the view the base class inflated; initView depends on rvPlan being set.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer shared instance when an older one is destroyed.
        if (mMyConcernPlanFragment == this) {
            mMyConcernPlanFragment = null;
        }
    }

    /**
     * Returns one shared instance held in a static field, created when none is held; the field is cleared when that instance is destroyed.
     */
    public static MyConcernPlanFragment getMyConcernPlanFragment() {
        if (mMyConcernPlanFragment == null) {
            mMyConcernPlanFragment = new MyConcernPlanFragment();
        }
        return mMyConcernPlanFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plan;
    }

}
