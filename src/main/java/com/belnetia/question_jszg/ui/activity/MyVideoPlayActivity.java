/*
 * Plays a classroom's course videos in an Aliyun player view and shows the course, chapter and
 * item tree in a list below it. Loading runs as a chain of presenter callbacks. initView asks for
 * the course detail, onDataCallBack(CourseDetailsBean) stores it and asks for watch records, and
 * the record callback then either locates the item passed in from the offline list or asks for the
 * last watched item. onDataCallBack(VideoBean) finally starts playback from a downloaded file or
 * the network. The ids course_id, chapter_id and item_id name the current item in every presenter
 * call, while the three play*Position indexes point to the same item inside dataBean so playNext
 * can step forward. Progress is uploaded before the current item changes and on pause, and it is
 * fetched back once the first frame renders.
 */
package com.belnetia.question_jszg.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BasePlayerActivity;
import com.belnetia.question_jszg.bean.ComboDetailBean;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.bean.VideoRecordBean;
import com.belnetia.question_jszg.iview.ICurriculumVideoPlayingDataCallBackListener;
import com.belnetia.question_jszg.presenter.CurriculumVideoPlayingPresenter;
import com.belnetia.question_jszg.presenter.ICurriculumVideoPlayingV2P;
import com.belnetia.question_jszg.ui.adapter.MyVideoPlayAdapter;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;
import com.belnetia.question_jszg.video.AlivcShowMoreDialog;
import com.belnetia.question_jszg.video.AliyunScreenMode;
import com.belnetia.question_jszg.video.AliyunShowMoreValue;
import com.belnetia.question_jszg.video.AliyunVodPlayerView;
import com.belnetia.question_jszg.video.ControlView;
import com.belnetia.question_jszg.video.ScreenUtils;
import com.belnetia.question_jszg.video.ShowMoreView;
import com.belnetia.question_jszg.video.SpeedValue;

import java.util.List;

/**
 * Acts as the view for the course presenter, as the selection listener for MyVideoPlayAdapter
 * rows, and as a Polyv completion listener whose onCompletion advances to the next item.
 */
