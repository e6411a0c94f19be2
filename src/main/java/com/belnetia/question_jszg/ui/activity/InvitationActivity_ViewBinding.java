/*
 * Connects an InvitationActivity to its layout. It finds five views by id and writes them into the
 * activity's fields. It sets debouncing click listeners on the back image and the invitation text,
 * and both call the activity's onViewClicked. The two clickable views are also held here so unbind
 * can detach their listeners and clear the activity's fields, which may be done only once.
 */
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

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  private View view2131296683;

  private View view2131297647;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists, with a message naming the field and method, so a
    // layout change shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    view2131296683 = view;
    // Debounced so a rapid second tap is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are stored in the activity but given no listener, so nothing for them is
    // kept in this object.
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_Integral_Number, "field 'tvIntegralNumber'", TextView.class);
    target.tvEnrollment = Utils.findRequiredViewAsType(source, R.id.tv_Enrollment, "field 'tvEnrollment'", TextView.class);
    target.rvEnrollment = Utils.findRequiredViewAsType(source, R.id.rv_Enrollment, "field 'rvEnrollment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Invitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tv_Invitation, "field 'tvInvitation'", TextView.class);
    view2131297647 = view;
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
    InvitationActivity target = this.target;
    // Nulling target right after this check makes any second call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvIntegralNumber = null;
    target.tvEnrollment = null;
    target.rvEnrollment = null;
    target.tvInvitation = null;

    // Clearing the listeners releases the references the anonymous listeners hold to the activity.
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
  }
}
