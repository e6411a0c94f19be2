/*
 * Serves the pages of a ViewPager from a fragment list, with titles taken from a parallel array.
 */
package com.belnetia.question_jszg.update.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 课程播放页（目录、讲义、提问）的页面适配器。
 * 换课时讲义页会被替换成新的 Fragment，所以 getItemPosition 返回 POSITION_NONE，
 * notifyDataSetChanged 后按列表重新创建页面。
 */
public class CourseHandoutAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public CourseHandoutAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own Fragment objects, so replacing an entry and calling
        // notifyDataSetChanged swaps that page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array must be at least as long as the fragment list, or this index throws.
        return titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
