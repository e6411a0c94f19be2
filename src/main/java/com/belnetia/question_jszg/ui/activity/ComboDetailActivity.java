/*
 * Shows one course bundle: it asks the presenter for the bundle detail, fills the header, price,
 * tags, cover and tabs from the reply, and offers a bottom popup where the user picks classrooms
 * and goes on to payment. initView and onNewIntent send the request through mV2P, and
 * onComboDataCallBack stores the reply in mComboData. showBottoView, requestPermission and
 * startLessonCatalogueActivity read mComboData and return early while it is null. setTab has to
 * run before that reply arrives, because the callback writes into the fragments and the inflated
 * tab view it creates. Coupons for the first classroom are loaded into dataBeans, which the coupon
 * popup lists and receiveCoupons updates.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.ComboDetailBean;
import com.belnetia.question_jszg.bean.CouponsBean;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.GoodListBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;
import com.belnetia.question_jszg.bean.ShareBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.bean.VideoRecordBean;
import com.belnetia.question_jszg.iview.ICurriculumVideoPlayingDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.CurriculumVideoPlayingPresenter;
import com.belnetia.question_jszg.presenter.ICurriculumVideoPlayingV2P;
import com.belnetia.question_jszg.ui.adapter.ComboDetailTagAdapter;
import com.belnetia.question_jszg.ui.adapter.ComboLessonListAdapter;
import com.belnetia.question_jszg.ui.adapter.ComboListAdapter;
import com.belnetia.question_jszg.ui.adapter.CouponAdapter;
import com.belnetia.question_jszg.ui.fragment.CourseCatalogueFragment;
import com.belnetia.question_jszg.ui.fragment.CourseDescriptionFragment;
import com.belnetia.question_jszg.ui.fragment.CourseTeacherFragment;
import com.belnetia.question_jszg.utils.CourseBuyPopup;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.NoScrollViewPager;
import com.belnetia.question_jszg.utils.ShareUtils;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.StringUtils;
import com.belnetia.question_jszg.utils.Tools;
import com.belnetia.question_jszg.video.AlivcShowMoreDialog;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

//  套餐详情
public class ComboDetailActivity extends BaseActivity implements ICurriculumVideoPlayingDataCallBackListener{
    /**
     * Created in initView. Every detail and lesson request goes through it, and onDestroy releases
     * it.
     */
    private ICurriculumVideoPlayingV2P mV2P;
    @BindView(R.id.vp_Course_Details)
    NoScrollViewPager vpCourseDetails;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Download)
    TextView tvDownload;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_InDate)
    TextView tvInDate;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.layout_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.tv_Class_Hour)
    TextView tvClassHour;
    @BindView(R.id.tv_old_price_detail)
    TextView tvOldPrice;
    @BindView(R.id.tv_count_price_detail)
    TextView tvCountPrices;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.iv_discount)
    ImageView ivDiscount;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rv_list_tag)
    RecyclerView rv_list_tag;
    @BindView(R.id.tv_coupon1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon2)
    TextView tvCoupon2;
    @BindView(R.id.ll_coupon)
    RelativeLayout llLayout;
    /**
     * Horizontal strip of bundle tags. It is created with no data and filled by setNewData once
     * the detail reply arrives.
     */
    private ComboDetailTagAdapter comboDetailTagAdapter;

    /**
     * Titles for the two pager pages. setTab also inserts a third title, "课纲目录", at position 1, so
     * the strip reads description, catalogue, teacher.
     */
    private String[] titles = new String[]{"课程详情", "授课老师"};
    //课程目录
    private CourseCatalogueFragment courseCatalogueFragment;
    //课程详情
    private CourseDescriptionFragment courseDescriptionFragment;
    //授课老师
    private CourseTeacherFragment courseTeacherFragment;

    /**
     * Pager pages in order: description first, then teacher. setTab clears the list before
     * refilling it, so calling setTab again does not stack pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String mLocalPath;
    private AlivcShowMoreDialog showMoreDialog;
    /**
     * Stays 0 until onBuyStatusDataCallBack sets it. While it is 0, the download button is refused
     * and pay builds an order.
     */
    private int mBuyStatus;
    /**
     * Set only by onDataCallBack(CourseDetailsBean.DataBean). The video-record and last-watch
     * callbacks dereference it directly, so that callback must come first; the download button
     * checks it for null.
     */
    private CourseDetailsBean.DataBean dataBean;
    public int classroom_id;
    /**
     * Together with course_id, these identify the current lesson. They are set from a user pick,
     * from the last-watch record, or from the first lesson by default.
     */
    private int item_id, chapter_id;
    /**
     * Starts from the "QuickPlay" intent extra and turns true when the user picks a lesson. While
     * true, onGetVideoRecordDataCallBack keeps the chosen ids instead of jumping to the first
     * lesson.
     */
    private boolean QuickPlay;

    private int course_id;
    public int classroom_type;
    /**
     * Custom view for the catalogue tab inserted in setTab. onComboDataCallBack finds the
     * free-trial marker inside it and shows or hides it.
     */
    View inflate;
    /**
     * Created on first use and reused. showBottoView refills its content view before each show.
     */
    private CourseBuyPopup courseBuyPopup;
    public String comboId;
    private CouponAdapter couponAdapter;
    /**
     * Coupon list shared by getCouponList, which refills it, and the adapter made in
     * initRecyclerView, which displays it.
     */
    private List<CouponsBean.DataBean> dataBeans = new ArrayList<CouponsBean.DataBean>();
    /**
     * Last bundle detail reply; null until the first non-null callback.
     */
    private ComboDetailBean mComboData;

    /**
     * Builds the launch intent with the bundle id as a string extra. pay later runs it through
     * Integer.parseInt, so it must be a plain integer.
     */
    public static Intent getCallingIntent(Context context, String combo_id) {
        Intent intent = new Intent(context, ComboDetailActivity.class);
        intent.putExtra("combo_id", combo_id);
        return intent;
    }

    /**
     * A relaunch with a new combo_id replaces comboId and asks for its detail again. The teacher
     * tab is refreshed with the current classroom_id, which is 0 if no course detail has arrived,
     * and tourists skip that refresh.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        comboId = intent.getStringExtra("combo_id");
        mV2P.getComboDetail(comboId,this);
        if (!Tools.isTourist) {
            if (courseTeacherFragment != null) {
                courseTeacherFragment.refreshData(String.valueOf(classroom_id));
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_combo_detail_activity;
    }

    /**
     * Gives a white status bar and leaves fullscreen. Passing 0 to setSystemUiVisibility clears
     * every system UI flag set earlier.
     */
    @Override
    public void setStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    /**
     * Reads the extras, builds the presenter and the tabs, and prepares the tag strip before
     * asking for the detail. The request goes last so the fragments, tab view and adapter all
     * exist when the reply is applied.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        Intent intent = getIntent();
        QuickPlay = intent.getBooleanExtra("QuickPlay", false);
        comboId = intent.getStringExtra("combo_id");
        mV2P = new CurriculumVideoPlayingPresenter(this);


        setTab();

        //套餐标签
        comboDetailTagAdapter = new ComboDetailTagAdapter(R.layout.item_combo_tag,null);
        // The adapter is set before the request so that setNewData in the callback has a list to
        // fill.
        rv_list_tag.setAdapter(comboDetailTagAdapter);
        rv_list_tag.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        //获取套餐详情
        mV2P.getComboDetail(comboId,this);
    }


    /**
     * Restyles the tab titles: the tab at currentTab gets 18sp, red and bold, and every other one
     * gets 16sp, #333 and normal weight. The bound of 3 covers the two page titles plus the
     * inserted catalogue title.
     */
    private void selectType(int currentTab) {
        for (int i = 0; i < 3; i++) {
            if (currentTab == i) {
                tablayout.getTitleView(currentTab).setTextSize(18);
                tablayout.getTitleView(currentTab).setTextColor(ContextCompat.getColor(this, R.color.red));
                tablayout.getTitleView(currentTab).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private void initVideo(String img) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    private void updatePlayerViewMode() {

    }

    private void showMoreDialog() {
    }

    private void onUpLoadingVideoProgress() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePlayerViewMode();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its reference to this activity and any pending work, so replies
        // do not land on a destroyed screen.
        mV2P.onDestroy();
    }

    /**
     * Called when a lesson is picked in the catalogue. It records the ids and sets QuickPlay so
     * the later record callback does not reset them to the first lesson.
     */
    @SuppressLint("SetTextI18n")
    public void onClickSelectVideoListener(int course_id, int chapter_id, int item_id) {
        QuickPlay = true;
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;
    }

    /**
     * Stores the downloaded file path and the lesson ids. If Tools reports the file as not yet
     * encrypted, it encrypts it and saves an empty preference value under that path, then wraps
     * the path in a player UrlSource.
     */
    public void onPlayLocalVideo(String cover, String mLocalPath, int course_id, int chapter_id, int item_id) {
        this.mLocalPath = mLocalPath;
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;
        if (!Tools.isEncryptVideo(mLocalPath)) {
            Tools.encryptVideo(mLocalPath);
            Tools.SPUtilsSave(mLocalPath, "");
        }
        UrlSource orderType = new UrlSource();
        orderType.setUri(mLocalPath);
    }

    /**
     * Builds the description, teacher and catalogue fragments and binds the first two to the pager
     * under the two titles. It then inserts the catalogue tab and sets up the listeners.
     * onDataCallBack calls it again, so every step replaces earlier state rather than adding to
     * it.
     */
    public void setTab() {
        courseCatalogueFragment = new CourseCatalogueFragment();
        courseTeacherFragment = new CourseTeacherFragment();
        courseDescriptionFragment = new CourseDescriptionFragment();
        mFragments.clear();
        mFragments.add(courseDescriptionFragment);
        mFragments.add(courseTeacherFragment);

        tablayout.setViewPager(vpCourseDetails, titles, this, mFragments);
        // Swiping between pages is off, so the tabs are the only way to move. An offscreen limit
        // of titles.length (2) keeps both pages alive, so setData calls reach them even when they
        // are hidden.
        vpCourseDetails.setScrollable(false);
        vpCourseDetails.setOffscreenPageLimit(titles.length);

        // Removes page listeners left by an earlier setTab call before a new one is added below.
        vpCourseDetails.clearOnPageChangeListeners();

        inflate = getLayoutInflater().inflate(R.layout.layout_title_tab, null, false);


        // 通过反射在第二个位置插入自定义的目录Tab
        try {
            // The tab layout has no public insert at an index, so its declared addTab(int, String,
            // View) is opened by reflection and called with index 1 and the custom view. A failure
            // is only printed, and the tab is then missing.
            Method method = tablayout.getClass().getDeclaredMethod("addTab", int.class, String.class, View.class);
            method.setAccessible(true);
            method.invoke(tablayout, 1, "课纲目录", inflate);
        } catch (Exception e) {
            e.printStackTrace();
        }


        tablayout.setNestedScrollingEnabled(true);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectType(position);
                // Position 1 is the inserted catalogue tab. Tapping it opens the catalogue screen
                // and moves the selection back to tab 0, so the strip never rests on it.
                if (position == 1) {
                    startLessonCatalogueActivity();
                    tablayout.setCurrentTab(0);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Handles a tap on an already selected catalogue tab the same way, so it opens the
                // catalogue screen too.
                if (position == 1) {
                    startLessonCatalogueActivity();
                    tablayout.setCurrentTab(0);
                }
            }
        });

        vpCourseDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title styling in step when the pager changes page by any means other
                // than a tab tap.
                selectType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the initial state with tab 0 highlighted.
        selectType(0);
    }

    /**
     * Looks for a downloaded copy of the current lesson first. With no local copy, a
     * Tools.netMobile of 0 and a "WIFIPlay" setting of "1", it stops with a toast asking the user
     * to allow mobile-data playback in settings.
     */
    @Override
    public void onDataCallBack(VideoBean bean, boolean b) {
        mLocalPath = isLocalVideo();
        if (mLocalPath == null && Tools.netMobile == 0) {
            if (Tools.SPUtilsGet("WIFIPlay").equals("1")) {
                ShowToast.showError("请在设置中允许流量播放");
                return;
            }
        }
    }
    // 套餐详情回调
    @Override
    public void onComboDataCallBack(ComboDetailBean data) {

        // A null reply is ignored, so the screen and mComboData keep their previous values.
        // getData() is used without a null check.
        if(data == null){
            return;
        }
        mComboData = data;
        ComboDetailBean.DataBean comboDetails = data.getData();
        tvTitle.setText(comboDetails.getName());
        tvInDate.setText("有效期至：" + Tools.DateToDayTampZH(comboDetails.getValid_time()));
        //套餐标签
        List<ComboDetailBean.DataBean.TagBean> tag = comboDetails.getTag();
        comboDetailTagAdapter.setNewData(tag);

        //获取最低价格
        List<ComboDetailBean.DataBean.ClassRoomBean> classRoom = comboDetails.getClassRoom();
        // Only the price, class hours and coupons depend on the classroom list, so all of them are
        // skipped when the list is null or empty.
        if (classRoom != null && !classRoom.isEmpty()) {
            List<ComboDetailBean.DataBean.ClassRoomBean> temList = new ArrayList<>();
            temList.addAll(classRoom);
            // A value of 0 means no price seen yet, so the first classroom always sets it. For
            // now_price values "120", "99.5" and "150" it becomes 120, then 99.5, and stays 99.5.
            // Float.parseFloat throws on text that is not a number.
            float lowestPrice = 0;
            for (ComboDetailBean.DataBean.ClassRoomBean room : temList) {
                float now_price = Float.parseFloat(room.getNow_price());
                if(lowestPrice == 0 || now_price < lowestPrice){
                    lowestPrice = now_price;
                }
            }
            // The first classroom in the reply supplies the coupons and the class hours shown on
            // the page. The displayed price is the lowest one across all classrooms.
            ComboDetailBean.DataBean.ClassRoomBean classRoomBean = temList.get(0);
            getCouponList(classRoomBean.getId());
            DecimalFormat format = new DecimalFormat();
            tvClassHour.setText("课时：" + classRoomBean.getClass_hour() + "课时");
            // lowestPrice + "" is the float's text, e.g. "99.5" or "199.0", before StringUtils.subZeroAndDot
            // formats it.
            tvCountPrices.setText(StringUtils.subZeroAndDot(lowestPrice+""));
            if (!StringUtils.isNull(classRoomBean.getDiscount())) {
                Double dis = Double.valueOf(classRoomBean.getDiscount());
            }
        }

        //课程详情
        courseDescriptionFragment.setData(comboDetails.getIntro());
        // The fragments must already exist, since this callback uses them without a null check;
        // setTab in initView creates them.
        courseTeacherFragment.setData(comboDetails.getTeacher());

        //顶部封面图
        String img = mComboData.getData().getImg();
        // The cover is loaded with a cross-fade only when an image URL is present; otherwise
        // ivPlay keeps whatever it showed before.
        if(!TextUtils.isEmpty(img)){
            Glide.with(this)
                    .load(img)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivPlay);
        }
        //如果有试听课则显示试听标记
        boolean isShowLeftTab = false;
        // Sets the flag if any course in any classroom has is_free equal to 1. The break leaves
        // only the inner loop, so later classrooms are still scanned, but the flag cannot go back
        // to false.
        if (classRoom != null && !classRoom.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : classRoom) {
                List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> courseBeanList = classRoomBean.getCourse();
                if (courseBeanList != null && !courseBeanList.isEmpty()) {
                    for (ComboDetailBean.DataBean.ClassRoomBean.CourseBean courseBean : courseBeanList) {
                        if (courseBean.getIs_free() == 1) {
                            isShowLeftTab = true;
                            break;
                        }
                    }
                }
            }
        }
        // inflate is created in setTab. When the trial marker shows, the tab row gets a right
        // padding of minus 15dp; otherwise the padding is reset to 0, so repeated replies do not
        // add up.
        if (inflate != null) {
            LinearLayout llFree;
            LinearLayout llLessonTab;
            llFree = inflate.findViewById(R.id.ll_free);
            llLessonTab = inflate.findViewById(R.id.ll_lesson_tab);
            if(isShowLeftTab){
                llFree.setVisibility(View.VISIBLE);
                llLessonTab.setPadding(0,0,-Tools.dip2px(15),0);
            }else{
                llFree.setVisibility(View.GONE);
                llLessonTab.setPadding(0,0,0,0);
            }
        }
    }

    @Override
    public void onComboDataNewCallBack(ComboDetailBean data) {

    }

    @Override
    public void onDataError(String msg) {
        // Presenter failures are shown to the user as an error toast.
        ShowToast.showError(msg);
    }

    /**
     * Course-detail reply. It stores dataBean, parses classroom_type and id as ints
     * (NumberFormatException if either is not an integer), rebuilds the tabs and fills the header.
     * Tag views are appended to llTag and existing children stay, so each call adds another set.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onDataCallBack(CourseDetailsBean.DataBean dataBean) {
        this.dataBean = dataBean;
        initVideo(dataBean.getImg());
        classroom_type = Integer.parseInt(dataBean.getClassroom_type());
        setTab();
        classroom_id = Integer.parseInt(dataBean.getId());

        tvTitle.setText(dataBean.getName());
        tvIntroduce.setText(dataBean.getIntro());
        tvClassHour.setText("课时：" + dataBean.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + dataBean.getValid_day() + "天");
        tvTag.setText(dataBean.getNumber() + "人已学习");

        if (!StringUtils.isNull(dataBean.getDiscount())) {
            Double dis = Double.valueOf(dataBean.getDiscount());
        }

        // Every tag after the first gets a 9dp left margin, so chips are spaced without leading
        // space. Each chip has 4dp by 2dp padding and 10sp text.
        for (int i = 0; i < dataBean.getTag().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(Tools.dip2px(4), Tools.dip2px(2), Tools.dip2px(4), Tools.dip2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(dataBean.getTag().get(i).getTag_name());
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }
    }

    /**
     * Part-course reply. It fills the same header fields as the full course reply but leaves
     * dataBean and the tabs alone, and uses wider 15dp padding and 12sp text for its tag chips.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPartDataCallBack(PartCourseDetailsBean.DataBean data) {
        initVideo(data.getImg());
        classroom_id = Integer.parseInt(data.getId());

        tvTitle.setText(data.getName());
        tvIntroduce.setText(data.getIntro());
        tvClassHour.setText("课时：" + data.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + data.getValid_day() + "天");
        tvTag.setText(data.getNumber() + "人已学习");

        for (int i = 0; i < data.getTag().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(data.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }

        // Guarded because this reply can arrive before setTab has created the fragment.
        if (courseDescriptionFragment != null) {
            courseDescriptionFragment.setData(data.getDesc());
        }
    }

    @Override
    public void onNotVideoProgressData() {

    }

    @Override
    public void onVideoProgressDataCallBack(String vid) {

    }

    /**
     * Copies watch progress onto the lessons. For each lesson item, the first record whose item_id
     * equals the item id sets its duration to that record's chapter_time. The cost is items ×
     * records comparisons.
     */
    @Override
    public void onGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> videoRecordData) {
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            for (int i1 = 0; i1 < dataBean.getCourse().get(i).getChapter().size(); i1++) {
                for (int i2 = 0; i2 < dataBean.getCourse().get(i).getChapter().get(i1).getList().size(); i2++) {
                    for (int i3 = 0; i3 < videoRecordData.size(); i3++) {
                        if (videoRecordData.get(i3).getItem_id().equals(dataBean.getCourse().get(i).getChapter().get(i1).getList().get(i2).getId())) {
                            dataBean.getCourse().get(i).getChapter().get(i1).getList().get(i2).setDuration(videoRecordData.get(i3).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }
        // With no lesson picked yet, it takes the first item of the first chapter of the first
        // course, so at least one of each must exist. It then requests that lesson and hands the
        // course tree to the catalogue.
        if (!QuickPlay) {
            course_id = Integer.parseInt(dataBean.getCourse().get(0).getId());
            chapter_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getId());
            item_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
            mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this, false);
            if (courseCatalogueFragment != null) {
                courseCatalogueFragment.setData(dataBean.getCourse());
            }
        }
    }

    /**
     * Jumps to the last watched lesson: it selects tab 1, adopts the record's three ids, and marks
     * the matching course and chapter as unfolded before pushing the tree to the catalogue. The
     * break stops the chapter scan only, and the course scan goes on.
     */
    @Override
    public void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean data) {
        tablayout.setCurrentTab(1);
        course_id = Integer.parseInt(data.getCourse_id());
        chapter_id = Integer.parseInt(data.getChapter_id());
        item_id = Integer.parseInt(data.getItem_id());
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            if (data.getCourse_id().equals(dataBean.getCourse().get(i).getId())) {
                dataBean.getCourse().get(i).setUnfold(true);
                for (int i1 = 0; i1 < dataBean.getCourse().get(i).getChapter().size(); i1++) {
                    if (data.getChapter_id().equals(dataBean.getCourse().get(i).getChapter().get(i1).getId())) {
                        dataBean.getCourse().get(i).getChapter().get(i1).setUnfold(true);
                        if (courseCatalogueFragment != null) {
                            courseCatalogueFragment.setData(dataBean.getCourse());
                        }
                        break;
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBuyStatusDataCallBack(int buyStatus) {
        // Every status is stored and passed on; 下载 and 购买 go by it (1: bought).
        mBuyStatus = buyStatus;
        // The catalogue fragment gets the status too, guarded because it may not exist yet.
        if (courseCatalogueFragment != null) {
            courseCatalogueFragment.setBuyStatus(buyStatus);
        }
    }

    /**
     * After the presenter reports the item was added to the cart, the order editing screen opens.
     */
    @Override
    public void onAddCartDataCallBack() {
        startActivity(new Intent(ComboDetailActivity.this, EditOrderActivity.class));
    }

    /**
     * Routes the bound buttons: customer service opens a web page, download needs a purchase and
     * course data, tv_show_bottom opens the buy popup, the coupon button opens the coupon list,
     * and share asks for storage permission first.
     */
    @OnClick({R.id.tv_Customer_Service, R.id.tv_Download, R.id.img_Back, R.id.tv_show_bottom, R.id.tv_coupon_btn, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Customer_Service:
                Intent intent = new Intent(ComboDetailActivity.this, WebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            case R.id.tv_Download://下载
                // A status of 0 means not bought, so the download list is refused with a toast.
                if (mBuyStatus == 0) {
                    ShowToast.showError("请先购买课程套餐");
                    return;
                }
                // Without a course-detail reply there is no course tree to hand over, so the tap
                // does nothing.
                if (dataBean != null) {
                    Intent intent1 = new Intent(ComboDetailActivity.this, DownloadVideoActivity.class);
                    intent1.putExtra("chapter", dataBean.getCourse());
                    intent1.putExtra("classroom_id", classroom_id);
                    startActivity(intent1);
                }
                break;
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_show_bottom:
                // The popup is built once. Each open refills its content from mComboData before
                // showing it at the bottom, and it closes on an outside tap.
                if (courseBuyPopup == null) {
                    courseBuyPopup = new CourseBuyPopup(this);
                }
                showBottoView(courseBuyPopup.getContentView());
                courseBuyPopup.setOutSideDismiss(true)
                        .setPopupGravity(Gravity.BOTTOM)
                        .showPopupWindow();
                break;
            case R.id.tv_coupon_btn:
                showPopwindow();
                break;
            case R.id.iv_share:
                requestPermission();
                break;
        }
    }
    //支付
    private void pay(List<ComboDetailBean.DataBean.ClassRoomBean> mClassRoomBeanSelects) {
        // An empty or null selection only shows a toast. With mBuyStatus 0, it builds an order
        // with the bundle id and one goods entry per selected classroom, serialises it with Gson
        // and opens the pay screen. For any other status nothing happens.
        if(mClassRoomBeanSelects == null || mClassRoomBeanSelects.isEmpty()){
            Toast.makeText(this,"请选择套餐",Toast.LENGTH_SHORT).show();
            return;
        }
        if(mBuyStatus == 0){
            //添加订单
            GoodListBean goodListBean = new GoodListBean();
            goodListBean.setCombo_id(Integer.parseInt(comboId));
            List<GoodListBean.GoodsListBean> temgoodList = new ArrayList<>();
            // setGoods_list is given the same growing list on each pass, so after the loop it
            // holds every selected classroom in selection order. Integer.valueOf throws if an id
            // is not an integer.
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : mClassRoomBeanSelects) {
                GoodListBean.GoodsListBean goodsListBean1 = new GoodListBean.GoodsListBean();
                goodsListBean1.setClassroom_id(Integer.valueOf(classRoomBean.getId()));
                temgoodList.add(goodsListBean1);
                goodListBean.setGoods_list(temgoodList);
            }
            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtra("goods_list", new Gson().toJson(goodListBean));
            startActivity(intent);
        }
    }
    /**
     * 修改屏幕亮度
     *
     * @param light
     */
    private void setWindowBrightness(int light) {
        // Maps a 0–255 brightness to the window's 0.0–1.0 scale; for example 128 gives 128 / 255 ≈
        // 0.502. Only this window changes, not the system setting.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = light / 255.0f;
        window.setAttributes(lp);
    }

    /**
     * Scans finished download tasks for one whose extra1 lesson matches both the current
     * classroom_id and item_id, compared as strings. It returns that file path, or null if none
     * matches.
     */
    private String isLocalVideo() {
        String localVideo = null;
        List<DownloadTask> downloadTaskLists = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < downloadTaskLists.size(); i++) {
            Progress progress = downloadTaskLists.get(i).progress;
            // extra1 is cast directly, so every finished task must carry a lesson of this type or
            // null. A null extra is skipped.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
            if (listBean != null) {
                if (listBean.getClassroom_id().equals(String.valueOf(classroom_id))) {
                    if (listBean.getId().equals(String.valueOf(item_id))) {
                        localVideo = progress.filePath;
                        break;
                    }
                }
            }
        }
        return localVideo;
    }

    @Override
    public void onNetChange(int netType) {
        // When netType is 0 and the "WIFIPlay" setting is "0", it warns with a toast that mobile
        // data is in use.
        super.onNetChange(netType);
        //网络连接变化的回调
        if(netType == 0){
            if(Tools.SPUtilsGet("WIFIPlay").equals("0")){
                ShowToast.showError("当前正在使用手机移动网络流量");
            }
        }
    }


    /**
     * Fills the buy popup from mComboData and returns if none has arrived. classRoomBeanSelects is
     * a fresh local list shared by the tag select listener and the pay button, so each open starts
     * a new selection. The course list, prices and the page's class hours follow that selection.
     */
    public void showBottoView(View contentView) {

        if(mComboData == null){
            return;
        }

        ComboDetailBean.DataBean comboDetails = mComboData.getData();
        List<ComboDetailBean.DataBean.ClassRoomBean> classRoom = comboDetails.getClassRoom();
        //套餐名称
        TextView comboTitle = contentView.findViewById(R.id.tv_combo_name);
        comboTitle.setText(comboDetails.getName());
        //套餐下拉课程列表
        ComboLessonListAdapter comboListLessonAdapter = new ComboLessonListAdapter(R.layout.item_combo_lesson_list,null);
        TagFlowLayout flowLayout = contentView.findViewById(R.id.fl_flowlayout);
        //已选择套餐列表
        List<ComboDetailBean.DataBean.ClassRoomBean> classRoomBeanSelects = new ArrayList<>();
        if (classRoom != null && !classRoom.isEmpty()) {

            // One tag per classroom, labelled with its sub_name and inflated into the flow layout,
            // which then measures it.
            TagAdapter<ComboDetailBean.DataBean.ClassRoomBean> tagAdapter = new TagAdapter<ComboDetailBean.DataBean.ClassRoomBean>(classRoom) {
                @Override
                public View getView(FlowLayout parent, int position, ComboDetailBean.DataBean.ClassRoomBean classRoomBean) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.layout_pay_classroom_textview, flowLayout, false);
                    tv.setText(classRoomBean.getSub_name());
                    return tv;
                }

            };
            flowLayout.setAdapter(tagAdapter);
            flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Rebuilds the selection from the full set of selected positions, in the set's
                    // order, and drops duplicate beans with contains. The course list, the totals
                    // and the page's class-hour text are then recomputed from it.
                    classRoomBeanSelects.clear();
                    for (Integer selectPos : selectPosSet) {
                        ComboDetailBean.DataBean.ClassRoomBean classRoomBean = classRoom.get(selectPos);
                        if (!classRoomBeanSelects.contains(classRoomBean)) {
                            classRoomBeanSelects.add(classRoomBean);
                        }
                    }
                    //选中课程列表
                    List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> courseBeanList = getSelectCourse(classRoomBeanSelects);
                    //显示总价
                    Pair<String,String> price = getSelectClassRoomPrice(classRoomBeanSelects);
                    // The current total is shown with a ¥ sign. The original total is struck
                    // through by OR-ing in the strike-through paint flag, which keeps the view's
                    // other paint flags.
                    TextView nowPrice = contentView.findViewById(R.id.tv_count_price);
                    nowPrice.setText("¥" + StringUtils.subZeroAndDot(price.second));
                    TextView priceView = contentView.findViewById(R.id.tv_old_price);
                    priceView.setText("¥" + StringUtils.subZeroAndDot(price.first));
                    priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    //课程列表
                    comboListLessonAdapter.setNewData(courseBeanList);
                    //总课时
                    int classHour = getSelectClassRoomHour(classRoomBeanSelects);
                    tvClassHour.setText("课时：" + classHour + "课时");
                }
            });

            // The adapter is made only to ask it for the first classroom. Every classroom with
            // that id is added to the selection, and firstPos ends at the last such index.
            ComboListAdapter adapter = new ComboListAdapter(R.layout.item_combo_list,classRoom);
            ComboDetailBean.DataBean.ClassRoomBean classRoomBean = adapter.getFirstClassRoom();

            int firstPos = 0;
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBea : classRoom) {
                if(classRoomBean.getId().equals(classRoomBea.getId())){
                    firstPos = classRoom.indexOf(classRoomBea);
                    classRoomBeanSelects.add(classRoomBea);
                }
            }
            // The matching tag is shown as selected so the popup opens with one classroom chosen.
            tagAdapter.setSelectedList(new int[]{firstPos});

            comboListLessonAdapter.setNewData(classRoomBean.getCourse());

            DecimalFormat format = new DecimalFormat();
            TextView nowPrice = contentView.findViewById(R.id.tv_count_price);
            // The opening price is the first classroom's now_price through a default
            // DecimalFormat, which groups thousands and keeps up to three decimals. For example
            // "1299.50" shows as "1,299.5". new BigDecimal throws if the text is not a number.
            nowPrice.setText("¥" + format.format(new BigDecimal(classRoomBean.getNow_price())));

        }
        // The lesson list is attached even when there are no classrooms; in that case it stays
        // empty.
        RecyclerView rvLessonlist = contentView.findViewById(R.id.rv_lesson_list);
        rvLessonlist.setLayoutManager(new LinearLayoutManager(this));
        rvLessonlist.setAdapter(comboListLessonAdapter);
        //点击支付
        TextView btOrderPay = contentView.findViewById(R.id.tv_pay_order);
        // The pay button reads the shared selection list when tapped, so it sees the latest tag
        // choices.
        btOrderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(classRoomBeanSelects);
            }
        });
    }

    /**
     * Joins the courses of every selected classroom in selection order. Null or empty input gives
     * an empty list.
     */
    public List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> getSelectCourse(List<ComboDetailBean.DataBean.ClassRoomBean> classRoomBeanSelects) {
        List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> courseBeanList = new ArrayList<>();
        if (classRoomBeanSelects != null && !classRoomBeanSelects.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : classRoomBeanSelects) {
                courseBeanList.addAll(classRoomBean.getCourse());
            }
        }
        return courseBeanList;
    }

    /**
     * Sums the list price and the current price of the selected classrooms and returns them as
     * (old, now), each formatted "0.00". For example, prices 199 and 299.5 with now prices 99 and
     * 150 give ("498.50", "249.00"). Empty input gives ("0.00", "0.00").
     */
    public Pair<String,String> getSelectClassRoomPrice(List<ComboDetailBean.DataBean.ClassRoomBean> classRoomBeanSelects){
        List<ComboDetailBean.DataBean.ClassRoomBean> classRoomBeans = new ArrayList<>();
        if (classRoomBeanSelects != null && !classRoomBeanSelects.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : classRoomBeanSelects) {
                classRoomBeans.add(classRoomBean);
            }
        }
        double old_price = 0.0;
        double now_price = 0.0;
        for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : classRoomBeans) {
            old_price += Double.valueOf(classRoomBean.getPrice());
            now_price += Double.valueOf(classRoomBean.getNow_price());
        }
        DecimalFormat format = new DecimalFormat("0.00");
        String decimalOld_price = format.format(new BigDecimal(old_price));
        String decimalNow_price = format.format(new BigDecimal(now_price));
        return Pair.create(decimalOld_price,decimalNow_price);
    }

    /**
     * Adds up the class hours of the selected classrooms; for example 30 and 45 give 75. Empty
     * input gives 0, and Integer.valueOf throws if a value is not an integer.
     */
    public int getSelectClassRoomHour(List<ComboDetailBean.DataBean.ClassRoomBean> classRoomBeanSelects) {
        List<ComboDetailBean.DataBean.ClassRoomBean> classRoomBeans = new ArrayList<>();
        if (classRoomBeanSelects != null && !classRoomBeanSelects.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : classRoomBeanSelects) {
                classRoomBeans.add(classRoomBean);
            }
        }
        int sum_hour = 0;
        for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : classRoomBeans) {
            sum_hour += Integer.valueOf(classRoomBean.getClass_hour());
        }
        return sum_hour;
    }


    // 请求权限
    private void requestPermission() {
        //申请权限
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale((context, data, executor) -> {
                    // The rationale step goes straight on to the system prompt without any
                    // explanation screen.
                    executor.execute();
                })
                .onGranted(data -> {
                    // Once storage is granted, it shares the bundle. The text is "课程特色：" followed
                    // by the tag names, each with a comma, and the bundle's combo_id, name and
                    // image fill the rest.
                    if (mComboData == null) {
                        return;
                    }
                    //分享课程
                    StringBuffer TagBuffer = new StringBuffer("课程特色：");
                    for (ComboDetailBean.DataBean.TagBean tagBean : mComboData.getData().getTag()) {
                        TagBuffer.append(tagBean.getTag_name()+",");
                    }
                    String str = TagBuffer.toString();
                    // Drops the trailing comma. With no tags it drops the last character of the
                    // prefix instead, so the text becomes "课程特色".
                    String shareContent = str.substring(0, str.length()-1);
                    String shareUrl = "https://m.edu-app.example//course/" + mComboData.getData().getCombo_id();
                    String sharePath = "pages/course/courseInfo?id=" + mComboData.getData().getCombo_id();
                    String shareTitle = mComboData.getData().getName();
                    String imageUrl = mComboData.getData().getImg();

                    ShareUtils.goShare(this, shareTitle, shareContent, shareUrl, sharePath, imageUrl);
                })
                .onDenied(data -> {
                    // The settings dialog appears only when the user has chosen never to be asked
                    // again. A plain denial does nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(ComboDetailActivity.this, data)) {
                        showSettingDialog(ComboDetailActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * Lists the denied permissions by readable name in a dialog that cannot be dismissed by back
     * or an outside tap. The settings button opens the app's permission settings, and cancel just
     * closes it.
     */
    @Override
    public void showSettingDialog(final Context context, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void setPermission() {
        // Opens the system permission page with request code 666. onActivityResult does not act on
        // that code itself.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(666);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the social share flow gets its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 开启目录界面
    private void startLessonCatalogueActivity(){
        // Does nothing until the bundle detail is loaded. It builds the same share title, text,
        // link, path and image as the share button and passes them, with comboId, to the catalogue
        // screen.
        if (mComboData == null) {
            return;
        }
        ShareBean shareBean = new ShareBean();
        StringBuffer TagBuffer = new StringBuffer("课程特色：");
        for (ComboDetailBean.DataBean.TagBean tagBean : mComboData.getData().getTag()) {
            TagBuffer.append(tagBean.getTag_name()+",");
        }
        String str = TagBuffer.toString();
        String shareContent = str.substring(0, str.length()-1);
        String shareUrl = "https://m.edu-app.example//course/" + mComboData.getData().getCombo_id();
        String sharePath = "pages/course/courseInfo?id=" + mComboData.getData().getCombo_id();
        String shareTitle = mComboData.getData().getName();
        String imageUrl = mComboData.getData().getImg();
        shareBean.setShareTitle(shareTitle);
        shareBean.setShareContent(shareContent);
        shareBean.setShareUrl(shareUrl);
        shareBean.setSharePath(sharePath);
        shareBean.setShareImageUrl(imageUrl);

        startActivity(LessonCatalogueActivity.getCallingIntent(this,comboId,shareBean));
    }

    /**
     * 获取优惠券列表数据
     */
    private void getCouponList(String classroom_id) {
        // Fetches coupons for one classroom. The request is tagged with the activity's class name
        // so it can be found by that tag, parse errors are only printed, and error replies are
        // only logged.
        OkGo.<String>get("https://api.edu-app.example/mv1/coupons/index")
                .tag(mContext.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            CouponsBean couponsBean = new Gson().fromJson(data, CouponsBean.class);
                            // Only the first two coupons get inline labels, and the container is
                            // shown only when at least one exists. dataBeans is replaced with the
                            // coupons from this response.
                            dataBeans.clear();
                            if (couponsBean.getData() != null) {
                                for (int i = 0; i < couponsBean.getData().size(); i++) {
                                    if (i == 0) {
                                        // The first coupon reveals the container and the first
                                        // label; the second coupon fills the second label.
                                        llLayout.setVisibility(View.VISIBLE);
                                        tvCoupon1.setVisibility(View.VISIBLE);
                                        setCouponName(couponsBean.getData().get(i), tvCoupon1);
                                    }
                                    if (i == 1) {
                                        tvCoupon2.setVisibility(View.VISIBLE);
                                        setCouponName(couponsBean.getData().get(i), tvCoupon2);
                                    }
                                }
                                // The adapter shares this list, so the next time the coupon popup
                                // opens it shows every coupon from this reply, not just the two
                                // labelled ones.
                                dataBeans.addAll(couponsBean.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }

    /**
     * 设置优惠券类型
     *
     * @param textView
     */
    private void setCouponName(CouponsBean.DataBean dataBean, TextView textView) {
        // Builds the label from the coupon type: 1 is cash off ("抵现" plus the value), 2 is a spend
        // threshold ("满减" value "减" reduce), and 3 is a discount rate (value plus "折"). Any other
        // type sets empty text, and a type that is not an integer throws.
        int coupon_type = Integer.parseInt(dataBean.getType());
        String str = "";
        if (coupon_type == 1) {
            str = "抵现" + StringUtils.subZeroAndDot(dataBean.getType_value());
        }
        if (coupon_type == 2) {
            String type_value = StringUtils.subZeroAndDot(dataBean.getType_value());//满
            String type_reduce = StringUtils.subZeroAndDot(dataBean.getType_reduce());//抵扣钱
            str = "满减" + type_value + "减" + type_reduce;
        }
        if (coupon_type == 3) {
            str = StringUtils.subZeroAndDot(dataBean.getType_value()) + "折";
        }
        textView.setText(str);
    }

    /**
     * Opens a full-screen popup listing the coupons. It takes focus and outside touches are off,
     * so only the sure button or ll_click closes it. Each open builds a new adapter over
     * dataBeans.
     */
    private void showPopwindow() {
        View inflate1 = View.inflate(this, R.layout.coupon_pop_list, null);
        RecyclerView rvCoupon = inflate1.findViewById(R.id.rv_coupon);
        TextView tvSure = inflate1.findViewById(R.id.tv_sure);
        LinearLayout llClick = inflate1.findViewById(R.id.ll_click);

        initRecyclerView(rvCoupon);

        // The popup is sized to the full display in pixels and anchored at the bottom centre, so
        // it covers the whole screen.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // 创建PopupWindow对象，指定宽度和高度
        PopupWindow window = new PopupWindow(inflate1, width, height);
        // 设置可以获得焦点
        window.setFocusable(true);
        // 设置外部区域不可触摸
        window.setOutsideTouchable(false);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        // 显示对话框的位置
        window.showAtLocation(inflate1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 初始化RecyclerView
     *
     * @param rvCoupon
     */
    private void initRecyclerView(RecyclerView rvCoupon) {
        // Each call makes a new adapter over the shared dataBeans list. A tap on an item's tv_btn
        // sends that coupon's id to receiveCoupons.
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter(dataBeans);
        rvCoupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_btn:
                        CouponsBean.DataBean dataBean = (CouponsBean.DataBean) adapter.getItem(position);
                        receiveCoupons(dataBean.getId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 领取优惠券
     */
    private void receiveCoupons(String coupons_id) {
        // Claims a coupon by id. On success every coupon in the adapter with that id is marked
        // received ("1") and the list is redrawn. Errors are only logged, and the coupon stays
        // unclaimed in the list.
        OkGo.<String>post("https://api.edu-app.example/mv1/coupons/receive-coupons")
                .tag(mContext.getClass().getSimpleName())
                .params("coupons_id", coupons_id)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        if (couponAdapter.getData() != null) {
                            for (CouponsBean.DataBean dataBean : couponAdapter.getData()) {
                                if (dataBean.getId().equals(coupons_id)) {
                                    dataBean.setIs_receive("1");
                                }
                            }
                            couponAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }
}
