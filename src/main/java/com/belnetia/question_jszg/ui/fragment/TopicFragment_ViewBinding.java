/*
 * Binds TopicFragment's annotated view fields from an inflated root and routes clicks on the six
 * bar views to its onViewClicked. The constructor looks up every view by id, casts it to the
 * field's type and stores the clickable ones. unbind later uses those stored views to remove the
 * listeners after the target's fields have been cleared. The target is set in the constructor and
 * released once in unbind, so a second unbind call fails.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class TopicFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks that the bindings are already
   * cleared.
   */
  private TopicFragment target;

  /**
   * Kept apart from the target's fields so unbind can still reach each view to clear its listener
   * after those fields are nulled.
   */
  private View txtBackView;
  private View txtSheetView;
  private View txtParsingView;
  private View txtCollectView;
  private View btnSubmitPaperView;
  private View txtNextView;

  @UiThread
  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type. The quoted text names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks before forwarding to
    // onViewClicked. All six clickable views share this same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sheet, "field 'txtSheet' and method 'onViewClicked'");
    target.txtSheet = Utils.castView(view, R.id.txt_sheet, "field 'txtSheet'", TextView.class);
    txtSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_parsing, "field 'txtParsing' and method 'onViewClicked'");
    target.txtParsing = Utils.castView(view, R.id.txt_parsing, "field 'txtParsing'", TextView.class);
    txtParsingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_collect, "field 'txtCollect' and method 'onViewClicked'");
    target.txtCollect = Utils.castView(view, R.id.txt_collect, "field 'txtCollect'", TextView.class);
    txtCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_paper, "field 'btnSubmitPaper' and method 'onViewClicked'");
    target.btnSubmitPaper = Utils.castView(view, R.id.btn_submit_paper, "field 'btnSubmitPaper'", TextView.class);
    btnSubmitPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onViewClicked'");
    target.txtNext = Utils.castView(view, R.id.txt_next, "field 'txtNext'", TextView.class);
    txtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views only receive field assignments and get no click listener.
    target.txtMaterialType = Utils.findRequiredViewAsType(source, R.id.txt_material_type, "field 'txtMaterialType'", TextView.class);
    target.txtMaterialContent = Utils.findRequiredViewAsType(source, R.id.txt_material_content, "field 'txtMaterialContent'", TextView.class);
    target.txtMaterialRemark = Utils.findRequiredViewAsType(source, R.id.txt_material_remark, "field 'txtMaterialRemark'", TextView.class);
    target.linearMaterial = Utils.findRequiredViewAsType(source, R.id.linear_material, "field 'linearMaterial'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    // Reading and nulling target first makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.txtBack = null;
    target.txtSheet = null;
    target.txtParsing = null;
    target.txtCollect = null;
    target.btnSubmitPaper = null;
    target.txtNext = null;
    target.txtMaterialType = null;
    target.txtMaterialContent = null;
    target.txtMaterialRemark = null;
    target.linearMaterial = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reference the fragment.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    txtSheetView.setOnClickListener(null);
    txtSheetView = null;
    txtParsingView.setOnClickListener(null);
    txtParsingView = null;
    txtCollectView.setOnClickListener(null);
    txtCollectView = null;
    btnSubmitPaperView.setOnClickListener(null);
    btnSubmitPaperView = null;
    txtNextView.setOnClickListener(null);
    txtNextView = null;
  }
}
