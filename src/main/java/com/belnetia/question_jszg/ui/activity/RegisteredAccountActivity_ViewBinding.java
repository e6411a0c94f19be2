/*
 * Binds the registration screen's views to fields of a RegisteredAccountActivity and sends clicks
 * on seven views to its single onViewClicked method. The constructor looks up each view by id
 * under a source view and stores typed references in the activity's fields. It also keeps each
 * clickable view in its own field so that unbind can later detach that view's listener. unbind may
 * run once after construction: it nulls the activity's view fields, removes every listener and
 * drops its own references, and a second call throws.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class RegisteredAccountActivity_ViewBinding implements Unbinder{
    /**
     * Set in the constructor and nulled by unbind. A null value is how unbind detects that it has
     * already been called.
     */
    private RegisteredAccountActivity target;

    /**
     * Holds the get-code view so unbind can remove its click listener. Each view field below does
     * the same for its own view.
     */
    private View view7f0900b4;

    private View view7f090369;

    private View view7f090377;

    private View view7f090382;

    private View view7f090220;

    private View view7f0900cb;

    private View view7f0900cc;

    @UiThread
    public RegisteredAccountActivity_ViewBinding(RegisteredAccountActivity target) {
        // Uses the activity window's decor view as the lookup root, so the activity's layout must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisteredAccountActivity_ViewBinding(final RegisteredAccountActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: if no view with this id exists under source, binding fails instead of
        // leaving a null field. The string names the field in that failure's message.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
        // This view is both a field and a click target. It is looked up once without a type, cast
        // for the field, and kept uncast for the listener.
        view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
        target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
        view7f0900b4 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtPasswordA = Utils.findRequiredViewAsType(source, R.id.edt_password_a, "field 'edtPasswordA'", EditText.class);
        target.edtPasswordB = Utils.findRequiredViewAsType(source, R.id.edt_password_b, "field 'edtPasswordB'", EditText.class);
        // The agreement checkbox is bound only as a field and gets no listener here. The activity
        // reads its checked state itself.
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_registered_check_agreement, "field 'cbAgreement'", CheckBox.class);
        // From here on the views are only click targets, and no activity field receives them.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        view7f090369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        view7f090382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onViewClicked'");
        view7f090377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Affirm, "method 'onViewClicked'");
        view7f090220 = view;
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
        RegisteredAccountActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be released. After this, any access to these
        // fields in the activity sees null.
        target.edtPhone = null;
        target.edtSms = null;
        target.txtGetCode = null;
        target.edtPasswordA = null;
        target.edtPasswordB = null;
        target.cbAgreement = null;

        // The listener is removed before the field is nulled, because this field is the only
        // handle this object keeps on the view.
        view7f0900b4.setOnClickListener(null);
        view7f0900b4 = null;
        view7f090369.setOnClickListener(null);
        view7f090369 = null;
        view7f090382.setOnClickListener(null);
        view7f090382 = null;
        view7f090377.setOnClickListener(null);
        view7f090377 = null;
        view7f090220.setOnClickListener(null);
        view7f090220 = null;
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
        view7f0900cc.setOnClickListener(null);
        view7f0900cc = null;
    }
}
