/*
 * Shows combo options as checkboxes, with one checked row chosen by index. A row is checked only
 * when its index in the data equals the position stored by setItemCheck, which starts at 0, so the
 * first row is checked until another is chosen.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.LiveDetailComboBean;

import java.util.List;

public class LiveComboLessonListAdapter extends BaseQuickAdapter<LiveDetailComboBean.DataBean.ComboBean, BaseViewHolder> {

    /**
     * Index of the checked row; it defaults to 0.
     */
    private int position;
    public LiveComboLessonListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailComboBean.DataBean.ComboBean item) {

        // indexOf uses equals and returns the first match, so equal items share the first item's
        // index and check state.
        int indexOf = getData().indexOf(item);
        CheckBox cb_lessons_name = helper.getView(R.id.cb_lessons_name);
        if (indexOf == position){ //如果当前的item就是之前选择的item, 让他保持选择状态
            cb_lessons_name.setChecked(true);
        }else { //其他的item全部设置成未选择
            cb_lessons_name.setChecked(false);
        }
        helper.setText(R.id.cb_lessons_name,item.getName());
    }

    /**
     * Only stores the index; the caller must notify the adapter for rows to redraw.
     */
    public void setItemCheck(int position){
        this.position = position;
    }
}
