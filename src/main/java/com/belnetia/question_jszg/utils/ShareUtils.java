/*
 * Opens a share board and sends either a web link or a mini-program card to the platform the user
 * picks. Each goShare call first replaces the static mShareListener with a new CustomShareListener
 * tied to the calling activity, and the board callback reports results through that listener. The
 * six-argument overload lists four platforms and sends a mini-program card only for WEIXIN. The
 * seven-argument overload lists only WEIXIN and lets isNativeShare choose between the card and the
 * link. The listener reports outcomes with toasts.
 */
package com.belnetia.question_jszg.utils;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.belnetia.question_jszg.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

public class ShareUtils {


    // 分享回调
    private static UMShareListener mShareListener;

    /**
     * 分享
     *
     * @param mActivity
     * @param title          根据实际需要，分享标题，
     * @param descrip        分享描述，
     * @param shareUrl       分享的链接地址,
     * @param miniProgramUrl 小程序分享的地址，
     * @param pic            分享图片。
     */
    public static void goShare(Activity mActivity, String title, String descrip, String shareUrl, String miniProgramUrl, final String pic) {

        // Replaced on every call, and the board callback reads this static field when a platform
        // is tapped, so a second share opened before the first returns reports through the newer
        // listener.
        mShareListener = new CustomShareListener(mActivity);


        // The link media is built before the board opens and always uses the app logo as its
        // thumbnail, whatever pic holds.
        final UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(mActivity, R.mipmap.logo_192));  //缩略图
        web.setDescription(descrip);//描述

        //分享到的目标平台
        new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // Only a WEIXIN choice gets the mini-program card; WEIXIN_CIRCLE, SINA and QQ
                    // receive the plain link.
                    if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                        UMMin umMin = new UMMin(shareUrl);
                        //兼容低版本的网页链接
                        umMin.setThumb(StringUtils.isNull(pic) ? new UMImage(mActivity, R.mipmap.logo_192) : new UMImage(mActivity, pic));// 缩略图
                        umMin.setTitle(title);  //标题
                        umMin.setDescription(descrip); // 描述
                        // shareUrl serves as the card's web page link, while miniProgramUrl is the
                        // page path inside the mini program.
                        umMin.setPath(miniProgramUrl); //设置小程序页面路径
                        umMin.setUserName("YOUR_MINI_PROGRAM_ID");//小程序原始ID
                        new ShareAction(mActivity).withMedia(umMin).setPlatform(share_media).setCallback(mShareListener).share();
                    } else {
                        new ShareAction(mActivity).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                    }
                }).open();
    }


    public static void goShare(Activity mActivity, String title, String descrip, String shareUrl, String miniProgramUrl, final String pic, boolean isNativeShare) {

        mShareListener = new CustomShareListener(mActivity);


        final UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(mActivity, R.mipmap.logo_192));  //缩略图
        web.setDescription(descrip);//描述

        //分享到的目标平台
        new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.WEIXIN)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // isNativeShare true sends the plain link; false sends a mini-program card
                    // built the same way as in the other overload.
                    if (isNativeShare) {
                        new ShareAction(mActivity).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                    } else {
                        UMMin umMin = new UMMin(shareUrl);
                        //兼容低版本的网页链接
                        umMin.setThumb(StringUtils.isNull(pic) ? new UMImage(mActivity, R.mipmap.logo_192) : new UMImage(mActivity, pic));// 缩略图
                        umMin.setTitle(title);  //标题
                        umMin.setDescription(descrip); // 描述
                        umMin.setPath(miniProgramUrl); //设置小程序页面路径
                        umMin.setUserName("YOUR_MINI_PROGRAM_ID");//小程序原始ID
                        new ShareAction(mActivity).withMedia(umMin).setPlatform(share_media).setCallback(mShareListener).share();
                    }
                }).open();
    }
    /* 自定义分享监听器*/
    public static class CustomShareListener implements UMShareListener {

        /**
         * Held weakly so that a pending share result does not keep the activity alive.
         */
        private WeakReference<Activity> mActivity;

        public CustomShareListener(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            String name = share_media.name();
            // Compared by enum name; a WEIXIN_FAVORITE result gets its own message, shown with the
            // activity as the toast context.
            if (name.equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), share_media + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // MORE and SMS results show nothing, and every other platform gets the generic
                // success toast.
                if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS) {

                } else {
                    ToastUtils.show(" 分享成功啦");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Failures on MORE and SMS are silent; other platforms show a toast and log the
            // throwable's message when one is given.
            if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS) {


            } else {
                ToastUtils.show("分享失败");
                if (throwable != null) {
                    LogUtils.d("throw:" + throwable.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }
}
