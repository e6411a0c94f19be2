/*
 * Two-level expandable list for choosing lessons to download. Chapter rows (type 0) expand or
 * collapse to show their lesson rows (type 1). Each lesson row binds a checkbox to its checked
 * flag and a status label to its download state, and states 1 and 2 force the box on. Clicks on a
 * lesson's ll_item2 container are registered as child clicks, so toggling the selection is left to
 * the caller's listener.
 */
package com.belnetia.question_jszg.update.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.utils.ResUtils;

import java.util.List;

public class CheckDownloadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type codes that each item's getItemType must return so the constructor's layout mapping
     * finds its layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public CheckDownloadAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.adapter_check_down_item_1);
        addItemType(TYPE_LEVEL_1, R.layout.adapter_check_down_item_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                // Any item reporting type 0 must be a chapter bean, or this cast throws
                // ClassCastException.
                final CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean) item;
                helper.setText(R.id.tv_title, chapterBean.getName());
                // The arrow's rotation is restored from the model on every bind, because a
                // recycled holder may still show another chapter's angle.
                helper.getView(R.id.iv_arrow_right).setRotation(chapterBean.isExpanded() ? 90 : 0);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, since expanding or collapsing rows
                        // above this one shifts it after binding.
                        int pos = helper.getAdapterPosition();
                        if (chapterBean.isExpanded()) {
                            helper.getView(R.id.iv_arrow_right).setRotation(0);
                            // The arrow is turned by hand before the adapter's collapse or expand
                            // removes or inserts the chapter's lesson rows.
                            CheckDownloadAdapter.this.collapse(pos);
                        } else {
                            helper.getView(R.id.iv_arrow_right).setRotation(90);
                            CheckDownloadAdapter.this.expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) item;
                helper.setText(R.id.tv_title_item2, listBean.getName());
                helper.addOnClickListener(R.id.ll_item2);
                LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_item2);
                // The first two branches act the same way: the divider is hidden on a chapter's
                // first lesson, whether or not it is also the last, and shown on every other
                // lesson.
                if (listBean.isFirst() && listBean.isEnd()) {
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                } else if (listBean.isFirst()) {
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                // The last lesson gets shape_4dp_bg_color_e9 and the others get the _ver_ variant.
                // Both branches run on each bind so recycled rows don't keep the wrong one.
                if (listBean.isEnd()) {
                    linearLayout.setBackground(ResUtils.getDrawable(R.drawable.shape_4dp_bg_color_e9));
                } else {
                    linearLayout.setBackground(ResUtils.getDrawable(R.drawable.shape_4dp_bg_color_ver_e9));
                }

                CheckBox cbDownItem = (CheckBox) helper.getView(R.id.cb_down_item);
                // The model's checked flag is applied first. States 2 and 1 below then override it
                // to true, so a lesson that is cached or downloading shows as checked whatever its
                // flag says.
                cbDownItem.setChecked(listBean.isChecked());
                TextView tvPlayItem2 = (TextView) helper.getView(R.id.tv_play_item2);
                // State 2 shows 已缓存 in the accent color, state 1 shows 下载中 in color_fb4343, and
                // any other value hides the label.
                if (listBean.getDownloadState() == 2) {
                    tvPlayItem2.setText("已缓存");
                    tvPlayItem2.setTextColor(ResUtils.getColor(R.color.color_528afd));
                    tvPlayItem2.setVisibility(View.VISIBLE);
                    cbDownItem.setVisibility(View.VISIBLE);
                    cbDownItem.setChecked(true);
                } else if (listBean.getDownloadState() == 1) {
                    tvPlayItem2.setText("下载中");
                    tvPlayItem2.setTextColor(ResUtils.getColor(R.color.color_fb4343));
                    tvPlayItem2.setVisibility(View.VISIBLE);
                    cbDownItem.setVisibility(View.VISIBLE);
                    cbDownItem.setChecked(true);
                } else {
                    tvPlayItem2.setVisibility(View.GONE);
                    // The checkbox is made visible in all three branches, so its visibility never
                    // depends on download state.
                    cbDownItem.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
