/*
 * Feeds a view pager with fragments from a list and takes page titles from a parallel array of tab
 * names. Positions index both, and the page count comes from tabList, so the fragment list needs
 * at least as many entries as tabList.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ChildFragmentPageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] tabList;

    public ChildFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] tabList) {
        super(fm);
        this.fragments = fragments;
        this.tabList = tabList;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return tabList.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabList == null ? "" : tabList[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed on
        // notifyDataSetChanged, so pages are recreated instead of reused.
        return POSITION_NONE;
    }
}
