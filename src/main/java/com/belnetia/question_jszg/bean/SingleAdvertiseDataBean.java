package com.belnetia.question_jszg.bean;

/** One advert: picture, title and the page it opens. */
public class SingleAdvertiseDataBean {
    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
