/*
 * Connects PersonaInfoActivity's bound fields to views found under a root view, and routes five
 * clickable views to its onViewClicked; unbind undoes all of it. The one-argument constructor uses
 * the activity window's decor view as the root. Each required lookup fails if the id is missing or
 * the view has the wrong type, and the quoted text names the field or method involved. Clickable
 * views are also held in their own fields, because ll_NickName, ll_Sex and ll_Change_Phone have no
 * activity field through which their listeners could be cleared.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonaInfoActivity_ViewBinding implements Unbinder {
    private PersonaInfoActivity target;

    /**
     * Each of these holds one view that was given a click listener, so unbind can detach it.
     */
    private View view7f0900f0;
    private View view7f090564;
    private View view7f090285;
    private View view7f090291;
    private View view7f090269;

    @UiThread
    public PersonaInfoActivity_ViewBinding(PersonaInfoActivity target) {
        // The decor view covers the whole window, so every id below is searched in the activity's
        // full view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonaInfoActivity_ViewBinding(final PersonaInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_personal_info_title_bar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.civ_personal_info_portrait, "field 'civPortrait' and method 'onViewClicked'");
        target.civPortrait = Utils.castView(view, R.id.civ_personal_info_portrait, "field 'civPortrait'", CircleImageView.class);
        view7f0900f0 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession before
        // forwarding the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Head, "field 'tvHead' and method 'onViewClicked'");
        target.tvHead = Utils.castView(view, R.id.tv_Head, "field 'tvHead'", TextView.class);
        view7f090564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_NickName, "field 'tvNickName'", TextView.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_personal_info_sex, "field 'rgSex'", RadioGroup.class);
        target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_personal_info_boy, "field 'rbBoy'", RadioButton.class);
        target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_personal_info_girl, "field 'rbGirl'", RadioButton.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
        // Lookup only: no activity field is assigned, and the view just receives the click
        // handler.
        view = Utils.findRequiredView(source, R.id.ll_NickName, "method 'onViewClicked'");
        view7f090285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Sex, "method 'onViewClicked'");
        view7f090291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Change_Phone, "method 'onViewClicked'");
        view7f090269 = view;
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
        PersonaInfoActivity target = this.target;
        // A second unbind throws, because target is cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.civPortrait = null;
        target.tvHead = null;
        target.tvNickName = null;
        target.rgSex = null;
        target.rbBoy = null;
        target.rbGirl = null;
        target.tvPhone = null;

        // Removing the listeners drops the views' references to the anonymous handlers, which
        // capture target.
        view7f0900f0.setOnClickListener(null);
        view7f0900f0 = null;
        view7f090564.setOnClickListener(null);
        view7f090564 = null;
        view7f090285.setOnClickListener(null);
        view7f090285 = null;
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
        view7f090269.setOnClickListener(null);
        view7f090269 = null;
    }
}
