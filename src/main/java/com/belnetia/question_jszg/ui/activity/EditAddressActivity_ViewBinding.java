/*
 * Connects the views of the address editor to EditAddressActivity's fields and routes clicks on
 * the region row, save, delete and back views to its onViewClicked. The constructor looks up each
 * view by id in the given root and fails if one is missing or of the wrong type. It keeps the
 * clickable views so that unbind can detach their listeners and clear every field; a second unbind
 * then throws.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View relCityView;
  private View txtSaveView;
  private View tvDeleteView;
  private View imgBackView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // A view that is both a field and a click target is fetched once and then cast for the field,
    // so both share the same instance.
    view = Utils.findRequiredView(source, R.id.ll_City, "field 'relCity' and method 'onViewClicked'");
    target.relCity = Utils.castView(view, R.id.ll_City, "field 'relCity'", LinearLayout.class);
    relCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Save, "field 'txtSave' and method 'onViewClicked'");
    target.txtSave = Utils.castView(view, R.id.tv_Save, "field 'txtSave'", TextView.class);
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stDefaultAddress = Utils.findRequiredViewAsType(source, R.id.st_Default_Address, "field 'stDefaultAddress'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_Delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_Delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field on the activity; only its listener is wired, and the view is
    // kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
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
    EditAddressActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtPhone = null;
    target.tvCity = null;
    target.relCity = null;
    target.edtAddress = null;
    target.txtSave = null;
    target.stDefaultAddress = null;
    target.tvDelete = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    relCityView.setOnClickListener(null);
    relCityView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
