/*
 * Shows one switch for the individuation preference and saves each change through Tools, plus a
 * back button that closes the screen.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.utils.Tools;

public class PrivacySettingActivity extends BaseActivity {
    @BindView(R.id.st_privacy_setting_individuation)
    Switch stIndividuation;

    private final String PRIVACY_INDIVIDUATION = "PRIVACY_INDIVIDUATION";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void initView() {
        // A stored "1" means switched off. Any other value, including nothing stored, shows the
        // switch on.
        if ("1".equals(Tools.SPUtilsGet(PRIVACY_INDIVIDUATION))) {
            stIndividuation.setChecked(false);
        } else {
            stIndividuation.setChecked(true);
        }

        // The listener is attached after the initial setChecked, so loading the saved state does
        // not write it back. Turning the switch on stores "0" and turning it off stores "1".
        stIndividuation.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                Tools.SPUtilsSave(PRIVACY_INDIVIDUATION,"0");
            } else {
                Tools.SPUtilsSave(PRIVACY_INDIVIDUATION,"1");
            }
        });
    }

    @OnClick({R.id.iv_privacy_setting_back})
    public void onPrivacySettingClick(View view) {
        // Only the back image is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_privacy_setting_back:
                finish();
                break;
        }
    }

}
