/*
 * Binds the reset-password screen's views to ResetPasswordActivity fields and sends clicks on five
 * views to its onViewClicked. The get-code and submit buttons are both fields and click targets:
 * each is looked up once, cast for its field and kept uncast for its listener. The back and eye
 * icons are click targets only. unbind runs once: it nulls the activity's six view fields and
 * detaches each listener, and a second call throws.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder{
    /**
     * Non-null from construction until unbind.
     */
    private ResetPasswordActivity target;

    private View view7f0900b4;

    private View view7f090490;

    private View view7f090369;

    private View view7f0900cb;

    private View view7f0900cc;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // Looks up views under the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups: a missing id makes binding fail instead of leaving a null field.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
        target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
        view7f0900b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtPasswordA = Utils.findRequiredViewAsType(source, R.id.edt_password_a, "field 'edtPasswordA'", EditText.class);
        target.edtPasswordB = Utils.findRequiredViewAsType(source, R.id.edt_password_b, "field 'edtPasswordB'", EditText.class);
        // The submit button gets the same handling as the get-code button above: a typed field
        // plus a debounced listener.
        view = Utils.findRequiredView(source, R.id.txt_button, "field 'txtButton' and method 'onViewClicked'");
        target.txtButton = Utils.castView(view, R.id.txt_button, "field 'txtButton'", TextView.class);
        view7f090490 = view;
        // Every listener calls the same onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        view7f090369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Set_IsVisible, "method 'onViewClicked'");
        view7f0900cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Affirm_IsVisible, "method 'onViewClicked'");
        view7f0900cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.edtSms = null;
        target.txtGetCode = null;
        target.edtPasswordA = null;
        target.edtPasswordB = null;
        target.txtButton = null;

        // Each stored view is the only handle for detaching its listener, so the field is nulled
        // only after setOnClickListener(null).
        view7f0900b4.setOnClickListener(null);
        view7f0900b4 = null;
        view7f090490.setOnClickListener(null);
        view7f090490 = null;
        view7f090369.setOnClickListener(null);
        view7f090369 = null;
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
        view7f0900cc.setOnClickListener(null);
        view7f0900cc = null;
    }
}
