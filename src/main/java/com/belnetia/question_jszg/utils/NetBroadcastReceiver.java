/*
 * Turns connectivity broadcasts into a -1/0/1 network state and forwards it to a single callback.
 * The shared static instance holds at most one callback, which each setBinding call replaces.
 * getNetWorkState can also be called directly to read the state at any time.
 */
package com.belnetia.question_jszg.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播。一个实例供所有页面注册，回调交给最近调用 setBinding 的页面。
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    //无网络
    public static final int NETWORK_NONE = -1;
    //移动网络
    public static final int NETWORK_MOBILE = 0;
    //WIFI
    public static final int NETWORK_WIFI = 1;

    private static final NetBroadcastReceiver INSTANCE = new NetBroadcastReceiver();

    private NetEvevt mEvevt;

    public static NetBroadcastReceiver getInstanceReceiver() {
        return INSTANCE;
    }

    public void setBinding(NetEvevt evevt) {
        mEvevt = evevt;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netWorkState = getNetWorkState(context);
            // With no callback bound, the change is dropped.
            if (mEvevt != null) {
                mEvevt.onNetChange(netWorkState);
            }
        }
    }

    /**
     * 当前网络：-1 无网络，0 移动网络，1 WIFI
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as NETWORK_NONE.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_MOBILE;
            }
            // A connected network that is neither WIFI nor mobile is also reported as
            // NETWORK_WIFI.
            return NETWORK_WIFI;
        }
        return NETWORK_NONE;
    }

    /**
     * 网络变化回调
     */
    public interface NetEvevt {
        /**
         * Receives one of NETWORK_NONE, NETWORK_MOBILE or NETWORK_WIFI.
         */
        void onNetChange(int netMobile);
    }
}
