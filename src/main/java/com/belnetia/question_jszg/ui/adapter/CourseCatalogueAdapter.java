/*
 * Binds a two-level course catalogue: each course row holds an inner list of chapters through
 * CourseCatalogue2Adapter, which in turn holds videos. This adapter registers itself as each
 * chapter adapter's listener and relays both play callbacks to its own listener, so a host sets
 * one listener here. Tapping a chapter title flips its unfold flag and calls notifyDataSetChanged
 * on this outer adapter, which rebinds every course row and rebuilds the chapter adapters from the
 * updated beans. buyStatus flows down at bind time to chapters and from there to videos.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;

import java.util.List;

/**
 * Implements the chapter adapter's callback interface only to pass each call straight on to
 * mListener.
 */
public class CourseCatalogueAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder> implements CourseCatalogue2Adapter.OnClickSelectVideoListener {
    @Override
    public void onClickSelectVideoListener(int courseId, int chapterId, int videoId) {
        mListener.onClickSelectVideoListener(courseId, chapterId, videoId);
    }

    @Override
    public void onPlayLocalVideo(String name, String path, int courseId, int chapterId, int videoId) {
        mListener.onPlayLocalVideo(name, path, courseId, chapterId, videoId);
    }

    /**
     * Mirrors the two methods of the chapter adapter's interface; hosts implement this one.
     */
    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(int courseId, int chapterId, int videoId);
        void onPlayLocalVideo(String name,String path,int courseId, int chapterId, int videoId);
    }

    /**
     * 视频选择回调
     */
    private OnClickSelectVideoListener mListener;

    /**
     * 设置视频选择回调
     */
    public void setListener(OnClickSelectVideoListener listener) {
        this.mListener = listener;
    }

    public CourseCatalogueAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseDetailsBean.DataBean.CourseBean item) {
        // The course title is only registered as a child click here; the listener set on this
        // adapter decides what a tap does, and convert just reads the course's unfold flag.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());

        final RecyclerView rvCourse_Catalogue = helper.getView(R.id.rv_Course_Catalogue);
        rvCourse_Catalogue.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) rvCourse_Catalogue.getItemAnimator()).setSupportsChangeAnimations(false);  //防闪烁
        // A new chapter adapter is built on every bind, so the chapter beans hold the unfold state
        // between binds.
        final CourseCatalogue2Adapter mCatalogue2Adapter = new CourseCatalogue2Adapter(R.layout.course_catalogue_item2, item.getChapter());
        mCatalogue2Adapter.setBuyStatus(buyStatus);
        rvCourse_Catalogue.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourse_Catalogue.setAdapter(mCatalogue2Adapter);

        // 子适配器的回调由本适配器转发给外部监听
        mCatalogue2Adapter.setListener(this);

        if (item.isUnfold()) {
            rvCourse_Catalogue.setVisibility(View.VISIBLE);
            Drawable img_down = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            img_down.setBounds(0, 0, img_down.getMinimumWidth(), img_down.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, img_down, null);
        } else {
            rvCourse_Catalogue.setVisibility(View.GONE);
            Drawable img_down = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            img_down.setBounds(0, 0, img_down.getMinimumWidth(), img_down.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, img_down, null);
        }

        mCatalogue2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Title:
                        // The flag is flipped on the bean and the whole outer list is rebound,
                        // because the chapter adapter reads unfold only when a new one is built in
                        // convert.
                        if (mCatalogue2Adapter.getData().get(position).isUnfold()) {
                            mCatalogue2Adapter.getData().get(position).setUnfold(false);
                        } else {
                            mCatalogue2Adapter.getData().get(position).setUnfold(true);
                        }
                        notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Read during convert, so set it before rows bind or refresh the list after changing it.
     */
    private int buyStatus;

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }
}
