/*
 * Holds the combo part of a live-course detail reply: data wraps a list of combos, each with an id
 * and a display name. No code here assigns the fields, so any part missing from the reply reads as
 * null.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/live-course/view. */
public class LiveDetailComboBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ComboBean> comboList;

        public List<ComboBean> getComboList() {
            return comboList;
        }

        public static class ComboBean {
            private String combo_id;
            private String name;

            public String getCombo_id() {
                return combo_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
