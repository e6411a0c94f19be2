/*
 * Binds MainActivity's annotated fields to views found under a given root view. Clicks on the four
 * tab buttons go to onViewClicked through debouncing listeners. The one-argument constructor
 * searches the activity window's decor view. unbind clears the fields and listeners and can run
 * only once; a second call throws IllegalStateException.
 */
package com.belnetia.question_jszg.base;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0903a9;

  private View view7f0903ab;

  private View view7f0903a8;

  private View view7f0903a7;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.rb_Information, "field 'rbInformation' and method 'onViewClicked'");
    target.rbInformation = Utils.castView(view, R.id.rb_Information, "field 'rbInformation'", RadioButton.class);
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_My, "field 'rbMy' and method 'onViewClicked'");
    target.rbMy = Utils.castView(view, R.id.rb_My, "field 'rbMy'", RadioButton.class);
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is only assigned to its field and gets no click listener.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_Root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_Home_Page, "field 'rbHomePage' and method 'onViewClicked'");
    target.rbHomePage = Utils.castView(view, R.id.rb_Home_Page, "field 'rbHomePage'", RadioButton.class);
    view7f0903a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_Curriculum, "field 'rbcurriculum' and method 'onViewClicked'");
    target.rbcurriculum = Utils.castView(view, R.id.rb_Curriculum, "field 'rbcurriculum'", RadioButton.class);
    view7f0903a7 = view;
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
    MainActivity target = this.target;
    // A non-null target means bindings are still active; it is nulled before clearing so a
    // repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbInformation = null;
    target.rbMy = null;
    target.rlRoot = null;
    target.rbHomePage = null;
    target.rbcurriculum = null;

    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
  }
}
