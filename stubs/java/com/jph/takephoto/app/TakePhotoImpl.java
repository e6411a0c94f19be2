/* Stand-in for TakePhoto (com.jph.takephoto; not served by any reachable registry): only the members this app calls. */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.exifinterface.media.ExifInterface;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks from the gallery (ACTION_PICK) or shoots with the camera (ACTION_IMAGE_CAPTURE into a
 * MediaStore entry, so no FileProvider is needed), then optionally centre-crops to the aspect
 * ratio into the caller's file Uri and compresses. The work runs off the main thread; the result
 * listener is called on the main thread.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK = 0x7A01;
    private static final int RC_CAPTURE = 0x7A02;
    /**
     * Longest side a picture is decoded at before cropping, to bound memory.
     */
    private static final int MAX_DECODE = 2048;

    private static final String KEY_OUT = "takephoto_out_uri";
    private static final String KEY_CAPTURE = "takephoto_capture_uri";
    private static final String KEY_CROP = "takephoto_crop";
    private static final String KEY_ASPECT_X = "takephoto_aspect_x";
    private static final String KEY_ASPECT_Y = "takephoto_aspect_y";
    private static final String KEY_COMPRESS = "takephoto_compress";
    private static final String KEY_MAX_SIZE = "takephoto_max_size";
    private static final String KEY_MAX_PIXEL = "takephoto_max_pixel";
    private static final String KEY_RESERVE_RAW = "takephoto_reserve_raw";

    private final Activity activity;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Uri outUri;
    private Uri captureUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outUri = savedInstanceState.getParcelable(KEY_OUT);
        captureUri = savedInstanceState.getParcelable(KEY_CAPTURE);
        if (savedInstanceState.getBoolean(KEY_CROP)) {
            cropOptions = new CropOptions.Builder()
                    .setAspectX(savedInstanceState.getInt(KEY_ASPECT_X))
                    .setAspectY(savedInstanceState.getInt(KEY_ASPECT_Y))
                    .create();
        }
        if (savedInstanceState.getBoolean(KEY_COMPRESS)) {
            compressConfig = new CompressConfig.Builder()
                    .setMaxSize(savedInstanceState.getInt(KEY_MAX_SIZE))
                    .setMaxPixel(savedInstanceState.getInt(KEY_MAX_PIXEL))
                    .enableReserveRaw(savedInstanceState.getBoolean(KEY_RESERVE_RAW))
                    .create();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT, outUri);
        outState.putParcelable(KEY_CAPTURE, captureUri);
        outState.putBoolean(KEY_CROP, cropOptions != null);
        if (cropOptions != null) {
            outState.putInt(KEY_ASPECT_X, cropOptions.getAspectX());
            outState.putInt(KEY_ASPECT_Y, cropOptions.getAspectY());
        }
        outState.putBoolean(KEY_COMPRESS, compressConfig != null);
        if (compressConfig != null) {
            outState.putInt(KEY_MAX_SIZE, compressConfig.getMaxSize());
            outState.putInt(KEY_MAX_PIXEL, compressConfig.getMaxPixel());
            outState.putBoolean(KEY_RESERVE_RAW, compressConfig.isEnableReserveRaw());
        }
    }

    @Override
    public void onPickFromGallery() {
        outUri = null;
        cropOptions = null;
        pick();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        cropOptions = options;
        pick();
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        cropOptions = options;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "takephoto_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            captureUri = null;
        }
        if (captureUri == null) {
            listener.takeFail(null, "无法创建照片文件");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, RC_CAPTURE);
        } catch (ActivityNotFoundException e) {
            deleteCapture();
            listener.takeFail(null, "没有可用的相机");
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog argument is ignored, so no progress dialog is shown while
        // compressing; in the real TakePhoto library, true shows one.
        compressConfig = config;
    }

    private void pick() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(intent, RC_PICK);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(content, RC_PICK);
            } catch (ActivityNotFoundException e2) {
                listener.takeFail(null, "没有可用的相册");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_PICK) {
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                listener.takeCancel();
                return;
            }
            process(data.getData(), false);
        } else if (requestCode == RC_CAPTURE) {
            if (resultCode != Activity.RESULT_OK || captureUri == null) {
                deleteCapture();
                listener.takeCancel();
                return;
            }
            process(captureUri, true);
        }
    }

    private void deleteCapture() {
        if (captureUri != null) {
            try {
                activity.getContentResolver().delete(captureUri, null, null);
            } catch (RuntimeException ignored) {
                // The entry may already be gone.
            }
            captureUri = null;
        }
    }

    /**
     * Turns the picked or shot picture into files: cropped into outUri or copied into the cache,
     * then compressed when enabled.
     */
    private void process(final Uri source, final boolean fromCapture) {
        final Uri out = outUri;
        final CropOptions crop = cropOptions;
        final CompressConfig compress = compressConfig;
        new Thread(new Runnable() {
            @Override
            public void run() {
                TImage image = null;
                try {
                    File original;
                    boolean madeCopy = false;
                    if (crop != null && out != null && out.getPath() != null) {
                        original = new File(out.getPath());
                        cropInto(source, crop, original);
                    } else {
                        original = new File(workDir(), System.currentTimeMillis() + "." + extensionOf(source));
                        copy(source, original);
                        madeCopy = true;
                    }
                    image = TImage.of(original.getPath());
                    if (compress != null) {
                        File compressed = new File(workDir(), "compress_" + System.currentTimeMillis() + ".jpg");
                        compress(original, compress, compressed);
                        image.setCompressPath(compressed.getPath());
                        if (!compress.isEnableReserveRaw() && madeCopy) {
                            original.delete();
                        }
                    }
                    final TResult result = TResult.of(image);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.takeSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    final TResult result = image == null ? null : TResult.of(image);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.takeFail(result, "图片处理失败：" + e.getMessage());
                        }
                    });
                } finally {
                    if (fromCapture) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                deleteCapture();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private File workDir() {
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private String extensionOf(Uri uri) {
        String type = activity.getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        return extension == null ? "jpg" : extension;
    }

    private void copy(Uri source, File target) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        InputStream in = resolver.openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Decodes the picture upright, at most maxSide on its longer side.
     */
    private Bitmap decode(Uri source, int maxSide) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = resolver.openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = resolver.openInputStream(source);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        int degrees = 0;
        in = resolver.openInputStream(source);
        if (in != null) {
            try {
                degrees = new ExifInterface(in).getRotationDegrees();
            } catch (IOException ignored) {
                // No EXIF: keep as decoded.
            } finally {
                in.close();
            }
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        return bitmap;
    }

    /**
     * The crop is automatic: the largest centred rectangle with the aspect ratio is cut out and no
     * crop screen opens. The real TakePhoto library opens a crop screen, either the system's or
     * its own, where the user picks the area.
     */
    private void cropInto(Uri source, CropOptions crop, File target) throws IOException {
        Bitmap bitmap = decode(source, MAX_DECODE);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (crop.getAspectX() > 0 && crop.getAspectY() > 0) {
            // Largest centred rectangle with the requested ratio.
            if ((long) width * crop.getAspectY() > (long) height * crop.getAspectX()) {
                cropWidth = (int) ((long) height * crop.getAspectX() / crop.getAspectY());
            } else {
                cropHeight = (int) ((long) width * crop.getAspectY() / crop.getAspectX());
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(target);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        if (cropped != bitmap) {
            cropped.recycle();
        }
        bitmap.recycle();
    }

    private void compress(File original, CompressConfig config, File target) throws IOException {
        int maxPixel = config.getMaxPixel() > 0 ? config.getMaxPixel() : MAX_DECODE;
        Bitmap bitmap = decode(Uri.fromFile(original), maxPixel);
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxPixel) {
            float scale = (float) maxPixel / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        // Lower the JPEG quality step by step until the file fits maxSize (or quality reaches 10).
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (config.getMaxSize() > 0 && bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        OutputStream out = new FileOutputStream(target);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
    }
}
