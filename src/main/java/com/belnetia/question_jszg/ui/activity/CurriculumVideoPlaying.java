/*
 * Shows a course page with an embedded video player, course details, a catalogue tab and a teacher
 * tab, and drives it through a chain of presenter callbacks. initView asks the presenter for
 * course details. onDataCallBack(CourseDetailsBean) fills the page, then either requests the first
 * item's video (tourists) or fetches watch records. The records lead to the last-watched or first
 * item, then to the buy status. A video response starts playback, and for logged-in users it
 * triggers a progress fetch that can seek back to the saved position. The ids course_id,
 * chapter_id and item_id, plus dataBean, QuickPlay and mBuyStatus, are shared state between these
 * callbacks.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BasePlayerActivity;
import com.belnetia.question_jszg.bean.ComboDetailBean;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.GoodListBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.bean.VideoRecordBean;
import com.belnetia.question_jszg.iview.ICurriculumVideoPlayingDataCallBackListener;
import com.belnetia.question_jszg.presenter.CurriculumVideoPlayingPresenter;
import com.belnetia.question_jszg.presenter.ICurriculumVideoPlayingV2P;
import com.belnetia.question_jszg.ui.custom_view.MyViewPager;
import com.belnetia.question_jszg.ui.fragment.CourseCatalogueFragment;
import com.belnetia.question_jszg.ui.fragment.CourseDescriptionFragment;
import com.belnetia.question_jszg.ui.fragment.CourseTeacherFragment;
import com.belnetia.question_jszg.utils.DateUtils;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.StringUtils;
import com.belnetia.question_jszg.utils.Tools;
import com.belnetia.question_jszg.video.AlivcShowMoreDialog;
import com.belnetia.question_jszg.video.AliyunScreenMode;
import com.belnetia.question_jszg.video.AliyunShowMoreValue;
import com.belnetia.question_jszg.video.AliyunVodPlayerView;
import com.belnetia.question_jszg.video.BrightnessDialog;
import com.belnetia.question_jszg.video.ControlView;
import com.belnetia.question_jszg.video.ScreenUtils;
import com.belnetia.question_jszg.video.ShowMoreView;
import com.belnetia.question_jszg.video.SpeedValue;

import java.util.ArrayList;
import java.util.List;

public class CurriculumVideoPlaying extends BasePlayerActivity implements ICurriculumVideoPlayingDataCallBackListener {

    /**
     * Tab titles for a three-tab layout; only selectType iterates it, and setTab installs the
     * two-tab titles2 instead.
     */
    private String[] titles = {"课程详情", "课纲目录", "授课老师"};
    private String[] titles2 = {"课纲目录", "授课老师"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Course detail from the last course-details callback; null until then, which is why
     * onGetVideoRecordDataCallBack and the download button check it.
     */
    private CourseDetailsBean.DataBean dataBean;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_Class_Hour)
    TextView tvClassHour;
    @BindView(R.id.tv_InDate)
    TextView tvInDate;
    @BindView(R.id.tv_Number_Of_Students)
    TextView tvNumberOfStudents;
    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Course_Details)
    MyViewPager vpCourseDetails;
    private CourseCatalogueFragment courseCatalogueFragment;
    private CourseTeacherFragment courseTeacherFragment;
    private CourseDescriptionFragment courseDescriptionFragment;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Download)
    TextView tvDownload;
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_Old_Price)
    TextView tvOldPrice;
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;
    @BindView(R.id.tv_curriculum_video_playing_discount)
    TextView tvDiscount;
    /**
     * True means resume: take the last-watched item from the server and seek to its saved
     * progress; set from the intent extra or by picking an item in the catalogue.
     */
    private boolean QuickPlay;// 是否快速播放，（播放上次最后一个视频）
    AliyunVodPlayerView aliPlayVideo;
    private AlivcShowMoreDialog selectEpisodeDialog;
    private AlivcShowMoreDialog showMoreDialog;
    private String mLocalPath;
    public int classroom_id;// 课程id
    public int classroom_type; // 课程类型
    public int combo_id; // 套餐id
    /**
     * These three ids identify the item currently requested or playing; isLocalVideo and the
     * progress upload/fetch calls read them, so they must be set before those run.
     */
    private int course_id;// 章id
    private int chapter_id;// 节id
    private int item_id;// 小节id
    private ICurriculumVideoPlayingV2P mV2P;
    /**
     * Stays 0 until onBuyStatusDataCallBack runs, so until then Download is refused and Pay opens
     * the order page.
     */
    private int mBuyStatus;// 购买状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BindView fields are null until this bind call has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        // Layout resource handed to BasePlayerActivity for inflation.
        return R.layout.curriculum_videl_playing;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the existing instance for a new course: re-reads the ids and reloads details,
        // which repeats the whole callback chain; mV2P must already exist from initView. A missing
        // classroom_id extra makes parseInt throw.
        classroom_id = Integer.parseInt(intent.getStringExtra("classroom_id"));
        // combo_id keeps its previous value when the new intent has no combo extra.
        if (intent.getStringExtra("combo_id") != null) {
            combo_id = Integer.parseInt(intent.getStringExtra("combo_id"));
        }
        mV2P.onGetCurriculumDetailsData(classroom_id, this);
        if (!Tools.isTourist) {
            // The teacher fragment exists only after setTab has run for an earlier details
            // response.
            if (courseTeacherFragment != null)
                courseTeacherFragment.refreshData(String.valueOf(classroom_id));
        }
    }

    @Override
    public void setStatusBar() {
        // Uses a black, non-fullscreen status bar with the system UI visible while in portrait.
        Window window = getWindow();
        window.setStatusBarColor(Color.BLACK);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 去除全屏显示
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        Intent intent = getIntent();
        aliPlayVideo = findViewById(R.id.ali_PlayVideo);
        // The player must be looked up before the presenter calls below, because their callbacks
        // use aliPlayVideo.
        QuickPlay = intent.getBooleanExtra("QuickPlay", false);
        classroom_id = Integer.parseInt(intent.getStringExtra("classroom_id"));
        if (!(intent.getStringExtra("combo_id") == null)) {
            combo_id = Integer.parseInt(intent.getStringExtra("combo_id"));
        }
        mV2P = new CurriculumVideoPlayingPresenter(this);
        aliPlayVideo.setOnControlViewHideCallBack(new AliyunVodPlayerView.OnControlViewHideCallBack() {
            @Override
            public void onControlViewHShowAndHide(boolean show) {
            }
        });
        aliPlayVideo.hideBack();// 隐藏返回键
        aliPlayVideo.hideNext();// 下一个视频隐藏
        // Starts the callback chain; every later request is issued from the callbacks this one
        // triggers.
        mV2P.onGetCurriculumDetailsData(classroom_id, this);
        needLoginPopup();
    }


    /**
     * Highlights the title at postion (18sp, bold, subject colour) and resets every other title in
     * titles to 16sp, normal, black, so exactly one tab looks selected.
     */
    private void selectType(int postion) {
        for (int i = 0; i < titles.length; i++) {
            if (postion == i) {
                tablayout.getTitleView(postion).setTextSize(18);
                tablayout.getTitleView(postion).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(postion).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Same highlighting as selectType but over titles2, matching the two tabs setTab installs.
     */
    private void selectType2(int postion) {
        for (int i = 0; i < titles2.length; i++) {
            if (postion == i) {
                tablayout.getTitleView(postion).setTextSize(18);
                tablayout.getTitleView(postion).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(postion).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-fits the player height to the new orientation.
        updatePlayerViewMode();
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only returns the player to small mode; a second press leaves the
        // activity.
        if (aliPlayVideo.getScreenMode() == AliyunScreenMode.Full) {
            aliPlayVideo.changeScreenMode(AliyunScreenMode.Small, false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null check because onDestroy clears aliPlayVideo.
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the player size in case the orientation changed while paused.
        updatePlayerViewMode();
        if (aliPlayVideo != null) {
            aliPlayVideo.onResume();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (aliPlayVideo != null) {
            aliPlayVideo.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aliPlayVideo != null) {
            // Pauses before destroying, then drops the reference so the lifecycle guards above
            // skip the player.
            aliPlayVideo.pause();
            aliPlayVideo.onDestroy();
            aliPlayVideo.removeAllViews();
            aliPlayVideo = null;
        }
        // Releases the presenter after the player, so pending callbacks are not delivered to a
        // torn-down view.
        mV2P.onDestroy();
    }

    /**
     * 点击章节小节，重新获取视频信息播放
     */
    @SuppressLint("SetTextI18n")
    public void onClickSelectVideoListener(int course_id, int chapter_id, int item_id) {
        // Forces resume mode so the saved progress of the chosen item is applied once its video
        // arrives.
        QuickPlay = true;
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;
        // The response arrives in onDataCallBack(VideoBean), which plays it and, for logged-in
        // users, fetches its progress.
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this,true);
    }

    /**
     * 点击章节小节，播放本地视频
     */
    public void onPlayLocalVideo(String title, String localPath, int course_id, int chapter_id, int item_id) {
        this.mLocalPath = localPath;
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;
        //加密本地视频
        if (!Tools.isEncryptVideo(localPath)) {
            Tools.encryptVideo(localPath);
            Tools.SPUtilsSave(localPath, "");
        }
        tvVideoTitle.setText(title);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(localPath);
        // Loads the file without starting playback, so the user starts it.
        aliPlayVideo.setAutoPlay(false);
        aliPlayVideo.setLocalSource(urlSource);

    }

    /**
     * 上传视频播放进度
     */
    private void onUpLoadingVideoProgress() {
        if (aliPlayVideo != null) {
            long currentPosition = aliPlayVideo.getCurrentPosition();
            // Position is converted from milliseconds to seconds, e.g. 65300 ms is sent as 65.3.
            mV2P.onUpLoadingVideoProgressData(classroom_id, course_id, chapter_id, item_id, currentPosition / 1000d, this);
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // When the reported network type is 0 and the stored WIFIPlay setting is "0", a toast
        // warns that mobile data is in use.
        if (netMobile == 0) {
            if (Tools.SPUtilsGet("WIFIPlay").equals("0")) {
                ShowToast.showError("当前正在使用手机移动网络流量");
            }
        }
    }


    // 加载课纲目录、授课老师布局
    public void setTab(int classroom_type) {
        // Fresh fragments are built on every details response, replacing any from an earlier
        // course; the description fragment is created for onPartDataCallBack but only catalogue
        // and teacher are paged.
        courseCatalogueFragment = new CourseCatalogueFragment();
        courseTeacherFragment = new CourseTeacherFragment();
        courseDescriptionFragment = new CourseDescriptionFragment();
        mFragments.clear();
        mFragments.add(courseCatalogueFragment);
        mFragments.add(courseTeacherFragment);
        tablayout.setViewPager(vpCourseDetails, titles2, this, mFragments);
        // Keeps both pages alive so switching tabs does not recreate them.
        vpCourseDetails.setOffscreenPageLimit(titles2.length);
        // Clears listeners left by an earlier setTab call before adding a new one, so each page
        // change restyles titles only once.
        vpCourseDetails.clearOnPageChangeListeners();
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps and swipes below both go through selectType2, so the title styling
                // follows either way of changing pages.
                selectType2(position);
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
                selectType2(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the first tab as selected at start, since no selection event fires for the
        // initial page.
        selectType2(0);
    }

    /**
     * 播放视频信息返回
     */
    @Override
    public void onDataCallBack(VideoBean data, boolean isRecording) {
        // Looks for a finished download of the current item, using the classroom_id and item_id
        // set before the request.
        mLocalPath = isLocalVideo();
        if (mLocalPath != null) {
            //加密本地视频
            if (!Tools.isEncryptVideo(mLocalPath)) {
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "");
            }
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mLocalPath);
            tvVideoTitle.setText(data.getData().getName());
            // Both branches start playback by vid; the local branch only adds the one-time
            // encryption of the downloaded file.
            play(data.getData().getVid(), true, false, data.getData().getName(), null);
        } else {
            tvVideoTitle.setText(data.getData().getName());
            play(data.getData().getVid(), true, false, data.getData().getName(), null);
        }
        // Tourists start playing at once, while logged-in users first fetch saved progress, which
        // onVideoProgressDataCallBack may seek to.
        if (Tools.isTourist) {// 游客不用请求接口
            aliPlayVideo.start();
        } else {
            mV2P.onGetVideoProgressData(classroom_id, course_id, chapter_id, item_id, this);// 获取视频播放进度
        }
    }

    @Override
    public void onComboDataCallBack(ComboDetailBean data) {

    }

    @Override
    public void onComboDataNewCallBack(ComboDetailBean data) {


    }

    @Override
    public void onDataError(String res) {
        ShowToast.showError(res);
    }

    /**
     * 获取视频播放进度
     */
    @Override
    public void onVideoProgressDataCallBack(String chapterTime) {
        //seekTo时间 =播放进度 - 回退1秒
        if (QuickPlay) {
            aliPlayVideo.seekTo((long) ((Double.parseDouble(chapterTime) - 1) * 1000));
        }
    }

    /**
     * 获取课程详情返回
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onDataCallBack(CourseDetailsBean.DataBean data) {
        // Stored before the rest of the chain, because the record and last-watch callbacks walk
        // its course tree.
        dataBean = data;
        initVideo(data.getImg());
        if (!StringUtils.isNull(data.getClassroom_type())) {
            classroom_type = Integer.parseInt(data.getClassroom_type());
        }
        // setTab must run before the next line, which uses the teacher fragment it creates.
        setTab(classroom_type);
        classroom_id = Integer.parseInt(data.getId());
        courseTeacherFragment.refreshData(String.valueOf(classroom_id));
        tvTitle.setText(data.getName());
        tvIntroduce.setText(data.getIntro());
        tvClassHour.setText("课时：" + data.getClass_hour() + "课时");

        try {
            // A value above 10000 is read as an epoch time in seconds; a smaller one as a day
            // count. A non-numeric value lands in the catch and is shown unchanged.
            long validTime = Long.parseLong(data.getValid_day());
            if (validTime > 10000) {
                validTime = validTime * 1000;
                long diff = validTime - System.currentTimeMillis();
                int dayTime = 0;
                if (diff > 0) {
                    // Whole days left, rounded down; e.g. a diff of 190000000 ms gives 2 days. A
                    // past expiry gives 0.
                    dayTime = (int) (diff / (1000 * 60 * 60 * 24));
                }
                // Type "0" shows days remaining and type "1" the end date; any other type leaves
                // tvInDate unchanged.
                if (data.getValid_type().equals("0")) {
                    tvInDate.setText("有效期：" + dayTime + "天");
                }
                if (data.getValid_type().equals("1")) {
                    tvInDate.setText("有效期至：" + DateUtils.getDay(validTime));
                }
            } else {
                tvInDate.setText("有效期：" + validTime + "天");
            }
        } catch (Exception e) {
            tvInDate.setText("有效期：" + data.getValid_day());
        }
        tvNumberOfStudents.setText(data.getNumber() + "人已学习");
        tvPrice.setText("¥" + StringUtils.subZeroAndDot(data.getNow_price()));
        // A missing discount counts as 0, which hides the struck-through original price and the
        // discount label.
        double discount = StringUtils.isNull(data.getDiscount()) ? 0 : Double.valueOf(data.getDiscount());
        if (discount > 0) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvOldPrice.setText("¥" + StringUtils.subZeroAndDot(data.getPrice()));
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOldPrice.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
        }
        // Clears tags from an earlier response before rebuilding them.
        llTag.removeAllViews();
        for (int i = 0; i < data.getTag().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(Tools.dip2px(4), Tools.dip2px(2), Tools.dip2px(4), Tools.dip2px(2));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only tags after the first get the 9dp left gap, so the row starts flush.
            if (i != 0) {
                params.setMargins(Tools.dip2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(params);
            textView.setText(data.getTag().get(i).getTag_name());
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }
        if (Tools.isTourist) {// 游客
            // Tourists skip watch records and always get the first item of the first chapter of
            // the first course; an empty course, chapter or item list throws here.
            mV2P.onRequestData(classroom_id, Integer.parseInt(data.getCourse().get(0).getId()),
                    Integer.parseInt(data.getCourse().get(0).getChapter().get(0).getId()),
                    Integer.parseInt(data.getCourse().get(0).getChapter().get(0).getList().get(0).getId()), this, false);
            if (courseCatalogueFragment != null) {
                courseCatalogueFragment.setData(data.getCourse());
            }
        } else {
            // Logged-in users continue in onGetVideoRecordDataCallBack, which chooses the item to
            // play.
            mV2P.onGetVideoRecordData(classroom_id, this);// 获取视频播放记录
        }
    }

    /**
     * 获取公共课程详情返回
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPartDataCallBack(PartCourseDetailsBean.DataBean data) {
        // A lighter course variant: same header fields but no price, tabs or item request, and
        // validity always shown as a day count.
        initVideo(data.getImg());
        classroom_id = Integer.parseInt(data.getId());
        tvTitle.setText(data.getName());
        tvIntroduce.setText(data.getIntro());
        tvClassHour.setText("课时：" + data.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + data.getValid_day() + "天");
        tvNumberOfStudents.setText(data.getNumber() + "人已学习");
        llTag.removeAllViews();
        for (int i = 0; i < data.getTag().size(); i++) {
            TextView textView = new TextView(this);
            // Wider padding and larger text than the tags in onDataCallBack.
            textView.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.setMargins(Tools.dip2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(params);
            textView.setText(data.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }
        if (courseDescriptionFragment != null) {
            courseDescriptionFragment.setData(data.getDesc());
        }
        if (!Tools.isTourist) {
            // With dataBean still null, the record callback only queries the buy status.
            mV2P.onGetVideoRecordData(classroom_id, this);// 获取视频播放记录
        }
    }

    /**
     * 获取视频播放记录返回
     */
    @Override
    public void onGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> data) {
        // Without a full course tree there is nothing to annotate or play, so only the buy status
        // is fetched.
        if (dataBean == null) {
            mV2P.onQueryBuyStatusData(classroom_id, this);
            return;
        }
        // For each catalogue item, the first record with the same item id copies its chapter_time
        // into the item's duration; items without a record keep their value.
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                for (int k = 0; k < dataBean.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                    for (int l = 0; l < data.size(); l++) {
                        if (data.get(l).getItem_id().equals
                                (dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                            dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).setDuration(data.get(l).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }
        // Resume mode defers the choice of item to onLastWatchVideoDataCallBack; otherwise the
        // first item of the first chapter of the first course is requested and the catalogue
        // filled now.
        if (QuickPlay) {
            mV2P.onLastWatchVideoData(classroom_id, this);
        } else {
            course_id = Integer.parseInt(dataBean.getCourse().get(0).getId());
            chapter_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getId());
            item_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
            mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this,false);
            if (courseCatalogueFragment != null) {
                courseCatalogueFragment.setData(dataBean.getCourse());
            }
        }
        // Issued in both branches, so Download and Pay get a status whichever item plays.
        mV2P.onQueryBuyStatusData(classroom_id, this);
    }

    @Override
    public void onNotVideoProgressData() {
    }

    /**
     * 获取最后观看视频记录
     */
    @Override
    public void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean data) {
        // Switches to the catalogue tab so the unfolded entry is visible.
        tablayout.setCurrentTab(0);
        course_id = Integer.parseInt(data.getCourse_id());
        chapter_id = Integer.parseInt(data.getChapter_id());
        item_id = Integer.parseInt(data.getItem_id());
        // Marks the last-watched course and chapter as unfolded; the catalogue is refreshed only
        // when the chapter also matches. The break ends only the chapter scan, and remaining
        // courses are still compared.
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            if (data.getCourse_id().equals(dataBean.getCourse().get(i).getId())) {
                dataBean.getCourse().get(i).setUnfold(true);
                for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                    if (data.getChapter_id().equals(dataBean.getCourse().get(i).getChapter().get(j).getId())) {
                        dataBean.getCourse().get(i).getChapter().get(j).setUnfold(true);
                        if (courseCatalogueFragment != null) {
                            courseCatalogueFragment.setData(dataBean.getCourse());
                        }
                        break;
                    }
                }
            }
        }
        // Requests the last-watched item even when it was not found in the catalogue.
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this,false);
    }

    /**
     * 获取课程购买状态
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBuyStatusDataCallBack(int isBuy1) {
        // Every status is stored and passed to the catalogue, so a bought course (1) unlocks 下载
        // and stops 购买.
        mBuyStatus = isBuy1;
        if (courseCatalogueFragment != null) {
            courseCatalogueFragment.setBuyStatus(isBuy1);
        }
    }

    /**
     * 加入购物车返回状态
     */
    @Override
    public void onAddCartDataCallBack() {
        // Opens order editing after the item has been added to the cart.
        startActivity(new Intent(this, EditOrderActivity.class));
    }

    @OnClick({R.id.img_Back, R.id.tv_Customer_Service, R.id.tv_Download, R.id.tv_Pay, R.id.img_Share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_Customer_Service:
                Intent intent1 = new Intent(this, WebActivity.class);
                // Opens the customer-service chat page in the in-app web view.
                intent1.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent1.putExtra("title", "客服");
                startActivity(intent1);
                break;
            case R.id.tv_Download:
                if (mBuyStatus == 0) {// 未购买
                    ShowToast.showError("请先购买课程套餐");
                    return;
                }
                // Download opens only when course details have loaded; it passes the whole course
                // tree and the classroom id.
                if (dataBean != null) {
                    Intent intent3 = new Intent(this, DownloadVideoActivity.class);
                    intent3.putExtra("chapter", dataBean.getCourse());
                    intent3.putExtra("classroom_id", classroom_id);
                    startActivity(intent3);
                }
                break;
            case R.id.tv_Pay:
                // Builds a one-item order for this classroom, plus combo_id (0 when no combo extra
                // was given), and passes it as JSON to the payment screen; a bought course does
                // nothing here.
                if (mBuyStatus == 0) {// 未购买
                    GoodListBean goodListBean = new GoodListBean();
                    List<GoodListBean.GoodsListBean> goods_list = new ArrayList<>();
                    GoodListBean.GoodsListBean goodsListBean = new GoodListBean.GoodsListBean();
                    goodsListBean.setClassroom_id(classroom_id);
                    goods_list.add(goodsListBean);
                    goodListBean.setCombo_id(combo_id);
                    goodListBean.setGoods_list(goods_list);
                    Intent intent = new Intent(this, OrderPayActivity.class);
                    intent.putExtra("goods_list", new Gson().toJson(goodListBean));
                    startActivity(intent);
                }
                break;
            case R.id.img_Share:
                break;
        }
    }

    /**
     * 设置播放器布局模式
     */
    private void updatePlayerViewMode() {
        if (aliPlayVideo != null) {
            //获取系统的屏幕方向
            int orientation = this.getResources().getConfiguration().orientation;
            // Portrait gives the player a 16:9 box across the width, e.g. 1080 px wide gives a
            // height of 607 px; landscape lets it fill the screen. The cast requires the player's
            // parent to be a LinearLayout.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//退出全屏显示
                aliPlayVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//显示虚拟按键
                android.widget.LinearLayout.LayoutParams videoViewLayoutParams = (android.widget.LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                videoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this)*9f/16f);
                videoViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                android.widget.LinearLayout.LayoutParams videoViewLayoutParams = (android.widget.LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                videoViewLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                videoViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }

        }
    }

    private void initVideo(String thumbPath) {
        //保持屏幕高亮
        aliPlayVideo.setKeepScreenOn(true);
        // 初始化屏幕亮度
        int screenBrightness = BrightnessDialog.getActivityBrightness(this);
        aliPlayVideo.setScreenBrightness(screenBrightness);

        aliPlayVideo.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                // 设置显示更多设置
                showMoreDialog();
            }
        });

        // Episode selection stays hidden; items are chosen from the catalogue tab.
        aliPlayVideo.hideSelect();// 隐藏选集
    }

    /**
     * 显示更多弹出框
     */
    private void showMoreDialog() {
        // Builds a new dialog each time, seeded with the player's current speed and volume.
        showMoreDialog = new AlivcShowMoreDialog(this);
        AliyunShowMoreValue value = new AliyunShowMoreValue();
        value.setSpeed(aliPlayVideo.getCurrentSpeed());
        value.setVolume((int) aliPlayVideo.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(this, value);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Maps each speed radio button to its playback speed; unknown ids leave the speed
                // unchanged.
                if (checkedId == R.id.rb_speed_normal) {//正常
                    aliPlayVideo.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {//1.25倍
                    aliPlayVideo.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {//1.5倍
                    aliPlayVideo.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {//2倍
                    aliPlayVideo.changeSpeed(SpeedValue.Twice);
                }
            }
        });

        if (aliPlayVideo != null) {
            showMoreView.setBrightness(aliPlayVideo.getScreenBrightness());
        }
        //亮度seek滑动
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider brightens the window and the player reports the same value, keeping
                // the two in step.
                setWindowBrightness(progress);
                if (aliPlayVideo != null) {
                    aliPlayVideo.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        if (aliPlayVideo != null) {
            showMoreView.setVoiceVolume(aliPlayVideo.getCurrentVolume());
        }

        //音量滑动
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider progress 0-100 maps to volume 0-1, e.g. 50 becomes 0.5.
                aliPlayVideo.setCurrentVolume((float) progress / 100);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    /**
     * 设置当前屏幕亮度值0    - 255
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps 0-255 onto the 0-1 window brightness scale, e.g. 128 becomes about 0.502.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    /**
     * 判断视频是否已下载
     */
    private String isLocalVideo() {
        // Scans finished downloads and returns the path of the first one whose attached item
        // matches the current classroom_id and item_id, compared as strings; null when none match.
        List<DownloadTask> localList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < localList.size(); i++) {
            Progress progress = localList.get(i).progress;
            // Downloads without an item attached in extra1 are skipped by the null check below.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean extra1 = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
            if (extra1 != null && extra1.getClassroom_id().equals(String.valueOf(classroom_id)) && extra1.getId().equals(String.valueOf(item_id))) {
                return progress.filePath;// 返回本地视频地址
            }
        }
        return null;
    }
}
