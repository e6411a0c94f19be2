/*
 * Maps a reply whose data is a list of entries, each an image, a target url and text content.
 * getData hands out the parsed list itself, so every holder sees any change made to it.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/advertise/view. */
public class SingleBannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String url;
        private String content;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
