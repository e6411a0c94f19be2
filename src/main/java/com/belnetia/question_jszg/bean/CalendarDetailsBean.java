/*
 * Nests calendar entries in three levels: data holds a list of groups, and each group holds a list
 * of info items that each carry a name and content.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/calendar-ex. */
public class CalendarDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private List<InfoListBean> infoList;

            public List<InfoListBean> getInfoList() {
                return infoList;
            }

            /**
             * One calendar item; name and content come from the reply and have only getters.
             */
            public static class InfoListBean {
                private String name;
                private String content;
                /**
                 * The only field that can be changed: end starts false and changes only through
                 * setEnd.
                 */
                private boolean end;

                public String getName() {
                    return name;
                }

                public String getContent() {
                    return content;
                }

                public boolean isEnd() {
                    return end;
                }

                public void setEnd(boolean end) {
                    this.end = end;
                }
            }
        }
    }
}
