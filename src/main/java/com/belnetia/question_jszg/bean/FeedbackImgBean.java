/*
 * Builds the feedback request body through setters only: a phone number, the content text, and a
 * list of FeedbackImgUrlBean, each wrapping one image URL string.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Request body of /mv1/feed-back/add. */
public class FeedbackImgBean {
    private String phone;
    private String feedback_content;
    private List<FeedbackImgUrlBean> feedback_img_url;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
    }

    /**
     * Keeps the list reference it is given without copying it, so changes made to that list
     * afterwards show up here as well.
     */
    public void setFeedback_img_url(List<FeedbackImgUrlBean> feedback_img_url) {
        this.feedback_img_url = feedback_img_url;
    }

    public static class FeedbackImgUrlBean {
        private String img;

        public void setImg(String img) {
            this.img = img;
        }
    }
}