public class MyVideoPlayActivity extends BasePlayerActivity implements ICurriculumVideoPlayingDataCallBackListener, MyVideoPlayAdapter.OnClickSelectVideoListener, IPolyvOnCompletionListener2 {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    /**
     * Unlike the bound views, this one is looked up in initView and set to null in onDestroy,
     * which is why several methods check it for null.
     */
    AliyunVodPlayerView aliPlayVideo;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.rv_Video_List)
    RecyclerView rvVideoList;
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;
    @BindView(R.id.tv_Off_Line_Video)
    TextView tvOffLineVideo;
    private ICurriculumVideoPlayingV2P mV2P;
    private MyVideoPlayAdapter mAdapter;
    /**
     * Read once from the launching intent and sent with every presenter request and every progress
     * upload.
     */
    private int classroom_id;
    private int course_id;  //课id
    private int chapter_id; //节id
    /**
     * The three ids are kept in step with the play*Position indexes; every path that changes one
     * group also updates the other, either directly or through setPlayPosition.
     */
    private int item_id;    //这个是小节中的课程列表的id
    private CourseDetailsBean.DataBean dataBean;
    private AlivcShowMoreDialog showMoreDialog;
    private AlivcShowMoreDialog selectEpisodeDialog;
    /**
     * Indexes into dataBean.getCourse(), then getChapter(), then getList(). playNext reads and
     * advances them, and scroll calls use playCoursePosition because each adapter row is one
     * course.
     */
    private int playCoursePosition;
    private int playChapterPosition;
    private int playVideoPosition;
    /**
     * Non-null while the current item plays from a downloaded file; onResume, onPause and the
     * error listener only touch the file flag when it is set.
     */
    private String mLocalPath; // 离线视频的路径
    /**
     * When this equals "离线视频", the screen was opened for a downloaded item, and the record
     * callback locates that item instead of asking for the last watched one.
     */
    private String mTag;


    @Override
    public void setStatusBar() {
        // Keeps a black, non-fullscreen status bar over the player.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void initView() {
        // Created first because every later step, including the detail request at the end of this
        // method, goes through the presenter.
        mV2P = new CurriculumVideoPlayingPresenter(this);
        aliPlayVideo = findViewById(R.id.ali_PlayVideo);

        Intent intent = getIntent();
        // Integer.parseInt throws NumberFormatException if the extra is missing or not numeric, so
        // the caller must pass classroom_id as a numeric string.
        classroom_id = Integer.parseInt(intent.getStringExtra("classroom_id"));

        mTag = intent.getStringExtra("tag");
        // In the offline branch the ids come from the serialized item, and playback starts at
        // once, before the course detail has arrived.
        if (mTag != null && mTag.equals("离线视频")) {
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) intent.getSerializableExtra("localVideoBean"); //离线视频
            course_id = Integer.parseInt(listBean.getCourse_id());
            chapter_id = Integer.parseInt(listBean.getParent_id());
            item_id = Integer.parseInt(listBean.getId());
            tvVideoTitle.setText(listBean.getName());
            mLocalPath = listBean.getLocalVideo();
            // When Tools.isEncryptVideo reports false, Tools.encryptVideo is applied and an empty
            // marker is saved under the path key; onPause does the opposite branch and saves "1".
            if (!Tools.isEncryptVideo(mLocalPath)) {
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "");
            }
            play(listBean.getVid(), true, false, listBean.getName(), this);
        }

        // Starts with no data; setNewData fills it once the course detail and the local file scan
        // are done.
        mAdapter = new MyVideoPlayAdapter(R.layout.course_catalogue_item, null);
        ((SimpleItemAnimator) rvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        rvVideoList.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a course title flips that row's unfold flag and rebinds only that row.
                if (view.getId() == R.id.tv_Title) {
                    if (mAdapter.getData().get(position).isUnfold()) {
                        mAdapter.getData().get(position).setUnfold(false);
                    } else {
                        mAdapter.getData().get(position).setUnfold(true);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });

        aliPlayVideo.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean from, AliyunScreenMode currentMode) {
                // Both dialogs only make sense in full screen, so returning to the small player
                // closes whichever of them was opened last.
                if (currentMode == AliyunScreenMode.Small) {
                    //切换到小屏
                    if (showMoreDialog != null) {
                        showMoreDialog.dismiss();
                    }
                    if (selectEpisodeDialog != null) {
                        selectEpisodeDialog.dismiss();
                    }
                }

            }
        });

        // 首帧显示回调，获取当前视频保存的播放进度
        aliPlayVideo.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Progress is requested only once the first frame renders, so the seek in
                // onVideoProgressDataCallBack can compare against a known duration.
                mV2P.onGetVideoProgressData(classroom_id, course_id, chapter_id, item_id, MyVideoPlayActivity.this);
            }
        });

        // 获取指定课程详情
        mV2P.getComboDetailNew(classroom_id, this);
        // 设置错误回调
        // 播放本地视频出错时，还原视频并记录为未加密
        aliPlayVideo.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Only this one player error code leads to the file handling, and only when a
                // local file is playing; all other errors are ignored.
                if (errorInfo.getCode().getValue() == 537067523) {
                    if (mLocalPath != null) {
                        Tools.encryptVideo(mLocalPath);
                        Tools.SPUtilsSave(mLocalPath, "");
                    }
                }
            }
        });
        // The page header has its own back button, handled in onViewClicked.
        aliPlayVideo.hideBack(); //去掉返回按钮
        // 控制条显示与隐藏的监听回调
        aliPlayVideo.setOnControlViewHideCallBack(new AliyunVodPlayerView.OnControlViewHideCallBack() {
            // Left empty; hiding or showing the controls needs no change on this screen.
            @Override
            public void onControlViewHShowAndHide(boolean isHide) {
            }
        });

        // 视频播放完成回调
        aliPlayVideo.setOnCompletionListener(() -> {
            // Progress must be uploaded before playNext, because playNext overwrites the ids and
            // the position would otherwise be saved against the next item.
            onUpLoadingVideoProgress();  //先把当前进度给存储起来
            playNext();
        });
        aliPlayVideo.setOnPlayNextClickListener(() -> {
            onUpLoadingVideoProgress();  //先把当前进度给存储起来
            playNext();
        });

        // The config is read, given a custom referer header and written back, so later requests
        // from this player carry the header.
        PlayerConfig config = aliPlayVideo.getPlayerConfig();
        config.setCustomHeaders(new String[]{"referer:https://video.example/"});
        aliPlayVideo.setPlayerConfig(config);
    }

    /**
     * Steps to the next item in the tree. It tries the next item in the same chapter, then the
     * first item of the next chapter, then the first item of the first chapter of the next course,
     * and otherwise shows a finished toast. For example, if the chapter has 3 items and
     * playVideoPosition is 2, then 3 > 3 is false and the chapter branch runs. The method needs
     * dataBean to be loaded, and an empty chapter or item list in the target throws
     * IndexOutOfBoundsException at get(0).
     */
    private void playNext() {
        boolean backToPlay = false;
        //判断同级文件夹内有没有下一节
        int size1 = dataBean.getCourse().get(playCoursePosition).getChapter().get(playChapterPosition).getList().size();
        if (size1 > playVideoPosition + 1) {
            playVideoPosition = playVideoPosition + 1;
            item_id = Integer.parseInt(dataBean.getCourse().get(playCoursePosition).getChapter().get(playChapterPosition).getList().get(playVideoPosition).getId());
        } else {//判断同级文件夹内有没有下一章
            int size2 = dataBean.getCourse().get(playCoursePosition).getChapter().size();
            if (size2 > playChapterPosition + 1) {
                playChapterPosition = playChapterPosition + 1;
                playVideoPosition = 0;
                CourseDetailsBean.DataBean.CourseBean.ChapterBean chapterBean
                        = dataBean.getCourse().get(playCoursePosition).getChapter().get(playChapterPosition);

                chapter_id = Integer.parseInt(chapterBean.getId());
                item_id = Integer.parseInt(chapterBean.getList().get(0).getId());
            } else {//判断同级文件夹内有没有下一个课程
                int size3 = dataBean.getCourse().size();
                if (size3 > playCoursePosition + 1) {
                    playCoursePosition = playCoursePosition + 1;
                    playChapterPosition = 0;
                    playVideoPosition = 0;

                    CourseDetailsBean.DataBean.CourseBean courseBean
                            = dataBean.getCourse().get(playCoursePosition);

                    course_id = Integer.parseInt(courseBean.getId());
                    chapter_id = Integer.parseInt(courseBean.getChapter().get(0).getId());
                    item_id = Integer.parseInt(courseBean.getChapter().get(0).getList().get(0).getId());

                } else {
                    backToPlay = true;
                }
            }
        }
        if (!backToPlay) {
            // The request asks for autoplay, and its answer goes to onDataCallBack(VideoBean).
            mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this, true);
        } else {
            ShowToast.showSuccess("您已经完成当前课程学习!");
        }
    }


    /**
     * Runs on resume and applies the same flag check as initView to whichever local file is
     * current.
     */
    private void decode() {
        if (mLocalPath != null) {
            //判断当前视频是否加密了
            if (!Tools.isEncryptVideo(mLocalPath)) {
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //重新筛选已下载的视频
        filterLocalVideo(dataBean.getCourse());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (aliPlayVideo != null) {
            aliPlayVideo.onResume();
        }
        // Runs after the player view resumes, so the local file is put back in the readable state
        // it had before onPause.
        decode();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
        }
        // 视频暂停的时候，存储播放的进度
        onUpLoadingVideoProgress();

        if (mLocalPath != null) {
            //判断当前视频是否加密了
            if (Tools.isEncryptVideo(mLocalPath)) {
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "1");
            }
        }

    }


    @Override
    public void onDataCallBack(VideoBean bean, boolean isAutoPlay) {
        // 判断当前视频是否有本地的地址
        mLocalPath = isLocalVideo();
        if (mLocalPath != null) {
            //判断当前视频是否加密了
            if (!Tools.isEncryptVideo(mLocalPath)) {
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "");
            }
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mLocalPath);

            play(bean.getData().getVid(), true, false, bean.getData().getName(), this);
        } else {
            // 1.判断当前网络的状态，如果是移动网络，判断是否勾选了移动网络状态下允许播放
            // 2.如果当前网络状态是wifi，则直接播放
            if (Tools.netMobile == 0 && Tools.SPUtilsGet("WIFIPlay").equals("1")) {
                ShowToast.showError("请在设置中允许流量播放");
            } else {
                tvVideoTitle.setText(bean.getData().getName());
                play(bean.getData().getVid(), true, false, bean.getData().getName(), this);
            }
        }
    }

    @Override
    public void onVideoProgressDataCallBack(String currTime) {
        // currTime is a decimal number of seconds, and one second is taken off before converting
        // to milliseconds. For example, "120.5" becomes 119.5 and then 119500. A non-numeric
        // string makes parseDouble throw.
        double seconds = Double.parseDouble(currTime) - 1;
        long progress = (long) (seconds * 1000);
        LogUtils.e("保存的视频进度" + progress);
        LogUtils.e("当前视频的长度" + aliPlayVideo.getDuration());
        // 保存的进度离结尾不足15秒时，从头开始播放
        long displacement = progress + 15 * 1000;
        if (displacement >= aliPlayVideo.getDuration()) {
            aliPlayVideo.seekTo(0);
        } else {
            aliPlayVideo.seekTo(progress);
        }
        // Playback starts here after either seek, whatever autoplay setting was used to load the
        // source.
        aliPlayVideo.start();
    }

    @Override
    public void onDataCallBack(CourseDetailsBean.DataBean dataBean) {
        // Every index lookup later on reads this object, so nothing that uses the play*Position
        // fields can run before this assignment.
        this.dataBean = dataBean;
        initVideo(dataBean.getImg());
        tvTitle.setText(dataBean.getName());
        // Next step of the chain: the records decide each item's shown duration.
        mV2P.onGetVideoRecordData(classroom_id, this);
    }

    @Override
    public void onGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> list) {
        // 给已经播放过的视频设置播放时长
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                for (int k = 0; k < dataBean.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                    for (int m = 0; m < list.size(); m++) {
                        if (list.get(m).getItem_id().equals(dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                            dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).setDuration(list.get(m).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }

        //先去判断当前进入的课程是否是来自离线视频的
        if (mTag != null && mTag.equals("离线视频")) {
            //重新找到自己播放的标识
            for (int i = 0; i < dataBean.getCourse().size(); i++) {
                if (String.valueOf(course_id).equals(dataBean.getCourse().get(i).getId())) {
                    for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                        if (String.valueOf(chapter_id).equals(dataBean.getCourse().get(i).getChapter().get(j).getId())) {
                            dataBean.getCourse().get(i).getChapter().get(j).setLastPlayVideo(true);
                            for (int k = 0; k < dataBean.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                                if (String.valueOf(item_id).equals(dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                                    dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).setLastPlayVideo(true);
                                    rvVideoList.scrollToPosition(i);
                                    playCoursePosition = i;
                                    playChapterPosition = j;
                                    playVideoPosition = k;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // This branch publishes the tree without running filterLocalVideo.
            mAdapter.setNewData(dataBean.getCourse());
            // 获取视频的播放进度
            mV2P.onGetVideoProgressData(classroom_id, course_id, chapter_id, item_id, MyVideoPlayActivity.this);
        } else {
            // 解析文件夹，看是否存在本地视频。如果存在。目录上显示播放本地视频-离线视频
            filterLocalVideo(dataBean.getCourse());
            // 查看最后播放的视频属于那一节
            mV2P.onLastWatchVideoData(classroom_id, this);
        }

    }

    @Override
    public void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean response) {
        // 重新给三个Id赋值
        course_id = Integer.parseInt(response.getCourse_id());
        chapter_id = Integer.parseInt(response.getChapter_id());
        item_id = Integer.parseInt(response.getItem_id());
        // 通过这三个id找到最后播放的视频
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            if (response.getCourse_id().equals(dataBean.getCourse().get(i).getId())) {
                for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                    if (response.getChapter_id().equals(dataBean.getCourse().get(i).getChapter().get(j).getId())) {
                        dataBean.getCourse().get(i).getChapter().get(j).setLastPlayVideo(true);
                        for (int k = 0; k < dataBean.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                            if (response.getItem_id().equals(dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                                dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).setLastPlayVideo(true);
                                rvVideoList.scrollToPosition(i);
                                playCoursePosition = i;
                                playChapterPosition = j;
                                playVideoPosition = k;
                                break;
                            }
                        }
                    }
                }
            }
        }

        filterLocalVideo(dataBean.getCourse());

        // 请求视频数据
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this, false);

    }

    // 没有视频播放进度
    @Override
    public void onNotVideoProgressData() {
        // 默认选中第一个视频
        course_id = Integer.parseInt(dataBean.getCourse().get(0).getId());
        chapter_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getId());
        item_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
        // 请求视频数据，不自动播放
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this, false);
        // Autoplay is turned off after the request is sent.
        aliPlayVideo.setAutoPlay(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is paused, destroyed and stripped of its child views, and the field is then
        // set to null so later calls with a null check skip the player.
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
            aliPlayVideo.onDestroy();
            aliPlayVideo.removeAllViews();  //移除所有视图
            aliPlayVideo = null;
        }
        mV2P.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, and only a second press from the small player closes the
        // screen.
        AliyunScreenMode currentMode = aliPlayVideo.getScreenMode();
        if (currentMode == AliyunScreenMode.Full) {
            //切换到小屏
            aliPlayVideo.changeScreenMode(AliyunScreenMode.Small, false);
        } else {
            //否则直接退出界面
            super.onBackPressed();
        }
    }


    @OnClick({R.id.img_Back, R.id.tv_Off_Line_Video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_Off_Line_Video:
                // The offline page needs the loaded course tree, so the tap does nothing until
                // dataBean arrives. Storage permissions are requested before the page opens, and
                // classroom_id is passed as an int.
                if (dataBean != null) {
                    requestPermission(permissions -> {
                        Intent intent = new Intent(MyVideoPlayActivity.this, DownloadVideoActivity.class);
                        intent.putExtra("classroom_id", classroom_id);
                        intent.putExtra("chapter", dataBean.getCourse());
                        startActivity(intent);
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
        }
    }


    /**
     * Wires the full-screen More and Episode buttons and loads the cover image at url into the
     * player. A null url leaves the cover unset, and an image cleared by Glide is not removed from
     * the player.
     */
    private void initVideo(String url) {
        aliPlayVideo.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                showMoreDialog();
            }
        });


        aliPlayVideo.setOnSelectEpisodeClickListener(new ControlView.OnSelectEpisodeClickListener() {
            @Override
            public void showSelectEpisode() {
                selectEpisodeDialog();
            }
        });
        if (url != null) {
            Glide.with(this).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    aliPlayVideo.setCoverResource(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }

    }


    /**
     * 全屏时，显示操作对话框
     */
    private void showMoreDialog() {


        // A new dialog is built on every tap, and the field keeps the latest one so the
        // orientation listener can dismiss it.
        showMoreDialog = new AlivcShowMoreDialog(this);
        AliyunShowMoreValue value = new AliyunShowMoreValue();
        // Opens the dialog with the player's current speed and volume preselected.
        value.setSpeed(aliPlayVideo.getCurrentSpeed());
        value.setVolume((int) aliPlayVideo.getCurrentVolume());

        ShowMoreView showMoreView = new ShowMoreView(this, value);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        //设置倍速
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to a speed; any other id leaves the speed unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    aliPlayVideo.changeSpeed(SpeedValue.One);

                } else if (checkedId == R.id.rb_speed_onequartern) {
                    aliPlayVideo.changeSpeed(SpeedValue.OneQuartern);

                } else if (checkedId == R.id.rb_speed_onehalf) {
                    aliPlayVideo.changeSpeed(SpeedValue.OneHalf);

                } else if (checkedId == R.id.rb_speed_twice) {
                    aliPlayVideo.changeSpeed(SpeedValue.Twice);
                }

            }
        });
        //设置亮度
        if (aliPlayVideo != null) {
            showMoreView.setBrightness(aliPlayVideo.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The same progress value sets the window brightness and is stored in the player
                // view.
                setWindowBrightness(progress);
                if (aliPlayVideo != null) {
                    aliPlayVideo.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        //设置音量
        if (aliPlayVideo != null) {
            showMoreView.setVoiceVolume(aliPlayVideo.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar value is scaled to a fraction, so 50 becomes 0.5f.
                aliPlayVideo.setCurrentVolume(progress / 100.0f);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

    }

    /**
     * 全屏时，显示选集对话框
     */
    private void selectEpisodeDialog() {

        // The episode list reuses mAdapter, so it shows the same rows, fold state and selection
        // callbacks as the main list.
        selectEpisodeDialog = new AlivcShowMoreDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.alivc_dialog_select_episode, null);
        RecyclerView rvEpisodeList = view.findViewById(R.id.rv_video_list);
        ((SimpleItemAnimator) rvEpisodeList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvEpisodeList.setLayoutManager(new LinearLayoutManager(this));
        rvEpisodeList.setAdapter(mAdapter);
        selectEpisodeDialog.setContentView(view);
        selectEpisodeDialog.show();


    }

    /**
     * 设置当前屏幕亮度值 0-255，值越大，亮度越高
     *
     * @param brightness 亮度值
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The value is scaled to the 0 to 1 range of the window attribute, so 255 gives 1.0f and
        // 128 gives about 0.502f.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }


    /**
     * 根据屏幕方向，更新PlayerView样式.宽、高、位置等
     */
    private void updatePlayerViewMode() {
        if (aliPlayVideo != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                aliPlayVideo.setSystemUiVisibility(View.VISIBLE);
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                aliVcVideoViewLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }

        }
    }

    /**
     * 筛选已下载的文件
     *
     * @param courseList 当前播放的视频列表
     */
    public void filterLocalVideo(List<CourseDetailsBean.DataBean.CourseBean> courseList) {
        List<DownloadTask> restore = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < courseList.size(); i++) {
            for (int j = 0; j < courseList.get(i).getChapter().size(); j++) {
                for (int k = 0; k < courseList.get(i).getChapter().get(j).getList().size(); k++) {
                    courseList.get(i).getChapter().get(j).getList().get(k).setLocalVideo(null);
                    for (int m = 0; m < restore.size(); m++) {
                        Progress progress = restore.get(m).progress;
                        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                        if (listBean != null) {
                            // 用classroom_id 和 item_id 匹配出已经下载的视频
                            if (listBean.getClassroom_id().equals((String.valueOf(classroom_id))) && listBean.getId().equals(courseList.get(i).getChapter().get(j).getList().get(k).getId())) {
                                courseList.get(i).getChapter().get(j).getList().get(k).setLocalVideo(progress.filePath);
                            }
                        }
                    }
                }
            }
        }
        mAdapter.setNewData(courseList);
    }

    /**
     * 判断当前的视频是本地视频还是网络视频
     *
     * @return 视频的地址
     */

    private String isLocalVideo() {
        List<DownloadTask> restore = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int m = 0; m < restore.size(); m++) {
            Progress progress = restore.get(m).progress;
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
            if (listBean != null) {
                // 用classroom_id 和 item_id 匹配出已经下载的视频
                if (listBean.getClassroom_id().equals((String.valueOf(classroom_id))) && listBean.getId().equals(String.valueOf(item_id))) {
                    return progress.filePath;
                }
            }
        }
        return null;
    }

    @Override
    public void onClickSelectVideoListener(int course_id, int chapter_id, int item_id) {
        //判断视频播放，如果是播放视频的时候，存储播放进度
        onUpLoadingVideoProgress();
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;
        // Asks for autoplay, then setPlayPosition realigns the indexes so playNext continues from
        // the selected item.
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this, true);
        // 匹配当前播放视频的position;
        setPlayPosition();
    }

    /**
     * Plays a downloaded file directly through setLocalSource, without a presenter request for the
     * video data. Progress is saved first under the old ids.
     */
    @Override
    public void onPlayLocalVideo(String listTitle, String localVideoPath, int course_id, int chapter_id, int item_id) {
        //判断视频播放，如果是播放视频的时候，存储播放进度
        onUpLoadingVideoProgress();
        this.mLocalPath = localVideoPath;
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;
        // Same flag check as decode, applied to the newly chosen file.
        if (!Tools.isEncryptVideo(localVideoPath)) {
            Tools.encryptVideo(localVideoPath);
            Tools.SPUtilsSave(localVideoPath, "");
        }
        tvVideoTitle.setText(listTitle);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(localVideoPath);
        aliPlayVideo.setLocalSource(urlSource);
        // 匹配当前播放视频的position
        setPlayPosition();
    }

    /**
     * Scrolls so the current course row sits at the given pixel offset from the top.
     */
    @Override
    public void onPlayVideoOffset(int offset) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvVideoList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(playCoursePosition, offset);
        }
    }


    /**
     * Finds the indexes of the current ids by numeric comparison. If nothing matches, the indexes
     * keep their values, and the break only leaves the item loop.
     */
    public void setPlayPosition() {

        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            if (course_id == Integer.parseInt(dataBean.getCourse().get(i).getId())) {
                for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                    if (chapter_id == Integer.parseInt(dataBean.getCourse().get(i).getChapter().get(j).getId())) {
                        for (int k = 0; k < dataBean.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                            if (item_id == Integer.parseInt(dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                                this.playCoursePosition = i;
                                this.playChapterPosition = j;
                                this.playVideoPosition = k;
                                break;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Converts the player position from milliseconds to seconds, so 95500 becomes 95.5. Once
     * onDestroy has nulled the player, nothing is uploaded.
     */
    private void onUpLoadingVideoProgress() {
        if (aliPlayVideo != null) {
            // 获取当前的播放位置 ms
            long duration = aliPlayVideo.getCurrentPosition();
            mV2P.onUpLoadingVideoProgressData(classroom_id, course_id, chapter_id, item_id, duration / 1000.0, MyVideoPlayActivity.this);
        }
    }

    @Override
    public void onNetChange(int netType) {
        super.onNetChange(netType);
        // Network type 0 together with the "WIFIPlay" preference at "0" shows a warning only;
        // playback is not paused.
        if (netType == 0 && Tools.SPUtilsGet("WIFIPlay").equals("0")) {
            ShowToast.showError("当前正在使用手机移动网络流量");
        }
    }


    /**
     * This screen does not use the remaining presenter callbacks, and their bodies are empty.
     */
    @Override
    public void onComboDataNewCallBack(ComboDetailBean bean) {

    }


    @Override
    public void onCompletion() {
        // Advances the same way as the Aliyun completion listener, but without uploading progress
        // first.
        playNext();
    }


    @Override
    public int getLayoutResID() {
        // Layout that holds the bound views and the player view.
        return R.layout.my_video_play;
    }


    @Override
    public void onBuyStatusDataCallBack(int status) {

    }

    @Override
    public void onAddCartDataCallBack() {

    }

    @Override
    public void onComboDataCallBack(ComboDetailBean bean) {

    }


    @Override
    public void onPartDataCallBack(PartCourseDetailsBean.DataBean body) {

    }


    @Override
    public void onDataError(String error) {

    }

}
