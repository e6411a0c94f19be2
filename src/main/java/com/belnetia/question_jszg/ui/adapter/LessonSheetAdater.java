/*
 * Binds one chapter per row, with its lessons shown in a nested list. Each row's head toggles the
 * chapter bean's unfold flag and then rebinds the row, so the open or closed state lives on the
 * bean and survives recycling. Tapping a lesson sends a tourist straight to the play listener. Any
 * other user first goes through getBuyStatus, which queries the server with the classroom id given
 * to setClassRoomId and plays only free or bought lessons. A paidStatus of "1" shows the play
 * label on every chapter.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.BuyStatusBean;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LessonSheetAdater extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> {
    /**
     * Passed on unchanged to each nested LessonSheetChapterAdapter; only the exact value "1"
     * changes what is shown.
     */
    private String paidStatus;

    private OnPlayVideoListner onPlayVideoListner;

    /**
     * Sent as classroom_id in the buy-status request; it stays 0 until setClassRoomId is called.
     */
    private int classRoomId;

    public LessonSheetAdater(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data, String paidStatus) {
        super(layoutResId, data);
        this.paidStatus = paidStatus;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean chapterBean) {
        helper.setText(R.id.tv_lesson_name, chapterBean.getName());

        RecyclerView recyclerView = helper.getView(R.id.rv_recyclerview);
        // A new layout manager and nested adapter are built on every bind, so a recycled row
        // always shows the current chapter's lessons.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> list = chapterBean.getList();
        // Becomes true as soon as one lesson has is_free "1". For is_free values "0", "1", "0" the
        // loop stops at the second entry and the label is shown.
        boolean isHaveFreeStudy = false;
        if (list != null && !list.isEmpty()) {
            for (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean : list) {
                if (listBean.getIs_free().equals("1")){
                    isHaveFreeStudy = true;
                    break;
                }
            }
        }
        helper.setVisible(R.id.tv_free_video,isHaveFreeStudy);
        // When paid, the label is forced visible with the play text whether or not any lesson is
        // free, overriding the visibility set just above.
        if ("1".equals(paidStatus)){
            helper.setVisible(R.id.tv_free_video,true);
            helper.setText(R.id.tv_free_video,"播放");
        }

        LessonSheetChapterAdapter lessonSheetChapterAdapter = new LessonSheetChapterAdapter(R.layout.item_lesson_sheet_chapter, list,paidStatus);
        recyclerView.setAdapter(lessonSheetChapterAdapter);

        LinearLayout ll_expand_head = helper.getView(R.id.ll_expand_head);
        // The click handler flips the value captured at bind time; this stays correct because
        // notifyItemChanged rebinds the row and captures the new value.
        boolean unfold = chapterBean.isUnfold();
        if (unfold) {
            recyclerView.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_expand_tag, R.mipmap.ic_arrow_down_black);
        } else {
            recyclerView.setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_expand_tag, R.mipmap.ic_arrow_right_black);
        }

        ll_expand_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapterBean.setUnfold(!unfold);
                // The row is found by indexOf, which uses the bean's equals and returns the first
                // match, not the holder's adapter position.
                int indexOf = getData().indexOf(chapterBean);
                notifyItemChanged(indexOf);
            }
        });

        lessonSheetChapterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onPlayVideoListner != null) {
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = lessonSheetChapterAdapter.getData().get(position);
                    // Non-tourists reach the listener only asynchronously, after the buy-status
                    // response arrives; tourists skip the request.
                    if (!Tools.isTourist){
                    getBuyStatus(chapterBean.getId(),listBean);
                    }else {
                        onPlayVideoListner.playVideoListener(chapterBean.getId(),listBean.getId());
                    }
                }
            }
        });
    }

    public void setOnPlayVideoListner(OnPlayVideoListner onPlayVideoListner) {
        this.onPlayVideoListner = onPlayVideoListner;
    }

    public interface OnPlayVideoListner {
        void playVideoListener(String chapter_id, String listBean_id);
    }

    public void setClassRoomId(int classRoomId) {
        this.classRoomId = classRoomId;
    }

    /**
     * The request is tagged with the context's class simple name. On success only a lesson with
     * is_free "0" and buy_status 0 is blocked with a toast; every other combination calls the play
     * listener. A parse exception is printed and nothing plays, and a data error is only logged.
     */
    public void getBuyStatus(String chapterId, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
        GetRequest<String> getRequest = OkGo.get("https://api.lessons.example/mv1/class-room/buy-status");
        getRequest.tag(mContext.getClass().getSimpleName());
        getRequest.params("classroom_id", classRoomId);

        getRequest.execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String datas) {
                Gson gson = new Gson();
                try {
                    BuyStatusBean buyStatusBean = gson.fromJson(datas, BuyStatusBean.class);
                    if (listBean.getIs_free().equals("0") && buyStatusBean.getData().getBuy_status() == 0) {
                        Toast.makeText(mContext, "未购买，请先购买", Toast.LENGTH_SHORT).show();
                    } else {
                        onPlayVideoListner.playVideoListener(chapterId, listBean.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDataError(String data) {
                LogUtils.e(data);
            }
        });
    }
}
