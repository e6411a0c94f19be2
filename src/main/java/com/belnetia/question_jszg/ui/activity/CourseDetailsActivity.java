/*
 * Shows one classroom's header info and price, a description tab and a catalogue tab, and buy and
 * cart actions. initView reads the classroom id, builds the tabs and asks the presenter for
 * details, and for signed-in users also for the buy status. The details callback fills the header
 * and both fragments, and only then requests the last-watched record, which unfolds the matching
 * course and chapter in the stored dataBean. mBuyStatus decides whether the pay button opens an
 * order or jumps to the catalogue, while tourists are sent to sign in instead.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.GoodListBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;
import com.belnetia.question_jszg.iview.ICourseDetailsActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.CourseDetailsActivityPresenter;
import com.belnetia.question_jszg.presenter.ICourseDetailsActivityV2P;
import com.belnetia.question_jszg.ui.fragment.CourseCatalogueFragment;
import com.belnetia.question_jszg.ui.fragment.CourseDescriptionFragment;
import com.belnetia.question_jszg.utils.DateUtils;
import com.belnetia.question_jszg.utils.StringUtils;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情（班级）：课程信息、课程介绍、课程目录，可加入购物车或购买；
 * 在目录里点击小节打开 LessonPlayVideoActivity 播放。
 * 由 MineCourseActivity、CourseListFragment 打开，int extra "id" 为班级 id。
 */
public class CourseDetailsActivity extends BaseActivity implements ICourseDetailsActivityDataCallBackListener, View.OnClickListener {

    /**
     * Tab titles; their count also sets the ViewPager's offscreen limit and how many title views
     * selectType restyles.
     */
    private String[] titles = {"课程介绍", "课程目录"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CourseDescriptionFragment courseDescriptionFragment;
    private CourseCatalogueFragment courseCatalogueFragment;

    private ImageView imgCover;
    private TextView tvTitle;
    private TextView tvIntroduce;
    private TextView tvClassHour;
    private TextView tvInDate;
    private TextView tvNumberOfStudents;
    private TextView tvPrice;
    private TextView tvOldPrice;
    private TextView tvAddCart;
    private TextView tvPay;
    private SlidingTabLayout tablayout;
    private ViewPager vpCourseDetails;

    private ICourseDetailsActivityV2P mV2P;
    /**
     * 班级 id
     */
    private int classroom_id;
    /**
     * 购买状态，0：未购买
     */
    private int mBuyStatus;
    /**
     * Kept from the details callback so the last-watched callback can unfold entries in the same
     * course list and hand it back to the catalogue.
     */
    private CourseDetailsBean.DataBean dataBean;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_details;
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is missing, and that 0 is then sent in every request.
        classroom_id = getIntent().getIntExtra("id", 0);
        imgCover = findViewById(R.id.img_Cover);
        tvTitle = findViewById(R.id.tv_Title);
        tvIntroduce = findViewById(R.id.tv_Introduce);
        tvClassHour = findViewById(R.id.tv_Class_Hour);
        tvInDate = findViewById(R.id.tv_InDate);
        tvNumberOfStudents = findViewById(R.id.tv_Number_Of_Students);
        tvPrice = findViewById(R.id.tv_Price);
        tvOldPrice = findViewById(R.id.tv_Old_Price);
        tvAddCart = findViewById(R.id.tv_Add_Cart);
        tvPay = findViewById(R.id.tv_Pay);
        tablayout = findViewById(R.id.tablayout);
        vpCourseDetails = findViewById(R.id.vp_Course_Details);
        findViewById(R.id.img_Back).setOnClickListener(this);
        findViewById(R.id.tv_Customer_Service).setOnClickListener(this);
        tvAddCart.setOnClickListener(this);
        tvPay.setOnClickListener(this);

        // Tabs are built before any request so both fragments exist when the callbacks call
        // setData on them.
        setTab();
        mV2P = new CourseDetailsActivityPresenter(this);
        mV2P.onRequestData(classroom_id, this);
        // 游客没有购买状态和学习记录
        if (!Tools.isTourist) {
            mV2P.onQueryBuyStatus(classroom_id, this);
        }
    }

