/*
 * Binds the title bar, tab indicator and view pager of the question bank page screen to the
 * activity's fields, from either the window's decor view or a given root view, and clears them
 * again in unbind.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuestionBankPageActivity_ViewBinding implements Unbinder {
  private QuestionBankPageActivity target;

  @UiThread
  public QuestionBankPageActivity_ViewBinding(QuestionBankPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankPageActivity_ViewBinding(QuestionBankPageActivity target, View source) {
    // Kept so unbind can reach the activity; a null value afterwards means the bindings were
    // already cleared.
    this.target = target;

    // A missing id or a view of another type makes these lookups throw, so the layout must provide
    // all three views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_question_bank_page_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_question_bank_page_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_question_bank_page_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
