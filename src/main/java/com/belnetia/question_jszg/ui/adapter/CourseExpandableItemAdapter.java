/*
 * Shows a course's chapters as expandable groups: tapping a header row folds or unfolds its child
 * rows, and each child row has an action button whose label and style depend on whether the course
 * was bought. The constructor maps two view types to their layouts, and convert switches on the
 * holder's view type to choose which binding runs.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.Level0Item;

import java.util.List;

public class CourseExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These are the values the entities return from getItemType; an entity of type 0 must be a
     * Level0Item, or the cast in convert fails.
     */
    public static final int TYPE_CONTENT = -1;
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * Fixed for the adapter's lifetime, this flag selects the content button's label and style.
     */
    private final boolean mIsbuy;

    public CourseExpandableItemAdapter(List<MultiItemEntity> data,boolean isbuy) {
        super(data);
        addItemType(CourseExpandableItemAdapter.TYPE_LEVEL_0, R.layout.item_rlv_course_single_head);
        addItemType(CourseExpandableItemAdapter.TYPE_CONTENT, R.layout.chapter_item);
        mIsbuy = isbuy;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case CourseExpandableItemAdapter.TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing groups above this row shifts its position.
                        int pos = holder.getAdapterPosition();
                        // The toggle follows the item's own expanded flag, which the base
                        // adapter's expand and collapse keep up to date.
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;

            case CourseExpandableItemAdapter.TYPE_CONTENT:
                TextView button = holder.getView(R.id.txt_button);
                // A bought course shows "播放" (play) in white; otherwise the button shows "试听"
                // (trial listen) in the subject color. Each case also sets its own background
                // drawable.
                if (mIsbuy){
                    button.setText("播放");
                    button.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                    button.setBackgroundResource(R.drawable.backgroud_1dp_org_2dp_org);
                }else {
                    button.setText("试听");
                    button.setTextColor(ContextCompat.getColor(mContext,R.color.subjectColor));
                    button.setBackgroundResource(R.drawable.backgroud_1dp_org_4dp_white);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                break;
        }

    }
}
