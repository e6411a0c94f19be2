/*
 * Binds the four CourseQuestionFragment views: the constructor looks each one up by id in source
 * and assigns it to the fragment's field. unbind clears the target reference first, so a second
 * call throws IllegalStateException, and then nulls every bound field.
 */
package com.belnetia.question_jszg.update.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;

public class CourseQuestionFragment_ViewBinding implements Unbinder {
    private CourseQuestionFragment target;

    @UiThread
    public CourseQuestionFragment_ViewBinding(CourseQuestionFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from source or the view is not of the requested
        // class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_question, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'editText'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseQuestionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields is what makes a repeated unbind fail at the
        // check above.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.editText = null;
        target.tvSend = null;
    }
}
