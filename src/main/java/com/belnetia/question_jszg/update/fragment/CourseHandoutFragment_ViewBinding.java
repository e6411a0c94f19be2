/*
 * Binds the three CourseHandoutFragment views: the constructor finds each one by id in source and
 * assigns it to the fragment's field. unbind clears the target reference first, so a second unbind
 * throws IllegalStateException, and then nulls the three fields.
 */
package com.belnetia.question_jszg.update.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.ycbjie.webviewlib.widget.FileReaderView;

public class CourseHandoutFragment_ViewBinding implements Unbinder {
    private CourseHandoutFragment target;

    @UiThread
    public CourseHandoutFragment_ViewBinding(CourseHandoutFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mDocumentReaderView = Utils.findRequiredViewAsType(source, R.id.documentReaderView, "field 'mDocumentReaderView'", FileReaderView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.handout_proBar, "field 'progressBar'", ProgressBar.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseHandoutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDocumentReaderView = null;
        target.progressBar = null;
        target.ll_empty = null;
    }
}
