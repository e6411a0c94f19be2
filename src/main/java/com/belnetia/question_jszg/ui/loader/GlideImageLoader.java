/*
 * Wraps Glide in static helpers that each build a RequestOptions with normal priority and
 * DiskCacheStrategy.ALL, choose a placeholder, error image, size or transformation, and load a
 * URL, resource id or model into an ImageView. Helpers without a Context argument use the
 * application context from MainApplication through getGlobalContext. Other helpers resize a view's
 * layout params from an image's dimensions and save a downloaded bitmap as a JPEG, then ask the
 * gallery to scan it. There are also helpers that fetch Glide's downloaded file on an RxJava io
 * thread, copy files, and play a resource GIF with a completion callback timed from its frame
 * delays. The class keeps no fields, so each call stands alone and no call order is required.
 */
package com.belnetia.question_jszg.ui.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.MainApplication;
import com.belnetia.question_jszg.ui.loader.transform.GlideRoundTransform;
import com.belnetia.question_jszg.utils.FileUtils;
import com.belnetia.question_jszg.utils.IntentUtils;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Holds only static helpers and no fields, so every call builds its own request options and shares
 * nothing with other calls.
 */
public class GlideImageLoader {

    /**
     * Requests started with the application context are bound to the application lifecycle rather
     * than to an activity's, so leaving a screen does not cancel them.
     */
    private static Context getGlobalContext() {
        return MainApplication.getContext();
    }


    /**
     * 加载图片，默认的显示方式
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        // Same request as the Context overload, run against the application context.
        loadImage(getGlobalContext(), imageView, imageUrl);
    }

    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        // A null or empty URL returns here before Glide is called, so no request is started for
        // this view; the same log text is shared by most helpers below.
        if (TextUtils.isEmpty(imageUrl)) {
            LogUtils.e("loadCircleImage imageUrl is null");
            return;
        }


        // Only an error image is set, so default_new_icon appears only when the load fails;
        // DiskCacheStrategy.ALL keeps both the fetched source data and the decoded result on disk.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .error(R.mipmap.default_new_icon)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载图片，默认的显示方式,当网络不好的时候 ，显示默认图
     */
    public static void loadImageWithError(ImageView imageView, String imageUrl, int errorResId) {
        if (TextUtils.isEmpty(imageUrl)) {
            LogUtils.e("loadCircleImage imageUrl is null");
            return;
        }

        // The one errorResId serves as both placeholder and error image, so the view shows the
        // same drawable while loading and after a failure.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(errorResId)
                .error(errorResId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getGlobalContext()).load(imageUrl).apply(options).into(imageView);
    }

    public static void loadImageWithEP(ImageView imageView, String imageUrl, int errorResId, int emptyResId) {
        if (TextUtils.isEmpty(imageUrl)) {
            LogUtils.e("loadCircleImage imageUrl is null");
            return;
        }

        // emptyResId is shown while the request runs and errorResId replaces it only if the load
        // fails.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(emptyResId)
                .error(errorResId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getGlobalContext()).load(imageUrl).apply(options).into(imageView);
    }


    /**
     * 加载大小可自设的图
     */
    public static void loadSizeImage(ImageView imageView, String imageUrl, int size) {
        if (TextUtils.isEmpty(imageUrl)) {
            LogUtils.e("loadCircleImage imageUrl is null");
            return;
        }

        // override(size) sets both target width and height to size, so passing 200 asks Glide to
        // decode for a 200 by 200 box instead of the view's measured size.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置错误重试的图片资源
                .error(R.mipmap.default_new_icon)
                //禁止动画，为了避免出现各种异常，并增加显示速度
                .dontAnimate()
                //设置图片的大小
                .override(size)
                //设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getGlobalContext()).load(imageUrl).apply(options).into(imageView);
    }


    /**
     * 加载用户的头像
     */
    public static void loadImageUser(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            LogUtils.e("loadCircleImage imageUrl is null");
            return;
        }

