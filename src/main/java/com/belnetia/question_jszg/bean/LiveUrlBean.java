/*
 * Describes a live session's playback state: ids, a numeric status with its display text, is_buy,
 * the online count and the flv and playback URLs. Only live_id and live_status_str have setters,
 * so those two can be overwritten after the reply is read while the rest stay as received.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/live-course/play-url. */
public class LiveUrlBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String live_id;
        /**
         * live_status, is_buy and online_num are ints, so a key missing from the reply reads 0,
         * the same as a real 0.
         */
        private int live_status;
        private String live_status_str;
        private int is_buy;
        private int online_num;
        private String play_flv_url;
        private String play_back_url;
        private String frequency_no;

        public String getLive_id() {
            return live_id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public int getLive_status() {
            return live_status;
        }

        public String getLive_status_str() {
            return live_status_str;
        }

        public void setLive_status_str(String live_status_str) {
            this.live_status_str = live_status_str;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getOnline_num() {
            return online_num;
        }

        public String getPlay_flv_url() {
            return play_flv_url;
        }

        public String getPlay_back_url() {
            return play_back_url;
        }

        public String getFrequency_no() {
            return frequency_no;
        }
    }
}
