/*
 * Looks up the ten toolbar and pager views of PracticeTestActivity by id inside a root view,
 * stores them in its fields, and clears them again on unbind. No click handlers are attached here,
 * so unbind has only fields to clear and no listeners to detach.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

/**
 * 绑定PracticeTestActivity的视图
 */
public class PracticeTestActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private PracticeTestActivity target;

    @UiThread
    public PracticeTestActivity_ViewBinding(PracticeTestActivity target) {
        // The decor view is the search root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracticeTestActivity_ViewBinding(PracticeTestActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another class. A layout lacking
        // any of these ids therefore fails here, before initView reads toolbarExit, toolbarTitle
        // or viewpager.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.toolbarExit = Utils.findRequiredViewAsType(source, R.id.toolbar_exit, "field 'toolbarExit'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
        target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
        target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
        target.txtHeadName = Utils.findRequiredViewAsType(source, R.id.txt_head_name, "field 'txtHeadName'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeTestActivity target = this.target;
        // A second call throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's hold on the view tree. Code in the activity
        // that reads them afterwards sees null.
        target.toolbarBack = null;
        target.toolbarExit = null;
        target.toolbarTitle = null;
        target.btnTitle = null;
        target.toolbarEdit = null;
        target.txtShare = null;
        target.imgClose = null;
        target.titleToolbar = null;
        target.txtHeadName = null;
        target.viewpager = null;
    }
}