        // The launcher icon serves as both placeholder and error image, so a missing or broken
        // avatar still shows that icon.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置错误重试的图片资源
                .error(R.mipmap.ic_launcher)
                //设置加载的图片
                .placeholder(R.mipmap.ic_launcher)
                //禁止动画，为了避免出现各种异常，并增加显示速度
                .dontAnimate()
                //设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getGlobalContext()).load(imageUrl).apply(options).into(imageView);
    }

    public static void loadSmallImage(Context context, ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            LogUtils.e("loadCircleImage imageUrl is null");
            return;
        }

        String[] imageNames = imageUrl.split("[.]");

        StringBuffer smallImageNames = new StringBuffer();

        for (int i = 0; i < imageNames.length; i++) {
            smallImageNames.append(imageNames[i]);
            if (i == imageNames.length - 2) {
                smallImageNames.append("_small");
            }
            smallImageNames.append(".");

            // Each pass appends a dot after its part, so the dot added after the final part is
            // removed here.
            if (i == imageNames.length - 1) {
                smallImageNames.delete(smallImageNames.length() - 1, smallImageNames.length());
            }
        }

        LogUtils.d("smallImageUrl is:" + smallImageNames.toString());

        // No placeholder or error image is set for the derived small-image URL, unlike loadImage.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //禁止动画，为了避免出现各种异常，并增加显示速度
                .dontAnimate()
                //设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(smallImageNames.toString()).apply(options).into(imageView);
    }

    /**
     * 加载图片，占位图
     */
    public static void loadImageWithPlaceHolder(ImageView imageView, String imageUrl) {
        loadImageWithPlaceHolder(getGlobalContext(), imageView, imageUrl);
    }


    /**
     * 加载图片，占位图，Context Activity
     */
    public static void loadImageWithPlaceHolder(Context context, ImageView imageView, String imageUrl) {


        // No empty-URL check here; the request is always handed to Glide, with default_new_icon as
        // both placeholder and error image.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置加载的图片
                .placeholder(R.mipmap.default_new_icon)
                //设置错误重试的图片资源
                .error(R.mipmap.default_new_icon)
                //禁止动画，为了避免出现各种异常，并增加显示速度
                .dontAnimate()
                //设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载图片，占位图和错误图自定义
     */
    public static void loadImageWithPlaceHolder(ImageView imageView, String imageUrl, int holderResId, int errorResId) {

        // PREFER_RGB_565 stores two bytes per pixel and no alpha, instead of four. SIZE_ORIGINAL
        // decodes at the source's own dimensions whatever the view size is, so a 4000 by 3000
        // image takes about 4000 × 3000 × 2 = 24,000,000 bytes once decoded.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置加载的图片
                .placeholder(holderResId)
                //设置错误重试的图片资源
                .error(errorResId)
                //禁止动画，为了避免出现各种异常，并增加显示速度
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                //设置图片大小
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                //设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getGlobalContext()).load(imageUrl).apply(options).into(imageView);
    }


    /**
     * 加载图片，方形占位图
     */
    public static void loadImageWithPlaceHolderSquare(ImageView imageView, String imageUrl) {

        // Same options as loadImageWithHeadPlaceHolder, but always run against the application
        // context.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置加载的图片
                .placeholder(R.mipmap.ic_launcher)
                //设置错误重试的图片资源
                .error(R.mipmap.ic_launcher)
                //禁止动画，为了避免出现各种异常，并增加显示速度
                .dontAnimate()
                //设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getGlobalContext()).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载图片，头像占位图
     */
    public static void loadImageWithHeadPlaceHolder(Context context, ImageView imageView, String imageUrl) {

        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置加载的图片
                .placeholder(R.mipmap.ic_launcher)
                //设置错误重试的图片资源
                .error(R.mipmap.ic_launcher)
                //禁止动画，为了避免出现各种异常，并增加显示速度
                .dontAnimate()
                //设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载CircleImage
     */
    public static void loadCircleImage(ImageView imageView, String imageUrl) {
        loadCircleImage(getGlobalContext(), imageView, imageUrl);
    }


    /**
     * 加载CircleImage
     */
    public static void loadCircleImage(Context context, ImageView imageView, String imageUrl) {

        // CropCircleTransformation is applied to the decoded image, and the transformed result is
        // what DiskCacheStrategy.ALL stores alongside the source data.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置加载的图片
                .placeholder(R.mipmap.ic_launcher)
                //设置错误重试的图片资源
                .error(R.mipmap.ic_launcher)
                //禁止动画，为了避免出现各种异常，并增加显示速度
                .dontAnimate()
                .transform(new CropCircleTransformation())
                //设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载CircleImage
     */
    public static void loadCircleImageAnonymity(Context context, ImageView imageView) {

        // Same circle-crop options as loadCircleImage but with default_new_icon as placeholder and
        // error image, and no URL parameter is taken.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置加载的图片
                .placeholder(R.mipmap.default_new_icon)
                //设置错误重试的图片资源
                .error(R.mipmap.default_new_icon)
                //禁止动画，为了避免出现各种异常，并增加显示速度
                .dontAnimate()
                .transform(new CropCircleTransformation())
                //设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load("").apply(options).into(imageView);
    }


    /**
     * @描述 缩略图
     */
    public static void loadThumbnailImage(ImageView imageView, String imageUrl) {

        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置加载的图片
                .placeholder(R.mipmap.default_new_icon)
                //设置错误重试的图片资源
                .error(R.mipmap.default_new_icon)
                //禁止动画，为了避免出现各种异常，并增加显示速度
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // thumbnail(0.5f) starts a second request at half the target size and shows it until the
        // full image arrives; for an 800 by 600 view the thumbnail is decoded for 400 by 300.
        Glide.with(getGlobalContext()).load(imageUrl).apply(options).thumbnail(0.5f).into(imageView);
    }


    /**
     * 设置最大宽度
     * 设置图片大小
     */
    public static ViewGroup.LayoutParams setWidth(View view, int imageWidth, int imageHeight) {
        //按照屏幕宽度的一半来设置
        int maxW = (int) (UIUtils.getScreenWidth() / 2f);
        //按照屏幕宽度的2/3来设置
        int maxH = (int) (UIUtils.getScreenWidth() / 3 * 2f);

        // With a 1080-pixel screen width, maxW is 540 and maxH is 720. The overload takes maxH
        // before maxW, which is the order passed here.
        return setWidth(view, imageWidth, imageHeight, maxH, maxW);
    }

    /**
     * 设置最大宽度
     * 设置图片大小
     */
    public static ViewGroup.LayoutParams setWidth(View view, int imageWidth, int imageHeight, int maxH, int maxW) {
        //获取设定好的布局参数，及setContentView()中设置的控件属性
        ViewGroup.LayoutParams params = view.getLayoutParams();
        //图片宽<=图片高
        if (imageWidth <= imageHeight) {
            //显示图片的高>控件的高
            if (imageHeight > maxH) {
                //图片宽,等比例缩小,这时图片高==控件的高
                if (imageWidth >= maxW && imageHeight <= imageWidth * 3) {
                    //给布局设置宽和高,这样图片将自适应控件大小,而不会变形
                    params.width = imageWidth * maxH / imageHeight;
                    // Tall image that is also at least maxW wide and no more than three times
                    // taller than wide: height is fixed at maxH and width keeps the aspect ratio.
                    // With maxW 540 and maxH 720, a 600 by 1200 image becomes 360 by 720.
                    params.height = maxH;
                } else {
                    //图片宽,高都设为控件的规定值
                    params.width = maxW;
                    // Reached for tall images narrower than maxW or more than three times taller
                    // than wide. Both sides are forced to the limits, so a 300 by 1000 image
                    // becomes 540 by 720 and its aspect ratio is not kept.
                    params.height = maxH;
                }
            } else if (imageHeight < maxW) {
                // A short portrait image is scaled up so its height equals maxW; a 200 by 400
                // image becomes 270 by 540. An image with zero height reaches this division and
                // throws ArithmeticException.
                params.width = imageWidth * maxW / imageHeight;
                params.height = maxW;
            } else {
                // Portrait images whose height lies between maxW and maxH keep their own size.
                params.width = imageWidth;
                params.height = imageHeight;
            }
        } else { //图片宽>图片高
            //显示的图片宽>太大屏幕
            if (imageWidth > maxH) {
                // A wide image is capped so its width equals maxH, with height scaled to match;
                // with maxH 720, 1600 by 900 becomes 720 by 405.
                params.width = maxH;
                params.height = imageHeight * maxH / imageWidth;
            } else if (imageWidth < maxW) {
                //图片宽过小
                params.width = maxW;
                // A narrow landscape image is widened to maxW with height scaled to match; with
                // maxW 540, 300 by 200 becomes 540 by 360.
                params.height = imageHeight * maxW / imageWidth;
            } else {
                // Landscape images whose width lies between maxW and maxH keep their own size.
                params.width = imageWidth;
                params.height = imageHeight;
            }

        }

        //注意最后要给控件设置新的布局参数
        view.setLayoutParams(params);
        // The returned params are the same object read from the view and set back on it. The view
        // must already carry layout params, because a null result from getLayoutParams would fail
        // at the first assignment.
        return params;
    }


    /**
     * @描述 加载圆角图片
     */
    public static void loadCornersImage(Context context, ImageView imageView, String imageUrl, int px) {

        // px is passed straight to GlideRoundTransform. This helper does not call dontAnimate,
        // unlike most others here.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置加载的图片
                .placeholder(R.mipmap.default_new_icon)
                //设置错误重试的图片资源
                .error(R.mipmap.default_new_icon)
                //Glide 支持图片圆角
                .transform(new GlideRoundTransform(px))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 模糊变换
     */
    public static void loadBlurImage(ImageView imageView, String imageUrl) {

        // The decode box is fixed at 1000 by 320 whatever the view size is, and BlurTransformation
        // is given a radius of 25.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置加载的图片
                .placeholder(R.mipmap.default_new_icon)
                //设置错误重试的图片资源
                .error(R.mipmap.default_new_icon)
                .dontAnimate()
                .override(1000, 320)
                //Glide 支持模糊变换
                .transform(new BlurTransformation(25))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getGlobalContext()).load(imageUrl).apply(options).into(imageView);
    }


    /**
     * 颜色滤镜
     */
    public static void loadColorFilterImage(ImageView imageView, Object model, int color) {

        // The model is typed Object, so whatever Glide's load accepts can be passed, such as a URL
        // string, resource id or File. ColorFilterTransformation tints the decoded image with the
        // given color.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置加载的图片
                .placeholder(R.mipmap.default_new_icon)
                //设置错误重试的图片资源
                .error(R.mipmap.default_new_icon)
                .dontAnimate()
                //颜色滤镜
                .transform(new ColorFilterTransformation(color))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getGlobalContext()).load(model).apply(options).into(imageView);
    }


    /**
     * @描述 根据图片地址下载图片并保存到相册
     */
    public static void getImageCacheFilePath(final Context mContext, String imgUrl) {
        // asBitmap makes Glide hand over a decoded Bitmap instead of a Drawable. Only
        // onResourceReady is overridden, so a failed load saves nothing and shows no message.
        Glide.with(mContext).asBitmap().load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {

                    // Glide calls onResourceReady on the main thread, so the JPEG encoding and
                    // file write in saveImageToGallery run there.
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        //这里可以获取到bitmap对象后，对该对象进行操作
                        try {
                            // Any exception from saving is printed and swallowed, so the caller of
                            // getImageCacheFilePath never learns of a failure.
                            GlideImageLoader.saveImageToGallery(mContext, bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * The file name is the current time in milliseconds plus ".jpg"; where the file is placed is
     * left to FileUtils.createImageFile.
     */
    public static void saveImageToGallery(Context mContext, Bitmap bmp) {

        //存放照片的文件
        File file = FileUtils.createImageFile(System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100 keeps the most detail the format allows, and any alpha in the
            // bitmap is dropped.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the finally block still closes the stream, and then the method
            // returns without the success toast or gallery scan.
            return;
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after the bitmap was written and the stream closed, so the toast and scan
        // refer to a complete file.
        LogUtils.e("已保存至：" + file.getAbsolutePath());
        ShowToast.showSuccess("图片保存成功");

        //通知图库更新
        IntentUtils.scanFile(mContext, file);
    }


    /**
     * 保存图片
     */

    public static void saveImage(Context context, String url, Consumer<File> consumer) {

        // The Observable emits exactly one File and then completes. subscribeOn(Schedulers.io())
        // keeps the blocking Glide call off the caller's thread, and
        // observeOn(Schedulers.newThread()) makes the consumer run on a fresh background thread.
        // The consumer must therefore post to the main thread before touching any view.
        Observable
                .create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> e) throws Exception {
                        // downloadOnly at SIZE_ORIGINAL fetches the unmodified source into Glide's
                        // disk cache, and get() blocks until that file is ready or the request
                        // fails.
                        File file = Glide.with(context)
                                .load(url)
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                        // Emitted only after get() returns; if it throws, the error consumer below
                        // receives the exception and the File consumer is never called.
                        e.onNext(file);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(consumer, new Consumer<Throwable>() {
                    // Errors are printed only, so the caller gets no signal that the download
                    // failed.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * This overwrites destFile. If an exception occurs, the destination may hold a partial copy.
     */
    public static void copy(File file, File destFile) {

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            // Opening the output stream truncates destFile before any bytes are read, so it is
            // emptied even if reading the source then fails.
            fis = new FileInputStream(file);
            fos = new FileOutputStream(destFile);

            // Data moves in 1024-byte chunks; a 2500-byte file is written as 1024, 1024 and then
            // 452 bytes.
            byte[] buffer = new byte[1024];
            int length;

            // read returns -1 at end of file, which ends the loop.
            while ((length = fis.read(buffer)) > 0) {

                fos.write(buffer, 0, length);

            }

        } catch (Exception e) {

            // Exceptions are printed, not rethrown, so the caller cannot tell a full copy from a
            // partial one.
            e.printStackTrace();

        } finally {

            try {

                if (fis != null) {
                    fis.close();
                }

                if (fos != null) {
                    fos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 播放Gif
     *
     * @param imageView
     * @param id
     * @param loopCount   循环次数，-1即是一直播放
     * @param gifListener 播放完毕回调
     */
    public static void loadGifFromId(final ImageView imageView, Integer id, final int loopCount, final GifListener gifListener) {
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // asGif makes Glide decode a GifDrawable, which the listener needs in order to read frame
        // timings. Returning false from both callbacks lets Glide set the result or error on
        // imageView as usual.
        Glide.with(getGlobalContext()).asGif().load(id).apply(options).listener(new RequestListener<GifDrawable>(){
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // On a failed load no delay is scheduled, so gifListener is never called.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                try {
                    // Reflection walks private Glide internals in order: the drawable's state, the
                    // state's frameLoader, and the loader's gifDecoder. The decoder is needed
                    // because GifDrawable exposes the frame count but not the delay of each frame.
                    Field state = GifDrawable.class.getDeclaredField("state");
                    state.setAccessible(true);
                    // 获取frameLoader
                    Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    frameLoader.setAccessible(true);

                    Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoder.setAccessible(true);
                    // 获取GifDecoder
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                    // The three field reads are chained from the inside out, starting with state
                    // on resource, then frameLoader on that state, then gifDecoder on the loader.
                    Object decoder=gifDecoder.get((frameLoader.get(state.get(resource))));
                    // GifDecoder.getDelay(int) gives the display
                    // time of one frame in milliseconds.
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    // The loop count is set on the drawable before timing is worked out, so
                    // playback stops after the same number of passes used for the delay.
                    resource.setLoopCount(loopCount);

                    // 累加每一帧的延时，得到一次播放的总时长
                    final int count = resource.getFrameCount();
                    // duration is the time for one pass through all frames in milliseconds; for
                    // example, 10 frames of 100 ms give 1000. The callback is scheduled once from
                    // this value times loopCount, and not at all for endless play.
                    int duration = 0;
                    // Each frame's delay is read from the decoder by index, from 0 to count - 1.
                    for (int i = 0; i < count; i++) {
                        duration = duration + (int)getDelay.invoke(decoder, i);
                    }
                    // With loopCount 3, a 1000 ms pass becomes 3000 ms; a loopCount of 0 or 1
                    // leaves the single-pass duration.
                    if (loopCount > 1) {
                        duration = duration * loopCount;
                    }
                    // Checked after the sum, so the frame delays are read even when the method
                    // then returns without scheduling anything.
                    if (loopCount == GifDrawable.LOOP_FOREVER) {
                        return false;
                    }

                    // postDelayed runs the Runnable on the view's UI thread after duration
                    // milliseconds. The callback therefore fires once, on the main thread.
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // gifListener may be null, in which case the timer still runs but
                            // nothing is called.
                            if (gifListener != null) {
                                gifListener.gifPlayComplete();
                            }
                        }
                    }, duration);

                } catch (NoSuchFieldException e) {
                    // Each reflection failure is printed and the method falls through to return
                    // false. The GIF still plays, but no completion callback is scheduled.
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                return false;
            }

        }).into(imageView);

    }

    public static void loadGifFromUrl(Context context, ImageView imageView, String gifUrl) {

        // Because of asGif, the URL must point to GIF data for the decode to succeed; otherwise
        // the request fails and shows default_new_icon.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置加载的图片
                .placeholder(R.mipmap.default_new_icon)
                //设置错误重试的图片资源
                .error(R.mipmap.default_new_icon)
                //设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).asGif().load(gifUrl).apply(options).into(imageView);
    }


    public static void loadFullScreenGif(Context context, ImageView imageView, int gifRes) {
    }

    /**
     * 加载图片，当服务器端的图片被删掉的时候，显示本地图片
     */
    public static void loadImageWithErrorImage(ImageView imageView, String imageUrl, @DrawableRes int errorResId) {

        // Only an error image is set and there is no empty-URL check, so the request always goes
        // to Glide and nothing is shown while loading.
        RequestOptions options = new RequestOptions()
                //设置图片加载的优先级
                .priority(Priority.NORMAL)
                //设置错误重试的图片资源
                .error(errorResId)
                //禁止动画，为了避免出现各种异常，并增加显示速度
                .dontAnimate()
                //设置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getGlobalContext()).load(imageUrl).apply(options).into(imageView);
    }



    /**
     * Called once by loadGifFromId, on the main thread, after the summed frame delays times the
     * loop count; it is never called when the loop count is LOOP_FORÉVER or when a step of the
     * frame-timing lookup fails.
     */
    public interface GifListener {
        void gifPlayComplete();
    }
}
