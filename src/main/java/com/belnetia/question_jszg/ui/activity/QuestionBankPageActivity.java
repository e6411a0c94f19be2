/*
 * Shows one subject's third-level subjects as swipeable tabs for a chosen topic. startActivity
 * packs the topic id, the subject data and the preselected subject id into the intent, and
 * initView reads them back, picks the title from the topic id and calls initPage. initPage builds
 * one fragment per third subject, with the fragment type chosen by the topic id. It hands the
 * fragments to a pager adapter and gives the same subject list to a MagicIndicator navigator, then
 * opens the tab whose id matches the preselected subject.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;
import com.belnetia.question_jszg.base.BaseSupportActivity;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.ui.adapter.QuestionSubjectPagerAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.ui.fragment.QuestionBankChapterListFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionBankOtherListFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionVipChildFragment;
import com.belnetia.question_jszg.ui.navigator.QuestionHomeNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class QuestionBankPageActivity extends BaseSupportActivity {

    /**
     * Intent extra keys shared by startActivity and initView; both sides must use the same
     * constants.
     */
    private static final String TOPIC_ID = "topic_id";
    private static final String SUBJECT_DATA = "subject_data";
    private static final String SUBJECT_ID = "subject_id";

    @BindView(R.id.tb_question_bank_page_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mi_question_bank_page_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_question_bank_page_pager)
    ViewPager mViewPager;

    private UserBean.DataBean mSubjectData;
    private String mTopicId;
    private String mSubjectId;
    private List<Fragment> mFragmentList;
    private QuestionSubjectPagerAdapter mPagerAdapter;

    public static void startActivity(Context context, String topicId, UserBean.DataBean item, String subjectId) {
        Intent intent = new Intent(context, QuestionBankPageActivity.class);
        intent.putExtra(TOPIC_ID, topicId);
        // The item goes in as a Serializable extra, which initView reads back with
        // getSerializableExtra.
        intent.putExtra(SUBJECT_DATA, item);
        intent.putExtra(SUBJECT_ID, subjectId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_question_bank_page;
    }

    @Override
    public void initView() {
        mSubjectData = (UserBean.DataBean) getIntent().getSerializableExtra(SUBJECT_DATA);
        mTopicId = getIntent().getStringExtra(TOPIC_ID);
        mSubjectId = getIntent().getStringExtra(SUBJECT_ID);
        String title = null;
        // The topic id must be non-null, because a String switch dereferences it; ids other than
        // 2, 4, 5 and 7 leave the title null.
        switch (mTopicId) {
            case "2":
                title = "密卷试题";
                break;
            case "4":
                title = "章节练习";
                break;
            case "5":
                title = "往年真题";
                break;
            case "7":
                title = "模拟试题";
                break;
        }
        setTitleInfo(mTitleBar, title);
        initPage();
    }

    private void initPage() {
        // Any earlier list is dropped before a fresh one is built, so the pager never receives
        // fragments from a previous call.
        if (mFragmentList != null && mFragmentList.size() > 0) {
            mFragmentList.clear();
            mFragmentList = null;
        }
        mFragmentList = new ArrayList<>();
        BaseDelegate fragment = null;
        int tabIndex = 0;
        // Example: with topic id "4" and three subjects, three chapter-list fragments are made.
        // Topic "2" makes VIP child fragments that receive the whole subject data, and any other
        // id makes generic list fragments keyed by the topic.
        for (UserBean.DataBean.ThirdSubject subject : mSubjectData.getThird_subject()) {
            if ("4".equals(mTopicId)) {
                fragment = QuestionBankChapterListFragment.newInstance(subject.getId());
            } else if ("2".equals(mTopicId)) {
                fragment = QuestionVipChildFragment.newInstance(mTopicId, mSubjectData, subject.getId());
            } else {
                fragment = QuestionBankOtherListFragment.newInstance(mTopicId, subject.getId());
            }
            // mSubjectId must be non-null. If no subject matches, tabIndex stays 0 and the first
            // tab opens.
            if (mSubjectId.equals(subject.getId())) {
                tabIndex = mSubjectData.getThird_subject().indexOf(subject);
            }
            mFragmentList.add(fragment);
        }

        mPagerAdapter = new QuestionSubjectPagerAdapter(getSupportFragmentManager(),
                mFragmentList, mSubjectData.getThird_subject());
        // Keeping as many offscreen pages as there are fragments holds every tab in memory, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(mPagerAdapter);

        // The navigator and the adapter take the same subject list, so tab titles line up with
        // pages by index.
        QuestionHomeNavigator navigator = new QuestionHomeNavigator(mViewPager, mSubjectData.getThird_subject());
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(navigator);
        mIndicator.setNavigator(commonNavigator);
        // Binding ties the indicator's scroll and selection to the pager, and setting the current
        // item afterwards lets the indicator follow to the preselected tab.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.setCurrentItem(tabIndex);
    }
}
