/*
 * Holds the carousel reply as a list of DataBean, each giving the name, image URL and link URL for
 * one slide; the list stays null until filled.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/picture/carousel. */
public class HomeBannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String img;
        private String url;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
