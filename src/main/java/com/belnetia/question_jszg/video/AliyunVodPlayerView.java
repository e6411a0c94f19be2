/*
 * Wraps one AliPlayer in a view that stacks a video surface, a cover image and a bottom
 * ControlView. Player callbacks update the local prepared and playing flags and call
 * onPlayStateChanged, which refreshes the control bar and, while playing, reposts a one-second
 * progress tick on the main handler. Control-bar clicks go to the playback methods or to optional
 * host listeners, and a screen-mode change only records the mode and requests an activity
 * orientation. A source must be set before start has any effect, and onDestroy stops the tick and
 * releases the player.
 */
package com.belnetia.question_jszg.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;

/**
 * 阿里云播放器的界面：播放画面区域、封面和底部控制条（ControlView）。点击画面显示或隐藏控制条。
 * 全屏/小屏通过切换界面横竖屏实现，界面自己在 onConfigurationChanged 里调整播放器尺寸。
 */
public class AliyunVodPlayerView extends RelativeLayout {

    /**
     * 播放进度刷新间隔（毫秒）
     */
    private static final int PROGRESS_INTERVAL = 1000;

    /**
     * Bound to the main looper, so the tick and its removal run on the UI thread whichever thread
     * calls in.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once in init and released only in onDestroy.
     */
    private AliPlayer mAliPlayer;
    private ImageView mCoverView;
    private ControlView mControlView;

    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    private SpeedValue mCurrentSpeed = SpeedValue.One;
    private int mScreenBrightness;
    /**
     * Mirrors what setAutoPlay gave the player, so onPrepared knows playback begins without a
     * start call.
     */
    private boolean mAutoPlay;
    /**
     * rePlay 之后准备完成时开始播放
     */
    private boolean mPlayOnPrepared;
    /**
     * start is ignored until this is true. It is cleared on a new source, on rePlay and on error.
     */
    private boolean mPrepared;
    /**
     * 播放器接口不提供播放状态，这里按准备、开始、暂停、完成和出错自己记录
     */
    private boolean mPlaying;

    private IPlayer.OnRenderingStartListener mOnFirstFrameStartListener;
    private IPlayer.OnCompletionListener mOnCompletionListener;
    private IPlayer.OnErrorListener mOnErrorListener;
    private OnControlViewHideCallBack mOnControlViewHideCallBack;
    private OnOrientationChangeListener mOrientationChangeListener;
    private ControlView.OnBackClickListener mOnBackClickListener;
    private ControlView.OnShowMoreClickListener mOnShowMoreClickListener;
    private ControlView.OnSelectEpisodeClickListener mOnSelectEpisodeClickListener;
    private ControlView.OnPlayNextClickListener mOnPlayNextClickListener;

