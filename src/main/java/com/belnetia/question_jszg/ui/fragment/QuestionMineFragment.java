/*
 * Runs the "mine" tab: it binds the header and entry views, asks the presenter for the user
 * profile and today's sign-in status, and fills the header from the callbacks the presenter makes
 * on this class. All entries share one click handler that switches on the view id and starts the
 * matching screen, passing the host's current subject to a few of them. Sign-in goes out through
 * the presenter; once it succeeds, the button is locked and the profile is reloaded to show the
 * new balance. The presenter lives from initView to onDestroy, and the static instance handed out
 * by getInstance is dropped when that instance is destroyed.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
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
import com.belnetia.question_jszg.ui.activity.ApplyTeacherActivity;
import com.belnetia.question_jszg.ui.activity.AttentionTeacherActivity;
import com.belnetia.question_jszg.ui.activity.BookStoreActivity;
import com.belnetia.question_jszg.ui.activity.EditOrderActivity;
import com.belnetia.question_jszg.ui.activity.HelpFeedbackActivity;
import com.belnetia.question_jszg.ui.activity.IntegralActivity;
import com.belnetia.question_jszg.ui.activity.InvitationActivity;
import com.belnetia.question_jszg.ui.activity.LearningRecordActivity;
import com.belnetia.question_jszg.ui.activity.LearningTimeActivity;
import com.belnetia.question_jszg.ui.activity.LiveListActivity;
import com.belnetia.question_jszg.ui.activity.MessageActivity;
import com.belnetia.question_jszg.ui.activity.MineCourseActivity;
import com.belnetia.question_jszg.ui.activity.MyCollectionActivity;
import com.belnetia.question_jszg.ui.activity.MyDataActivity;
import com.belnetia.question_jszg.ui.activity.MyLiveActivity;
import com.belnetia.question_jszg.ui.activity.MyQuestionActivity;
import com.belnetia.question_jszg.ui.activity.MyQuestionBankActivity;
import com.belnetia.question_jszg.ui.activity.MyQuestionItemActivity;
import com.belnetia.question_jszg.ui.activity.NewsActivity;
import com.belnetia.question_jszg.ui.activity.OffLineVideoActivity;
import com.belnetia.question_jszg.ui.activity.PersonaInfoActivity;
import com.belnetia.question_jszg.ui.activity.PracticeTestActivity;
import com.belnetia.question_jszg.ui.activity.PublicClassActivity;
import com.belnetia.question_jszg.ui.activity.QuestionOrderActivity;
import com.belnetia.question_jszg.ui.activity.QuestionRecordActivity;
import com.belnetia.question_jszg.ui.activity.ReadingRecordActivity;
import com.belnetia.question_jszg.ui.activity.SearchCriteriaActivity;
import com.belnetia.question_jszg.ui.activity.SettingActivity;
import com.belnetia.question_jszg.ui.activity.StewardActivity;
import com.belnetia.question_jszg.ui.activity.StudyRecordActivity;
import com.belnetia.question_jszg.ui.activity.TopRankingTeacherActivity;
import com.belnetia.question_jszg.update.ui.BuyToCourseActivity;
import com.belnetia.question_jszg.update.ui.MyLearnActivity;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

/**
 * 我的（题库版首页第四个标签）：用户信息、签到、积分，以及"我的"各个入口。
 */
public class QuestionMineFragment extends BaseFragment implements IMineFragmentDataCallBackListener, View.OnClickListener {

    /**
     * Single shared instance. onDestroy clears it only while it still points to the fragment being
     * destroyed, so the destruction of an older instance cannot wipe out a newer one.
     */
    private static QuestionMineFragment mineFragment;

    /**
     * getInstance returns this one instance and creates it on the first call or after the previous one is destroyed.
     */
    public static QuestionMineFragment getInstance() {
        if (mineFragment == null) {
            mineFragment = new QuestionMineFragment();
        }
        return mineFragment;
    }

