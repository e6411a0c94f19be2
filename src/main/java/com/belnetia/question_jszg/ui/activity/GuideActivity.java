/*
 * Pages through three guide screens. initView creates three GuideFragment instances, registers a
 * fragment lifecycle callback and sets a FragmentPagerAdapter over mFragments. Each page is styled
 * by whichever step finds its view ready. The callback styles a fragment when its view is created,
 * and instantiateItem styles one that already has a view. Both paths use the page's index in
 * mFragments, so the list must hold the fragments the pager actually shows.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.fragment.GuideFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页。Three GuideFragment pages in a ViewPager; a tap on the last page enters the app as a
 * tourist (GuideFragment does that itself).
 */
public class GuideActivity extends BaseActivity {

    /**
     * This is the pager's page list. instantiateItem may swap in a fragment the FragmentManager
     * restored, so the entries are not always the three created in initView.
     */
    private final List<GuideFragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        for (int i = 0; i < 3; i++) {
            mFragments.add(new GuideFragment());
        }
        // A page's image view is bound only once its view exists, so the style (image and tap
        // action) is set then, from the page's position.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                // Fragment equality is by identity, so indexOf returns -1 for any fragment of this
                // manager that is not a guide page, and that fragment is skipped.
                int index = mFragments.indexOf(f);
                if (index != -1) {
                    ((GuideFragment) f).setCurrentStyle(index);
                }
            }
        }, false);
        ViewPager viewPager = findViewById(R.id.vp_guide);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GuideFragment fragment = (GuideFragment) super.instantiateItem(container, position);
                // super.instantiateItem can return a fragment the manager already holds under its
                // tag instead of the one from getItem; storing it keeps the callback's indexOf
                // matching the fragment actually shown.
                mFragments.set(position, fragment);
                // A fragment that already has its view gets no new view-created callback before it
                // is shown, so it is styled here; one without a view waits for the callback.
                if (fragment.getView() != null) {
                    fragment.setCurrentStyle(position);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
    }
}
