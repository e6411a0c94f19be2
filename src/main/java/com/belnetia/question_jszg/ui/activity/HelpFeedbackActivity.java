/*
 * Shows a help screen with a four-column grid of issue items above a tab strip whose pager pages
 * are question fragments, one per question type. initView wires the grid, tabs and pager, then
 * asks the presenter for question types and menu items. The presenter answers through
 * onGetQuestionTypeDataCallBack, which builds the titles and fragments, and onGetMenuDataCallBack,
 * which fills the grid. mFragments holds the pages, and selectType iterates over it to restyle the
 * tab titles.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.QuestionListBean;
import com.belnetia.question_jszg.bean.QuestionTypeBean;
import com.belnetia.question_jszg.iview.IHelpFeedbackActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.HelpFeedbackActivityPresenter;
import com.belnetia.question_jszg.presenter.IHelpFeedbackActivityV2P;
import com.belnetia.question_jszg.ui.adapter.IssueMenuAdapter;
import com.belnetia.question_jszg.ui.custom_view.MyViewPager;
import com.belnetia.question_jszg.ui.fragment.QuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class HelpFeedbackActivity extends BaseActivity implements IHelpFeedbackActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;

    @BindView(R.id.ll_Consult)
    LinearLayout llConsult;

    @BindView(R.id.ll_Feedback)
    LinearLayout llFeedback;

    private IssueMenuAdapter mAdapter;

    @BindView(R.id.rv_Issue_Menu)
    RecyclerView rvIssueMenu;

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.tv_Title)
    TextView tvTitle;

    @BindView(R.id.vp_Help)
    MyViewPager vpHelp;

    private IHelpFeedbackActivityV2P mV2P;
    /**
     * Pages for the view pager, appended in onGetQuestionTypeDataCallBack in the same order as the
     * tab titles; its size bounds the loop in selectType.
     */
    private ArrayList<Fragment>mFragments=new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.help_feedback;
    }

    @Override
    public void initView() {

        mV2P = new HelpFeedbackActivityPresenter(this);

        // Starts with no data; the grid stays empty until onGetMenuDataCallBack hands it a list
        // through setNewData.
        mAdapter = new IssueMenuAdapter(R.layout.issue_menu_item, null);
        rvIssueMenu.setLayoutManager(new GridLayoutManager(this, 4));
        rvIssueMenu.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped item opens WebActivity with a fixed tag extra, plus the name and
                // content read from the adapter's current data at the tapped position.
                Intent intent = new Intent(HelpFeedbackActivity.this, WebActivity.class);
                intent.putExtra("tag", "问题与反馈");
                intent.putExtra("title", mAdapter.getData().get(position).getProblem_name());
                intent.putExtra("content", mAdapter.getData().get(position).getContent());
                startActivity(intent);
            }
        });


        // Both a tab tap and a page swipe route to selectType, so the highlighted title follows
        // the page however the user changes it.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectType(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });



        vpHelp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The two requests are independent: fragments and grid data are filled by separate
        // callbacks, and neither callback reads what the other sets.
        mV2P.onGetQuestionTypeData(this);
        mV2P.onGetMenuData(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.ll_Consult, R.id.ll_Feedback})
    public void onViewClicked(View view) {
        // Back closes the screen, the consult row opens WebActivity on a fixed chat page with a
        // fixed title, and the feedback row opens OpinionActivity.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.ll_Consult:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "客服");
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                startActivity(intent);
                break;
            case R.id.ll_Feedback:
                startActivity(new Intent(HelpFeedbackActivity.this, OpinionActivity.class));
                break;
        }
    }

    /**
     * Builds one QuestionFragment per entry in questionTypes and passes the entry's id as the "id"
     * argument. A title and its fragment share index i, so tab i always shows fragment i.
     */
    @Override
    public void onGetQuestionTypeDataCallBack(List<QuestionTypeBean.DataBean> questionTypes) {
        String[] mTitles=new String[questionTypes.size()];
        for (int i = 0; i < questionTypes.size(); i++) {
            mTitles[i] = questionTypes.get(i).getName();
            QuestionFragment fragment = new QuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", questionTypes.get(i).getId());
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        // Titles and fragments go to the tab layout together with vpHelp, so both arrays must have
        // the same length and order.
        tablayout.setViewPager(vpHelp,mTitles,this,mFragments);
        // The limit equals the page count, so every question fragment stays in memory while the
        // user swipes instead of being rebuilt.
        vpHelp.setOffscreenPageLimit(mTitles.length);
        // The first page is shown without any call to selectType from this code, so tab 0 is
        // styled here to match the selected branch of selectType.
        tablayout.getTitleView(0).setTextSize(18);
        tablayout.getTitleView(0).setTextColor(ContextCompat.getColor(this,R.color.subjectColor));
        tablayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onGetMenuDataCallBack(List<QuestionListBean.DataBean.ListBean> list) {
        // setNewData replaces whatever list the adapter held rather than appending to it.
        mAdapter.setNewData(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is gone, after the activity's own teardown has run.
        mV2P.onDestroy();
    }

    /**
     * Restyles the tab titles. The title at position gets size 18, subjectColor and bold; the
     * others get 16, black and normal. For example, with three fragments and position 1, title 1
     * is highlighted and titles 0 and 2 are reset. Titles at or past mFragments.size() are not
     * touched.
     */
    private void selectType(int position) {
        for (int i = 0; i < mFragments.size(); i++) {
            if (position == i) {
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this,R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this,R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
