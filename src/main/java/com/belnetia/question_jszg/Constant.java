/*
 * Holds shared constants that callers compare against or pass along directly: string keys such as
 * "state", "from", "token", "cache" and "type", topic ids kept as numeric strings, int codes for
 * question kinds, list modes, login states and address edits, and the order status strings.
 * Nothing here is computed, so changing a value changes what every user of it sends or matches.
 */
package com.belnetia.question_jszg;

public class Constant {

    public static final int MEI_RI = 0;
    public static final int WANG_NIAN = 2;
    /**
     * Topic ids are strings ("4", "2", "5", "7") and all differ, so matching them needs string
     * equality, not int comparison.
     */
    public static final String CHAPTER_TOPIC_ID = "4";
    public static final String SECRET_VOLUME_TOPIC_ID = "2";
    public static final String TRUE_TOPIC_ID = "5";
    public static final String SIMULATION_TOPIC_ID = "7";
    public static final String STATE = "state";
    public static final String FROM = "from";
    public static final String TOKEN = "token";
    public static final String CACHE = "cache";
    /**
     * Int codes repeat across groups: 2 is the value of WANG_NIAN, WRONG_TOPIC, COLLECT, JUDGE,
     * SHEET_SUBMIT, MYCOURSE_BOUGHT and C, so a code only means something inside the group its
     * caller checks.
     */
    public static final int WRONG_TOPIC = 2;
    public static final int COLLECT = 2;
    public static final int RECORD = 0;


    public static final int START_THE_TOPIC = 0;

    public static final int SINGLE_CHOICE = 0;//单选
    public static final int MULTI_CHOICE = 1;//多选
    public static final int JUDGE = 2;//判断
    public static final int GAP_FILLING = 3;//填空
    public static final int SHORT_ANSWER = 4;//简答
    public static final int CHECK_THE_PARSING = 1;
    public static final int SHEET_SUBMIT = 2;

    public static final int CACHE_STATE = 0;
    /**
     * Holds the same text as STATE, so code using either constant reads and writes one key.
     */
    public static final String MYCOURSE_STATE = "state";
    public static final int MYCOURSE_LOGINOUT = 0;
    public static final int MYCOURSE_LOGININ = 1;
    public static final int MYCOURSE_BOUGHT = 2;

    public static final int EDIT_ADDRESS = 0;
    public static final int ADD_ADDRESS = 1;

    public static final int EXIT_ACCOUNT = 1;
    public static final String TYPE = "type";
    public static final int MY_COLLECT = 3;
    public static final int ERRORS = 1;
    public static final int MO_NI = 3;
    public static final int KAO_QIAN = 4;
    public static final int MATERIAL_PROBLEM = 5;

    public static final int ZHANG_JIE = 1;
    public static final int A = 0;
    public static final int B = 1;
    public static final int SUBJECT_REQ = 10010;//Activity请求码
    public static final int C = 2;
    public static final int D = 3;
    public static String DIALOG = "dialog";
    public static String IS_SINGLE = "isSingle";
    public static String SHARE = "share";
    public static final String ORDER_STATE = "orderState";

    //未支付
    public static final String ORDER_STATUS_PAY = "waitpay";
    //已支付
    public static final String ORDER_STATUS_PAID = "paid";
    //已取消
    public static final String ORDER_STATUS_CANCEL = "cancelled";
    //全部
    public static final String ORDER_STATUS_ALL = "all";

}
