/*
 * Holds the endpoint addresses that the network layer requests, as public string constants. Nearly
 * every one joins urlPrefix to a path under a shared version segment, so moving the REST host
 * means changing one value. Models pass these constants straight to OkGo request builders, as the
 * study-record models do with myCurriculum, subject_record and statistics, while JsonDataCallBack
 * adds the auth and signing headers. Several constants build an identical URL. chat and
 * liveChatWSS are written in full and ignore urlPrefix.
 */
package com.belnetia.question_jszg.net;

public class Api {

        /**
         * Each concatenation with this literal is a compile-time constant, so javac inlines the
         * resulting strings into calling classes. Callers must be recompiled, not just this class,
         * for a change here to take effect.
         */
        private static final String urlPrefix = "https://api.app-host.example";

        public static final String homeBanner = urlPrefix+"/mv1/picture/carousel";
        public static final String logOut = urlPrefix+"/mv1/user/logout";
        public static final String login = urlPrefix+"/mv1/user/login";

        public static final String curriculumList = urlPrefix+"/mv1/class-room";
        /**
         * This builds the same URL as classroomInfo. The two constants are independent, so editing
         * one path does not move the other.
         */
        public static final String curriculumList_fix = urlPrefix+"/mv1/class-room/classroom-info";
        public static final String curriculumDetails = urlPrefix+"/mv1/class-room/view";
        public static final String agreement = urlPrefix+"/mv1/default/agreement";
         public static final String videoUrl = urlPrefix+"/mv1/course/chapter";

        public static final String acquireShippingAddress = urlPrefix+"/mv1/user-address/view";
        public static final String deleteShippingAddress = urlPrefix+"/mv1/user-address/del";
        /**
         * This is identical to shippingAddressList. Both are separate constants, so a path change
         * has to be made in both places.
         */
        public static final String addShippingAddress = urlPrefix+"/mv1/user-address";
        public static final String provincesInfo = urlPrefix+"/mv1/user-address/region";
        public static final String shippingAddress = urlPrefix+"/mv1/user-address/put";
        public static final String shippingAddressList = urlPrefix+"/mv1/user-address";


        public static final String studyagain =  urlPrefix+"/mv1/user-study-again";
        public static final String studyRecord =  urlPrefix+"/mv1/user-study-record";
        public static final String orderList =  urlPrefix+"/mv1/user/order";
        /**
         * lecturesRecord and lessons_record differ only in the word order of their last segment,
         * course-log versus log-course, so they are distinct endpoints.
         */
        public static final String lecturesRecord = urlPrefix+"/mv1/user/course-log";
        /**
         * SubjectFragmentModel.onListRequestData requests this with no parameters. takeNotes
         * builds the same URL, while answerSheetTime swaps the user segment for exam.
         */
        public static final String subject_record = urlPrefix+"/mv1/user/log-exam";
        public static final String topicRecord = urlPrefix+"/mv1/user/question-log";
        public static final String lessons_record =  urlPrefix+"/mv1/user/log-course";



        public static final String classTeachers = urlPrefix+"/mv1/class-room/teachers";

        public static final String recordList = urlPrefix+"/mv1/course/record-list";
        public static final String newsType = urlPrefix+"/mv1/article-category/column";

        public static final String newsList = urlPrefix+"/mv1/article";
        public static final String newsDetails = urlPrefix+"/mv1/article/view";
        /**
         * modifyUserInfo builds this same address, so the two names differ only at the call site.
         */
        public static final String userInfo = urlPrefix+"/mv1/user/info";
        public static final String phone = urlPrefix+"/mv1/default/system";
        public static final String chapter =urlPrefix+"/mv1/course";
        public static final String search = urlPrefix+"/mv1/default/search";
        /**
         * This is written out in full, so it ignores urlPrefix. Its query string carries a fixed
         * sign value that travels with the constant.
         */
        public static final String chat = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=CHAT_SIGN_PLACEHOLDER";

         public static final String advertise = urlPrefix+"/mv1/advertise";