    /**
     * Read only in onClick, at tap time, so each entry gets whatever subject id and name the host
     * holds at that moment rather than the ones it held at attach time.
     */
    private MainActivity mMainActivity;
    /**
     * Created in initView and released in onDestroy. The profile, sign-in status and sign-in
     * requests all go through it, and their results come back through the
     * IMineFragmentDataCallBackListener methods below.
     */
    private IMineFragmentV2P mV2P;
    private ImageView imgUserHead;
    private TextView tvName;
    private TextView tvPhone;
    /**
     * Switches between two states: enabled with "签到" when today's status is 0, and disabled with
     * "已签到" once signed in.
     */
    private TextView tvSignIn;
    private TextView tvCoin;
    /**
     * Shows Tools.PHONE with its "tel:" scheme removed. The click on ll_Customer_Phone uses the
     * full value.
     */
    private TextView tvCustomerPhone;
    /**
     * Stays null until onDataCallBack runs. Until then, taps on the points entry do nothing,
     * because IntegralActivity parses it as a number.
     */
    private String coin;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is MainActivity; it supplies the current subject for the practice records, news
        // and the home page's entries.
        mMainActivity = (MainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_question_mine;
    }

    @Override
    protected void initView() {
        // getView() is non-null only after onCreateView has returned, so this method relies on
        // being called once the layout is inflated.
        View view = getView();
        LinearLayout llHeader = view.findViewById(R.id.ll_question_mine_header);
        // titleBar(llHeader) pads the header by the status-bar height so its content sits below
        // the status bar. statusBarDarkFont(true) gives dark status-bar icons over the light
        // header.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(llHeader)
                .init();
        imgUserHead = view.findViewById(R.id.img_User_Head);
        tvName = view.findViewById(R.id.tv_Name);
        tvPhone = view.findViewById(R.id.tv_Phone);
        tvSignIn = view.findViewById(R.id.tv_Sign_In);
        tvCoin = view.findViewById(R.id.tv_Coin);
        tvCustomerPhone = view.findViewById(R.id.tv_Customer_Phone);
        // Every id here gets the same listener (this), and onClick dispatches by id. Adding an
        // entry therefore needs both an id in this array and a case in the switch. Each id must
        // exist in frg_question_mine, or findViewById returns null and the setOnClickListener call
        // below throws.
        int[] ids = {R.id.img_User_Head, R.id.tv_Name, R.id.tv_Sign_In, R.id.ll_Coin, R.id.tv_My_Order,
                R.id.tv_My_Question_Bank, R.id.tv_Question_Record, R.id.tv_My_Classes, R.id.tv_My_Data,
                R.id.tv_Learning_Record, R.id.tv_Learning_Time, R.id.tv_Steward, R.id.tv_Invitation,
                R.id.tv_Help_Feedback, R.id.tv_Setting, R.id.tv_My_Question, R.id.tv_My_Question_Item,
                R.id.tv_My_Collection, R.id.tv_Study_Record, R.id.tv_Practice_Test, R.id.tv_Buy_To_Course,
                R.id.tv_My_Learn, R.id.tv_Off_Line_Video,
                R.id.tv_My_Live, R.id.tv_Live_List, R.id.tv_Public_Class,
                R.id.tv_Shopping_Cart, R.id.tv_Book_Store, R.id.tv_Search, R.id.tv_News, R.id.tv_Reading_Record,
                R.id.tv_Top_Ranking_Teacher, R.id.tv_Attention_Teacher, R.id.tv_Apply_Teacher, R.id.tv_Message,
                R.id.ll_Customer_Phone};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        // The presenter must exist before onHiddenChanged or a click can use it.
        mV2P = new MineFragmentPresenter(this);
        // The two requests are independent and may answer in either order: the profile lands in
        // onDataCallBack and the status in onGetSignInStatusDataCallBack.
        mV2P.onRequestData(getActivity());
        mV2P.onGetSignInStatusData(getActivity());
        // Tools.PHONE may still be empty here if the host's request has not answered yet.
        // onHiddenChanged calls this again when the tab is shown, which picks up the value later.
        showCustomerPhone();
    }

