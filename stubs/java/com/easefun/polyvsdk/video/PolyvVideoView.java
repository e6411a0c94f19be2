/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

import java.io.File;

/**
 * The video view. It draws nothing: it keeps the play state of the vid (a downloaded file first,
 * else {@code <polyv.base>/video/<vid>.mp4}) and reports prepared, completion and errors on the
 * main thread. The duration is known only for downloaded files; without it there is no completion.
 */
public class PolyvVideoView extends FrameLayout {

    /** Neither a downloaded file nor an address for the vid. */
    public static final int ERROR_NO_SOURCE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String vid;
    private boolean prepared;
    private boolean playing;
    private int duration;
    /** Position when playback last started or paused. */
    private long position;
    private long startedAt;

    private IPolyvOnPreparedListener2 onPreparedListener;
    private IPolyvOnCompletionListener2 onCompletionListener;
    private IPolyvOnErrorListener2 onErrorListener;

    /**
     * Completion here is only a timer posted for the remaining duration, not the end of a played
     * stream as in Polyv's view.
     */
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            position = duration;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(IPolyvOnErrorListener2 listener) {
        this.onErrorListener = listener;
    }

    /**
     * Loads the vid and plays it once prepared.
     */
    public void setVid(final String vid) {
        reset();
        this.vid = vid;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!vid.equals(PolyvVideoView.this.vid)) {
                    return;
                }
                File file = localFile(vid);
                if (file == null && PolyvSDKClient.getInstance().getVideoUrl(vid) == null) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(ERROR_NO_SOURCE);
                    }
                    return;
                }
                duration = file == null ? 0 : probeDuration(file.getPath());
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                start();
            }
        });
    }

    public String getCurrentVid() {
        return vid;
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (duration > 0 && position >= duration) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        // In this stub the position is only time counted on the uptime clock since start() plus
        // the position saved at the last pause, so it advances with no media decoded at all;
        // Polyv's view plays the video through a real player and reports that player's position.
        long current = playing ? position + SystemClock.uptimeMillis() - startedAt : position;
        return (int) (duration > 0 ? Math.min(current, duration) : current);
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Stops playback and forgets the vid.
     */
    public void release() {
        reset();
        vid = null;
    }

    private void reset() {
        handler.removeCallbacks(completion);
        prepared = false;
        playing = false;
        duration = 0;
        position = 0;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (duration > 0) {
            handler.postDelayed(completion, duration - position);
        }
    }

    private static File localFile(String vid) {
        for (int bitrate = 3; bitrate >= 0; bitrate--) {
            File file = PolyvSDKClient.getInstance().getVideoFile(vid, bitrate);
            if (file != null && file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static int probeDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
