/*
 * Supplies a fixed list of fragments and their matching titles to a ViewPager, one page per
 * fragment.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titleList;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();


    public TabLayoutFragmentPagerAdapter(FragmentManager fm, String[] titleList, List<Fragment> fragmentList) {
        super(fm);
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }


    @Override
    public Fragment getItem(int position) {
        // A null fragment list yields no page here, consistent with the count of 0 returned below.
        return (fragmentList != null) ? fragmentList.get(position) : null;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone, so titleList needs at least as many
        // entries, or getPageTitle throws for the extra positions.
        return (fragmentList != null) ? fragmentList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList[position];
    }
}
