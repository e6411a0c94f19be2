/*
 * Connects ReadingRecordActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view under a given root and stores the ones the activity declares
 * as fields. It gives every clickable view a listener that forwards the click to
 * target.onViewClicked. The clickable views are also kept in private fields, so unbind can detach
 * their listeners and drop all references. After unbind, the binding cannot be used again.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class ReadingRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private ReadingRecordActivity target;

    /**
     * Clickable views kept only so unbind can clear their listeners. img_Back and the three
     * toolbar buttons have no activity field of their own.
     */
    private View view7f0905da;
    private View view7f09054f;
    private View view7f090551;
    private View view7f090525;
    private View view7f0901ab;
    private View view7f090550;

    @UiThread
    public ReadingRecordActivity_ViewBinding(ReadingRecordActivity target) {
        // Uses the window's decor view as the root, so a view anywhere in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadingRecordActivity_ViewBinding(final ReadingRecordActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: if the id is absent or the view has another type, ButterKnife throws
        // IllegalStateException, naming the field from the description string.
        target.rvReadingRecord = Utils.findRequiredViewAsType(source, R.id.rv_Reading_Record, "field 'rvReadingRecord'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_Type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_Type, "field 'tvType'", TextView.class);
        view7f0905da = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread. A fast double tap therefore reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Date_Time, "field 'tvDateTime' and method 'onViewClicked'");
        target.tvDateTime = Utils.castView(view, R.id.tv_Date_Time, "field 'tvDateTime'", TextView.class);
        view7f09054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
        // img_Back is only a click source, so it is looked up without a cast and not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Delete_Mode, "method 'onViewClicked'");
        view7f090551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_All_Select, "method 'onViewClicked'");
        view7f090525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Delete, "method 'onViewClicked'");
        view7f090550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadingRecordActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target first, so the binding no longer keeps the activity reachable.
        this.target = null;

        target.rvReadingRecord = null;
        target.tvType = null;
        target.tvDateTime = null;
        target.llEditor = null;

        // Removing each listener drops the anonymous listener object, which holds a reference to
        // the activity.
        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
        view7f09054f.setOnClickListener(null);
        view7f09054f = null;
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f090551.setOnClickListener(null);
        view7f090551 = null;
        view7f090525.setOnClickListener(null);
        view7f090525 = null;
        view7f090550.setOnClickListener(null);
        view7f090550 = null;
    }
}
