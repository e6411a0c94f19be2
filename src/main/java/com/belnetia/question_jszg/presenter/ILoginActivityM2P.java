/*
 * Each login step reports back through its own callback, and the phone-binding callback gets a
 * result code together with the phone number.
 */
package com.belnetia.question_jszg.presenter;

public interface ILoginActivityM2P {
    //加载成功
    void onM2PDataCallBack(boolean data);

    //短信验证码获取成功
    void onM2PCodeDataCallBack(boolean data);

    //绑定手机号码
    void onM2PBindPhoneDataCallBack(int code,String phone);

    //一键登录成功
    void onM2PAuthSignSucceedDataCallBack();

    //加载失败
    void onM2PErrorDataCallBack();
}
