/*
 * Binds ApplyTeacherActivity's views for ButterKnife. The constructor assigns each @BindView field
 * from the given root. For img_Back, tv_Subject_Name and tv_Save it also installs a debouncing
 * click listener that forwards to onViewClicked, and it remembers those three views. unbind nulls
 * every assigned field, then clears the three listeners, and throws if called a second time.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class ApplyTeacherActivity_ViewBinding implements Unbinder {
  private ApplyTeacherActivity target;

  /**
   * The three view fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view7f0901ab;

  private View view7f0905cb;

  private View view7f0905b6;

  @UiThread
  public ApplyTeacherActivity_ViewBinding(ApplyTeacherActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity; a
    // missing view or a wrong type throws from the Utils lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTeacherActivity_ViewBinding(final ApplyTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, then cast to its field type and given a listener, so
    // the same View object backs both the field and the listener.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    view7f0901ab = view;
    // The debouncing listener ignores near-simultaneous repeat taps, so a burst of taps on one
    // view reaches onViewClicked once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    view7f0905cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSchoolOfGraduation = Utils.findRequiredViewAsType(source, R.id.et_School_Of_Graduation, "field 'etSchoolOfGraduation'", EditText.class);
    target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.et_Specialty, "field 'etSpecialty'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_Company, "field 'etCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Save, "field 'imgSave' and method 'onViewClicked'");
    target.imgSave = Utils.castView(view, R.id.tv_Save, "field 'imgSave'", TextView.class);
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.et_Education, "field 'etEducation'", EditText.class);
    // llRoot is bound because the activity anchors its subject popup to it.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_Root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail on the check above instead of touching
    // views that were already nulled.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSubjectName = null;
    target.etSchoolOfGraduation = null;
    target.etSpecialty = null;
    target.etCompany = null;
    target.imgSave = null;
    target.etEducation = null;
    target.llRoot = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f0905cb.setOnClickListener(null);
    view7f0905cb = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
  }
}
