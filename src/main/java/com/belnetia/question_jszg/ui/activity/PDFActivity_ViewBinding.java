/*
 * Binds the single PDFView from a PDFActivity's layout into pvPDFShow, and unbind clears it again.
 * No click listeners capture the activity, so the constructor's target parameter is not final.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.belnetia.question_jszg.R;

public class PDFActivity_ViewBinding implements Unbinder {
    private PDFActivity target;

    @UiThread
    public PDFActivity_ViewBinding(PDFActivity target) {
        // Looks up the view from the decor view, so it must run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PDFActivity_ViewBinding(PDFActivity target, View source) {
        this.target = target;

        target.pvPDFShow = Utils.findRequiredViewAsType(source, R.id.pv_pdf_show, "field 'pvPDFShow'", PDFView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PDFActivity target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pvPDFShow = null;
    }
}
