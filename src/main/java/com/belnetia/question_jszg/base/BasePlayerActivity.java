/*
 * Hosts a subclass's screen beneath a Polyv video player. setContentView swaps in the shared
 * player layout, inflates the subclass layout into its lower frame and wires the player controls,
 * so mVideoView and the bar views exist only after that call. A subclass then calls play(), which
 * stores whether to start at once and which completion callback to use; the prepared and
 * completion listeners read those two fields when the player reports back. While the activity is
 * resumed, a one-second loop on mPlayerHandler refreshes the play icon and time text. onPause
 * stops that loop, remembers whether video was playing and pauses it for onResume to restore, and
 * orientation decides the player's height and whether the subclass content shows.
 */
package com.belnetia.question_jszg.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.activity.LoGoSignInActivity;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;
import com.belnetia.question_jszg.video.ScreenUtils;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

import java.io.File;
import java.util.Locale;

/**
 * 保利威视频播放页面的基类。页面布局放在播放器下方（activity_base_player 的 fl_player_content），
 * 播放器区域有返回、标题、目录、播放/暂停和播放时间。竖屏时播放器按 16:9 显示在上方，
 * 横屏时播放器铺满屏幕。子类用 play() 播放 vid，并可读取当前 vid 和播放进度。
 */
public abstract class BasePlayerActivity extends BaseActivity implements IPolyvOnCompletionListener2 {

    /**
     * 播放时间刷新间隔（毫秒）
     */
    private static final int PROGRESS_INTERVAL = 1000;

    /**
     * Created with the activity, so it posts to that activity's thread. It carries the progress
     * loop and the deferred pause after prepare, and onDestroy drops everything still queued on
     * it.
     */
    private final Handler mPlayerHandler = new Handler();
    private PolyvVideoView mVideoView;
    private FrameLayout mPlayerLayout;
    private FrameLayout mContentLayout;
    private TextView mTvPlayerTitle;
    private TextView mTvPlayerCatalogue;
    private TextView mTvPlayerTime;
    private ImageView mIvPlayerState;
    private LinearLayout mCatalogueLayout;

    /**
     * 准备完成后是否马上播放
     */
    private boolean mStartNow;
    /**
     * 本次 vid 播放完成时回调，为空时回调本页面的 onCompletion
     */
    private IPolyvOnCompletionListener2 mCompletionListener;
    /**
     * onPause 时是否正在播放，onResume 时据此继续播放
     */
    private boolean mPlayingBeforePause;

    /**
     * Refreshes the bar and reposts itself every PROGRESS_INTERVAL ms, so the single post in
     * onResume keeps it running until onPause removes it.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updatePlayerBar();
            mPlayerHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /**
     * BaseActivity.onCreate 用这里装入页面布局；播放器在绑定控件和 initView 之前建好，
     * 所以 initView 里就可以调用 play()。
     */
    @Override
    public void setContentView(int layoutResID) {
        // The page's layout id is not used as the content view; the fixed player layout is, and
        // findViewById for fl_player_content only works after this line.
        super.setContentView(R.layout.activity_base_player);
        mPlayerLayout = findViewById(R.id.fl_player);
        mContentLayout = findViewById(R.id.fl_player_content);
        // With attachToRoot true, the subclass's views join the activity's hierarchy and are found
        // by id like normal content.
        getLayoutInflater().inflate(layoutResID, mContentLayout, true);
        initPlayer();
        // Sizes the player for the orientation the activity starts in; onConfigurationChanged
        // repeats this for later changes.
        updatePlayerLayout();
    }