         /**
          * This appends view to the advertise path, matching the list-and-view pairing used by
          * newsList and newsDetails.
          */
         public static final String singleBanner = urlPrefix+"/mv1/advertise/view";

        public static final String cartList = urlPrefix+"/mv1/cart";
        public static final String addCart = urlPrefix+"/mv1/cart/add-cart";
        public static final String deleteCart = urlPrefix+"/mv1/cart/del";

        /**
         * Both of these live under the default segment rather than advertise, so they do not share
         * a base with the two constants above.
         */
        public static final String advertisecreen = urlPrefix+"/mv1/default/advertise-screen";
        public static final String advertisecreenclick = urlPrefix+"/mv1/default/click-advertise-screen";
        public static final String submitOrder = urlPrefix+"/mv1/order/submit";
        public static final String submitAnswerSheet = urlPrefix+"/mv1/exam/submit";
        public static final String payOrder = urlPrefix+"/mv1/order/pay-data";
        public static final String userresourceslist = urlPrefix+"/mv1/user/resources";
        public static final String learnRecord = urlPrefix+"/mv1/user/learn-record";
        public static final String upLoadingHead = urlPrefix+"/mv1/user/avatar";
        public static final String wXPayResult = urlPrefix+"/mv1/order/wx-return";
        public static final String aLiPayResult = urlPrefix+"/mv1/order/app-return";
        public static final String oneKeyLogin = urlPrefix+"/mv1/user/app-key-login";
        public static final String checkPhone = urlPrefix+"/mv1/user/check-code-validate";
        public static final String bindUser = urlPrefix+"/mv1/authorize/bind-user";
        public static final String register = urlPrefix+"/mv1/user/register";
        public static final String phoneCode = urlPrefix+"/mv1/user/forget-validate";
        public static final String changePassword = urlPrefix+"/mv1/user/forget-password";
        public static final String smsCode = urlPrefix+"/mv1/sms/send";
        public static final String verifyImg = urlPrefix+"/mv1/user/captcha-validate";
        public static final String imgPassword = urlPrefix+"/mv1/user/captcha";
        public static final String authSign = urlPrefix+"/mv1/authorize/auth-sign";
        public static final String versions = urlPrefix+"/mv1/default/topic-android";
        public static final String uploadPicture = urlPrefix+"/mv1/file/upload";
        public static final String planList = urlPrefix+"/mv1/user-plan";
        /**
         * orderList sits under user, while this one uses the bare order segment, so the two are
         * different URLs despite the related names.
         */
        public static final String orderDetails = urlPrefix+"/mv1/order";
        public static final String orderPreview = urlPrefix+"/mv1/order/submit-preview";


        public static final String examinationPaper = urlPrefix+"/mv1/exam/index-new";

        public static final String inviteList = urlPrefix+"/mv1/user/invite-code";
        public static final String comboPackageDetail = urlPrefix+"/mv1/combo/view";
        public static final String newComboPackageDetail = urlPrefix+"/mv1/combo/new-view";

        public static final String paperTitle = urlPrefix+"/mv1/question";
        public static final String sectionTitle = urlPrefix+"/mv1/section";
        public static final String sectionList = urlPrefix+"/mv1/section/view";
        public static final String informationYear = urlPrefix+"/mv1/exam/years";
        public static final String calendarDetails = urlPrefix+"/mv1/calendar-ex";
        public static final String getQRCode = urlPrefix+"/mv1/picture/qrcode";
        public static final String getAdvertise = urlPrefix+"/mv1/picture/advertise";
        /**
         * This differs from myCurriculum, with classroom-new versus class-room under user, so the
         * lesson-record model, which requests myCurriculum, does not depend on it.
         */
        public static final String myCurriculumNew = urlPrefix+"/mv1/user/classroom-new";
        public static final String getInviteId = urlPrefix+"/mv1/default/invite-source-id";
        public static final String getInviteCode = urlPrefix+"/mv1/default/invite-code";
        public static final String typeList =urlPrefix+"/mv1/exam/types";
        public static final String homeExamInfo = urlPrefix+"/mv1/user/exam-info";