    private void setTab() {
        courseDescriptionFragment = new CourseDescriptionFragment();
        courseCatalogueFragment = new CourseCatalogueFragment();
        mFragments.add(courseDescriptionFragment);
        mFragments.add(courseCatalogueFragment);
        tablayout.setViewPager(vpCourseDetails, titles, this, mFragments);
        // The limit equals the page count, so every tab's page is kept once created.
        vpCourseDetails.setOffscreenPageLimit(titles.length);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab and swiping both restyle the titles, so the highlight follows
                // either way of switching.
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
        // Neither listener fires for the page shown at start, so the first tab is styled here.
        selectType(0);
    }

    /**
     * Gives the title at position 18sp bold in subjectColor and every other title 16sp normal
     * black; for position 1 the catalogue title grows and the description title reverts.
     */
    private void selectType(int position) {
        for (int i = 0; i < titles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(i).setTextSize(18);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 目录里点击小节：打开播放页，试听或已购买由目录控制
     */
    public void onClickSelectVideoListener(int course_id, int chapter_id, int item_id) {
        // Chapter and item ids travel as strings while the classroom and course ids stay ints.
        startActivity(LessonPlayVideoActivity.getCallingIntent(this, classroom_id, course_id, String.valueOf(chapter_id), String.valueOf(item_id)));
    }

    /**
     * 课程详情返回
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onDataCallBack(CourseDetailsBean.DataBean data) {
        dataBean = data;
        Glide.with(this).load(data.getImg()).into(imgCover);
        tvTitle.setText(data.getName());
        tvIntroduce.setText(data.getIntro());
        tvClassHour.setText("课时：" + data.getClass_hour() + "课时");
        try {
            // valid_day 大于 10000 时是截止时间（秒），否则是天数
            long validTime = Long.parseLong(data.getValid_day());
            if (validTime > 10000) {
                // Seconds become milliseconds here; diff is then divided by 86,400,000 with
                // truncation, so 216,000,000 ms left shows 2 days and a passed deadline shows 0.
                validTime = validTime * 1000;
                long diff = validTime - System.currentTimeMillis();
                int dayTime = diff > 0 ? (int) (diff / (1000 * 60 * 60 * 24)) : 0;
                // valid_type "1" shows the deadline as a date; any other type shows the days
                // remaining.
                if ("1".equals(data.getValid_type())) {
                    tvInDate.setText("有效期至：" + DateUtils.getDay(validTime));
                } else {
                    tvInDate.setText("有效期：" + dayTime + "天");
                }
            } else {
                // Small values print as a count, so 30 shows 有效期：30天.
                tvInDate.setText("有效期：" + validTime + "天");
            }
        } catch (Exception e) {
            // A valid_day that is not a whole number is shown as its raw text.
            tvInDate.setText("有效期：" + data.getValid_day());
        }
        tvNumberOfStudents.setText(data.getNumber() + "人已学习");
        tvPrice.setText("¥" + StringUtils.subZeroAndDot(data.getNow_price()));
        // A missing discount counts as 0; any positive discount reveals the original price struck
        // through beside the current one.
        double discount = StringUtils.isNull(data.getDiscount()) ? 0 : Double.valueOf(data.getDiscount());
        if (discount > 0) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setText("¥" + StringUtils.subZeroAndDot(data.getPrice()));
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOldPrice.setVisibility(View.GONE);
        }
        courseDescriptionFragment.setData(data.getIntro());
        // The catalogue gets its course list from this same dataBean, so unfold flags set on it
        // later show once the list is passed again.
        courseCatalogueFragment.setData(data.getCourse());
        if (!Tools.isTourist) {
            // Requested only after the details arrive, so the unfold step has a course list to
            // search.
            mV2P.onLastWatchVideoData(classroom_id, this);// 展开上次观看的章节
        }
    }

    /**
     * 部分小课（没有目录）详情返回
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPartDataCallBack(PartCourseDetailsBean.DataBean data) {
        // Fills only the header and description; price, buy buttons, catalogue and dataBean are
        // left unchanged.
        Glide.with(this).load(data.getImg()).into(imgCover);
        tvTitle.setText(data.getName());
        tvIntroduce.setText(data.getIntro());
        tvClassHour.setText("课时：" + data.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + data.getValid_day() + "天");
        tvNumberOfStudents.setText(data.getNumber() + "人已学习");
        courseDescriptionFragment.setData(data.getDesc());
    }

    /**
     * 购买状态返回
     */
    @Override
    public void onBuyStatusDataCallBack(int buyStatus) {
        // Stored for the pay button; it stays 0 until this callback arrives.
        mBuyStatus = buyStatus;
        courseCatalogueFragment.setBuyStatus(buyStatus);
        // 0 means not bought: the cart button shows and pay reads 立即购买; any other value hides the
        // cart and pay reads 开始学习.
        if (buyStatus == 0) {
            tvAddCart.setVisibility(View.VISIBLE);
            tvPay.setText("立即购买");
        } else {
            tvAddCart.setVisibility(View.GONE);
            tvPay.setText("开始学习");
        }
    }

    /**
     * 加入购物车返回
     */
    @Override
    public void onAddCartDataCallBack() {
        // Reached after the presenter reports the add, and opens EditOrderActivity with no extras.
        startActivity(new Intent(this, EditOrderActivity.class));
    }

    /**
     * 上次观看记录返回：展开对应的课程和章
     */
    @Override
    public void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean data) {
        // A missing details record or no watch history leaves the catalogue as it is.
        if (dataBean == null || data == null) {
            return;
        }
        for (CourseDetailsBean.DataBean.CourseBean courseBean : dataBean.getCourse()) {
            // Only chapters inside the matching course are searched, and every chapter there with
            // the watched id is unfolded.
            if (courseBean.getId().equals(data.getCourse_id())) {
                courseBean.setUnfold(true);
                for (CourseDetailsBean.DataBean.CourseBean.ChapterBean chapterBean : courseBean.getChapter()) {
                    if (chapterBean.getId().equals(data.getChapter_id())) {
                        chapterBean.setUnfold(true);
                    }
                }
            }
        }
        // Sending the same list again makes the catalogue redraw with the new unfold flags.
        courseCatalogueFragment.setData(dataBean.getCourse());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Customer_Service:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            case R.id.tv_Add_Cart:
                // Tourists are sent to sign-in for both cart and pay, and the return skips the
                // request.
                if (Tools.isTourist) {
                    startActivity(new Intent(this, LoGoSignInActivity.class));
                    return;
                }
                mV2P.onAddCartData(classroom_id, this);
                break;
            case R.id.tv_Pay:
                if (Tools.isTourist) {
                    startActivity(new Intent(this, LoGoSignInActivity.class));
                    return;
                }
                if (mBuyStatus == 0) {// 未购买：去下单
                    // The order holds a single goods entry with only classroom_id set, serialized
                    // with Gson into the goods_list extra for OrderPayActivity.
                    GoodListBean goodListBean = new GoodListBean();
                    List<GoodListBean.GoodsListBean> goods_list = new ArrayList<>();
                    GoodListBean.GoodsListBean goodsListBean = new GoodListBean.GoodsListBean();
                    goodsListBean.setClassroom_id(classroom_id);
                    goods_list.add(goodsListBean);
                    goodListBean.setGoods_list(goods_list);
                    Intent intent1 = new Intent(this, OrderPayActivity.class);
                    intent1.putExtra("goods_list", new Gson().toJson(goodListBean));
                    startActivity(intent1);
                } else {// 已购买：打开目录
                    // Index 1 is the catalogue tab, the second entry in titles.
                    tablayout.setCurrentTab(1);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Here the activity is torn down before the presenter is released.
        super.onDestroy();
        mV2P.onDestroy();
    }
}
