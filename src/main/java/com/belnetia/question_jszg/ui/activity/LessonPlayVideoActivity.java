/*
 * Plays one lesson video inside a player view. initView reads the classroom, course, chapter and
 * item ids from the launching Intent and asks the presenter for the video. The presenter answers
 * through renderVideoUrl, which starts playback and connects the player's "more" button to a
 * settings dialog. That dialog sends speed, brightness and volume choices straight back to the
 * player and the window. Lifecycle callbacks forward pause, resume, stop and destroy to the
 * player, and onDestroy nulls the player so the null checks in other code skip it.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BasePlayerActivity;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.presenter.ILessonPlayVideoView;
import com.belnetia.question_jszg.presenter.LessonPlayVideoPresenter;
import com.belnetia.question_jszg.video.AlivcShowMoreDialog;
import com.belnetia.question_jszg.video.AliyunShowMoreValue;
import com.belnetia.question_jszg.video.AliyunVodPlayerView;
import com.belnetia.question_jszg.video.BrightnessDialog;
import com.belnetia.question_jszg.video.ControlView;
import com.belnetia.question_jszg.video.ScreenUtils;
import com.belnetia.question_jszg.video.ShowMoreView;
import com.belnetia.question_jszg.video.SpeedValue;

/**
 * description：课程播放视频页面
 */
public class LessonPlayVideoActivity extends BasePlayerActivity implements ILessonPlayVideoView {


    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;
    @BindView(R.id.ali_video)
    AliyunVodPlayerView aliPlayVideo;
    private String mLocalPath;
    private AlivcShowMoreDialog showMoreDialog;

    int classRoomId;
    int courseId;
    int chapterId;
    int itemId;

    LessonPlayVideoPresenter presenter;

    @Override
    public void initView() {
        // classroomId and courseId are read as ints, but chapterId and itemId are read as strings,
        // matching the types getCallingIntent stores. Integer.valueOf throws if the chapter or
        // item string is missing or not numeric, so the launcher must supply numeric strings.
        classRoomId = getIntent().getIntExtra("classroomId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        chapterId = Integer.valueOf(getIntent().getStringExtra("chapterId"));
        itemId = Integer.valueOf(getIntent().getStringExtra("itemId"));
        presenter = new LessonPlayVideoPresenter(this);
        // Passing this as the view lets the presenter call renderVideoUrl once the video data
        // arrives; playback does not start before then.
        presenter.getVideourl(classRoomId, courseId, chapterId, itemId, this);
        aliPlayVideo.hideBack();

        // The callback body is empty, so showing or hiding the controls has no effect on this
        // screen.
        aliPlayVideo.setOnControlViewHideCallBack(new AliyunVodPlayerView.OnControlViewHideCallBack() {
            @Override
            public void onControlViewHShowAndHide(boolean isHidenControllerView) {
            }
        });
        needLoginPopup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLandScapeNoRotate();
    }

    /**
     * The keys and types here must match what initView reads: ints for the classroom and course,
     * strings for the chapter and item.
     */
    public static Intent getCallingIntent(Context context, int classRoomId, int courseId, String chapterId, String itemId) {
        Intent intent = new Intent(context, LessonPlayVideoActivity.class);
        intent.putExtra("classroomId", classRoomId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("itemId", itemId);
        return intent;
    }

    @OnClick({R.id.img_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            default:

                break;
        }
    }

    //状态栏
    @Override
    public void setStatusBar() {
        // The status bar is black, fullscreen is cleared and the system UI is made visible, so the
        // status bar stays shown above the player.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_lesson_play_video;
    }

    @Override
    public void renderVideoUrl(VideoBean data) {
        // isLocalVideo returns null, so the else branch runs: it sets the title and then plays by
        // vid. Both branches pass the same arguments to play; they differ only in the title
        // update.
        mLocalPath = isLocalVideo();
        if (mLocalPath != null) {
            play(data.getData().getVid(), true, false, data.getData().getName(), null);
        } else {
            tvVideoTitle.setText(data.getData().getName());
            play(data.getData().getVid(), true, false, data.getData().getName(), null);
        }
        // initVideo runs after play, so the brightness and the more-button listener are set each
        // time a video is received.
        initVideo();
    }

    private void initVideo() {
        //亮度
        aliPlayVideo.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        //更多
        aliPlayVideo.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                showMoreDialog();
            }
        });
    }


    private void showMoreDialog() {
        // Each tap builds a new dialog and content view; the field only holds the latest dialog.
        showMoreDialog = new AlivcShowMoreDialog(this);

        // The dialog is seeded with the player's current speed and volume. The volume is cast to
        // int, which drops any fraction.
        AliyunShowMoreValue value = new AliyunShowMoreValue();
        value.setSpeed(aliPlayVideo.getCurrentSpeed());
        value.setVolume((int) aliPlayVideo.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(this, value);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        //倍速
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to one speed constant; any other id leaves the speed
                // unchanged.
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

        //亮度
        if (aliPlayVideo != null) {
            float brightness = aliPlayVideo.getScreenBrightness();
            showMoreView.setBrightness(brightness);
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The same progress value sets both the window brightness and the player's own
                // brightness, which keeps the two in step.
                setWindowBrightness(progress);
                if (aliPlayVideo != null) {
                    aliPlayVideo.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });
        //音量
        if (aliPlayVideo != null) {
            float volume = aliPlayVideo.getCurrentVolume();
            showMoreView.setVoiceVolume(volume);
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek progress is scaled to the 0–1 range the player takes; for example, 50
                // becomes 0.5.
                float volume = (float) progress / 100;
                aliPlayVideo.setCurrentVolume(volume);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    private void setWindowBrightness(int brightness) {
        // 进度 0-255 换算为窗口亮度 0-1
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, progress 128 gives 128/255 ≈ 0.50. Dividing by a float keeps every value
        // below 255 from truncating to zero.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    private void updatePlayerViewMode() {
        if (aliPlayVideo != null) {
            // In portrait the player gets a 16:9 box sized from the screen width, and in landscape
            // it fills its parent. Any other orientation value leaves the layout as it is.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                aliPlayVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                //竖屏时按 16:9 设置播放器高度
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        aliPlayVideo.getLayoutParams();
                // For example, a 1080 px width gives 1080 × 9 / 16 = 607.5, which the cast
                // truncates to 607. The params object is changed in place.
                layoutParams.height = (int) ((ScreenUtils.getWidth(this) * 9.0f) / 16);
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        aliPlayVideo.getLayoutParams();
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }

        }

    }

    private String isLocalVideo() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is paused and destroyed before the reference is dropped. Nulling it makes the
        // null checks in the other callbacks skip it.
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
            aliPlayVideo.onDestroy();
            aliPlayVideo.removeAllViews();
            aliPlayVideo = null;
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
    public void onResume() {
        // The player resumes before super.onResume runs, the reverse of onPause, where super runs
        // first.
        if (aliPlayVideo != null) {
            aliPlayVideo.onResume();
        }
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
        }
    }
}
