/*
 * Holds the image string from the reply's data object; the key is image, not url as in UploadBean.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/user/avatar. */
public class UploadingHeadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
