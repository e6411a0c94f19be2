/*
 * Binds LiveAnncFragment's five annotated view fields to views in its layout by id and type,
 * failing when any is missing or of another class. unbind nulls all five and throws if called a
 * second time.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class LiveAnncFragment_ViewBinding implements Unbinder {
  private LiveAnncFragment target;

  @UiThread
  public LiveAnncFragment_ViewBinding(LiveAnncFragment target, View source) {
    this.target = target;

    // Each lookup's error message names the field, such as rvChat, when its view cannot be found.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_Chat, "field 'rvChat'", RecyclerView.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.et_Chat, "field 'etChat'", EditText.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_Collect, "field 'imgCollect'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_Send, "field 'tvSend'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_Send, "field 'llSend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAnncFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.rvChat = null;
    target.etChat = null;
    target.imgCollect = null;
    target.tvSend = null;
    target.llSend = null;
  }
}
