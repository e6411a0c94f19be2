/* Stand-in for RichText (com.zzhoujay.richtext; not served by any reachable registry): only the members this app calls. */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Renders HTML into a TextView with android.text.Html. Images are loaded with Glide and put in
 * place when ready, each sized by the fix callback; taps on an image report all image sources and
 * the tapped index.
 */
public class RichText {

    /**
     * The rendering currently shown by each TextView. A late image load for an older rendering of
     * a recycled TextView is dropped.
     */
    private static final Map<TextView, WeakReference<RichText>> ACTIVE = new WeakHashMap<>();
    private static File cacheDir;

    private final RichTextConfig config;
    private final WeakReference<TextView> textViewRef;
    private final Context appContext;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<ImageTarget> targets = new ArrayList<>();

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textViewRef = new WeakReference<>(textView);
        this.appContext = textView.getContext().getApplicationContext();
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /**
     * Prepares the cache folder. Image bytes themselves are cached by Glide.
     */
    public static void initCacheDir(Context context) {
        if (cacheDir == null) {
            File dir = new File(context.getCacheDir(), "richText");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            cacheDir = dir;
        }
    }

    /**
     * Cancels every pending image load and forgets all renderings.
     */
    public static void recycle() {
        for (WeakReference<RichText> ref : new ArrayList<>(ACTIVE.values())) {
            RichText richText = ref.get();
            if (richText != null) {
                richText.cancel();
            }
        }
        ACTIVE.clear();
    }

    void generateAndSet() {
        final TextView textView = textViewRef.get();
        if (textView == null) {
            return;
        }
        WeakReference<RichText> previous = ACTIVE.put(textView, new WeakReference<>(this));
        RichText previousText = previous == null ? null : previous.get();
        if (previousText != null) {
            previousText.cancel();
        }
        String html = config.source == null ? "" : config.source;
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                ImageHolder holder = new ImageHolder(source, imageUrls.size());
                imageUrls.add(source);
                UrlDrawable drawable = new UrlDrawable();
                targets.add(new ImageTarget(holder, drawable));
                return drawable;
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);

        boolean clickable = config.clickable != null ? config.clickable : config.onImageClickListener != null;
        ImageSpan[] imageSpans = text.getSpans(0, text.length(), ImageSpan.class);
        if (clickable && imageSpans.length > 0) {
            for (ImageSpan span : imageSpans) {
                final int index = indexOf(span);
                if (index < 0) {
                    continue;
                }
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (config.onImageClickListener != null) {
                            config.onImageClickListener.imageClicked(new ArrayList<>(imageUrls), index);
                        }
                    }
                }, text.getSpanStart(span), text.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            MovementMethod current = textView.getMovementMethod();
            if (current instanceof LinkMovementMethod) {
                textView.setMovementMethod(null);
            }
        }
        textView.setText(text);

        for (ImageTarget target : targets) {
            // The library downloads and caches images through its own loader. This stub hands
            // every source to Glide instead, so Glide's loading and caching rules apply. The loads
            // start only after the text has been set.
            Glide.with(appContext).load(target.holder.getSource()).into(target);
        }
    }

    private int indexOf(ImageSpan span) {
        Drawable drawable = span.getDrawable();
        for (int i = 0; i < targets.size(); i++) {
            if (targets.get(i).drawable == drawable) {
                return i;
            }
        }
        return -1;
    }

    private void cancel() {
        for (ImageTarget target : targets) {
            Glide.with(appContext).clear(target);
        }
    }

    private boolean isCurrent(TextView textView) {
        if (textView == null) {
            return false;
        }
        WeakReference<RichText> ref = ACTIVE.get(textView);
        return ref != null && ref.get() == this;
    }

    /**
     * Puts a loaded image in place: asks the fix callback for the size, fits it to the TextView and
     * lays the text out again.
     */
    private void onImageLoaded(ImageTarget target, Drawable resource) {
        TextView textView = textViewRef.get();
        if (!isCurrent(textView)) {
            return;
        }
        ImageHolder holder = target.holder;
        int width = resource.getIntrinsicWidth();
        int height = resource.getIntrinsicHeight();
        holder.setSize(width, height);
        if (config.imageFixCallback != null) {
            // The library's ImageFixCallback also has onInit, onLoading and onSizeReady steps.
            // This stub calls only onImageReady here and onFailure on error. A size the callback
            // sets on the holder is read back just below.
            config.imageFixCallback.onImageReady(holder, width, height);
        }
        width = holder.getWidth();
        height = holder.getHeight();
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (available > 0 && width > 0 && (config.autoFix || width > available)) {
            height = (int) ((long) height * available / width);
            width = available;
        }
        target.drawable.setDrawable(resource, width, height, textView);
        if (resource instanceof Animatable && config.autoPlay) {
            ((Animatable) resource).start();
        }
        textView.setText(textView.getText());
    }

    private void onImageFailed(ImageTarget target) {
        if (config.imageFixCallback != null && isCurrent(textViewRef.get())) {
            config.imageFixCallback.onFailure(target.holder, new Exception("load image failed: " + target.holder.getSource()));
        }
    }

    private final class ImageTarget extends CustomTarget<Drawable> {

        final ImageHolder holder;
        final UrlDrawable drawable;

        ImageTarget(ImageHolder holder, UrlDrawable drawable) {
            this.holder = holder;
            this.drawable = drawable;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            onImageLoaded(this, resource);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            onImageFailed(this);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            drawable.clear();
        }
    }

    /**
     * The drawable placed in the text for an image. It is empty until the image is loaded, then
     * draws it at the chosen size and forwards animation frames to the TextView.
     */
    private static final class UrlDrawable extends Drawable implements Drawable.Callback {

        private Drawable inner;
        private WeakReference<TextView> host;

        void setDrawable(Drawable drawable, int width, int height, TextView textView) {
            inner = drawable;
            host = new WeakReference<>(textView);
            inner.setBounds(0, 0, width, height);
            inner.setCallback(this);
            setBounds(0, 0, width, height);
        }

        void clear() {
            if (inner != null) {
                inner.setCallback(null);
            }
            inner = null;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void invalidateDrawable(@NonNull Drawable who) {
            TextView textView = host == null ? null : host.get();
            if (textView != null) {
                textView.invalidate();
            }
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
            TextView textView = host == null ? null : host.get();
            if (textView != null) {
                textView.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
            }
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
            TextView textView = host == null ? null : host.get();
            if (textView != null) {
                textView.removeCallbacks(what);
            }
        }
    }
}
