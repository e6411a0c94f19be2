/* Stand-in for the AliPlayer SDK (not served by any reachable registry): only the members this app calls. */
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;

/**
 * The player. Listeners are called on the main thread.
 */
public interface IPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    /** When true, playback starts as soon as the source is prepared. */
    void setAutoPlay(boolean autoPlay);

    void prepare();

    void start();

    void pause();

    void stop();

    void seekTo(long position);

    /** Milliseconds; 0 when unknown. */
    long getDuration();

    /** Milliseconds. */
    long getCurrentPosition();

    void setSpeed(float speed);

    void setVolume(float volume);

    float getVolume();

    /** The surface frames are drawn on; null takes it away. */
    void setDisplay(SurfaceHolder holder);

    void redraw();

    void release();
}
