/*
 * A lesson catalogue screen implements these callbacks to show a combo's details, its lesson list,
 * and the end of paging.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.NewComboDetailBean;

import java.util.List;

public interface ILessonCatagueActivityView {
    void onM2PNotMoreData();

    void renderComboLessonList(List<CurriculumBean.DataBean.ListBean> list);

    void renderComboList(NewComboDetailBean.DataBean data);
}
