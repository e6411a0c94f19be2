/*
 * Binds chat messages. Manager messages get a red name, a blue bubble, a fixed avatar, and an
 * optional block that quotes the user being answered; other messages get a black name, a white
 * bubble and the sender's avatar. addDataAll records every message in allData while adding only
 * some to the visible list. getAllData and getManagerData return copies, so the host can switch
 * between showing all messages and showing only manager and own messages.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.LiveChatBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LiveChatFragmentAdapter extends BaseQuickAdapter<LiveChatBean, BaseViewHolder> {

    /**
     * Filled only by getManagerData and never cleared; the contains check keeps repeated calls
     * from adding duplicates.
     */
    private List<LiveChatBean> managerData = new ArrayList<>();
    /**
     * Every message passed to addDataAll, in arrival order, whatever the filter; it is kept apart
     * from the adapter's visible list.
     */
    private List<LiveChatBean> allData = new ArrayList<>();

    public LiveChatFragmentAdapter(int layoutResId, @Nullable List<LiveChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveChatBean item) {

        // Only the first entry of values is shown; an empty values list throws here.
        helper.setText(R.id.tv_Chat_Content,item.getValues().get(0));
        String userType = item.getUser().getUserType();

        TextView tv_Chat_Name = helper.getView(R.id.tv_Chat_Name);
        TextView tv_Chat_Content = helper.getView(R.id.tv_Chat_Content);
        LinearLayout ll_chat_answer = helper.getView(R.id.ll_chat_answer);
        Log.d(TAG,"convert: "+item.getUser().getNick());
        tv_Chat_Name.setText(item.getUser().getNick().trim());

        if (userType.equals("manager")) {
            tv_Chat_Name.setTextColor(mContext.getResources().getColor(R.color.red));
            tv_Chat_Content.setBackground(mContext.getDrawable(R.drawable.bg_blue1_radius_shape_4));
            Glide.with(mContext).load(R.mipmap.ic_manager_icon)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new CircleCrop(), new CenterCrop()))
                    .into((ImageView) helper.getView(R.id.img_Head));

            // A non-null speak_user is shown as a quoted block with that user's nick and text. The
            // manager's own text moves into tv_manager_speak with a reply prefix, and
            // tv_Chat_Content is hidden so the text does not appear twice.
            LiveChatBean.UserBean speakUser = item.getSpeak_user();
            if (speakUser != null) {
                ll_chat_answer.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_anwser_name, speakUser.getNick());
                helper.setText(R.id.tv_answer_content, speakUser.getValues());

                helper.setText(R.id.tv_manager_speak, "回复：" + item.getValues().get(0));
                helper.setGone(R.id.tv_Chat_Content, false);
            } else {
                helper.setGone(R.id.tv_Chat_Content, true);
                ll_chat_answer.setVisibility(View.GONE);
            }

        } else {
            // This branch resets the answer block and content visibility, because a recycled row
            // may still have the manager layout.
            helper.setGone(R.id.tv_Chat_Content, true);
            ll_chat_answer.setVisibility(View.GONE);
            tv_Chat_Name.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_Chat_Content.setBackground(mContext.getDrawable(R.drawable.bg_white_radius_shape_4));
            Glide.with(mContext).load(item.getUser().getAvatar())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new CircleCrop(), new CenterCrop()))
                    .into((ImageView) helper.getView(R.id.img_Head));
        }
    }

    /**
     * Colors the text from its start through the first full-width colon, inclusive. For "Amy：hi"
     * the colon is at index 3, so the span covers 0 to 4, which is "Amy：".
     */
    public SpannableString setUserNameColor(String liveChatBean) {
        SpannableString spannableString = new SpannableString(liveChatBean);
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.parseColor("#2B4A65"));
        spannableString.setSpan(nameSpan, 0, liveChatBean.indexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A new list is returned, so callers cannot change allData through it.
     */
    public List<LiveChatBean> getAllData() {
        ArrayList<LiveChatBean> liveChatBeans = new ArrayList<>();
        liveChatBeans.addAll(allData);
        return liveChatBeans;
    }

    /**
     * With managerOnly true, only manager messages and the current user's own reach the visible
     * list. Every message still goes into allData.
     */
    public void addDataAll(@NonNull LiveChatBean data, boolean managerOnly){
        if (managerOnly){
            // A message counts as the user's own when its uid equals Tools.userBean's uid, so that
            // bean must be set before filtering.
            if (data.getUser().getUserType().equals("manager") || data.getUser().getUid().equals(Tools.userBean.getUid())) {
                super.addData(data);
            }
        } else {
            super.addData(data);
        }
        // Appended after the visible-list decision, so filtered-out messages are still kept for
        // getAllData and getManagerData.
        allData.add(data);
    }

    public List<LiveChatBean> getManagerData(){
        // Rescans all of allData on each call; contains relies on LiveChatBean's equals to skip
        // messages already collected.
        for (LiveChatBean data : allData) {
            if (data.getUser().getUserType().equals("manager") || data.getUser().getUid().equals(Tools.userBean.getUid())){
                if (!managerData.contains(data)){
                    managerData.add(data);
                }
            }
        }
        ArrayList<LiveChatBean> liveChatBeans = new ArrayList<>();
        liveChatBeans.addAll(managerData);
        return liveChatBeans;
    }
}
