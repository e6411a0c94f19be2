/*
 * Binds MyQuestionActivity's back image and three text entries to views found under a source view,
 * and sends each of the four clicks through a DebouncingOnClickListener to the activity's one
 * onViewClicked handler, which tells them apart by the view passed in. The constructor assigns the
 * imgBack field and keeps every clicked view so that unbind can later detach its listener. unbind
 * works once: a second call finds target null and throws.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

/**
 * 我的练习视图绑定
 */

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  private View imgBackView;
  private View tvRecordView;
  private View tvWrongTopicView;
  private View tvOffLineView;

  @UiThread
  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must sit inside
    // the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is wired for this entry; no activity field holds the view, so it is kept here
    // just so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_Record, "method 'onViewClicked'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Wrong_Topic, "method 'onViewClicked'");
    tvWrongTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Off_Line, "method 'onViewClicked'");
    tvOffLineView = view;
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
    MyQuestionActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;

    // Listeners are removed before the references are dropped so these views stop calling into the
    // released activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvWrongTopicView.setOnClickListener(null);
    tvWrongTopicView = null;
    tvOffLineView.setOnClickListener(null);
    tvOffLineView = null;
  }
}
