/*
 * ButterKnife.bind(activity) creates this object, which resolves NewDetailsActivity's annotated
 * fields from a root view and later releases them. Each id is looked up and cast. For clickable
 * ids, a debounced listener is also installed whose doClick calls back into the activity. unbind
 * must run once: it drops the activity reference first, then nulls every field, then detaches the
 * listeners.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.webkit.WebView;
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
 * Binds fifteen fields and routes five views to onViewClicked(View). Those five views are kept
 * so unbind can detach their listeners.
 */
public class NewDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private NewDetailsActivity target;

  /**
   * Each of these View fields holds the raw clicked view only so that unbind can remove its
   * listener.
   */
  private View tvLookAllView;

  private View imgBackView;

  private View imgShareView;

  private View tvLikeNumberView;

  private View tvTreadNumberView;

  @UiThread
  public NewDetailsActivity_ViewBinding(NewDetailsActivity target) {
    // The decor view covers the whole window, so any id in the inflated content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDetailsActivity_ViewBinding(final NewDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and its listener setup.
    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_Icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_Author, "field 'tvAuthor'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tvDate'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_Content, "field 'webContent'", WebView.class);
    // Lookup and type check are split so the same untyped view can fill the field, be stored, and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_Look_All, "field 'tvLookAll' and method 'onViewClicked'");
    target.tvLookAll = Utils.castView(view, R.id.tv_Look_All, "field 'tvLookAll'", TextView.class);
    tvLookAllView = view;
    // The anonymous listener captures target, which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is handed through as is, and the activity's switch on getId() chooses the
        // action.
        target.onViewClicked(p0);
      }
    });
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_Comment_Name, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_Comment_Time, "field 'tvCommentTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_Comment, "field 'tvComment'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_Comment_Number, "field 'tvCommentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Like_Number, "field 'tvLikeNumber' and method 'onViewClicked'");
    target.tvLikeNumber = Utils.castView(view, R.id.tv_Like_Number, "field 'tvLikeNumber'", TextView.class);
    tvLikeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Tread_Number, "field 'tvTreadNumber' and method 'onViewClicked'");
    target.tvTreadNumber = Utils.castView(view, R.id.tv_Tread_Number, "field 'tvTreadNumber'", TextView.class);
    tvTreadNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvRead only fills a field, so no view is stored for it and no listener is set.
    target.rvRead = Utils.findRequiredViewAsType(source, R.id.rv_Read, "field 'rvRead'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_Share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    // A tap here leads the activity to a runtime permission request.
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
    NewDetailsActivity target = this.target;
    // A second unbind throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvDate = null;
    // webContent is only nulled here and not destroyed. The activity's onDestroy destroys the
    // WebView only while this field is still non-null.
    target.webContent = null;
    target.tvLookAll = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvComment = null;
    target.tvCommentNumber = null;
    target.tvLikeNumber = null;
    target.tvTreadNumber = null;
    target.rvRead = null;
    target.imgBack = null;
    target.imgShare = null;

    // Each stored view loses its listener, then its reference, so no view can still call into the
    // cleared activity.
    tvLookAllView.setOnClickListener(null);
    tvLookAllView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvLikeNumberView.setOnClickListener(null);
    tvLikeNumberView = null;
    tvTreadNumberView.setOnClickListener(null);
    tvTreadNumberView = null;
  }
}
