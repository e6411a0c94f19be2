/*
 * Lists file entries in a fixed row layout, showing only each file's name in
 * tv_question_group_file_name.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.PDFFileDataBean;

public class QuestionGroupFileAdapter extends BaseQuickAdapter<PDFFileDataBean, BaseViewHolder> {

    /**
     * Takes no layout or data; the item list is supplied to the adapter afterwards.
     */
    public QuestionGroupFileAdapter() {
        super(R.layout.item_question_group_file);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PDFFileDataBean item) {
        TextView tv = helper.getView(R.id.tv_question_group_file_name);
        tv.setText(item.getName());
    }
}
