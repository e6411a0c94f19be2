/*
 * Wraps an image and a wechat_number string in a data node; both are read-only text and null if
 * never filled.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/picture/qrcode. */
public class QRCodeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String wechat_number;

        public String getImg() {
            return img;
        }

        public String getWechat_number() {
            return wechat_number;
        }
    }
}
