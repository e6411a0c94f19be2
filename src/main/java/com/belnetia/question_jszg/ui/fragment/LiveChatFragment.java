/*
 * Chat panel of the live player: it shows incoming chat messages, sends the user's own, and reacts
 * to mute and delete events. The host LivePlayActivity receives outgoing JSON through sendMsg.
 * setLiveChat, setShutup and deleteChat post their view work to the UI thread with runOnUiThread,
 * while setUserShutup only stores a flag. getLiveChatFragment hands out one shared instance, and
 * onDestroyView clears it. A global layout listener on the window detects the soft keyboard so the
 * newest message stays in view.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.LiveChatBean;
import com.belnetia.question_jszg.bean.UserSendBean;
import com.belnetia.question_jszg.ui.activity.LivePlayActivity;
import com.belnetia.question_jszg.ui.adapter.LiveChatFragmentAdapter;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.SingleClickListener;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */
public class LiveChatFragment extends BaseFragment {
    /**
     * Host activity, used to send messages, to read the playback tag and to post work to the UI
     * thread.
     */
    private LivePlayActivity mActivity;
    /**
     * Visible window height at the last keyboard change; 0 means not yet measured, so the first
     * layout pass only records it.
     */
    private int rootViewVisibleHeight;
    /**
     * Kept so onDestroyView can remove this same listener from the decor view's tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    protected LiveChatFragmentAdapter mAdapter;
    /**
     * Shared instance returned by getLiveChatFragment; reset to null in onDestroyView, so the next
     * call builds a new one.
     */
    private static LiveChatFragment liveChatFragment;
    /**
     * Set through setUserShutup; when true, tapping send shows an error instead of sending.
     */
    private boolean isUserClose;
    /**
     * Mirrors the teacher-only switch; setLiveChat reads it to filter new messages.
     */
    public boolean isChecked;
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
    @BindView(R.id.switch_teacher)
    Switch swTearche;

    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a LivePlayActivity; any other host throws
        // ClassCastException here.
        mActivity = (LivePlayActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_chat;
    }

