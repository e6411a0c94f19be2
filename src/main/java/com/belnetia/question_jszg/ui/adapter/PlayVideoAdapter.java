/*
 * Binds one playlist row per lesson, and the row's controls depend on buyStatus. With buyStatus 0,
 * only lessons flagged free show a trial play button, and the rest show a lock. Any other value
 * shows a play button on every row. It also puts an icon before the title: one icon when the
 * lesson has a local video, another when it does not. Each row also gets its title, a duration,
 * and a divider that is hidden on the last row. Taps on tv_Play go to the adapter's item-child
 * click listener.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

/**
 * 播放列表
 */
public class PlayVideoAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {

    /**
     * Starts at 0, the "not bought" path, until setBuyStatus is called. Changing it does not
     * rebind rows already on screen, so the caller must refresh the list afterwards.
     */
    private int buyStatus;

    public PlayVideoAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Play);
        if (buyStatus == 0) {
            // Only the exact string "1" marks a lesson as free; any other value shows the lock.
            if (item.getIs_free().equals("1")) {
                helper.getView(R.id.img_Lock).setVisibility(View.GONE);
                helper.getView(R.id.tv_Play).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_Play, "立即试听");
            } else {
                helper.getView(R.id.img_Lock).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Play).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_Play).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_Play,"播放");
            helper.getView(R.id.img_Lock).setVisibility(View.GONE);
            if(item.getLocalVideo() != null){
                // setCompoundDrawables draws nothing without bounds, so the icon is first sized to
                // its own minimum width and height.
                Drawable drawable = ContextCompat.getDrawable(mContext,R.mipmap.down_icon);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                TextView textView = helper.getView(R.id.tv_Title);
                textView.setCompoundDrawables(drawable,null,null,null);
            }else{
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.play_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                TextView textView = helper.getView(R.id.tv_Title);
                textView.setCompoundDrawables(drawable, null, null, null);
            }
        }
        // With 5 rows, position 4 gives 4 + 1 == 5, so only the last row loses its divider.
        if (helper.getLayoutPosition() + 1 == getData().size()) {
            helper.setVisible(R.id.v_Line, false);
        } else {
            helper.setVisible(R.id.v_Line, true);
        }
        helper.setText(R.id.tv_Title, item.getName());
        // The duration string is treated as seconds and multiplied by 1000 before formatting, so
        // "90.5" becomes 90500. A null value or "0.0" shows 00:00:00 instead.
        if (item.getDuration() != null && !item.getDuration().equals("0.0")) {
            helper.setText(R.id.tv_Video_Duration, Tools.getCountTimeByLong((long) (Double.parseDouble(item.getDuration()) * 1000)));
        } else {
            helper.setText(R.id.tv_Video_Duration, "00:00:00");
        }
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }
}
