/*
 * Renders an HTML course description in a WebView. Text set before the view exists is stored and
 * drawn as soon as both the view and the text are present.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.webkit.WebView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.utils.Tools;

/**
 * 课程详情：把课程介绍的富文本显示在 WebView 里。
 * setData 可能在页面创建之前调用，内容先保存，页面创建后再显示。
 */
public class CourseDescriptionFragment extends BaseFragment {

    private WebView wvCourseDescription;
    /**
     * 课程介绍（html）
     */
    private String mDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_description;
    }

    @Override
    protected void initView() {
        wvCourseDescription = getView().findViewById(R.id.wv_Course_Description);
        // Draws text from a setData call made before the view was created.
        showData();
    }

    /**
     * 设置课程介绍
     */
    public void setData(String desc) {
        this.mDesc = desc;
        showData();
    }

    private void showData() {
        if (wvCourseDescription != null && mDesc != null) {
            // With a null base URL, the wrapped HTML is loaded from this string rather than
            // fetched from an address.
            wvCourseDescription.loadDataWithBaseURL(null, Tools.getHtmlData(mDesc), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, setData only stores the text until the view is created again.
        wvCourseDescription = null;
    }
}
