/*
 * Holds a list of announcements whose entries count as equal when their ids match, so two entries
 * with the same id are the same announcement even if their content differs.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Login message of the live chat socket, carrying the announcement list. */
public class AnncBean {
    private List<AnncDataBean> placardList;

    public List<AnncDataBean> getPlacardList() {
        return placardList;
    }

    public static class AnncDataBean {
        private String id;
        private String content;

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AnncDataBean)) return false;
            // An entry with a null id is equal only to itself, through the identity check above,
            // so two entries without ids never match each other.
            return id != null && id.equals(((AnncDataBean) o).id);
        }

        @Override
        public int hashCode() {
            // Hashes only the id so that it agrees with equals; every entry with a null id hashes
            // to 0.
            return id == null ? 0 : id.hashCode();
        }
    }
}
