/*
 * Binds CheckPhoneActivity's view fields and routes clicks on the send and confirm views to its
 * onViewClicked, while unbind reverses every link. The binding keeps the target and both clickable
 * views so it can detach their listeners later.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class CheckPhoneActivity_ViewBinding implements Unbinder {
    private CheckPhoneActivity target;

    private View viewTvSendCode;
    private View viewTvAffirm;

    @UiThread
    public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, so the
        // layout must contain all of these ids.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_check_phone_title_bar, "field 'mTitleBar'", TitleBar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_Send_Code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_Send_Code, "field 'tvSendCode'", TextView.class);
        viewTvSendCode = view;
        // The debouncing listener ignores a click that arrives right after another, so a rapid
        // double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'etCode'", EditText.class);
        // The confirm view gets only the click handler and no field.
        view = Utils.findRequiredView(source, R.id.tv_Affirm, "method 'onViewClicked'");
        viewTvAffirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckPhoneActivity target = this.target;
        // A second unbind call fails because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.tvPhone = null;
        target.tvSendCode = null;
        target.etCode = null;

        viewTvSendCode.setOnClickListener(null);
        viewTvSendCode = null;
        viewTvAffirm.setOnClickListener(null);
        viewTvAffirm = null;
    }
}
