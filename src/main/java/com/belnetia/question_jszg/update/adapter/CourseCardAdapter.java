/*
 * Expandable course outline in which chapter rows (type 0) show or hide their lesson rows (type 1)
 * when clicked. A chapter's play label appears only when it has lessons. Each lesson's
 * tv_play_item2 is registered as a child click, so the caller's item-child listener handles
 * playback. The divider and background rules for lesson rows match those in CheckDownloadAdapter,
 * without checkboxes or download state.
 */
package com.belnetia.question_jszg.update.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.utils.ResUtils;

import java.util.List;

public class CourseCardAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each item's getItemType must return one of these codes for its layout to resolve.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public CourseCardAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.adapter_course_card_item_1);
        addItemType(TYPE_LEVEL_1, R.layout.adapter_course_card_item_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                // Any item reporting type 0 must be a chapter bean, or this cast throws
                // ClassCastException.
                final CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean) item;
                helper.setText(R.id.tv_title, chapterBean.getName());
                // A null lesson list and an empty one both hide tv_play_item1.
                if (chapterBean.getList() != null && chapterBean.getList().size() != 0) {
                    helper.getView(R.id.tv_play_item1).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_play_item1).setVisibility(View.GONE);
                }
                // The rotation is restored from the model on each bind because holders are
                // recycled.
                helper.getView(R.id.iv_arrow_right).setRotation(chapterBean.isExpanded() ? 90 : 0);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, since expanding or collapsing rows
                        // above this one changes it after binding.
                        int pos = helper.getAdapterPosition();
                        if (chapterBean.isExpanded()) {
                            helper.getView(R.id.iv_arrow_right).setRotation(0);
                            // The arrow is turned first, then the adapter removes or inserts the
                            // chapter's lesson rows.
                            CourseCardAdapter.this.collapse(pos);
                        } else {
                            helper.getView(R.id.iv_arrow_right).setRotation(90);
                            CourseCardAdapter.this.expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) item;
                helper.setText(R.id.tv_title_item2, listBean.getName());
                // Only the play label reports child clicks here, not the whole lesson row as in
                // the download list.
                helper.addOnClickListener(R.id.tv_play_item2);
                LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_item2);
                // The first two branches act the same way, so the divider is hidden on a chapter's
                // first lesson and shown on every later one.
                if (listBean.isFirst() && listBean.isEnd()) {
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                } else if (listBean.isFirst()) {
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                // The last lesson gets shape_4dp_bg_color_e9 and the others the _ver_ variant.
                // Both are set on every bind for recycled rows.
                if (listBean.isEnd()) {
                    linearLayout.setBackground(ResUtils.getDrawable(R.drawable.shape_4dp_bg_color_e9));
                } else {
                    linearLayout.setBackground(ResUtils.getDrawable(R.drawable.shape_4dp_bg_color_ver_e9));
                }
                break;
            default:
                break;
        }
    }
}
