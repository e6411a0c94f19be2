/*
 * Connects StewardActivity's eight view fields to the views with matching ids under the given
 * root. Clicks on six of them go to onViewClicked through debouncing listeners, so one handler
 * switches on the view id. The six clickable views are also kept here so unbind can detach their
 * listeners, while rvRecord and llEditor are only looked up. unbind clears all eight fields and
 * all six listeners, and it may run only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class StewardActivity_ViewBinding implements Unbinder {
  private StewardActivity target;

  private View view2131296531;

  private View view2131296885;

  private View view2131296871;

  private View view2131296523;

  private View view2131296886;

  private View view2131296888;

  @UiThread
  public StewardActivity_ViewBinding(StewardActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StewardActivity_ViewBinding(final StewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the field and method names in its message if the id is missing.
    // castView then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    view2131296531 = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks. A quick double tap on tv_Edit therefore does not toggle edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_Edit, "field 'tvEdit'", TextView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_Date, "field 'tvDate'", TextView.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvRecord has no click handler, so it is fetched with a type check only and not stored here.
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_Record, "field 'rvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_Add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_Add, "field 'imgAdd'", ImageView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_All_Select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_All_Select, "field 'tvAllSelect'", TextView.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_Delete, "field 'tvDelete'", TextView.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardActivity target = this.target;
    // Throws on a second call because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvEdit = null;
    target.tvDate = null;
    target.rvRecord = null;
    target.imgAdd = null;
    target.tvAllSelect = null;
    target.tvDelete = null;
    target.llEditor = null;

    // Removing each listener drops the anonymous click handlers, which hold the activity, from the
    // views.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}
