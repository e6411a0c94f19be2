/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles. titles needs at least
 * as many entries as fragments, or getPageTitle throws for the extra pages.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class NewsViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The constructor replaces this initial list with the one it is given, so that list's size
     * sets the page count.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public NewsViewPagerAdapter(@NonNull FragmentManager fm, int behavior,
                                ArrayList<Fragment> fragments, String[] titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /*重写以下两个方法，使之每次有数据变化都刷新Fragment*/
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to tag fragments it has created. Taking it from the
        // hashCode means a new fragment instance at the same position gets a new tag, and the old
        // one is not reused.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged treat every page as removed, so all pages are
        // rebuilt from the current list.
        return POSITION_NONE;
    }
}
