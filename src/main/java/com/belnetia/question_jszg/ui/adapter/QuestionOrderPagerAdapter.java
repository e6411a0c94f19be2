/*
 * Serves pager fragments by position, with tab titles taken from orderTypes.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class QuestionOrderPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private String[] orderTypes;

    public  QuestionOrderPagerAdapter(FragmentManager fm,List<Fragment> fragments, String[] orderTypes) {
        super(fm);
        this.fragments = fragments;
        this.orderTypes = orderTypes;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows orderTypes, so fragments needs at least that many entries or getItem
        // goes out of range.
        return orderTypes.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return orderTypes[position] == null ? "" : orderTypes[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // replaced fragment list shows up.
        return POSITION_NONE;
    }

}