        /**
         * This is the same URL as subject_record. Edit both if that path moves.
         */
        public static final String takeNotes = urlPrefix+"/mv1/user/log-exam";

        public static final String questionBankDetails =urlPrefix+"/mv1/class-room/exam-detail";

        public static final String coursePackage =urlPrefix+"/mv1/class-room/exam";

        public static final String goodsPackage =urlPrefix+"/mv1/class-room/goods";

        public static final String comboPackage =urlPrefix+"/mv1/combo";

        /**
         * LessonsRecordFragmentModel requests this with status set to all and tags the call with
         * its screen's class name.
         */
        public static final String myCurriculum =urlPrefix+"/mv1/user/class-room";
        public static final String myLive =urlPrefix+"/mv1/user/class-room-live";
        public static final String myClassSubNew =urlPrefix+"/mv1/user/classroom-sub";
        public static final String toDayLive =urlPrefix+"/mv1/live-course";

    public static final String teacherList =urlPrefix+"/mv1/teacher/new-list";

        public static final String teacherDetails =urlPrefix+"/mv1/teacher/new-view";

        public static final String attentionTeacher =urlPrefix+"/mv1/user/favorite-teacher";

        public static final String changeLoginPassword = urlPrefix+"/mv1/user/reset-password";
        public static final String myData = urlPrefix+"/mv1/default/my-source";
        public static final String myQuestionBank = urlPrefix+"/mv1/user/class-room-exam";
        /**
         * SubjectFragmentModel.getSubjectStatistic sends log_exam_id here and parses the reply as
         * PracticeReportBean.
         */
        public static final String statistics = urlPrefix+"/mv1/exam/total";
        public static final String lastWatchVideo = urlPrefix+"/mv1/class-room/last-record";
        public static final String upLoadingVideoProgress = urlPrefix+"/mv1/course/record";
        public static final String couponsList = urlPrefix+"/mv1/coupons/index";
        public static final String qiniu = urlPrefix+"/mv1/default/qiniu-token";
        public static final String liveDetail = urlPrefix+"/mv1/class-room/live-detail";
        public static final String liveList = urlPrefix+"/mv1/class-room/live";
        public static final String getLearningPlanNumber = urlPrefix+"/mv1/default/get-click-exam";
        public static final String addLearningPlanNumber = urlPrefix+"/mv1/default/click-exam";
        public static final String followTeacher = urlPrefix+"/mv1/teacher/follow";
        public static final String followStatus = urlPrefix+"/mv1/teacher/follow-status";
        public static final String applyTeacher = urlPrefix+"/mv1/teacher/apply";
        public static final String liveComboDetail = urlPrefix+"/mv1/live-course/view";
        public static final String livePlayUrl = urlPrefix+"/mv1/live-course/play-url";
        public static final String trialVideo = urlPrefix+"/mv1/class-room/audition";
        /**
         * This builds the same address as userInfo.
         */
        public static final String modifyUserInfo = urlPrefix+"/mv1/user/info";
        public static final String answerdetails = urlPrefix+"/mv1/user-class-room-question/answer-details";
        public static final String answeradd = urlPrefix+"/mv1/user-class-room-question/answer";
        /**
         * sendquestion and questionlist are one URL under two names.
         */
        public static final String sendquestion = urlPrefix+"/mv1/user-class-room-question";
        public static final String questionlist = urlPrefix+"/mv1/user-class-room-question";
        public static final String buyStatus = urlPrefix+"/mv1/class-room/buy-status";
        public static final String collecting = urlPrefix+"/mv1/user/favorite-exam";
        /**
         * collecting sits under user, collectTopic at the top level, and reviewCollectTopic adds a
         * list suffix to the user path. All three are distinct URLs.
         */
        public static final String collectTopic = urlPrefix+"/mv1/favorite";
        public static final String calendrexcode = urlPrefix+"/mv1/qrcode";
        public static final String calendrex = urlPrefix+"/mv1/calendar-ex/exam-view";
        public static final String playtoken = urlPrefix+"/mv1/default/app-blw-play-token";
        public static final String subjectsList = urlPrefix+"/mv1/subject";
        public static final String subjectexam = urlPrefix+"/mv1/exam/get-subject-exam";
        public static final String subjectsDetails = urlPrefix+"/mv1/subject/view";
        public static final String getAnswerId = urlPrefix+"/mv1/exam/answer";

