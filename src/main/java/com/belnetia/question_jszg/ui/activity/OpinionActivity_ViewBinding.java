/*
 * Assigns OpinionActivity's eight view fields by id and attaches debounced click listeners to the
 * add-picture area and the submit text, both forwarding to onViewClicked. unbind nulls every
 * field, detaches the two listeners and can be called only once.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  private View rlAddPictureView;

  private View tvSubmitView;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the view and checks it against the field's type, so an
    // id that points at a different widget class fails here rather than later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_opinion_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_Words, "field 'tvWords'", TextView.class);
    target.tvPictureNumber = Utils.findRequiredViewAsType(source, R.id.tv_Picture_Number, "field 'tvPictureNumber'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_Picture, "field 'rvPicture'", RecyclerView.class);
    // Clickable views are fetched with findRequiredView and cast separately so the uncast view can
    // be stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_Add_Picture, "field 'rlAddPicture' and method 'onViewClicked'");
    target.rlAddPicture = Utils.castView(view, R.id.rl_Add_Picture, "field 'rlAddPicture'", RelativeLayout.class);
    rlAddPictureView = view;
    // Debounced: a tap that arrives before the previous one is reset is dropped, which limits
    // duplicate picker launches or submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_Submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_Describe, "field 'etDescribe'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    // target serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvWords = null;
    target.tvPictureNumber = null;
    target.rvPicture = null;
    target.rlAddPicture = null;
    target.tvPhone = null;
    target.tvSubmit = null;
    target.etDescribe = null;

    // Only the two clickable views carry listeners, so only they need detaching.
    rlAddPictureView.setOnClickListener(null);
    rlAddPictureView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