    @Override
    protected void initView() {
        // The adapter starts with no data; messages arrive only through setLiveChat.
        mAdapter = new LiveChatFragmentAdapter(R.layout.live_chat_item, null);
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
                // Send is enabled while the field holds at least one character, so whitespace-only
                // text still enables it and is rejected when sent.
                if (etChat.getText().length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
                // Moves the cursor to the end after every edit, including the clear that follows
                // sending.
                etChat.setSelection(etChat.getText().length());
            }
        });
        tvSend.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                String content = etChat.getText().toString();
                // A message made only of spaces is rejected.
                if (content.replace(" ", "").isEmpty()) {
                    ShowToast.showError("不能发纯空格");
                } else {
                    // Only text with a non-space character gets here; a user muted through
                    // setUserShutup sees an error and keeps the typed text.
                    if (isUserClose) {
                        ShowToast.showError("您已被禁言");
                    } else {
                        // The outgoing frame carries the event speak, the channel id and sid from
                        // Tools.userBean, and the raw text as a one-element values list; Gson
                        // turns it into JSON for the activity.
                        UserSendBean bean = new UserSendBean();
                        List<String> list = new ArrayList<>();
                        list.add(etChat.getText().toString());
                        bean.setEvent("speak");
                        bean.setChannelId(Tools.userBean.getChannelId());
                        bean.setValues(list);
                        bean.setSid(Tools.userBean.getSid());
                        mActivity.sendMsg(new Gson().toJson(bean));
                        // Clearing the field fires afterTextChanged, which disables send again.
                        etChat.setText("");
                    }
                }
            }
        });
        // In playback mode, marked by the activity's tag 回放, the message list and the input row
        // are hidden but still take up their space.
        if (mActivity.mTag != null && mActivity.mTag.equals("回放")) {
            rvChat.setVisibility(View.INVISIBLE);
            llSend.setVisibility(View.INVISIBLE);
        }

        // Detects the keyboard by comparing visible heights. Example: with a baseline of 1800, the
        // keyboard opens and the height drops to 1000; the difference of 800 is over 200, so the
        // list jumps to its last item and 1000 becomes the baseline. When the keyboard closes back
        // to 1800, the rise of 800 only resets the baseline. Changes of 200 or less leave the
        // baseline as it is.
        getActivity().getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        //获取当前界面可视部分
                        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        int mVisibleHeight = rect.height();
                        if (rootViewVisibleHeight == 0) {
                            rootViewVisibleHeight = mVisibleHeight;
                            return;
                        }
                        if (rootViewVisibleHeight == mVisibleHeight) {
                            return;
                        }
                        if (rootViewVisibleHeight - mVisibleHeight > 200) {
                            rvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                            //重新赋值
                            rootViewVisibleHeight = mVisibleHeight;
                            return;
                        }
                        if (mVisibleHeight - rootViewVisibleHeight > 200) {
                            //重新赋值
                            rootViewVisibleHeight = mVisibleHeight;
                        }
                    }
                });
        //只看老师消息开关
        swTearche.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored flag affects only messages that arrive later; messages already shown
                // are not filtered again.
                if (mAdapter == null) {
                    return;
                }
                LiveChatFragment.this.isChecked = isChecked;
            }
        });
    }

    /**
     * Creates the shared instance lazily; repeated calls return the same fragment until
     * onDestroyView clears it.
     */
    public static LiveChatFragment getLiveChatFragment() {
        if (liveChatFragment == null) {
            liveChatFragment = new LiveChatFragment();
        }
        return liveChatFragment;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        liveChatFragment = null;
        // The listener is removed before unbinding because it reads rvChat and mAdapter; the null
        // checks cover an activity that is already gone.
        if (mLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @BindView fields from the inflated view; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Adds a batch of messages on the UI thread. The list must be non-empty because its first
     * element is read. With the teacher-only switch on, that first bean alone decides: if its user
     * type is manager or its uid is the current user's, the whole batch is added; otherwise the
     * whole batch is dropped.
     */
    public void setLiveChat(final List<LiveChatBean> chatBeans) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LiveChatBean chatBean = chatBeans.get(0);
                //只看老师消息时，只显示管理员和自己的消息
                if (LiveChatFragment.this.isChecked) {
                    if ((chatBean.getUser().getUserType()).equals("manager") || ((chatBean.getUser().getUid()).equals(Tools.userBean.getUid())))
                        mAdapter.addData(chatBeans);
                } else {
                    mAdapter.addData(chatBeans);
                }
                //判断recyclerview是否处于最底部
                if (!rvChat.canScrollVertically(1)) {
                    rvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        });
    }

    public void setShutup(final int closed) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A value of 0 mutes the whole room: the hint changes and the field can no longer
                // take focus. Any other value restores input.
                if (closed == 0) {
                    etChat.setHint("当前聊天室被禁言");
                    etChat.setFocusable(false);
                    etChat.setFocusableInTouchMode(false);
                } else {
                    etChat.setHint("请输入聊天内容...");
                    etChat.setFocusable(true);
                    etChat.setFocusableInTouchMode(true);
                }
            }
        });
    }

    public void setUserShutup(boolean isClose) {
        // Only stores the flag; the input stays usable, and the check happens when send is tapped.
        this.isUserClose = isClose;
    }

    /**
     * 删除聊天信息
     *
     * @param chat_history_id
     */
    public void deleteChat(final String chat_history_id) {
        if (mAdapter == null) {
            return;
        }
        // The adapter's data list is changed and refreshed on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list from getData is changed in place, then notifyDataSetChanged redraws it.
                // At most one bean is removed; if several share the id, index ends on the last
                // match. If nothing matches, the refresh still runs and nothing changes.
                List<LiveChatBean> liveChatBeans = mAdapter.getData();
                int index = -1;
                for (LiveChatBean liveChatBean : liveChatBeans) {
                    if (liveChatBean.getChat_history_id().equals(chat_history_id)) {
                        index = liveChatBeans.indexOf(liveChatBean);
                    }
                }
                if (index >= 0) {
                    liveChatBeans.remove(index);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
