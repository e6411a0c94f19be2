/*
 * Serves pager fragments by position, with one tab for each subject, titled by the subject name.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belnetia.question_jszg.bean.UserBean;

import java.util.List;

public class QuestionSubjectPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<UserBean.DataBean.ThirdSubject> subjects;

    public QuestionSubjectPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<UserBean.DataBean.ThirdSubject> subjects) {
        super(fm);
        this.fragments = fragments;
        this.subjects = subjects;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows subjects, so fragments needs one entry per subject at each position.
        return subjects.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the subject name as the title, and an empty title when subjects is null.
        return subjects == null? "":subjects.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page rebuild on notifyDataSetChanged, so a new subject list
        // shows up.
        return POSITION_NONE;
    }
}
