/* Stand-in for the AliPlayer SDK (not served by any reachable registry): only the members this app calls. */
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.File;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        // The context is ignored, and the returned player neither decodes nor draws anything,
        // unlike the SDK's player, which plays and renders the video.
        return new StatePlayer();
    }

    /**
     * A player that renders nothing: it keeps play state and position for its source and reports
     * prepared, first frame, completion and errors on the main thread. The duration is known only
     * for local files; without it there is no completion.
     */
    private static class StatePlayer implements AliPlayer {

        private final Handler handler = new Handler(Looper.getMainLooper());

        private PlayerConfig config = new PlayerConfig();
        private String uri;
        private boolean autoPlay;
        private boolean prepared;
        private boolean playing;
        private boolean rendered;
        private long duration;
        /** Position when playback last started or paused. */
        private long position;
        private long startedAt;
        private float volume = 1f;

        private OnPreparedListener onPreparedListener;
        private OnRenderingStartListener onRenderingStartListener;
        private OnCompletionListener onCompletionListener;
        private OnErrorListener onErrorListener;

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

        @Override
        public void setDataSource(UrlSource source) {
            stop();
            uri = source == null ? null : source.getUri();
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            onPreparedListener = listener;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
            onRenderingStartListener = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            onCompletionListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            onErrorListener = listener;
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = config;
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public void prepare() {
            final String source = uri;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (source != uri) {
                        return;
                    }
                    if (source == null || source.isEmpty()) {
                        error(ErrorCode.ERROR_DATASOURCE_EMPTY);
                        return;
                    }
                    String path = localPath(source);
                    if (path != null && !new File(path).isFile()) {
                        error(ErrorCode.ERROR_FILE_NOT_FOUND);
                        return;
                    }
                    // The duration is read only from a local file through MediaMetadataRetriever,
                    // so a network source keeps duration 0, never reports completion and its
                    // position grows without limit, whereas the SDK reads the duration from the
                    // stream.
                    duration = path == null ? 0 : probeDuration(path);
                    prepared = true;
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared();
                    }
                    if (autoPlay) {
                        start();
                    }
                }
            });
        }

        @Override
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
            if (!rendered) {
                rendered = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (playing && onRenderingStartListener != null) {
                            onRenderingStartListener.onRenderingStart();
                        }
                    }
                });
            }
        }

        @Override
        public void pause() {
            if (playing) {
                position = getCurrentPosition();
                playing = false;
                handler.removeCallbacks(completion);
            }
        }

        @Override
        public void stop() {
            handler.removeCallbacks(completion);
            prepared = false;
            playing = false;
            rendered = false;
            duration = 0;
            position = 0;
        }

        @Override
        public void seekTo(long position) {
            this.position = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
            startedAt = SystemClock.uptimeMillis();
            if (playing) {
                scheduleCompletion();
            }
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public long getCurrentPosition() {
            long current = playing ? position + SystemClock.uptimeMillis() - startedAt : position;
            return duration > 0 ? Math.min(current, duration) : current;
        }

        /**
         * The speed is ignored, so the position always advances in real time, unlike the SDK,
         * which plays at the given rate.
         */
        @Override
        public void setSpeed(float speed) {
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void redraw() {
        }

        @Override
        public void release() {
            stop();
            uri = null;
            onPreparedListener = null;
            onRenderingStartListener = null;
            onCompletionListener = null;
            onErrorListener = null;
        }

        private void scheduleCompletion() {
            handler.removeCallbacks(completion);
            if (duration > 0) {
                handler.postDelayed(completion, duration - position);
            }
        }

        private void error(ErrorCode code) {
            if (onErrorListener != null) {
                ErrorInfo info = new ErrorInfo();
                info.setCode(code);
                onErrorListener.onError(info);
            }
        }

        /** The file path of a local source, or null for a network one. */
        private static String localPath(String source) {
            if (source.startsWith("/")) {
                return source;
            }
            if (source.startsWith("file:")) {
                return Uri.parse(source).getPath();
            }
            return null;
        }

        private static long probeDuration(String path) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return value == null ? 0 : Long.parseLong(value);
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
}
