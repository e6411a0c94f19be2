/*
 * Callback contract for a home page fragment: advertise, public class, curriculum, combo package
 * and live list entries each arrive as their own list, alongside a single subject bean, a live
 * play URL bean, a purchase status int, a banner as two strings, and four payload-free
 * notifications.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.AdvertiseBean;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.bean.ToDayLiveBean;
import com.belnetia.question_jszg.bean.TrialVideoBean;
import com.belnetia.question_jszg.bean.UserBean;

import java.util.List;

public interface IHomePageFragmentDataCallBackListener {
    void onNotMoreData();

    void onNotCurriculumDataCallBack();

    void onNotPublicClassDataCallBack();

    void onDataError();

    void onAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> list);

    void onPublicClassDataCallBack(List<TrialVideoBean.DataBean.ListBean> list);

    void onCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> list);

    /**
     * The banner comes as two plain strings rather than a bean.
     */
    void onSingleBannerDataCallBack(String string, String bannerUrl);

    void onBuyStatusDataCallBack(int buyStatus);

    void onCurriculumDataComboCallBack(List<ComboPackageBean.DataBean.ListBean> list);

    void onSubjectDataCallBack(UserBean.DataBean.SubjectBean subjectBean);

    void onGetLiveListDataCallBack(List<ToDayLiveBean.DataBean.ListBean> list);

    void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean dataBean);
}
