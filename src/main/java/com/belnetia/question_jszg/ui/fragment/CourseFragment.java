/*
 * Shows a header with the current subject, a search entry and a toggle that swaps two child pages,
 * CurriculumFragment and LiveFragment, inside the fl_Course container. The subject comes from the
 * hosting MainActivity. When the fragment becomes visible again, the name is re-read and the
 * subject id is pushed to both children through their static getters. initView stores the child
 * FragmentManager in a static field and posts a click on tvLive. Because isCourse starts false,
 * that first click adds the curriculum page, so initView must run before any toggle.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.iview.ICourseFragmentDataCallBackListener;
import com.belnetia.question_jszg.ui.activity.SearchCriteriaActivity;

public class CourseFragment extends BaseFragment implements ICourseFragmentDataCallBackListener {

    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Search)
    TextView tvSearch;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.img_Expand)
    ImageView imgExpand;
    @BindView(R.id.fl_Course)
    FrameLayout flCourse;
    @BindView(R.id.tv_Live)
    TextView tvLive;
    @BindView(R.id.ll_Course_Root)
    LinearLayout llCourseRoot;

    private MainActivity mMainActivity;
    Unbinder unbinder;
    /**
     * True while the curriculum page is showing; the toggle reads it to pick the other page and
     * then flips it.
     */
    private boolean isCourse;
    /**
     * Created on the first toggle that needs it and added once; later toggles only show or hide
     * the same instance.
     */
    private CurriculumFragment mCurriculumFragment;
    private LiveFragment liveFragment;
    /**
     * Shared instance handed out by getInstance.
     */
    private static CourseFragment courseFragment;
    /**
     * Assigned in initView and used by every toggle transaction; it is null until initView has
     * run.
     */
    private static FragmentManager mManager;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CourseFragment getInstance() {
        if (courseFragment == null) {
            courseFragment = new CourseFragment();
        }
        return courseFragment;
    }

    @Override
    public void onAttach(Context context) {
        // The cast means this fragment can only attach to a MainActivity; any other host throws
        // ClassCastException here.
        mMainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Re-reads the default subject on each reveal, so a subject changed while this fragment
        // was hidden shows up here and in both child pages.
        if (!hidden) {
            tvSubjectName.setText(mMainActivity.getDefaultSubjectName());
            CurriculumFragment.getCurriculumFragment(mMainActivity.getDefaultSubjectId()).setSubjectId(mMainActivity.getDefaultSubjectId());
            LiveFragment.getLiveFragment(mMainActivity.getDefaultSubjectId()).setSubjectId(mMainActivity.getDefaultSubjectId());
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initView() {
        // Must be set before the posted click below fires, because the toggle begins a transaction
        // on it.
        mManager = getChildFragmentManager();
        tvSubjectName.setText(mMainActivity.getDefaultSubjectName());
        tvSubjectName.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        imgExpand.setImageResource(R.drawable.ic_expand_black_more);
        // Posting queues the click until the view is attached, so the bound views and mManager are
        // ready when the toggle runs.
        tvLive.post(new Runnable() {
            @Override
            public void run() {
                //默认点击一次，显示课程
                tvLive.performClick();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Fills the @BindView fields from the inflated view; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so view access after this point hits null.
        unbinder.unbind();
    }

    /**
     * Forwards the id to both child pages only; the header text is changed separately through
     * setSubjectName.
     */
    public void setSubjectId(String subjectId){
        CurriculumFragment.getCurriculumFragment(subjectId).setSubjectId(subjectId);
        LiveFragment.getLiveFragment(subjectId).setSubjectId(subjectId);

    }

    public void setSubjectName(String subjectName){
        tvSubjectName.setText(subjectName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_main_course;
    }

    @OnClick({R.id.ll_Subject_Name,  R.id.tv_Live, R.id.tv_Search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Subject_Name:
                //专业选择
                mMainActivity.getSubjectList();
                break;
            case R.id.tv_Search:
                //搜索
                Intent intent = new Intent(getActivity(), SearchCriteriaActivity.class);
                // The search screen receives the activity's current default subject id under the
                // "subject_id" extra.
                intent.putExtra("subject_id",mMainActivity.getDefaultSubjectId());
                startActivity(intent);
                break;
            case R.id.tv_Live:
                //课程直播
                FragmentTransaction transaction = mManager.beginTransaction();
                // Hides both pages first, so only the page shown or added below stays visible.
                hideFragment(transaction);
                // The label names the page the next tap will open. With isCourse false, the
                // curriculum page is shown and the label reads 直播; the next tap, with isCourse
                // true, shows the live page and relabels to 课程.
                if (isCourse){
                    tvLive.setText("课程");
                    Drawable drawable0 = ContextCompat.getDrawable(getActivity(), R.mipmap.small_curriculum_icon);
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // are set to its intrinsic minimum size first.
                    drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
                    tvLive.setCompoundDrawables(drawable0, null, null, null);
                    isCourse = false;
                    // The first visit adds the live page to fl_Course; later visits only show it
                    // again.
                    if (liveFragment==null){
                        liveFragment = LiveFragment.getLiveFragment(mMainActivity.getDefaultSubjectId());
                        transaction.add(R.id.fl_Course, liveFragment);
                    }else {
                        transaction.show(liveFragment);
                    }

                }else {
                    tvLive.setText("直播");
                    Drawable drawable1 = ContextCompat.getDrawable(getActivity(), R.mipmap.on_line_live_icon);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tvLive.setCompoundDrawables(drawable1, null, null, null);
                    isCourse = true;
                    // Same lazy add-then-show pattern as the live branch above.
                    if (mCurriculumFragment==null){
                        mCurriculumFragment = CurriculumFragment.getCurriculumFragment(mMainActivity.getDefaultSubjectId());
                        transaction.add(R.id.fl_Course, mCurriculumFragment);
                    }else {
                        transaction.show(mCurriculumFragment);
                    }

                }
                // commitAllowingStateLoss still commits after the activity has saved its state,
                // but that change may be lost if the state is restored.
                transaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    private void hideFragment(FragmentTransaction transaction){
        if (liveFragment != null) {
            transaction.hide(liveFragment);
        }
        if (mCurriculumFragment != null){
            transaction.hide(mCurriculumFragment);
        }
    }

    /**
     * 展开扫描
     *
     */
    private void CircularAnimation() {
        // The reveal is centred at tvLive's x offset and the top edge of llCourseRoot. Its radius
        // grows from 0 to the root's height over 500 ms at a constant rate.
        int scanWidth = (int) tvLive.getX();
        Animator objAnim = ViewAnimationUtils.createCircularReveal(llCourseRoot,
                scanWidth, 0, 0, llCourseRoot.getHeight());
        objAnim.setInterpolator(new LinearInterpolator());
        objAnim.setDuration(500);
        objAnim.start();
        // The listener is attached after start(), and every callback body is empty.
        objAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // 动画取消
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // 重复动画
            }
        });

    }
}
