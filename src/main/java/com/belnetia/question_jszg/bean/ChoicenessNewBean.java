/*
 * Holds one page of picked articles as a list that can be set. Unlike most reply classes here,
 * each article has setters for its fields, so a page can be built in code as well as read.
 * Category and creation time can be set but have no getters, so only id, name, short name, image
 * and view count can be read back from an article.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** One page of the picked-articles carousel on the news tab. */
public class ChoicenessNewBean {
    private List<ChoicenessNewsBean> choiceness_news;

    public List<ChoicenessNewsBean> getChoiceness_news() {
        return choiceness_news;
    }

    /**
     * Replaces the whole page at once; articles are not merged into the existing list.
     */
    public void setChoiceness_news(List<ChoicenessNewsBean> choiceness_news) {
        this.choiceness_news = choiceness_news;
    }

    public static class ChoicenessNewsBean {
        private String id;
        private String category_id;
        private String name;
        private String short_name;
        private String img;
        /**
         * The view count is text, so it is shown as received and has to be parsed before any
         * numeric use.
         */
        private String view_count;
        private String created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
