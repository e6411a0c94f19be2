/*
 * Contract for preparing, resuming and releasing a one-tap login authorization page.
 */
package com.belnetia.question_jszg.ui.config;

/**
 * 授权页UI配置
 */
public interface AuthPageConfig {
    public void configAuthPage();

    public void onResume();

    public void release();
}
