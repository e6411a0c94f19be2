package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

/**
 * Binds BookStoreActivity's subject filters and book list and routes five views' clicks to
 * onViewClicked. unbind() reverses both.
 */
public class BookStoreActivity_ViewBinding implements Unbinder {
  private BookStoreActivity target;

  private View view7f0a009e;

  private View view7f0a02c5;

  private View view7f0a02c4;

  private View view7f0a02c3;

  private View view7f0a02b6;

  @UiThread
  public BookStoreActivity_ViewBinding(BookStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookStoreActivity_ViewBinding(final BookStoreActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    view7f0a009e = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    view7f0a02c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.rvBookStore = Utils.findRequiredViewAsType(source, R.id.rv_Book_Store, "field 'rvBookStore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName' and method 'onViewClicked'");
    target.tvSubjectItemName = Utils.castView(view, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName'", TextView.class);
    view7f0a02c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item2_Name, "field 'tvSubjectItem2Name' and method 'onViewClicked'");
    target.tvSubjectItem2Name = Utils.castView(view, R.id.tv_Subject_Item2_Name, "field 'tvSubjectItem2Name'", TextView.class);
    view7f0a02c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views get no field on the target; the reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_Service, "method 'onViewClicked'");
    view7f0a02b6 = view;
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
    BookStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSubjectName = null;
    target.rvBookStore = null;
    target.tvSubjectItemName = null;
    target.tvSubjectItem2Name = null;

    // The listeners capture target, so they are detached before the references are dropped.
    view7f0a009e.setOnClickListener(null);
    view7f0a009e = null;
    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
    view7f0a02c4.setOnClickListener(null);
    view7f0a02c4 = null;
    view7f0a02c3.setOnClickListener(null);
    view7f0a02c3 = null;
    view7f0a02b6.setOnClickListener(null);
    view7f0a02b6 = null;
  }
}
