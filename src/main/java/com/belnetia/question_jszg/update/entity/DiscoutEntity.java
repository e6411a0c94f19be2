/*
 * Holds one discount offer as strings with getters only: an image, the discount value and its end
 * time, all wrapped in the reply's data object. The end time stays text, so any countdown must
 * parse it first.
 */
package com.belnetia.question_jszg.update.entity;

/** Reply of /mv1/combo/discount. */
public class DiscoutEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String discount;
        private String end_time;

        public String getImg() {
            return img;
        }

        public String getDiscount() {
            return discount;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