    /**
     * MainActivity keeps the hotline in Tools.PHONE as "tel:..." once its request is answered.
     */
    private void showCustomerPhone() {
        // replace removes every "tel:" in the string, so a value of "tel:12345" is displayed as
        // "12345".
        tvCustomerPhone.setText(Tools.PHONE.replace("tel:", ""));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity shows and hides the tabs, so coming back to this tab reloads the profile
        // (it may have been edited) and the sign-in status; initView covers the first load.
        if (!hidden) {
            mV2P.onRequestData(getActivity());
            mV2P.onGetSignInStatusData(getActivity());
            showCustomerPhone();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_User_Head:
            case R.id.tv_Name:
                startActivity(new Intent(getActivity(), PersonaInfoActivity.class));
                break;
            case R.id.tv_Sign_In:
                // Only sends the request. The button changes state in onSignInDataCallBack once
                // the server confirms, not on the tap itself.
                mV2P.onSignInData(getActivity());
                break;
            case R.id.ll_Coin:
                if (coin != null) {
                    Intent intent = new Intent(getActivity(), IntegralActivity.class);
                    // The balance goes to IntegralActivity as the same string shown in tvCoin,
                    // under the extra key "coin".
                    intent.putExtra("coin", coin);
                    startActivity(intent);
                }
                break;
            case R.id.tv_My_Order:
                startActivity(new Intent(getActivity(), QuestionOrderActivity.class));
                break;
            case R.id.tv_My_Question_Bank:
                startActivity(new Intent(getActivity(), MyQuestionBankActivity.class));
                break;
            case R.id.tv_Question_Record:
                // This entry and News pass both the subject id and its name, through each
                // activity's own starter. The entries routed through startWithSubject pass only
                // the id.
                QuestionRecordActivity.startActivity(getActivity(), mMainActivity.getDefaultSubjectId(), mMainActivity.getDefaultSubjectName());
                break;
            case R.id.tv_My_Classes:
                startActivity(new Intent(getActivity(), MineCourseActivity.class));
                break;
            case R.id.tv_My_Data:
                startActivity(new Intent(getActivity(), MyDataActivity.class));
                break;
            case R.id.tv_Learning_Record:
                startActivity(new Intent(getActivity(), LearningRecordActivity.class));
                break;
            case R.id.tv_Learning_Time:
                startActivity(new Intent(getActivity(), LearningTimeActivity.class));
                break;
            case R.id.tv_Steward:
                startActivity(new Intent(getActivity(), StewardActivity.class));
                break;
            case R.id.tv_Invitation:
                startActivity(new Intent(getActivity(), InvitationActivity.class));
                break;
            case R.id.tv_Help_Feedback:
                startActivity(new Intent(getActivity(), HelpFeedbackActivity.class));
                break;
            case R.id.tv_Setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_My_Question:
                startActivity(new Intent(getActivity(), MyQuestionActivity.class));
                break;
            case R.id.tv_My_Question_Item:
                startActivity(new Intent(getActivity(), MyQuestionItemActivity.class));
                break;
            case R.id.tv_My_Collection:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.tv_Study_Record:
                // StudyRecordActivity builds its own intent, so any extras it needs are set inside
                // getCallingIntent.
                startActivity(StudyRecordActivity.getCallingIntent(getContext()));
                break;
            case R.id.tv_Practice_Test:
                startActivity(new Intent(getActivity(), PracticeTestActivity.class));
                break;
            case R.id.tv_Buy_To_Course:
                startActivity(new Intent(getActivity(), BuyToCourseActivity.class));
                break;
            case R.id.tv_My_Learn:
                startActivity(new Intent(getActivity(), MyLearnActivity.class));
                break;
            case R.id.tv_Off_Line_Video:
                startActivity(new Intent(getActivity(), OffLineVideoActivity.class));
                break;
            case R.id.tv_My_Live:
                startActivity(new Intent(getActivity(), MyLiveActivity.class));
                break;
            case R.id.tv_Live_List:
                startWithSubject(LiveListActivity.class);
                break;
            case R.id.tv_Public_Class:
                startWithSubject(PublicClassActivity.class);
                break;
            case R.id.tv_Shopping_Cart:
                startActivity(new Intent(getActivity(), EditOrderActivity.class));
                break;
            case R.id.tv_Book_Store:
                startActivity(new Intent(getActivity(), BookStoreActivity.class));
                break;
            case R.id.tv_Search:
                startWithSubject(SearchCriteriaActivity.class);
                break;
            case R.id.tv_News:
                startActivity(NewsActivity.getCallingIntent(getActivity(), mMainActivity.getDefaultSubjectId(), mMainActivity.getDefaultSubjectName()));
                break;
            case R.id.tv_Reading_Record:
                startActivity(new Intent(getActivity(), ReadingRecordActivity.class));
                break;
            case R.id.tv_Top_Ranking_Teacher:
                startActivity(new Intent(getActivity(), TopRankingTeacherActivity.class));
                break;
            case R.id.tv_Attention_Teacher:
                startActivity(new Intent(getActivity(), AttentionTeacherActivity.class));
                break;
            case R.id.tv_Apply_Teacher:
                startActivity(new Intent(getActivity(), ApplyTeacherActivity.class));
                break;
            case R.id.tv_Message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_Customer_Phone:
                // With no hotline loaded yet, the tap does nothing. ACTION_DIAL only opens the
                // dialer with the number filled in and does not place the call itself.
                if (!Tools.PHONE.isEmpty()) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(Tools.PHONE)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The home page's entries pass the main screen's subject.
     */
    private void startWithSubject(Class<?> activity) {
        // Only "subject_id" is sent, read from the host at tap time, for example the list and
        // public-class screens and search.
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
        startActivity(intent);
    }

    @Override
    public void onDataCallBack(UserBean userBean) {
        // coin is stored first so that the points entry works from here on. The avatar is then
        // loaded by Glide, which crops it to fill the view (CenterCrop), clips it to a circle
        // (CircleCrop) and cross-fades it in. getData() is used four times without a null check,
        // so the presenter must deliver a profile with data.
        coin = userBean.getData().getVirtual_coin();
        //圆形头像
        Glide.with(this).load(userBean.getData().getAvatar()).transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).into(imgUserHead);
        tvName.setText(userBean.getData().getNickname());
        tvPhone.setText(userBean.getData().getPhone());
        // The balance is shown exactly as the server's string, with no number formatting.
        tvCoin.setText(coin);
    }

    @Override
    public void onGetSignInStatusDataCallBack(int status) {
        // 0 means not yet signed in today.
        if (status == 0) {
            tvSignIn.setText("签到");
            // Re-enabled explicitly because showSignedIn disables the same view and this callback
            // runs again each time the tab is shown.
            tvSignIn.setEnabled(true);
        } else {
            // Any status other than 0, not just 1, is treated as already signed in.
            showSignedIn();
        }
    }

    @Override
    public void onSignInDataCallBack(int integral) {
        // For an integral of 5, the toast reads "签到成功,增加5积分".
        ToastUtils.show("签到成功,增加" + integral + "积分");
        showSignedIn();
        // The balance has changed, so the header is reloaded.
        mV2P.onRequestData(getActivity());
    }

    /**
     * Shared by the status callback and the sign-in result. Disabling the view keeps a second tap
     * from sending another sign-in request for the same day.
     */
    private void showSignedIn() {
        tvSignIn.setText("已签到");
        tvSignIn.setEnabled(false);
        tvSignIn.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
    }

    @Override
    public void onLearningRecordDataCallBack(List<LearningRecordBean.DataBean.ListBean> list) {

    }

    @Override
    public void onLearningTotalDataCallBack(LearningTotalBean.DataBean dataBean) {

    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the base class tears down. mV2P is the instance created in
        // initView.
        mV2P.onDestroy();
        super.onDestroy();
        // Compared by identity, so a fresh instance that getInstance created after this one is
        // left in place.
        if (mineFragment == this) {
            mineFragment = null;
        }
    }
}
