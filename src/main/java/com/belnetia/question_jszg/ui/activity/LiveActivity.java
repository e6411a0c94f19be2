/*
 * Shows the detail page of one live course. On setup it reads a classroom id from the launching
 * intent, puts three fragments (introduction, catalogue, teachers) behind a sliding tab bar and
 * view pager, and asks the presenter for the buy status and the course details. The presenter
 * answers through onBuyStatusDataCallBack and onDataCallBack. These fill the header views, may
 * hide the buy bar, hand the data to the three fragments and look for the live session running
 * right now. Clicks on the bound views open customer service or the order page, close the screen,
 * or enter that running session through the catalogue fragment.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.ComboDetailBean;
import com.belnetia.question_jszg.bean.GoodListBean;
import com.belnetia.question_jszg.bean.LiveDetailBean;
import com.belnetia.question_jszg.iview.ILiveActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ILiveActivityV2P;
import com.belnetia.question_jszg.presenter.LiveActivityPresenter;
import com.belnetia.question_jszg.ui.custom_view.MyViewPager;
import com.belnetia.question_jszg.ui.fragment.CourseDescriptionFragment;
import com.belnetia.question_jszg.ui.fragment.CourseTeacherFragment;
import com.belnetia.question_jszg.ui.fragment.OutLineFragment;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity implements ILiveActivityDataCallBackListener {

    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Time)
    TextView tvTime;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_Old_Price)
    TextView tvOldPrice;
    @BindView(R.id.tv_Number_Of_Students)
    TextView tvTag;
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Course_Details)
    MyViewPager vpCourseDetails;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.img_Cover)
    ImageView imgCover;
    @BindView(R.id.ll_Buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    @BindView(R.id.tv_Live_Tag)
    TextView tvLiveTag;

    /**
     * Tab pages in the same order as titles, so index i in both lists describes the same tab;
     * setViewPager and selectType rely on this pairing.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] titles = {"直播介绍", "直播目录", "授课老师"};
    private ILiveActivityV2P mV2P;
    /**
     * Latest course details from onDataCallBack; null until the presenter has answered.
     */
    public LiveDetailBean.DataBean mDataBean;
    CourseDescriptionFragment courseDescriptionFragment;
    OutLineFragment outlineFrament;
    CourseTeacherFragment courseTeacherFragment;
    /**
     * Raw id string from the launching intent. Integer.parseInt reads it for both presenter
     * requests and for the order payload, so it must hold a decimal integer or a
     * NumberFormatException is thrown.
     */
    public String classroom_id;
    /**
     * Copy of the course's free flag, set in onDataCallBack, where the string "1" hides the buy
     * bar.
     */
    public String is_free;
    /**
     * Index into the course's live list of the first session whose time window holds its current
     * time. It stays 0 when no session matches, and the live tag click passes it to the catalogue
     * fragment.
     */
    private int livePosition;

    @Override
    public void setStatusBar() {
        // Resets earlier ImmersionBar settings for this window and asks for dark status-bar text.
        ImmersionBar.with(this).reset().fullScreen(false).statusBarDarkFont(true).init();
    }

    @Override
    public void initView() {
        Intent intents = getIntent();
        intents.getStringExtra("live_id");
        classroom_id = intents.getStringExtra("classroom_id");


        mV2P = new LiveActivityPresenter(this);

        courseDescriptionFragment = new CourseDescriptionFragment();
        outlineFrament = new OutLineFragment();
        courseTeacherFragment = new CourseTeacherFragment();
        mFragments.add(courseDescriptionFragment);
        mFragments.add(outlineFrament);
        mFragments.add(courseTeacherFragment);

        tablayout.setViewPager(vpCourseDetails, titles, this, mFragments);
        // A limit equal to the page count keeps all three fragments alive, so the data
        // onDataCallBack hands each one is not lost when its page is far from the shown one.
        vpCourseDetails.setOffscreenPageLimit(titles.length);
        // Tab taps and swipes both call selectType, so the title styling follows whichever of them
        // changed the page.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectType(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpCourseDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // The pager starts on page 0, so the first title is styled as selected before the user
        // does anything.
        selectType(0);


        // Two independent requests whose answers come back through the two callbacks. Either
        // answer can hide llBuy on its own.
        mV2P.onQueryBuyStatus(Integer.parseInt(classroom_id), this);
        mV2P.onRequestData(Integer.parseInt(classroom_id),this); //直播课程详情

    }

    /**
     * Restyles every tab title. The one at position gets 18sp bold text in subjectColor, and all
     * others get 16sp normal black text. A position outside 0..titles.length-1 leaves every title
     * in the unselected style.
     */
    private void selectType(int position) {
        for (int i = 0; i < titles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onDataCallBack(LiveDetailBean.DataBean mDataBean) {
        this.mDataBean = mDataBean;
        Glide.with(this).load(mDataBean.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(imgCover);   //imgCover课程视频封面

        is_free = mDataBean.getIs_free();
            // Only the string "1" hides the buy bar here. Any other value leaves it as the layout
            // and the buy-status callback set it.
            if (mDataBean.getIs_free().equals("1")) {
            //mDataBean.getNow_price() : 实际价格
            //mDataBean.getPrice() : 原价
            llBuy.setVisibility(View.GONE);
        }

        // Builds one chip TextView per course tag, with 3dp horizontal and 4dp vertical padding.
        // Only chips after the first get a 7dp left margin, so there is a gap between chips but
        // none before the first.
        for (int i = 0; i < mDataBean.getTag().size(); i++) {
            TextView tv = new TextView(this);
            tv.setPadding(Tools.dip2px(3), Tools.dip2px(4), Tools.dip2px(3), Tools.dip2px(4));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.setMargins(Tools.dip2px(7), 0, 0, 0);
            }
            tv.setLayoutParams(layoutParams);
            tv.setText(mDataBean.getTag().get(i).getTag_name());
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#1E455B"));
            tv.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(tv);
        }
        tvTitle.setText(mDataBean.getName());

        //格式化字符串：“2021-08-04 12:13:14” 变为“2021/08/04   12:13”，再接上结束时间的“时:分”
        String date = mDataBean.getMin_time()
                .substring(0, mDataBean.getMin_time().length() - 3).replace("-", "/")
                .replace(" ", "   ");
        // The end part keeps the text between the first space and the last three characters, e.g.
        // "14:30:00" after the date gives "14:30". Both time strings must be at least three
        // characters long, and the end value needs a space for this to drop its date.
        String liveTime = date + "-" + mDataBean.getMax_time().substring(mDataBean.getMax_time().indexOf(" ") + 1, mDataBean.getMax_time().length() - 3);
        tvTime.setText("直播时间：" + liveTime);

        // The current price goes in the main price view and the original price in the
        // struck-through view, both with a yuan sign in front.
        tvPrice.setText("¥" + mDataBean.getNow_price());
        tvOldPrice.setText("¥" + mDataBean.getPrice());
        // OR-ing the flag keeps the paint flags the view already had.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);     //用来设定属性：原价文本显示一条中刷线
        tvTag.setText("预约人数：" + mDataBean.getNumber());

        if (courseDescriptionFragment != null) {
            courseDescriptionFragment.setData(mDataBean.getDesc());     //直播介绍
        }

        if (outlineFrament != null) {
            outlineFrament.setData(mDataBean.getLive());                           //直播目录
        }

        if (courseTeacherFragment != null) {
            // The teacher fragment takes ComboDetailBean teacher beans, so each live teacher is
            // copied into that type. Only id, desc, img and name are carried over.
            List<ComboDetailBean.DataBean.TeacherBean> teacherBeans = new ArrayList<>();
            for (LiveDetailBean.DataBean.TeacherLiveBean teacherLiveBean : mDataBean.getTeacherLive()) {
                ComboDetailBean.DataBean.TeacherBean teacherBean = new ComboDetailBean.DataBean.TeacherBean();
                teacherBean.setId(teacherLiveBean.getId());
                teacherBean.setDesc(teacherLiveBean.getDesc());
                teacherBean.setImg(teacherLiveBean.getImg());
                teacherBean.setName(teacherLiveBean.getName());
                teacherBeans.add(teacherBean);
            }
            courseTeacherFragment.setData(teacherBeans);                          //授课老师
        }


        // Scans sessions in list order. It stops at the first whose own current_time lies between
        // its start and end time, both ends included, after Tools.DateToTimesTamp converts all
        // three. For example, start 10:00, end 11:00, current 11:00 still matches. A match shows
        // the live tag and records its index.
        for (int i = 0; i < mDataBean.getLive().size(); i++) {
            if (Tools.DateToTimesTamp(mDataBean.getLive().get(i).getCurrent_time())
                    >= Tools.DateToTimesTamp(mDataBean.getLive().get(i).getStart_time())
                    && Tools.DateToTimesTamp(mDataBean.getLive().get(i).getCurrent_time())
                    <= Tools.DateToTimesTamp(mDataBean.getLive().get(i).getEnd_time())) {
                tvLiveTag.setVisibility(View.VISIBLE);
                livePosition = i;
                break;
            }
        }


    }

    /**
     * Gives text three pixel sizes: the first character size1, the characters from index 1 up to
     * the first '.' size2, and from the '.' to the end size3. For example, "¥199.00" gives "¥"
     * size1, "199" size2 and ".00" size3. The text needs a '.' after index 0, or the second span
     * gets end -1 and setSpan throws.
     */
    public SpannableString formatText(String text, boolean isSetBold, int size1, int size2, int size3) {
        SpannableString s = new SpannableString(text);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(size1);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(size2);
        AbsoluteSizeSpan sizeSpan3 = new AbsoluteSizeSpan(size3);

        s.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(sizeSpan2, 1, text.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(sizeSpan3, text.indexOf("."), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (isSetBold) {
            // Bold, when asked for, covers the whole text on top of the size spans.
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            s.setSpan(boldSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return s;
    }

    @Override
    public void onBuyStatusDataCallBack(int statusType) {
        // Only status 1 hides the buy bar. Other values leave it unchanged, so a bar already
        // hidden by the free flag is never shown again here.
        if (statusType == 1) {
            llBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.live_video;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mV2P is created in initView, so this relies on initView having run before the activity
        // is destroyed.
        mV2P.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so the annotated view fields are assigned from then
        // on.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_Customer_Service, R.id.tv_Pay, R.id.img_Back, R.id.tv_Live_Tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Customer_Service:
                //腾讯在线客服
                Intent intent_online_services = new Intent(LiveActivity.this, WebActivity.class);
                intent_online_services.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent_online_services.putExtra("title", "客服");
                startActivity(intent_online_services);
                break;
            case R.id.tv_Pay:
                // Builds an order with one goods entry carrying only the classroom id. Gson turns
                // it into a JSON string, and OrderPayActivity receives that string in the
                // "goods_list" extra.
                GoodListBean goodListBean = new GoodListBean();
                List<GoodListBean.GoodsListBean> goods_list = new ArrayList<>();
                GoodListBean.GoodsListBean goodsBean = new GoodListBean.GoodsListBean();
                goodsBean.setClassroom_id(Integer.parseInt(classroom_id));
                goods_list.add(goodsBean);
                goodListBean.setGoods_list(goods_list);
                String goodsList = new Gson().toJson(goodListBean);
                Intent intent = new Intent(LiveActivity.this, OrderPayActivity.class);
                intent.putExtra("goods_list", goodsList);

                startActivity(intent);

                break;
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Live_Tag:
                //登录校验
                if (Tools.isTourist) {
                    Intent intent_token = new Intent(this, LoginActivity.class);
                    intent_token.putExtra("tokenExpire", true);
                    startActivity(intent_token);
                    return;
                }
                if (outlineFrament != null) {
                    // Enters the session found in onDataCallBack. livePosition is 0 if none
                    // matched or the details have not arrived yet.
                    outlineFrament.enterLive(livePosition);
                }
                break;
        }
    }


}
