/*
 * Maps the reply's data array to types, each with an id, a name and an image.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/exam/types. */
public class TypeListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * id and name have setters but img does not, so callers can rename or re-key a parsed or
     * hand-built entry while its image stays as read.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }
    }
}
