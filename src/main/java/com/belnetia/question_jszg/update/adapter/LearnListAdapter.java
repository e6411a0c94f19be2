/*
 * Shows an expandable learning list in which each top-level entry (type 0) expands to its
 * downloadable resources (type 1). Top rows expand and collapse themselves on tap and show a
 * download or completed button. Resource rows show the name, size, a downloaded tag and an
 * edit-mode checkbox. They also show a button that reads as view or download, depending on whether
 * the file has finished downloading and is present on disk. That button, the checkbox and the top
 * row's button are reported through the adapter's child-click listener.
 */
package com.belnetia.question_jszg.update.adapter;

import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.update.entity.LearnDownEntity;
import com.belnetia.question_jszg.utils.FileUtils;
import com.belnetia.question_jszg.utils.ResUtils;

import java.io.File;
import java.util.List;

public class LearnListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_1 = 0;
    public static final int TYPE_LEVEL_2 = 1;

    public LearnListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.adapter_learn_list_item_1);
        addItemType(TYPE_LEVEL_2, R.layout.adapter_learn_list_item_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {

        switch (item.getItemType()) {
            case TYPE_LEVEL_1:
                LearnDownEntity.DataBean.ListBean listBeanX = (LearnDownEntity.DataBean.ListBean) item;

                // The button hides once isDown holds; while it is visible, its icon shows complete
                // when isCompleteAll holds, and download otherwise.
                holder.getView(R.id.iv_btn).setVisibility(listBeanX.isDown() ? View.GONE : View.VISIBLE);
                ((ImageView) holder.getView(R.id.iv_btn)).setImageResource(listBeanX.isCompleteAll() ?
                        R.mipmap.ic_learn_btn_complete : R.mipmap.ic_learn_btn_down);

                holder.setText(R.id.tv_title, listBeanX.getName());

                // The arrow rotation is restored from isExpanded on every bind, so recycled rows
                // point the right way.
                holder.getView(R.id.iv_arrow).setRotation(listBeanX.isExpanded() ? 180f : 0f);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read at click time rather than captured at bind, because
                        // expanding or collapsing rows above shifts this row's index.
                        int pos = holder.getAdapterPosition();
                        if (listBeanX.isExpanded()) {

                            // The arrow is turned at once instead of waiting for a rebind after
                            // the collapse or expand.
                            holder.getView(R.id.iv_arrow).setRotation(0);
                            collapse(pos);
                        } else {
                            holder.getView(R.id.iv_arrow).setRotation(180f);
                            expand(pos);
                        }
                    }
                });
                holder.addOnClickListener(R.id.iv_btn);
            break;

            case TYPE_LEVEL_2:

                LearnDownEntity.DataBean.ListBean.ResourcesBean listBean = (LearnDownEntity.DataBean.ListBean.ResourcesBean) item;

                holder.setText(R.id.tv_name,listBean.getName());
                // Size is multiplied before the cast, so "1.5" gives 1.5 * 1024 = 1536. A
                // null or non-numeric size clears tv_size.
                try {
                    float size =  Float.parseFloat(listBean.getSize());
                    holder.setText(R.id.tv_size, FileUtils.formatSize((long) (size * 1024L)));
                }catch (Exception e){
                    holder.setText(R.id.tv_size, "");
                }
                holder.getView(R.id.tv_down).setVisibility(listBean.isDown()?View.VISIBLE:View.GONE);
                holder.getView(R.id.tv_btn_seek).setVisibility(listBean.isEdit()?View.GONE:View.VISIBLE);
                holder.getView(R.id.cb_learn).setVisibility(listBean.isEdit()?View.VISIBLE:View.GONE);
                ((CheckBox)holder.getView(R.id.cb_learn)).setChecked(listBean.isChecked());
                TextView textView = holder.getView(R.id.tv_btn_seek);
                    // "查看" appears only when the model marks the download complete and the file is
                    // still on disk; a file removed outside the app falls back to the "下载"
                    // styling.
                    if(listBean.isDownComplete() &&  getLocalFile(listBean).exists()){
                        textView.setText("查看");
                        textView.setTextColor(ResUtils.getColor(R.color.white));
                        textView.setBackground(ResUtils.getDrawable(R.drawable.bg_red_radius_shape_43));
                    }else{
                        textView.setText("下载");
                        textView.setTextColor(ResUtils.getColor(R.color.color_fb4343));
                        textView.setBackground(ResUtils.getDrawable(R.drawable.shape_18dp_line_43));
                    }


                break;
        }

        // These are registered after the switch, so the ids are claimed for every row type.
        holder.addOnClickListener(R.id.tv_btn_seek);
        holder.addOnClickListener(R.id.cb_learn);

    }

    private File getLocalFile(LearnDownEntity.DataBean.ListBean.ResourcesBean listBean){

        // The name is the source id, an underscore and the id, then the URL's text from its last
        // dot. For sourceId 7, id 42 and a URL ending "clip.mp4", this gives "7_42.mp4" in the
        // named public external directory.
        String fileName = listBean.getSourceId() + "_" + listBean.getId() + listBean.getFile_url().substring(listBean.getFile_url().lastIndexOf("."));
        File downFolder = Environment.getExternalStoragePublicDirectory("shikeweilai");
        File playFile = new File(downFolder,fileName);
        return playFile;
    }
}
