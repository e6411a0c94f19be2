/*
 * Maps one group-purchase detail: name, image, team key, success flag, target and virtual counts,
 * time limits, the member list and a file list.
 */
package com.belnetia.question_jszg.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of /mv1/topic-group/{id}. */
public class TopicGroupDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean is Serializable, so serializing it also writes both lists, and their element types
     * must be Serializable as well; TopicGroupUserBean is.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String img;
        private String team_key;
        /**
         * is_success and target_num are ints, while virtual_num and the time fields are strings;
         * any arithmetic that mixes them needs parsing first.
         */
        private int is_success;
        private int target_num;
        private String limit_time;
        private String virtual_num;
        private String valid_time;
        private List<TopicGroupUserBean> user_list;
        private List<PDFFileDataBean> file_list;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getTeam_key() {
            return team_key;
        }

        public int getIs_success() {
            return is_success;
        }

        public int getTarget_num() {
            return target_num;
        }

        public String getLimit_time() {
            return limit_time;
        }

        public String getVirtual_num() {
            return virtual_num;
        }

        public String getValid_time() {
            return valid_time;
        }

        public List<TopicGroupUserBean> getUser_list() {
            return user_list;
        }

        public List<PDFFileDataBean> getFile_list() {
            return file_list;
        }
    }
}