    /**
     * Refreshes the bar once and reschedules itself only while mPlaying is true, so pause,
     * completion and error end the loop at the next run.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updateControlView();
            if (isPlaying()) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AliyunVodPlayerView(Context context) {
        super(context);
        init();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds the player and registers its callbacks, then adds the children in z-order: the video
     * surface at the back, the cover over it, and the control bar on top at the bottom edge.
     */
    private void init() {
        setBackgroundColor(Color.BLACK);
        // The application context keeps the player from holding on to the activity.
        mAliPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        mAliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mPrepared = true;
                // rePlay takes priority: start explicitly and clear the one-shot flag so that a
                // later prepare does not start by itself.
                if (mPlayOnPrepared) {
                    mPlayOnPrepared = false;
                    mAliPlayer.start();
                    mPlaying = true;
                } else if (mAutoPlay) {
                    // The player starts itself right after this callback.
                    mPlaying = true;
                }
                // Runs even when playback does not begin, so the bar shows the prepared state.
                onPlayStateChanged();
            }
        });
        mAliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // The cover stays up until the first frame renders, which keeps the empty surface
                // covered while loading.
                mCoverView.setVisibility(GONE);
                onPlayStateChanged();
                if (mOnFirstFrameStartListener != null) {
                    mOnFirstFrameStartListener.onRenderingStart();
                }
            }
        });
        mAliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                mPlaying = false;
                onPlayStateChanged();
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
            }
        });
        mAliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // After an error, start does nothing until a new source or rePlay prepares again.
                mPrepared = false;
                mPlaying = false;
                onPlayStateChanged();
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(errorInfo);
                }
            }
        });

        //播放画面
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player renders only while a surface exists. It is detached when the surface
                // is destroyed and attached again when the surface is recreated.
                mAliPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Asks for a redraw when the surface size changes, for example after rotating
                // between modes.
                mAliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mAliPlayer.setDisplay(null);
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        //封面
        mCoverView = new ImageView(getContext());
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Hidden until setCoverUri or setCoverResource shows it.
        mCoverView.setVisibility(GONE);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        //控制条
        mControlView = new ControlView(getContext());
        // The back button starts hidden, and showBack reveals it.
        mControlView.setBackVisible(false);
        mControlView.setOnControlClickListener(new ControlView.OnControlClickListener() {
            @Override
            public void onBackClick() {
                // A host listener takes over completely. Without one, full screen first returns to
                // small, and only small mode leaves the page.
                if (mOnBackClickListener != null) {
                    mOnBackClickListener.onClick();
                } else if (mScreenMode == AliyunScreenMode.Full) {
                    changeScreenMode(AliyunScreenMode.Small, false);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }

            @Override
            public void onPlayStateClick() {
                // Toggles on the local flag; before preparation, start only refreshes the bar.
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }

            @Override
            public void onSeek(int position) {
                // The position from the bar goes straight to seekTo, in milliseconds.
                seekTo(position);
            }

            @Override
            public void onNextClick() {
                if (mOnPlayNextClickListener != null) {
                    mOnPlayNextClickListener.onPlayNext();
                }
            }

            @Override
            public void onSelectClick() {
                if (mOnSelectEpisodeClickListener != null) {
                    mOnSelectEpisodeClickListener.showSelectEpisode();
                }
            }

            @Override
            public void onMoreClick() {
                if (mOnShowMoreClickListener != null) {
                    mOnShowMoreClickListener.showMore();
                }
            }

            @Override
            public void onScreenModeClick() {
                // The bar's toggle never uses reverse landscape.
                changeScreenMode(mScreenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full, false);
            }
        });
        LayoutParams controlParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the bar to the bottom, over the video.
        controlParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mControlView, controlParams);

        //点击画面显示/隐藏控制条
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible bar means this click hides it, so the callback receives true when the
                // bar has just been hidden.
                boolean hide = mControlView.getVisibility() == VISIBLE;
                mControlView.setVisibility(hide ? GONE : VISIBLE);
                if (mOnControlViewHideCallBack != null) {
                    mOnControlViewHideCallBack.onControlViewHShowAndHide(hide);
                }
            }
        });
    }

    /**
     * 设置播放地址（网络地址或本地文件路径）并开始准备，自动播放由 setAutoPlay 决定。
     */
    public void setLocalSource(UrlSource source) {
        // Flags are reset before prepare, so start calls made before preparation are ignored and
        // the tick stops.
        mPrepared = false;
        mPlaying = false;
        mAliPlayer.setDataSource(source);
        mAliPlayer.prepare();
        onPlayStateChanged();
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        // Setting both the player and the local flag lets onPrepared mark playback as started
        // without calling start.
        mAliPlayer.setAutoPlay(autoPlay);
    }

    /**
     * 准备完成之前调用不起作用
     */
    public void start() {
        // When not prepared, mPlaying stays false and the bar is still refreshed.
        if (mPrepared) {
            mAliPlayer.start();
            mPlaying = true;
        }
        onPlayStateChanged();
    }

    public void pause() {
        // Always clears the flag, which ends the progress tick.
        mAliPlayer.pause();
        mPlaying = false;
        onPlayStateChanged();
    }

    /**
     * 从头重新加载当前地址并播放
     */
    public void rePlay() {
        // Stops and prepares the same source again; mPlayOnPrepared makes onPrepared start
        // playback whether or not auto-play is on.
        mAliPlayer.stop();
        mPrepared = false;
        mPlaying = false;
        mPlayOnPrepared = true;
        mAliPlayer.prepare();
        onPlayStateChanged();
    }

    /**
     * 毫秒
     */
    public void seekTo(long position) {
        mAliPlayer.seekTo(position);
        // Refreshes at once so the bar moves without waiting for the next tick.
        updateControlView();
    }

    /**
     * 毫秒
     */
    public long getCurrentPosition() {
        return mAliPlayer.getCurrentPosition();
    }

    /**
     * 毫秒，未知时为 0
     */
    public long getDuration() {
        return mAliPlayer.getDuration();
    }

    public void changeSpeed(SpeedValue speedValue) {
        mCurrentSpeed = speedValue;
        // Keeps the enum for getCurrentSpeed and passes its numeric value to the player.
        mAliPlayer.setSpeed(speedValue.getValue());
    }

    public SpeedValue getCurrentSpeed() {
        return mCurrentSpeed;
    }

    /**
     * 音量 0-1
     */
    public float getCurrentVolume() {
        return mAliPlayer.getVolume();
    }

    public void setCurrentVolume(float volume) {
        mAliPlayer.setVolume(volume);
    }

    /**
     * 记录亮度 0-255，窗口亮度由界面自己设置
     */
    public void setScreenBrightness(int screenBrightness) {
        mScreenBrightness = screenBrightness;
    }

    public int getScreenBrightness() {
        return mScreenBrightness;
    }

    /**
     * 切换全屏（横屏）或小屏（竖屏）。isReverse 为 true 时全屏使用反向横屏。
     */
    public void changeScreenMode(AliyunScreenMode targetMode, boolean isReverse) {
        // The mode is recorded and the bar updated before rotation is requested, so later
        // configuration handling sees the new mode.
        AliyunScreenMode fromMode = mScreenMode;
        mScreenMode = targetMode;
        mControlView.setScreenMode(targetMode);
        // Orientation can be requested only when the view's context is an Activity; otherwise only
        // the mode, the bar and the listener change.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (targetMode == AliyunScreenMode.Full) {
                activity.setRequestedOrientation(isReverse
                        ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (mOrientationChangeListener != null) {
            // fromPort is true whenever the previous mode was Small, including a repeated call
            // that targets Small again.
            mOrientationChangeListener.orientationChange(fromMode == AliyunScreenMode.Small, targetMode);
        }
    }

    public AliyunScreenMode getScreenMode() {
        return mScreenMode;
    }

    public void showBack() {
        mControlView.setBackVisible(true);
    }

    public void hideBack() {
        mControlView.setBackVisible(false);
    }

    public void hideNext() {
        mControlView.setNextVisible(false);
    }

    public void hideSelect() {
        mControlView.setSelectVisible(false);
    }

    /**
     * 隐藏全屏/小屏切换按钮
     */
    public void hideScreenOperation() {
        mControlView.setScreenModeVisible(false);
    }

    public void setCoverUri(String uri) {
        // Shows the cover again, and the next first frame hides it.
        mCoverView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(uri).into(mCoverView);
    }

    public void setCoverResource(Drawable drawable) {
        mCoverView.setVisibility(VISIBLE);
        mCoverView.setImageDrawable(drawable);
    }

    public PlayerConfig getPlayerConfig() {
        return mAliPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        mAliPlayer.setConfig(config);
    }

    public void onResume() {
        // Only refreshes the bar; it does not resume playback.
        onPlayStateChanged();
    }

    public void onStop() {
        // Pauses on stop; nothing restarts playback on resume.
        pause();
    }

    public void onDestroy() {
        // Removing the tick first stops it from querying a released player.
        mHandler.removeCallbacks(mProgressRunnable);
        mAliPlayer.release();
    }

    /**
     * 首帧画面开始显示
     */
    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        this.mOnFirstFrameStartListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.mOnErrorListener = listener;
    }

    public void setOnControlViewHideCallBack(OnControlViewHideCallBack callBack) {
        this.mOnControlViewHideCallBack = callBack;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        this.mOrientationChangeListener = listener;
    }

    /**
     * 不设置时，返回键在全屏时切回小屏，小屏时交给界面的返回
     */
    public void setOnBackClickListener(ControlView.OnBackClickListener listener) {
        this.mOnBackClickListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        this.mOnShowMoreClickListener = listener;
    }

    public void setOnSelectEpisodeClickListener(ControlView.OnSelectEpisodeClickListener listener) {
        this.mOnSelectEpisodeClickListener = listener;
    }

    public void setOnPlayNextClickListener(ControlView.OnPlayNextClickListener listener) {
        this.mOnPlayNextClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the tick when the view leaves the window; the next state change starts it again.
        mHandler.removeCallbacks(mProgressRunnable);
    }

    /**
     * 刷新控制条，播放中时按间隔继续刷新进度
     */
    private void onPlayStateChanged() {
        // Cancels any pending tick before running one now, so at most one loop is ever scheduled.
        mHandler.removeCallbacks(mProgressRunnable);
        mProgressRunnable.run();
    }

    private void updateControlView() {
        mControlView.setPlayState(isPlaying());
        // Position and duration come from the player in milliseconds.
        mControlView.setProgress(mAliPlayer.getCurrentPosition(), mAliPlayer.getDuration());
    }

    private boolean isPlaying() {
        return mPlaying;
    }

    /**
     * 控制条显示或隐藏
     */
    public interface OnControlViewHideCallBack {
        /**
         * isHide is true when the bar has just been hidden.
         */
        void onControlViewHShowAndHide(boolean isHide);
    }

    /**
     * 全屏/小屏切换后回调，fromPort 表示切换前是否为小屏
     */
    public interface OnOrientationChangeListener {
        void orientationChange(boolean fromPort, AliyunScreenMode currentMode);
    }
}
