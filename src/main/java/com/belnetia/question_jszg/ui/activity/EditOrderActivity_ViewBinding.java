/*
 * Connects the cart screen's views to EditOrderActivity's fields and routes clicks on the add and
 * submit views to its onViewClicked. Every listed view is required by id and type. The two
 * clickable views are also kept here so that unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class EditOrderActivity_ViewBinding implements Unbinder {
  private EditOrderActivity target;

  private View txtAddView;
  private View txtButtonView;

  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderActivity_ViewBinding(final EditOrderActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar views are bound as fields only; none of them receives a click handler here.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Fetched once and cast for the field, so the field and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'txtAdd' and method 'onViewClicked'");
    target.txtAdd = Utils.castView(view, R.id.txt_add, "field 'txtAdd'", RelativeLayout.class);
    txtAddView = view;
    // Forwards to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_button, "field 'txtButton' and method 'onViewClicked'");
    target.txtButton = Utils.castView(view, R.id.txt_button, "field 'txtButton'", TextView.class);
    txtButtonView = view;
    // Same forwarding as the add view; the view id tells the two apart.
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
    EditOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnTitle = null;
    target.toolbarEdit = null;
    target.txtShare = null;
    target.titleToolbar = null;
    target.recycleView = null;
    target.txtAdd = null;
    target.txtButton = null;

    // Detaching the listeners drops their references to the activity.
    txtAddView.setOnClickListener(null);
    txtAddView = null;
    txtButtonView.setOnClickListener(null);
    txtButtonView = null;
  }
}
