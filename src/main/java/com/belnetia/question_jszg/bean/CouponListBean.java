/*
 * Defines a coupon list entry whose type, status, value, reduction and start and end times are all
 * strings. The entry is nested under a DataBean that itself holds no fields.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/user/coupons. */
public class CouponListBean {
    public static class DataBean {
        public static class ListBean {
            private String type;
            private String status;
            private String type_value;
            private String type_reduce;
            /**
             * The start and end times are text, so checking whether a coupon is currently valid
             * requires parsing them first.
             */
            private String start_time;
            private String end_time;

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getType_value() {
                return type_value;
            }

            public String getType_reduce() {
                return type_reduce;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
