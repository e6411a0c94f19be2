/*
 * Holds one page of a user's saved addresses plus the page count. It is filled from JSON only,
 * since no setters exist, and a field missing from the reply stays null, or 0 for the ints.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user-address. */
public class AddressListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {
            /**
             * Total number of pages; 0 when the reply leaves it out.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private int id;
            /**
             * The numeric region ids travel next to the *_name text fields, so a caller can show
             * the names without looking the ids up.
             */
            private int province_id;
            private int city_id;
            private int region_id;
            /**
             * receiver and mobile are plain strings with no format check here.
             */
            private String receiver;
            private String mobile;
            private String province_name;
            private String city_name;
            private String region_name;
            private String name;
            /**
             * An int, not a boolean, so callers compare it with a number; it is 0 when absent.
             */
            private int is_default;

            public int getId() {
                return id;
            }

            public int getProvince_id() {
                return province_id;
            }

            public int getCity_id() {
                return city_id;
            }

            public int getRegion_id() {
                return region_id;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getRegion_name() {
                return region_name;
            }

            public String getName() {
                return name;
            }

            public int getIs_default() {
                return is_default;
            }
        }
    }
}
