/* Stand-in for RichText (com.zzhoujay.richtext; not served by any reachable registry): only the members this app calls. */
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

/**
 * Options of one rendering, collected by RichTextConfigBuild.
 */
public final class RichTextConfig {

    final String source;
    final boolean autoPlay;
    final boolean autoFix;
    /**
     * Null means "clickable when an image click listener is set".
     */
    final Boolean clickable;
    final OnImageClickListener onImageClickListener;
    final ImageFixCallback imageFixCallback;

    private RichTextConfig(RichTextConfigBuild build) {
        this.source = build.source;
        this.autoPlay = build.autoPlay;
        this.autoFix = build.autoFix;
        this.clickable = build.clickable;
        this.onImageClickListener = build.onImageClickListener;
        this.imageFixCallback = build.imageFixCallback;
    }

    public static final class RichTextConfigBuild {

        private final String source;
        private boolean autoPlay;
        private boolean autoFix = true;
        private Boolean clickable;
        private OnImageClickListener onImageClickListener;
        private ImageFixCallback imageFixCallback;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /**
         * Groups this rendering under a tag (for example the Activity).
         */
        public RichTextConfigBuild bind(Object tag) {
            return this;
        }

        /**
         * Starts animated images (GIF) as soon as they are loaded.
         */
        public RichTextConfigBuild autoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /**
         * When true, every image is scaled to the TextView's width. When false, the size from the
         * fix callback (or the image's own size) is kept, shrunk only if wider than the TextView.
         */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild clickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            this.onImageClickListener = listener;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            this.imageFixCallback = callback;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.generateAndSet();
            return richText;
        }
    }
}
