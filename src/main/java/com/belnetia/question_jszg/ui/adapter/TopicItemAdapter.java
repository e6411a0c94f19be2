package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.MultipleItem;

import java.util.List;

/**
 * Question rows of the practice-test mock (TopicFragment); it has no question data, so each row
 * shows only its type: 0 单选题, 1 多选题, 2 判断题, 3 填空题, 4 简答题.
 */
public class TopicItemAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    private boolean isMaterial;  //材料题里的小题
    private int mEntrance;       //1 进入时展示解析

    public TopicItemAdapter(List<MultipleItem> data, boolean isMaterial, int entrance) {
        super(data);
        this.isMaterial = isMaterial;
        this.mEntrance = entrance;
        addItemType(0, R.layout.topic_single_choice);
        addItemType(1, R.layout.topic_multiple_choice);
        addItemType(2, R.layout.topic_single_choice);
        addItemType(3, R.layout.topic_filling);
        addItemType(4, R.layout.topic_filling);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultipleItem item) {
        String[] types = {"单选题", "多选题", "判断题", "填空题", "简答题"};
        helper.setText(R.id.tv_Issue, "【" + types[item.getItemType()] + "】");
        helper.setGone(R.id.ll_Analysis, mEntrance == 1);
        // A material question has one error-report entry for the whole material, not per row.
        helper.setGone(R.id.ll_Tip, !isMaterial);
    }
}
