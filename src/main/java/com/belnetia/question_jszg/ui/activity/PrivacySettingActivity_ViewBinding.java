/*
 * Binds the privacy switch to PrivacySettingActivity's field and sends debounced clicks on the
 * back image to onPrivacySettingClick. unbind undoes both and may run only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private PrivacySettingActivity target;

    private View backView;

    @UiThread
    public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
        this.target = target;
        target.stIndividuation = Utils.findRequiredViewAsType(source, R.id.st_privacy_setting_individuation,"field 'stIndividuation'",Switch.class);
        // The back image is bound only for its click, so backView is the only reference this
        // binding keeps to it.
        View backSource = Utils.findRequiredView(source, R.id.iv_privacy_setting_back, "method 'onPrivacySettingClick'");
        backView = backSource;
        // Debouncing keeps a quick double tap from reaching onPrivacySettingClick twice.
        backSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacySettingClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacySettingActivity target = this.target;
        // Repeat calls throw rather than touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stIndividuation = null;

        // Detaching the listener stops the back view from holding the activity through the
        // anonymous listener.
        backView.setOnClickListener(null);
        backView = null;
    }
}
