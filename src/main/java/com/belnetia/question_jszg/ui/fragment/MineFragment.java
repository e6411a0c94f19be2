/*
 * Builds the user's "mine" tab inside MainActivity. It loads the profile and the sign-in status
 * through a presenter when the view is set up, and again each time the fragment is shown after
 * being hidden. The profile callback loads the circular avatar, the nickname and the coin value.
 * The sign-in callbacks switch the label between "签到" and "已签到" and its colour. View fields are
 * bound in onCreateView, where the label's default colours are captured for the not-signed-in
 * state, and are unbound in onDestroyView. One click handler, chosen by view id, opens the other
 * screens, starts a sign-in, or opens the coin screen only after a coin value has arrived.
 * newInstance hands out one static instance.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.LearningRecordBean;
import com.belnetia.question_jszg.bean.LearningTotalBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.iview.IMineFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMineFragmentV2P;
import com.belnetia.question_jszg.presenter.MineFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.IntegralActivity;
import com.belnetia.question_jszg.ui.activity.MyClassesActivity;
import com.belnetia.question_jszg.ui.activity.MyCollectionActivity;
import com.belnetia.question_jszg.ui.activity.MyLiveActivity;
import com.belnetia.question_jszg.ui.activity.MyOrderActivity;
import com.belnetia.question_jszg.ui.activity.MyQuestionActivity;
import com.belnetia.question_jszg.ui.activity.PersonaInfoActivity;
import com.belnetia.question_jszg.ui.activity.SettingActivity;
import com.belnetia.question_jszg.ui.activity.StewardActivity;
import com.belnetia.question_jszg.ui.activity.StudyRecordActivity;

import java.util.List;

/**
 * 描述:我的fragment
 */
public class MineFragment extends BaseFragment implements IMineFragmentDataCallBackListener {


            /**
             * These view fields are assigned by the ButterKnife binder in onCreateView and set
             * back to null when unbinder.unbind() runs in onDestroyView.
             */
            @BindView(R.id.tv_Integral)
            TextView tvIntegral;

            @BindView(R.id.tv_Study)
            TextView tvStudy;

            @BindView(R.id.tv_Steward)
            TextView tvSteward;

            @BindView(R.id.tv_My_Order)
            TextView tvMyOrder;

            @BindView(R.id.img_User_Head)
            ImageView imgUserHead;

            @BindView(R.id.tv_Name)
            TextView tvName;

            @BindView(R.id.tv_Sign_In_Type)
            TextView tvSignInType;

    /**
     * Set by onDataCallBack. It stays null until the first profile arrives, and until then a tap
     * on tv_Coin does nothing.
     */
    private String coin;

