/*
 * Hosts the VIP question bank screen: a title bar showing the chosen subject, and a pager with one
 * detail page per entry in the subject's third_subject list, linked to a tab indicator. When the
 * screen becomes visible it reads the subject from the hosting MainActivity and rebuilds the pages
 * only if that object changed, while setSubjectData forces a rebuild. Each rebuild then requests
 * an advert, hands it to the page on screen and keeps it for getAdvertiseData. A static field
 * holds the single shared instance until that instance is destroyed.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.SingleAdvertiseBean;
import com.belnetia.question_jszg.bean.SingleAdvertiseDataBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.activity.QuestionSearchActivity;
import com.belnetia.question_jszg.ui.activity.SelectSubjectActivity;
import com.belnetia.question_jszg.ui.adapter.QuestionSubjectPagerAdapter;
import com.belnetia.question_jszg.ui.navigator.QuestionHomeNavigator;
import com.belnetia.question_jszg.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class VIPQuestionBankFragment extends BaseDelegate {
    /**
     * Static reference behind getInstance. onDestroy drops it only while it still points at the
     * destroyed object, so a newer instance is not lost.
     */
    private static VIPQuestionBankFragment mVIPFragment;
    @BindView(R.id.ll_vip_question_bank_title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.tv_vip_question_bank_subject_name)
    TextView tvName;
    @BindView(R.id.mi_vip_question_bank_indicator)
    MagicIndicator miIndicator;
    @BindView(R.id.vp_vip_question_bank_pager)
    ViewPager vpPager;
    private UserBean.DataBean mSubjectData;
    private QuestionSubjectPagerAdapter mPagerAdapter;
    private List<Fragment> mFragmentList;
    private SingleAdvertiseDataBean mAdvertiseData;

    /**
     * Creates one shared instance on the first call or after the previous one is destroyed. Every
     * later call returns that same object.
     */
    public static VIPQuestionBankFragment getInstance() {
        if (mVIPFragment == null) {
            mVIPFragment = new VIPQuestionBankFragment();
        }
        return mVIPFragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.frg_vip_question_bank;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Compares by reference, not content. The pages are rebuilt when MainActivity returns a
        // different object, even one holding equal data, and are kept when it returns the same
        // one. A null from MainActivity leaves the current pages as they are.
        if (mSubjectData == null
                || mSubjectData != ((MainActivity) _mActivity).getSubjectData()) {
            UserBean.DataBean data = ((MainActivity) _mActivity).getSubjectData();
            if (data != null) {
                mSubjectData = data;
                initPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVIPFragment == this) {
            mVIPFragment = null;
        }
    }

    /**
     * data must be non-null, since initPage reads its subject name straight away.
     */
    public void setSubjectData(UserBean.DataBean data) {
        mSubjectData = data;
        initPage();
    }

    /**
     * Needs mSubjectData and the bound views. Builds one detail fragment per third_subject entry,
     * gives the pager an adapter made from those fragments and the same list, ties the indicator
     * to the pager, selects page 0, then fetches the advert.
     */
    private void initPage() {
        tvName.setText(mSubjectData.getSubject().getName());
        // A new list is built on every rebuild, so pages from the previous subject are never
        // reused.
        if (mFragmentList != null && mFragmentList.size() > 0) {
            mFragmentList.clear();
            mFragmentList = null;
        }
        mFragmentList = new ArrayList<>();
        for (UserBean.DataBean.ThirdSubject subject : mSubjectData.getThird_subject()) {
            VIPQuestionBankDetailFragment fragment =
                    VIPQuestionBankDetailFragment.newInstance(mSubjectData.getSubject());
            mFragmentList.add(fragment);
        }
        mPagerAdapter = new QuestionSubjectPagerAdapter(getChildFragmentManager(), mFragmentList,
                mSubjectData.getThird_subject());
        // The limit equals the page count. With three entries it is 3, so each page stays created
        // once it has loaded instead of being destroyed when it is swiped away.
        vpPager.setOffscreenPageLimit(mFragmentList.size());
        vpPager.setAdapter(mPagerAdapter);
        QuestionHomeNavigator navigator = new QuestionHomeNavigator(vpPager,
                mSubjectData.getThird_subject());
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        commonNavigator.setAdapter(navigator);
        miIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miIndicator, vpPager);
        vpPager.setCurrentItem(0);
        getVIPAdvertise();
    }

    @OnClick({R.id.iv_subject_select, R.id.tv_vip_question_bank_search})
    public void onQuestionHomeClick(View view) {
        switch (view.getId()) {
            case R.id.iv_subject_select:
                SelectSubjectActivity.startActivity(getActivity(), null, null);
                break;
            // Search is limited to the current subject's id.
            case R.id.tv_vip_question_bank_search: {
                QuestionSearchActivity.startActivity(_mActivity, mSubjectData.getSubject_id());
            }
            break;
            default:
                break;
        }
    }

    /**
     * 获取广告
     */
    private void getVIPAdvertise() {
        OkGo.<String>get("https://api.quizapp.example/mv1/picture/advertise")
                .tag(this.getClass().getSimpleName())
                .params("id", 3)
                .execute(new JsonDataCallBack(_mActivity) {
                    @Override
                    public void onDataSuccess(String data) {
                        // A parse failure, or an empty page list that makes get throw, ends in the
                        // catch with only a printed stack trace. In the second case mAdvertiseData
                        // has already been stored.
                        try {
                            SingleAdvertiseBean bean = new Gson().fromJson(data,
                                    SingleAdvertiseBean.class);
                            if (bean != null) {
                                mAdvertiseData = bean.getData();
                                // Only the page shown when the response arrives receives the
                                // advert. Other pages get nothing here, and the advert stays
                                // available through getAdvertiseData.
                                VIPQuestionBankDetailFragment fragment =
                                        (VIPQuestionBankDetailFragment) mFragmentList.get(
                                                vpPager.getCurrentItem());
                                fragment.setAdvertiseData(mAdvertiseData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String errorInfo) {
                        // Failures are only logged, and any advert stored earlier is kept.
                        LogUtils.e(errorInfo);
                    }
                });
    }

    public SingleAdvertiseDataBean getAdvertiseData() {
        return mAdvertiseData;
    }
}
