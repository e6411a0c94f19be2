/*
 * Binds MineFragment to its inflated layout. The constructor looks up each required view by id,
 * assigns the fragment's view fields, and attaches a click listener to every clickable view that
 * passes the view on to onViewClicked. Each clickable view is also stored in a field of this
 * binder so unbind can remove its listener later. unbind clears the fragment's fields and these
 * references, and a second call throws.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetia.question_jszg.R;

/**
 * target is non-null from construction until unbind; null marks the bindings as cleared.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * Held only so unbind can detach each click listener.
     */
    private View stewardView;
    private View myOrderView;
    private View userHeadView;
    private View readingRecordView;
    private View signInView;
    private View messageView;
    private View orderView;
    private View myInformationView;
    private View myCurriculumView;
    private View myCollectView;
    private View coinView;
    private View setView;
    private View myLiveStreamView;
    private View systemSettingView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_Integral, "field 'tvIntegral'", TextView.class);
        target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_Study, "field 'tvStudy'", TextView.class);
        View view;
        // Views that are both a field and a click target are looked up once and then cast, so the
        // same View is stored in the field and gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_Steward, "field 'tvSteward' and method 'onViewClicked'");
        target.tvSteward = Utils.castView(view, R.id.tv_Steward, "field 'tvSteward'", TextView.class);
        stewardView = view;
        // DebouncingOnClickListener ignores a repeated click that arrives in quick succession.
        // Each listener hands over the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_My_Order, "field 'tvMyOrder' and method 'onViewClicked'");
        target.tvMyOrder = Utils.castView(view, R.id.tv_My_Order, "field 'tvMyOrder'", TextView.class);
        myOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_User_Head, "field 'imgUserHead' and method 'onViewClicked'");
        target.imgUserHead = Utils.castView(view, R.id.img_User_Head, "field 'imgUserHead'", ImageView.class);
        userHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvName and tvSignInType are display fields only and get no click listener.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
        target.tvSignInType = Utils.findRequiredViewAsType(source, R.id.tv_Sign_In_Type, "field 'tvSignInType'", TextView.class);
        // This and the following views are click targets only; no fragment field is assigned for
        // them.
        view = Utils.findRequiredView(source, R.id.ll_Reading_Record, "method 'onViewClicked'");
        readingRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Sign_In, "method 'onViewClicked'");
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_Message is bound to onViewClicked like the others.
        view = Utils.findRequiredView(source, R.id.tv_Message, "method 'onViewClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Order, "method 'onViewClicked'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_My_Information, "method 'onViewClicked'");
        myInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Tapping the curriculum row reaches the case that reads MainActivity's default subject
        // id.
        view = Utils.findRequiredView(source, R.id.ll_My_Curriculum, "method 'onViewClicked'");
        myCurriculumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onViewClicked'");
        myCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The coin view forwards clicks, and onViewClicked decides whether a coin value allows
        // navigation.
        view = Utils.findRequiredView(source, R.id.tv_Coin, "method 'onViewClicked'");
        coinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Set, "method 'onViewClicked'");
        setView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_live_stream, "method 'onViewClicked'");
        myLiveStreamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // System settings is the last of the fourteen click targets listed in MineFragment's
        // @OnClick annotation.
        view = Utils.findRequiredView(source, R.id.ll_system_setting, "method 'onViewClicked'");
        systemSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Makes unbind one-shot: the first call clears target, and a second call throws this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's seven view fields go back to null, so nothing in it still refers to the
        // destroyed view tree.
        target.tvIntegral = null;
        target.tvStudy = null;
        target.tvSteward = null;
        target.tvMyOrder = null;
        target.imgUserHead = null;
        target.tvName = null;
        target.tvSignInType = null;

        // Each listener captures target, so it is removed from its view before the view reference
        // is dropped.
        stewardView.setOnClickListener(null);
        stewardView = null;
        myOrderView.setOnClickListener(null);
        myOrderView = null;
        userHeadView.setOnClickListener(null);
        userHeadView = null;
        readingRecordView.setOnClickListener(null);
        readingRecordView = null;
        signInView.setOnClickListener(null);
        signInView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        myInformationView.setOnClickListener(null);
        myInformationView = null;
        myCurriculumView.setOnClickListener(null);
        myCurriculumView = null;
        myCollectView.setOnClickListener(null);
        myCollectView = null;
        coinView.setOnClickListener(null);
        coinView = null;
        setView.setOnClickListener(null);
        setView = null;
        myLiveStreamView.setOnClickListener(null);
        myLiveStreamView = null;
        // The last listener is removed here, after which this binder holds no views.
        systemSettingView.setOnClickListener(null);
        systemSettingView = null;
    }
}