    private void initPlayer() {
        mVideoView = findViewById(R.id.polyv_video_view);
        mTvPlayerTitle = findViewById(R.id.tv_player_title);
        mTvPlayerCatalogue = findViewById(R.id.tv_player_catalogue);
        mTvPlayerTime = findViewById(R.id.tv_player_time);
        mIvPlayerState = findViewById(R.id.iv_player_state);
        mCatalogueLayout = findViewById(R.id.ll_player_catalogue);

        // mStartNow is read when preparing finishes, not when play() ran, so the value from the
        // latest play() call decides.
        mVideoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // The player starts itself right after this callback, so the pause is posted
                // to run after that.
                if (!mStartNow) {
                    mPlayerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mVideoView.pause();
                            updatePlayerBar();
                        }
                    });
                }
                // Refreshes at once so the total time shows; when a pause was posted above, that
                // runnable refreshes again after pausing.
                updatePlayerBar();
            }
        });
        // Refreshes the bar before the callback runs. The listener passed to play() takes over
        // when set; otherwise the activity's own onCompletion runs, which does nothing unless a
        // subclass overrides it.
        mVideoView.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                updatePlayerBar();
                if (mCompletionListener != null) {
                    mCompletionListener.onCompletion();
                } else {
                    BasePlayerActivity.this.onCompletion();
                }
            }
        });
        // errorReason is not examined, so every error gives the same toast and a bar refresh.
        mVideoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError(int errorReason) {
                ShowToast.showError("视频加载失败，请稍后重试");
                updatePlayerBar();
                return true;
            }
        });

        findViewById(R.id.tv_player_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Refreshes right after toggling instead of waiting up to a second for the progress loop.
        mIvPlayerState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
                updatePlayerBar();
            }
        });
        mTvPlayerCatalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the panel between VISIBLE and GONE on each tap; GONE takes it out of the
                // layout rather than leaving blank space.
                mCatalogueLayout.setVisibility(mCatalogueLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 播放视频
     *
     * @param vid            保利威视频 id
     * @param startNow       准备完成后是否马上播放
     * @param isMustFromLocal 是否只播放已下载的视频，未下载时提示并不播放
     * @param title          播放器上显示的标题
     * @param listener       本视频播放完成的回调，为空时回调 onCompletion()
     */
    public void play(String vid, boolean startNow, boolean isMustFromLocal, String title, IPolyvOnCompletionListener2 listener) {
        // Returns before any state changes, so a refused vid leaves the previous video, callback
        // and start flag in place.
        if (isMustFromLocal && !isDownloaded(vid)) {
            ShowToast.showError("该视频还未下载");
            return;
        }
        // Both fields are set before setVid so the prepared and completion listeners see this
        // call's values. A null listener here clears any earlier one and routes completion back to
        // onCompletion.
        mStartNow = startNow;
        mCompletionListener = listener;
        mTvPlayerTitle.setText(title);
        mVideoView.setVid(vid);
        updatePlayerBar();
    }

    /**
     * 当前播放的 vid，没有时为 null
     */
    public String getVid() {
        return mVideoView.getCurrentVid();
    }

    /**
     * 当前播放位置（秒）
     */
    public float getCurrentDuration() {
        // Dividing milliseconds as a float keeps the fraction; for example, 83500 ms gives 83.5.
        return mVideoView.getCurrentPosition() / 1000f;
    }

    /**
     * 视频总时长（秒），未知时为 0
     */
    public float getTotalDuration() {
        return mVideoView.getDuration() / 1000f;
    }

    /**
     * 播放器上的目录面板，子类把目录列表（R.id.polyv_player_play_dir_rv）放在里面。
     * 调用后播放器显示“目录”按钮，用来打开和收起面板。
     */
    public LinearLayout getCatalogueLayout() {
        // Showing the catalogue button is a side effect of this getter, so a subclass that never
        // calls it gets no button shown by this class.
        mTvPlayerCatalogue.setVisibility(View.VISIBLE);
        return mCatalogueLayout;
    }

    /**
     * 游客观看时提示登录，登录后回到当前页面
     */
    public void needLoginPopup() {
        // Only tourists see the prompt; for any other user the call does nothing.
        if (!Tools.isTourist) {
            return;
        }
        new AlertDialog.Builder(this, R.style.dialogTheme)
                .setTitle("提示")
                .setMessage("登录后才能记录学习进度，是否去登录？")
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Starts the sign-in screen with tokenExpire set to true; this activity is
                        // not finished, so going back returns here.
                        Intent intent = new Intent(BasePlayerActivity.this, LoGoSignInActivity.class);
                        intent.putExtra("tokenExpire", true);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 固定横屏，不随重力旋转
     */
    public void setLandScapeNoRotate() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 没有传入完成回调时，视频播放完成调用这里
     */
    @Override
    public void onCompletion() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // updatePlayerLayout also runs from setContentView, so the player is sized both when the
        // activity is recreated for a new orientation and when the change is delivered here.
        updatePlayerLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is false until a pause has happened while playing, so a first resume does not
        // start a video that play() asked to hold.
        if (mPlayingBeforePause) {
            mVideoView.start();
        }
        mPlayerHandler.post(mProgressRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read before pause(), which would make isPlaying() false and lose the state that onResume
        // relies on.
        mPlayingBeforePause = mVideoView.isPlaying();
        mVideoView.pause();
        mPlayerHandler.removeCallbacks(mProgressRunnable);
        updatePlayerBar();
    }

    @Override
    protected void onDestroy() {
        // Cleared before release so neither the progress loop nor a pending deferred pause touches
        // the released player.
        mPlayerHandler.removeCallbacksAndMessages(null);
        mVideoView.release();
        super.onDestroy();
    }

    /**
     * 竖屏时播放器宽度铺满、高度按 16:9，下方显示页面内容；横屏时播放器铺满屏幕，隐藏页面内容。
     */
    private void updatePlayerLayout() {
        ViewGroup.LayoutParams params = mPlayerLayout.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mContentLayout.setVisibility(View.GONE);
        } else {
            // For example, in portrait on a 1080 px wide screen, 1080 * 9 / 16 = 607.5, cast down
            // to a height of 607 px.
            params.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
            mContentLayout.setVisibility(View.VISIBLE);
        }
        // Setting the params back is what makes the new height take effect.
        mPlayerLayout.setLayoutParams(params);
    }

    private void updatePlayerBar() {
        // Built from the player's live state each time, so any caller can refresh it; both times
        // are milliseconds passed through formatTime.
        mIvPlayerState.setImageResource(mVideoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mTvPlayerTime.setText(formatTime(mVideoView.getCurrentPosition()) + "/" + formatTime(mVideoView.getDuration()));
    }

    /**
     * 是否有任一清晰度的下载文件
     */
    private static boolean isDownloaded(String vid) {
        // Tries bitrate values 0 to 3 inclusive and stops at the first whose file exists as a
        // regular file; a null file or a directory counts as not downloaded. The files are looked
        // up under the download dir that MainApplication.initSDK gives the client.
        for (int bitrate = 0; bitrate <= 3; bitrate++) {
            File file = PolyvSDKClient.getInstance().getVideoFile(vid, bitrate);
            if (file != null && file.isFile()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 毫秒转成 分:秒，例如 83500 为 01:23
     */
    private static String formatTime(long millis) {
        // Minutes are not wrapped into hours: 3725000 ms is 3725 s, shown as 62:05. Integer
        // division drops the leftover milliseconds.
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