    /**
     * Creates the instance on the first call and returns that same object on later calls, so the
     * fragment's fields and presenter are shared by every caller.
     */
    public static MineFragment newInstance() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        return mineFragment;
    }

    private static MineFragment mineFragment;
    /**
     * Set in onAttach and set to null in onDetach; the curriculum click reads the default subject
     * id from it.
     */
    private MainActivity mMainActivity;
    private IMineFragmentV2P mV2P;
    /**
     * Holds the sign-in label's colours from the layout so state 0 can restore them after the
     * label was turned black.
     */
    private ColorStateList mSignInDefaultColors;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unchecked, so attaching this fragment to any host other than MainActivity
        // throws ClassCastException.
        mMainActivity = (MainActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after a hide re-requests both the profile and the sign-in
        // status, so the header reflects changes made elsewhere.
        if (!hidden) {
            mV2P.onRequestData(getActivity());
            mV2P.onGetSignInStatusData(getActivity());
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        // The presenter must exist before the two requests, and it receives this fragment as its
        // callback listener.
        mV2P = new MineFragmentPresenter(this);
        mV2P.onRequestData(getActivity());
        mV2P.onGetSignInStatusData(getActivity());
    }

    @Override
    public void onDataCallBack(UserBean userBean) {
        // Kept so the coin click can pass it to IntegralActivity as the "coin" extra.
        coin = userBean.getData().getVirtual_coin();
        //圆形头像
        Glide.with(this).load(userBean.getData().getAvatar()).transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).into(imgUserHead);
        // Glide.with(this) ties the avatar load to this fragment's lifecycle.
        tvName.setText(userBean.getData().getNickname());
    }

    @Override
    public void onGetSignInStatusDataCallBack(int state) {
        // 0 means not yet signed in. The not-signed-in branch restores the layout's default colour.
        if (state == 0) {
            tvSignInType.setText("签到");
            tvSignInType.setTextColor(mSignInDefaultColors);
        } else {
            tvSignInType.setText("已签到");
            // Any non-zero state counts as signed in and uses the fixed black colour.
            tvSignInType.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
    }

    @Override
    public void onSignInDataCallBack(int integral) {
        // For an integral of 5, the toast reads "签到成功,增加5积分". The label then takes the same
        // signed-in look as onGetSignInStatusDataCallBack without asking for the status again.
        ToastUtils.show("签到成功,增加" + integral + "积分");
        tvSignInType.setText("已签到");
        tvSignInType.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
    }


    @Override
    public void onLearningRecordDataCallBack(List<LearningRecordBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void onLearningTotalDataCallBack(LearningTotalBean.DataBean dataBean) {

    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base fragment's own teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_main_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the base class inflated from getLayoutId. The Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Read right after binding, before any callback can recolour the label, so the layout's
        // original colours are what state 0 restores.
        mSignInDefaultColors = tvSignInType.getTextColors();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and removes their click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_Coin, R.id.tv_Message, R.id.tv_Order, R.id.tv_My_Order
            , R.id.img_User_Head, R.id.tv_Steward, R.id.ll_Sign_In, R.id.ll_My_Information, R.id.ll_Reading_Record, R.id.ll_My_Curriculum, R.id.ll_my_collect,
            R.id.ll_system_setting, R.id.ll_my_live_stream, R.id.tv_Set})
    public void onViewClicked(View view) {
        // The case is chosen by the id of the view the binder forwarded.
        switch (view.getId()) {
            case R.id.img_User_Head: {
                startActivity(new Intent(getActivity(), PersonaInfoActivity.class));
                break;
            }
            // tv_My_Order and tv_Order both open MyOrderActivity.
            case R.id.tv_My_Order: {
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            }
            case R.id.tv_Order: {
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            }
            case R.id.tv_Steward: {
                startActivity(new Intent(getActivity(), StewardActivity.class));
                break;
            }

            case R.id.ll_Sign_In: {
                // Starts a sign-in request; the label changes only when onSignInDataCallBack is
                // called.
                mV2P.onSignInData(getActivity());
                break;
            }
            case R.id.ll_my_collect: {
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            }
            case R.id.ll_system_setting: {
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            }
            case R.id.ll_My_Information: {
                startActivity(new Intent(getActivity(), MyQuestionActivity.class));
                break;
            }
            case R.id.tv_Coin: {
                // Skips navigation until a profile callback has supplied the coin value.
                if (coin != null) {
                    Intent intent = new Intent(getActivity(), IntegralActivity.class);
                    intent.putExtra("coin", coin);
                    startActivity(intent);
                }
                break;
            }
            case R.id.ll_Reading_Record: {
                //我的学习记录
                startActivity(StudyRecordActivity.getCallingIntent(getContext()));
                break;
            }
            case R.id.ll_My_Curriculum: {
                Intent intent = new Intent(getActivity(), MyClassesActivity.class);
                // Reads from mMainActivity, which is only set while the fragment is attached.
                intent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(intent);
                break;
            }
            case R.id.ll_my_live_stream: {
                startActivity(new Intent(getActivity(), MyLiveActivity.class));
                break;
            }
            default:
                break;
        }
    }


}
