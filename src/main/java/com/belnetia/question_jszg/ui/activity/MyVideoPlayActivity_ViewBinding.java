/*
 * Binds seven views of MyVideoPlayActivity to its fields and sends taps on the img_Back and
 * tv_Off_Line_Video views to the activity's onViewClicked(View). Those two clickable views are
 * also kept in this object, because unbind needs them to remove their listeners after it nulls the
 * activity's fields. A second unbind throws.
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

public class MyVideoPlayActivity_ViewBinding implements Unbinder {
  private MyVideoPlayActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view; tvOffLineVideoView serves
   * the same purpose.
   */
  private View imgBackView;

  private View tvOffLineVideoView;

  @UiThread
  public MyVideoPlayActivity_ViewBinding(MyVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoPlayActivity_ViewBinding(final MyVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onViewClicked has to tell the two sources apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_Video_List, "field 'rvVideoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Off_Line_Video, "field 'tvOffLineVideo' and method 'onViewClicked'");
    target.tvOffLineVideo = Utils.castView(view, R.id.tv_Off_Line_Video, "field 'tvOffLineVideo'", TextView.class);
    tvOffLineVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_video_head, "field 'llVideoHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvVideoTitle = null;
    target.imgShare = null;
    target.tvTitle = null;
    target.rvVideoList = null;
    target.tvOffLineVideo = null;
    target.llVideoHead = null;

    // Listeners are removed before the references are dropped; otherwise the views would still
    // hold listeners that call into a cleared activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvOffLineVideoView.setOnClickListener(null);
    tvOffLineVideoView = null;
  }
}
