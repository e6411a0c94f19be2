/*
 * Holds a feedback report on a question as fields named in the server's snake_case JSON keys,
 * filled through setters before it is sent.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Request body of /mv1/feed-back/add-exam. */
public class AddExamBean {
    private List<String> feedback_type;
    private String feedback_content;
    private String exam_id;
    private String question_id;
    private List<FeedbackImgUrlBean> feedback_img_url;

    public List<String> getFeedback_type() {
        return feedback_type;
    }

    public void setFeedback_type(List<String> feedback_type) {
        this.feedback_type = feedback_type;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setFeedback_img_url(List<FeedbackImgUrlBean> feedback_img_url) {
        this.feedback_img_url = feedback_img_url;
    }

    /**
     * Each image entry wraps one string under the key img, so the list serializes as objects
     * rather than bare strings.
     */
    public static class FeedbackImgUrlBean {
        private String img;

        public void setImg(String img) {
            this.img = img;
        }
    }
}
