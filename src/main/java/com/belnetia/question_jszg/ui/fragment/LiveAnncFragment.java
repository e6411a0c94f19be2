/*
 * Shows live-room announcements in a list and lets the user send chat messages through the hosting
 * LivePlayActivity. getLiveAnncFragment hands out one shared instance, cleared in onDestroyView.
 * initView enables Send only while the input has text, sends a "speak" event as JSON with ids from
 * Tools.userBean, hides the list and input when the activity's tag is "回放", and watches the
 * window's visible height to scroll to the newest item when the soft keyboard opens. setLiveAnnc,
 * updateAnnc and deleteAnnc each post their change to the UI thread.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.AnncBean;
import com.belnetia.question_jszg.bean.UserSendBean;
import com.belnetia.question_jszg.ui.activity.LivePlayActivity;
import com.belnetia.question_jszg.ui.adapter.AnncChatFragmentAdapter;
import com.belnetia.question_jszg.utils.SingleClickListener;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LiveAnncFragment extends BaseFragment {

    /**
     * Shared instance from getLiveAnncFragment; reset in onDestroyView so the next call builds a
     * new one.
     */
    private static LiveAnncFragment liveChatFragment;

    @BindView(R.id.rv_Chat)
    RecyclerView rvChat;
    @BindView(R.id.et_Chat)
    EditText etChat;
    @BindView(R.id.img_Collect)
    ImageView imgCollect;
    @BindView(R.id.tv_Send)
    TextView tvSend;
    @BindView(R.id.ll_Send)
    LinearLayout llSend;
    private LivePlayActivity mActivity;
    protected AnncChatFragmentAdapter mAdapter;
    /**
     * Last recorded visible window height in pixels; 0 means no layout pass has been measured yet.
     */
    private int rootViewVisibleHeight;
    Unbinder unbinder;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires a LivePlayActivity host; any other host throws ClassCastException at attach.
        mActivity = (LivePlayActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_annc;
    }

    @Override
    protected void initView() {
        // Starts with no data; setLiveAnnc supplies the list later.
        mAdapter = new AnncChatFragmentAdapter(R.layout.live_annc_item, null);
        rvChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChat.setAdapter(mAdapter);
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etChat.getText().length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
                // Keeps the cursor at the end after every edit.
                etChat.setSelection(etChat.getText().length());
            }
        });
        tvSend.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                UserSendBean bean = new UserSendBean();
                List<String> list = new ArrayList<>();
                list.add(etChat.getText().toString());
                bean.setEvent("speak");
                // Tools.userBean must be set before Send is tapped; its channel and session ids go
                // into every message.
                bean.setChannelId(Tools.userBean.getChannelId());
                bean.setValues(list);
                bean.setSid(Tools.userBean.getSid());
                mActivity.sendMsg(new Gson().toJson(bean));
                // Clearing the text also fires afterTextChanged, which disables Send again.
                etChat.setText("");
            }
        });
        // INVISIBLE hides the list and input row while keeping their space in the layout.
        if (mActivity.mTag != null && mActivity.mTag.equals("回放")) {
            rvChat.setVisibility(View.INVISIBLE);
            llSend.setVisibility(View.INVISIBLE);
        }
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout pass only records the baseline height.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                //根视图显示高度变小，可以看作软键盘显示
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    rvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度变大，可以看作软键盘隐藏
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

            }
        };
        // The listener sits on the activity's decor view, which outlives this fragment's view, so
        // onDestroyView removes it.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    public static LiveAnncFragment getLiveAnncFragment() {
        if (liveChatFragment == null) {
            liveChatFragment = new LiveAnncFragment();
        }
        return liveChatFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        mLayoutListener = null;
        liveChatFragment = null;
        // Relies on onCreateView having stored the unbinder.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView( inflater, container, savedInstanceState );
        // The unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind( this, view );
        return view;
    }

    public void setLiveAnnc(final List<AnncBean.AnncDataBean> anncList) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setNewData(anncList);
                // Scrolls to the newest entry only when the list is already at its bottom, so a
                // user reading older entries stays in place.
                if (!rvChat.canScrollVertically(1)) {
                    rvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        });

    }

    public void updateAnnc(final AnncBean.AnncDataBean annc) {
        // Calls made before attach or before initView are dropped.
        if(mActivity!=null&& mAdapter!=null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<AnncBean.AnncDataBean> listTemp = mAdapter.getData();
                    // Removing and then adding moves an entry equal to annc to the end; an entry
                    // not yet present is simply appended.
                    listTemp.remove(annc);
                    listTemp.add(annc);
                    mAdapter.notifyDataSetChanged();
                }
            });

        }


    }
    public void deleteAnnc(final AnncBean.AnncDataBean annc) {
        if(mActivity!=null&& mAdapter!=null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<AnncBean.AnncDataBean> listTemp = mAdapter.getData();
                    listTemp.remove(annc);
                    mAdapter.notifyDataSetChanged();
                }
            });

        }


    }
}
