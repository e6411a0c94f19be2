/*
 * Declares thirteen methods, four of which take no arguments. The others cover lists of courses,
 * combos, public classes, adverts and live items, plus a live play URL, a banner, the user's
 * subject and a buy status.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.AdvertiseBean;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.bean.ToDayLiveBean;
import com.belnetia.question_jszg.bean.TrialVideoBean;
import com.belnetia.question_jszg.bean.UserBean;

import java.util.List;

public interface IHomePageFragmentM2P {
    void onM2PCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> list);
    void onM2PCurriculumComboDataCallBack(List<ComboPackageBean.DataBean.ListBean> list);
    void onM2PNotMoreData();
    void onM2PNotCurriculumDataCallBack();
    void onM2PPublicClassDataCallBack(List<TrialVideoBean.DataBean.ListBean> data);
    void onM2PNotPublicClassDataCallBack();
    void onM2PAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> data);
    void onM2PGetLiveListDataCallBack(List<ToDayLiveBean.DataBean.ListBean> data);
    void onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean data);
    void onM2PDataError();
    /**
     * The banner arrives as two Strings, image and link, the same shape as in
     * ICurriculumFragmentM2P.
     */
    void onM2PSingleBannerDataCallBack(String image,String link);
    /**
     * Receives the SubjectBean nested in UserBean, not the separate SubjectBean type.
     */
    void onM2PSubjectDataCallBack(UserBean.DataBean.SubjectBean subject);
    void onM2PBuyStatusDataCallBack(int status);

}
