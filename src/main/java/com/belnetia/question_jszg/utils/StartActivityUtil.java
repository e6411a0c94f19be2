/*
 * Overloads that build an explicit Intent for a target activity class, optionally add extras, a
 * data Uri or a request code, and start it from a Context, an Activity or a Fragment. The
 * request-code variants use startActivityForResult, so the result returns to whichever Activity or
 * Fragment did the launch.
 */
package com.belnetia.question_jszg.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class StartActivityUtil {
    public static void start(Context context, Class<?> clzz) {

                Intent intent = new Intent();
                intent.setClass(context, clzz);
                //非 Activity 的 Context 启动 activity 需要设置 FLAG_ACTIVITY_NEW_TASK
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

    }
    public static void start(Activity activity, Class<?> clzz) {

        Intent intent = new Intent();
        intent.setClass(activity, clzz);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, Class<?> clzz, Bundle bundle) {

        Intent intent = new Intent();
        // The bundle's extras are copied into the intent; the order relative to setClass does not
        // matter, because setClass only sets the component.
        intent.putExtras(bundle);
        intent.setClass(activity, clzz);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, Fragment fragment, Class<?> clzz) {

        Intent intent = new Intent();
        // The activity only supplies the package for the component, while the fragment performs
        // the launch.
        intent.setClass(activity, clzz);
        fragment.startActivity(intent);
    }

    public static void start(Activity activity, Fragment fragment, Class<?> clzz, Bundle bundle) {

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity, clzz);
        fragment.startActivity(intent);
    }

    public static void start(Activity activity, Fragment fragment, Class<?> clzz,  Uri uri,int requestCode) {

        Intent intent = new Intent();
        // The Uri becomes the intent's data, which the target reads through getData.
        intent.setData(uri);
        intent.setClass(activity, clzz);
        // Launching through the fragment delivers the result to the fragment's onActivityResult
        // with this requestCode.
        fragment.startActivityForResult(intent,requestCode);
    }


    public static void start(Activity activity, Class<?> clzz, int requestCode) {

        Intent intent = new Intent();
        intent.setClass(activity, clzz);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void start(Activity activity, Class<?> clzz, Bundle bundle, int requestCode) {

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity, clzz);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void start(Activity activity, Fragment fragment, Class<?> clzz, int requestCode) {

        Intent intent = new Intent();
        intent.setClass(activity, clzz);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void start(Activity activity, Fragment fragment, Class<?> clzz, Bundle bundle, int requestCode) {

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity, clzz);
        fragment.startActivityForResult(intent,requestCode);
    }


    public static void start(Activity activity, Class<?> clzz,  Uri uri,int requestCode) {

        Intent intent = new Intent();
        intent.setData(uri);
        intent.setClass(activity, clzz);
        activity.startActivityForResult(intent,requestCode);
    }

}