    /**
     * This differs from subject_record and takeNotes only in its middle segment, exam instead of
     * user.
     */
    public static final String answerSheetTime = urlPrefix+"/mv1/exam/log-exam";

    public static final String usercouponslist = urlPrefix+"/mv1/user/coupons";
    public static final String usercoupons = urlPrefix+"/mv1/coupons/get-user-coupons";
    public static final String receivecoupons = urlPrefix+"/mv1/coupons/receive-coupons";
        public static final String combodiscount = urlPrefix+"/mv1/combo/discount";
        /**
         * This builds the same address as curriculumList_fix.
         */
        public static final String classroomInfo = urlPrefix+"/mv1/class-room/classroom-info";

        public static final String questionType = urlPrefix+"/mv1/problem/question-type";
        public static final String questionList = urlPrefix+"/mv1/problem/frequently-asked-question";
        public static final String feedback = urlPrefix+"/mv1/feed-back/add";

        public static final String learningTime = urlPrefix+"/mv1/user/learn-list";
        public static final String learningTotal = urlPrefix+"/mv1/user/learn-total";

        public static final String questionHistory = urlPrefix+"/mv1/question/history";
        public static final String inviteTotal = urlPrefix+"/mv1/user/invite-total";

        public static final String signStatus = urlPrefix+"/mv1/user-sign/status";
        public static final String sign = urlPrefix+"/mv1/user-sign";

        public static final String integral = urlPrefix+"/mv1/user/virtual-coin";
        public static final String articleLike = urlPrefix+"/mv1/article/up";
        public static final String articleTread = urlPrefix+"/mv1/article/down";
        public static final String articleStatus = urlPrefix+"/mv1/article/status";
        public static final String reviewCollectTopic = urlPrefix+"/mv1/user/favorite-exam-list";
        /**
         * This builds the same address as liveList.
         */
        public static final String teacherLiveStatus = urlPrefix+"/mv1/class-room/live";
        public static final String examType = urlPrefix+"/mv1/feed-back/exam-type";
        public static final String addExam = urlPrefix+"/mv1/feed-back/add-exam";
        /**
         * This is a batch path under the user-plan base that planList also uses.
         */
        public static final String deletePlan = urlPrefix+"/mv1/user-plan/batch-delete";
        public static final String subjectsYear = urlPrefix+"/mv1/class-room/years";
        /**
         * This WebSocket address is on a separate host and is independent of urlPrefix, so moving
         * the REST host leaves it unchanged.
         */
        public static final String liveChatWSS = "wss://chat.app-host.example/";

        public static final String wrongExamList = urlPrefix+"/mv1/user/wrong-exam-list";

        public static final String wrongTopic = urlPrefix+"/mv1/user/wrong-exam";

        public static final String wrongdel = urlPrefix+"/mv1/user/del-wrong-exam";
        public static final String user_delete = urlPrefix+"/mv1/user/deleteaccount";

        public static final String cancelOrder = urlPrefix+"/mv1/order/revoke";

        public static final String deleteOrder = urlPrefix+"/mv1/order/del";

        public static final String delTopicGroup = urlPrefix+"/mv1/topic-group/del-team";

        public static final String joinTopicGroup = urlPrefix+"/mv1/topic-group/join";

        public static final String getTopicGroup = urlPrefix+"/mv1/topic-group";

        public static final String changePhone = urlPrefix+"/mv1/user/change-phone";

    /**
     * This sits under exam, unlike paperTitle, which uses the top-level question segment.
     */
    public static final String submitAnswer = urlPrefix+"/mv1/exam/question";

    /**
     * This pairs with bindUser under the authorize segment.
     */
    public static final String bindCancel = urlPrefix+"/mv1/authorize/bind-cancel";

}
