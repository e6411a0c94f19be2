/*
 * Binds WrongTopicActivity's four annotated fields to their views and forwards back and cancel
 * clicks to onViewClicked through debounced listeners. unbind nulls the fields and detaches both
 * listeners, and it throws if called a second time.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

public class WrongTopicActivity_ViewBinding implements Unbinder {

     private WrongTopicActivity target;

     /**
      * The back and cancel views are kept only so unbind can remove their listeners.
      */
     private View view7f0901ab;

     private View view7f090536;

     @UiThread
     public WrongTopicActivity_ViewBinding(WrongTopicActivity target) {
          // Searches the window's whole view tree through the decor view.
          this(target, target.getWindow().getDecorView());
     }


     @UiThread
     public WrongTopicActivity_ViewBinding(final WrongTopicActivity target, View source) {

          this.target = target;

          View view;
          view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
          target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
          view7f0901ab = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          // The search box and the list get no listener; search input is handled in the activity
          // itself.
          view = Utils.findRequiredView(source, R.id.et_Search, "field 'etSearch'");
          target.etSearch = Utils.castView(view, R.id.et_Search, "field 'etSearch'", EditText.class);
          view = Utils.findRequiredView(source, R.id.tv_Cancel, "field 'tvCancel' and method 'onViewClicked'");
          target.tvCancel = Utils.castView(view, R.id.tv_Cancel, "field 'tvCancel'", TextView.class);
          view7f090536 = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          view = Utils.findRequiredView(source, R.id.rv_WrongTopic, "field 'rvWrongTopic'");
          target.rvWrongTopic = Utils.castView(view, R.id.rv_WrongTopic, "field 'rvWrongTopic'", RecyclerView.class);

     }


     @CallSuper
     @Override
     public void unbind() {

          WrongTopicActivity target = this.target;
          // target is null only after an earlier unbind, so a repeat call fails here.
          if (target == null) {
               throw new IllegalStateException("Bindings already cleared.");
          }
          this.target = null;

          target.imgBack = null;
          target.etSearch = null;
          target.tvCancel = null;
          target.rvWrongTopic = null;

          // The listeners reference the activity, so they are cleared before the saved views are
          // dropped.
          view7f0901ab.setOnClickListener(null);
          view7f0901ab = null;
          view7f090536.setOnClickListener(null);
          view7f090536 = null;

     }

}
