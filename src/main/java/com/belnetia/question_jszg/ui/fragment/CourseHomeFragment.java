/*
 * Lazily created, shared screen built on BaseDelegate that supplies fragment_course_home as its
 * layout and does nothing when its view is bound.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;

public class CourseHomeFragment extends BaseDelegate {

    private  static CourseHomeFragment mHomeFragment;
    /**
     * Returns the same instance on every call once the first call has created it.
     */
    public static CourseHomeFragment getInstance(){
        if (mHomeFragment == null){
            mHomeFragment = new CourseHomeFragment();
        }
        return mHomeFragment;
    }
    @Override
    public Object setLayout() {
        return R.layout.fragment_course_home;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    }

}
