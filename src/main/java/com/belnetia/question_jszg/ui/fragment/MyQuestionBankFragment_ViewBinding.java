/*
 * Assigns the banner image, both RecyclerViews, the damped scroll view and the pull-down refresh
 * layout of MyQuestionBankFragment. Each is looked up by its R.id in the given root. unbind sets
 * all five fields back to null, and calling it a second time throws IllegalStateException.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.DampScrollView;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;

public class MyQuestionBankFragment_ViewBinding implements Unbinder {
  private MyQuestionBankFragment target;

  @UiThread
  public MyQuestionBankFragment_ViewBinding(MyQuestionBankFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing from the root or the view has a
    // different type. Binding stops at the first such failure, so later fields are left
    // unassigned.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_Banner, "field 'imgBanner'", ImageView.class);
    target.rvQuestionBankType = Utils.findRequiredViewAsType(source, R.id.rv_Question_Bank_Type, "field 'rvQuestionBankType'", RecyclerView.class);
    target.rvQuestionBank = Utils.findRequiredViewAsType(source, R.id.rv_Question_Bank, "field 'rvQuestionBank'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", DampScrollView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is caught by the check above
    // rather than clearing the fields again.
    this.target = null;

    target.imgBanner = null;
    target.rvQuestionBankType = null;
    target.rvQuestionBank = null;
    target.nScrollView = null;
    target.pullDownRefreshLayout = null;
  }
}
