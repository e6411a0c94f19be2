/*
 * Plays a live class stream or a replay and surrounds the player with a chat room, a lesson list,
 * announcements and a combo-purchase panel. The intent's "tag" extra picks the mode. "回放" (replay)
 * forces full screen, hides the tabs and skips the chat socket. Any other value opens a WebSocket
 * client, and its messages drive the chat and announcement fragments and the online count. A
 * main-thread handler runs a heartbeat that pings, reconnects or recreates that client, and
 * close() stops it before dropping the socket. Separately, the live-course request yields combos,
 * picking a combo fetches its classrooms, and the selected classrooms are priced and handed to the
 * order screen.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.AnncBean;
import com.belnetia.question_jszg.bean.ComboDetailBean;
import com.belnetia.question_jszg.bean.GoodListBean;
import com.belnetia.question_jszg.bean.HeartBeatBean;
import com.belnetia.question_jszg.bean.LiveChatBean;
import com.belnetia.question_jszg.bean.LiveDetailBean;
import com.belnetia.question_jszg.bean.LiveDetailComboBean;
import com.belnetia.question_jszg.bean.LiveSendBean;
import com.belnetia.question_jszg.im.JWebSocketClient;
import com.belnetia.question_jszg.iview.ILivePlayActivityDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ILivePlayActivityV2P;
import com.belnetia.question_jszg.presenter.LivePlayActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.LiveComboLessonListAdapter;
import com.belnetia.question_jszg.ui.custom_view.DragView;
import com.belnetia.question_jszg.ui.fragment.LiveAnncFragment;
import com.belnetia.question_jszg.ui.fragment.LiveChatFragment;
import com.belnetia.question_jszg.ui.fragment.LiveListFragment;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;
import com.belnetia.question_jszg.video.AlivcShowMoreDialog;
import com.belnetia.question_jszg.video.AliyunScreenMode;
import com.belnetia.question_jszg.video.AliyunShowMoreValue;
import com.belnetia.question_jszg.video.AliyunVodPlayerView;
import com.belnetia.question_jszg.video.BrightnessDialog;
import com.belnetia.question_jszg.video.ControlView;
import com.belnetia.question_jszg.video.ScreenUtils;
import com.belnetia.question_jszg.video.ShowMoreView;
import com.belnetia.question_jszg.video.SpeedValue;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.net.URI;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for LivePlayActivityPresenter, which is created in initView and destroyed in
 * onDestroy; the three HTTP requests below are issued directly with OkGo, not through that
 * presenter.
 */
public class LivePlayActivity extends BaseActivity implements ILivePlayActivityDataCallBackListener {
    /**
     * Looked up by hand in initView rather than bound by ButterKnife; close() sets it to null,
     * which is why the pause, start and stop callbacks check it before use.
     */
    AliyunVodPlayerView aliPlayVideo;

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    @BindView(R.id.img_Back)
    ImageView imgBack;

    @BindView(R.id.tv_Title)
    TextView tvTitle;//显示视频主标题
    /**
     * Live-course id from the intent; when empty, getLiveCombo hides the floating combo icon and
     * sends no request.
     */
    String live_id;
    /**
     * Classroom id from the intent, sent as the id parameter of the classroom detail request.
     */
    public String classroomId;
    /**
     * Single chat socket: created lazily by initSocketClient, reconnected in place by reconnectWs,
     * and set back to null only by closeConnect.
     */
    private  JWebSocketClient client;
    /**
     * Holds the latest more-menu dialog so the orientation listener can dismiss it when the player
     * returns to Small mode.
     */
    private AlivcShowMoreDialog showMoreDialog;


    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    /**
     * Tab titles in page order; the length also sets the off-screen page limit and bounds the loop
     * in selectType, so it must stay aligned with mFragments.
     */
    private String[] chatTitles = {"讨论提问", "直播目录", "官方公告"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.vp_Chat)
    ViewPager vpChat;

    @BindView(R.id.tv_Online_Number)
    TextView tvOnlineNumber;

    /**
     * Last classroom detail payload, stored by setData; public, so readable from outside this
     * activity.
     */
    public LiveDetailBean.DataBean mDataBean;


    LiveListFragment liveListFragment;

    @BindView(R.id.v_mask)
    View v_mask;
    /**
     * Mode switch read throughout: "回放" (replay) means full-screen playback without the chat
     * socket, and any other value, including null, is treated as live.
     */
    public String mTag;
    /**
     * Extra count from the intent, added to every server-reported onlineUserNumber before it is
     * shown.
     */
    private int mOnline_num;
    private ILivePlayActivityV2P mV2P;
    /**
     * Static, so the pingInterval from an init message replaces the default 10 s for every later
     * heartbeat post, including posts made by later instances of this activity.
     */
    private static long HEART_BEAT_RATE = 10 * 1000;
    /**
     * Created on the main thread during construction, so the heartbeat runs on the main looper
     * while socket I/O runs on its own threads.
     */
    private Handler mHandler = new Handler();


    /**
     * Heartbeat loop. A closed client is reconnected, any other client gets a ping, and a null
     * client is rebuilt. Every branch ends by reposting this runnable, so the loop continues even
     * after reconnectWs removes the pending post.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
            if (client != null) {
                // reconnectWs removes this runnable's pending callback first; the repost at the
                // end of run() is what restarts the cycle afterwards.
                if (client.isClosed()) {
                    reconnectWs();
                }else {
                    HeartBeatBean bean = new HeartBeatBean();
                    bean.setCode("ping");
                    bean.setEvent("heartbeat");
                    // sendMsg only sends when the socket is OPEN, so a ping made while still
                    // connecting becomes a toast instead.
                    sendMsg(new Gson().toJson(bean));
                }
            } else {
                //如果client已为空，重新初始化连接
                initSocketClient();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation re-sizes the player; in replay mode a return to Small screen mode ends the
        // activity, and this is how the replay exit dialog finally closes it.
        updatePlayerViewMode();
        if (mTag != null && mTag.equals("回放") && aliPlayVideo.getScreenMode() == AliyunScreenMode.Small) {
            finish();
        }
    }


    @Override
    public void initView() {
        // Must run before initLive, because getLiveCombo, called from initLive, changes the
        // visibility of the icon that initDragView creates.
        initDragView();
        Intent intent = getIntent();
        // Assigned before initAdapter, which sets brightness and listeners on the player.
        aliPlayVideo = findViewById(R.id.ali_PlayVideo);
        mTag = intent.getStringExtra("tag");
        String playUrl = intent.getStringExtra("play_url");
        String coverUrl = intent.getStringExtra("coverUrl");
        intent.getStringExtra("title");
        live_id = intent.getStringExtra("live_id");
        classroomId = intent.getStringExtra("classroom_id");
        // Defaults to 0, so without the extra the displayed count is the server's figure alone.
        mOnline_num = intent.getIntExtra("online_num", 0);
        mV2P = new LivePlayActivityPresenter(this);
        initAdapter();
        initLive(playUrl, coverUrl);
        // Styles the first tab as selected; it must follow initAdapter because setViewPager
        // creates the title views that selectType reads.
        selectType(0);
        getLiveDetail(classroomId);

        // In replay mode the player's own back control is shown, and clicking it asks for
        // confirmation before leaving.
        if (mTag != null && mTag.equals("回放")) {
            aliPlayVideo.showBack();//往回走
            aliPlayVideo.hideScreenOperation();//隐藏横纵屏切换
            aliPlayVideo.hideSelect();//隐藏选集
            aliPlayVideo.hideNext();//隐藏下一集
            aliPlayVideo.setOnBackClickListener(new ControlView.OnBackClickListener() {
                @Override
                public void onClick() {
                    showDialog2("直播回放还未结束，确定离开？");
                }
            });
        } else {
            aliPlayVideo.hideBack();
        }
        // Bottom combo panel; it can be assigned last because the floating icon's click listener
        // reads it only when clicked.
        viewGroup = findViewById(R.id.layout_select_live_combo);
    }

    /**
     * Builds a non-cancelable confirmation dialog from dialog_layout. Confirming does not finish
     * the activity; it switches the player to Small mode, and for replays onConfigurationChanged
     * then finishes it.
     */
    public void showDialog2(String text) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LivePlayActivity.this);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvContent = inflate.findViewById(R.id.tv_Content);
        tvContent.setTextColor(ContextCompat.getColor(this, R.color.color_6));
        tvContent.setText(text);
        TextView tvCancel = inflate.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = inflate.findViewById(R.id.tv_Confirm);
        tvConfirm.setText("确定");
        tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
        tvCancel.setText("取消");
        alertDialog.setView(inflate);
        Dialog dialog = alertDialog.create();
        dialog.setCancelable(false);
        // An empty BitmapDrawable replaces the window background, so the default dialog frame is
        // not drawn behind the custom layout.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("StaticFieldLeak")
            public void onClick(View v) {
                aliPlayVideo.changeScreenMode(AliyunScreenMode.Small, false);
            }
        });
    }


    /**
     * Creates the floating combo icon in code and places it near the bottom right. Left is the
     * screen width minus dip2px(70); top is the screen height minus dip2px(70) and the dip2px(80)
     * list height. After each click, exactly one of icon and bottom panel is visible.
     */
    private void initDragView() {
        ivRecommand = new ImageView(this);
        ivRecommand.setImageResource(R.mipmap.ic_recommand_icon);
        ivRecommand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewGroup.getVisibility() == View.VISIBLE) {
                    viewGroup.setVisibility(View.GONE);
                    ivRecommand.setVisibility(View.VISIBLE);
                } else {
                    viewGroup.setVisibility(View.VISIBLE);
                    ivRecommand.setVisibility(View.GONE);
                }
            }
        });
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int x = point.x;
        int y = point.y;

        // Measuring with UNSPECIFIED specs gives the icon's natural size; those values are only
        // logged, and placement uses the fixed dp offsets below.
        int specMode = View.MeasureSpec.UNSPECIFIED;
        int rawWidth = View.MeasureSpec.makeMeasureSpec(0, specMode);
        int rawHeight = View.MeasureSpec.makeMeasureSpec(0, specMode);
        ivRecommand.measure(rawWidth, rawHeight);
        int measuredHeight = ivRecommand.getMeasuredHeight();//测量后高
        int measuredWidth = ivRecommand.getMeasuredWidth();//测量后宽

        int measuredHeightRg = Tools.dip2px(80);//列表高
        int toTop = y - Tools.dip2px(70) - measuredHeightRg;
        int toLeft = x - Tools.dip2px(70);

        Log.e("dragpos", "x" + x);
        Log.e("dragpos", "y" + y);
        Log.e("dragpos", "measuredHeight" + measuredHeight);
        Log.e("dragpos", "measuredWidth" + measuredWidth);
        Log.e("dragpos", "measuredHeightRg" + measuredHeightRg);
        Log.e("dragpos", "toTop" + toTop);
        Log.e("dragpos", "toLeft" + toLeft);

        // DragView attaches the icon to this activity at the computed corner; setNeedNearEdge
        // moves it to the nearest edge after dragging.
        new DragView.Builder()
                .setActivity(this)
                .setDefaultLeft(toLeft) //左上角的位置
                .setDefaultTop(toTop)   //左上角的位置
                .setNeedNearEdge(true)//自动靠边
                .setSize(150)  //设置x，y轴，得到一个等比正方形
                .setView(ivRecommand)
                .build();
    }

    @SuppressLint("ResourceAsColor")
    private void initAdapter() {
        liveListFragment = new LiveListFragment();
        // The chat and announcement pages come from static accessors, the same instances the
        // socket handler updates; the lesson list is kept in a field for getLiveDetail.
        mFragments.add(LiveChatFragment.getLiveChatFragment());
        mFragments.add(liveListFragment);
        mFragments.add(LiveAnncFragment.getLiveAnncFragment());
        tablayout.setViewPager(vpChat, chatTitles, this, mFragments);
        // A limit equal to the page count keeps all three fragments alive, so socket updates reach
        // pages that are off screen.
        vpChat.setOffscreenPageLimit(chatTitles.length);
        aliPlayVideo.setKeepScreenOn(true);//设置播放屏幕常亮
        // Starts the player at the window's current brightness, so the more-menu slider opens at
        // the matching value.
        aliPlayVideo.setScreenBrightness(BrightnessDialog.getActivityBrightness(this)); //初始化亮度
        aliPlayVideo.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                showMoreDialog();
            }
        });

        aliPlayVideo.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean from, AliyunScreenMode currentMode) {
                // Dismisses the more-menu once the player is back in Small mode, so the dialog
                // does not stay over the small player.
                if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
                    showMoreDialog.dismiss();
                }
            }
        });

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Both a tab click and a page swipe call selectType; it restyles every title, so
                // running it twice for one switch changes nothing.
                selectType(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 直播数据
     *
     * @param liveUrl
     * @param coverUrl
     */

    private void initLive(String liveUrl, String coverUrl) {
        // Combo lookup, video source, then mode setup: replay goes straight to full screen with
        // the tabs hidden, while live opens the chat socket.
        getLiveCombo();
        initLiveVideo(liveUrl, coverUrl);
        if (mTag != null && mTag.equals("回放")) {
            tablayout.setVisibility(View.INVISIBLE);
            aliPlayVideo.changeScreenMode(AliyunScreenMode.Full, false);
        } else {
            initSocketClient();
            // The first heartbeat check runs one full period after the connect attempt starts on
            // its background thread.
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        }
    }

    /**
     * 回放数据
     *
     * @param liveUrl
     * @param coverUrl
     */
    private void initReplayLive(String liveUrl, String coverUrl) {

        // Reused when another video is chosen later through setBackData or setLiveData. It repeats
        // initView's replay-control setup, refetches combos and replaces the player source.
        if (mTag != null && mTag.equals("回放")) {
            aliPlayVideo.showBack();//往回走
            aliPlayVideo.hideScreenOperation();//隐藏横纵屏切换
            aliPlayVideo.hideSelect();//隐藏选集
            aliPlayVideo.hideNext();//隐藏下一集
            aliPlayVideo.setOnBackClickListener(new ControlView.OnBackClickListener() {
                @Override
                public void onClick() {
                    showDialog2("直播回放还未结束，确定离开？");
                }
            });
        } else {
            aliPlayVideo.hideBack();
        }
        getLiveCombo();
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(liveUrl);
        if (mTag != null && mTag.equals("回放")) {
            tablayout.setVisibility(View.INVISIBLE);
            // Replay sources wait for the user to start them; live sources autoplay.
            aliPlayVideo.setAutoPlay(false);
            aliPlayVideo.changeScreenMode(AliyunScreenMode.Full, false);
        } else {
            aliPlayVideo.setAutoPlay(true);
        }
        aliPlayVideo.setLocalSource(urlSource);
    }

    /**
     * 正式播放视频流
     */
    private void initLiveVideo(String playUrl, String coverUrl) {
        // Only the URL is set on the source; setCoverUri is skipped when coverUrl is null.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(playUrl);
        if (mTag != null && mTag.equals("回放")) {
            aliPlayVideo.setAutoPlay(false);
        } else {
            aliPlayVideo.setAutoPlay(true);
        }
        if (coverUrl != null) {
            aliPlayVideo.setCoverUri(coverUrl);
        }
        aliPlayVideo.setLocalSource(urlSource);
    }

    private void initSocketClient() {
        // An existing client is reconnected instead of replaced, so the anonymous handler below is
        // built once per client instance.
        URI uri_chat = URI.create("wss://chat.edu-live.example/");
        if (client == null) {
            client = new JWebSocketClient(uri_chat) {
                @Override
                public void onMessage(String message) {
                    Log.e("JWebSocketClientService", "收到的消息：" + message);
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        String event = jsonObject.optString("event");
                        // A message without a known event, including one with no event field,
                        // falls to default and is ignored.
                        switch (event) {
                            case "heartbeat":
                                String uid = jsonObject.optString("uid");
                                // A heartbeat reply carries the uid the server currently assigns,
                                // and it overwrites the one in the shared user bean.
                                Tools.userBean.setUid(uid);
                                break;
                            case "init":
                                // The server's pingInterval becomes the heartbeat period; then a
                                // student login with the stored channel, nickname, avatar and user
                                // id is sent.
                                HEART_BEAT_RATE = jsonObject.optLong("pingInterval");
                                String sid = jsonObject.optString("sid");
                                Tools.userBean.setSid(sid);

                                LiveSendBean bean = new LiveSendBean();
                                LiveSendBean.ValuesBean valuesBean = new LiveSendBean.ValuesBean();

                                bean.setAuthorization("");
                                bean.setEvent("login");
                                bean.setChannelId(Tools.userBean.getChannelId());
                                bean.setType("student");
                                valuesBean.setNick(Tools.userBean.getNickname());
                                valuesBean.setAvatar(Tools.userBean.getAvatar());
                                valuesBean.setUserId(Tools.userBean.getUser_id());
                                bean.setValues(valuesBean);
                                sendMsg(new Gson().toJson(bean));
                                break;
                            case "login":
                                // getJSONObject and getString throw JSONException when user or uid
                                // is missing; the catch below then logs it and the rest of this
                                // case is skipped.
                                String userUid = jsonObject.getJSONObject("user").getString("uid");
                                boolean aDefault = true;
                                // is_forbidden_chat equal to 1 mutes this user; any other value
                                // leaves chat allowed.
                                if (jsonObject.getJSONObject("user").getInt("is_forbidden_chat") != 1) {
                                    aDefault = false;
                                }
                                Tools.userBean.setUid(userUid);
                                LiveChatFragment.getLiveChatFragment().setUserShutup(aDefault);
                                // switch carries the room-wide mute state, separate from the
                                // per-user flag above.
                                LiveChatFragment.getLiveChatFragment().setShutup(jsonObject.optInt("switch"));
                                // The whole login message is also parsed as AnncBean to load the
                                // current announcement list.
                                AnncBean anncBean = new Gson().fromJson(message, AnncBean.class);
                                LiveAnncFragment.getLiveAnncFragment().setLiveAnnc(anncBean.getPlacardList());
                                runOnUiThread(new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void run() {
                                        // The shown count is the server count plus the intent's
                                        // extra; for example, onlineUserNumber 42 and online_num 8
                                        // display as （50人）.
                                        tvOnlineNumber.setText("（" + (jsonObject.optInt("onlineUserNumber") + mOnline_num) + "人）");
                                    }
                                });
                                break;
                            case "logout":
                                // Logout events only refresh the online count.
                                runOnUiThread(new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void run() {
                                        if (tvOnlineNumber == null) return;
                                        tvOnlineNumber.setText("（" + (jsonObject.optInt("onlineUserNumber") + mOnline_num) + "人）");
                                    }
                                });
                                break;
                            case "speak":
                                // Each speak event is wrapped as a one-item list for setLiveChat.
                                List<LiveChatBean> chatList = new ArrayList<>();
                                chatList.add(new Gson().fromJson(message, LiveChatBean.class));
                                LiveChatFragment.getLiveChatFragment().setLiveChat(chatList);
                                break;
                            case "closeRoom":
                                LiveChatFragment.getLiveChatFragment().setShutup(jsonObject.optInt("switch"));
                                break;
                            case "updatePlacard":
                                // updatePlacard nests the announcement under content, and
                                // getJSONObject throws if it is absent.
                                JSONObject object = jsonObject.getJSONObject("content");
                                AnncBean.AnncDataBean dataBean = new AnncBean.AnncDataBean();
                                dataBean.setId(object.optString("id"));
                                dataBean.setContent(object.optString("content"));
                                LiveAnncFragment.getLiveAnncFragment().updateAnnc(dataBean);
                                break;
                            case "destroyPlacard":
                                // destroyPlacard is parsed from the top level of the message,
                                // unlike updatePlacard.
                                AnncBean.AnncDataBean dataBean1 = new Gson().fromJson(message, AnncBean.AnncDataBean.class);
                                LiveAnncFragment.getLiveAnncFragment().deleteAnnc(dataBean1);
                                break;
                            case "ban":
                                // Ban events apply only when user_id matches the logged-in user;
                                // bans of other users are ignored.
                                if (jsonObject.optString("user_id").equals(Tools.userBean.getUser_id())) {
                                    boolean isUserShutup = true;
                                    if (jsonObject.optInt("is_forbidden_chat") != 1) {
                                        isUserShutup = false;
                                    }
                                    LiveChatFragment.getLiveChatFragment().setUserShutup(isUserShutup);
                                }
                                break;
                            case "destroyChatHistory":
                                // Removes one chat entry by its chat_history_id.
                                String chat_id = jsonObject.optString("chat_history_id");
                                LiveChatFragment.getLiveChatFragment().deleteChat(chat_id);
                                break;
                            case "error":
                                ShowToast.showError(jsonObject.optString("msg"));
                                break;
                            default:
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    super.onOpen(handshakedata);
                    Log.e("JWebSocketClientService", "websocket连接成功");
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    super.onClose(code, reason, remote);
                }

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);
                    ShowToast.showError("服务器连接错误");
                }
            };
            // Starts the blocking handshake off the calling thread.
            connect();
        } else {
            reconnectWs();
        }
    }

    private void connect() {
        // connectBlocking waits for the handshake to finish, so it runs on a new thread; an
        // interrupt is only logged.
        new Thread() {
            @Override
            public void run() {
                try {
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //发送消息
    public void sendMsg(String msg) {
        // A null client does nothing. A client that is not OPEN, whether connecting or closed,
        // gets a toast and the message is dropped. Only an open client sends.
        if (client != null && !client.getReadyState().equals(ReadyState.OPEN)) {
            ShowToast.showError("服务器已断开，请稍后再试");
        } else if (client != null) {
            Log.e("JWebSocketClientService", "发送的消息：" + msg);
            client.send(msg);
        }
    }

    //断开连接
    private void closeConnect() {
        // client is cleared in finally even if close() throws, so the next initSocketClient builds
        // a fresh client instead of reconnecting.
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    //开启重连
    private void reconnectWs() {
        // Pending heartbeats are removed before reconnecting, and reconnectBlocking blocks, hence
        // the new thread. Both callers reach it only with a non-null client.
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("JWebSocketClientService", "开启重连");
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutResID() {
        // Layout resource supplied to BaseActivity for this screen.
        return R.layout.live_play;
    }



    @Override
    public void onPause() {
        super.onPause();
        // The player follows the activity lifecycle: paused here, replayed in onStart, stopped in
        // onStop and destroyed in close().
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the layout for the current orientation, which may have changed while paused.
        updatePlayerViewMode();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (aliPlayVideo != null) {
            aliPlayVideo.rePlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (aliPlayVideo != null) {
            aliPlayVideo.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen; only from Small mode does it leave the activity.
        if (aliPlayVideo.getScreenMode() == AliyunScreenMode.Full) {
            aliPlayVideo.changeScreenMode(AliyunScreenMode.Small, false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Bottom combo panel (layout_select_live_combo), shown and hidden opposite to ivRecommand by
     * the icon click and the close button.
     */
    ViewGroup viewGroup;

    @OnClick({R.id.img_Back, R.id.iv_close_select_bottom,R.id.tv_select_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.iv_close_select_bottom:
                // Closing the panel brings the floating icon back.
                viewGroup.setVisibility(View.GONE);
                ivRecommand.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_select_pay:
                break;
        }
    }

    /**
     * Floating draggable icon built in initDragView; getLiveCombo and checkLiveCombo show it only
     * when the live course has combos.
     */
    ImageView ivRecommand;

    private void selectType(int position) {
        // Restyles every title: the selected one at size 18, bold, in subjectColor, the rest at
        // 16, normal, in black. position must be below chatTitles.length.
        for (int i = 0; i < chatTitles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));//字体颜色
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//是否加粗 BOLD加粗
            } else {
                tablayout.getTitleView(i).setTextSize(16);//设置正常大小
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));//设置正常颜色
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置正常
            }
        }
    }

    private void showMoreDialog() {
        // Creates a new dialog on each call, seeded with the current speed, volume and brightness;
        // its listeners write changes back to the player and the window.
        showMoreDialog = new AlivcShowMoreDialog(this);
        AliyunShowMoreValue moreValue = new AliyunShowMoreValue();
        moreValue.setSpeed(aliPlayVideo.getCurrentSpeed());//获取当前倍速
        moreValue.setVolume((int) aliPlayVideo.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(this, moreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Maps radio ids to SpeedValue; an id not listed leaves the speed unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    aliPlayVideo.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    aliPlayVideo.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    aliPlayVideo.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    aliPlayVideo.changeSpeed(SpeedValue.Twice);
                }
            }
        });

        if (aliPlayVideo != null) {
            showMoreView.setBrightness(aliPlayVideo.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider value goes to both the window and the player's stored brightness, so
                // reopening the dialog shows it again.
                setWindowBrightness(progress);
                if (aliPlayVideo != null) {
                    aliPlayVideo.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });
        if (aliPlayVideo != null) {
            showMoreView.setVoiceVolume(aliPlayVideo.getCurrentVolume());
        }

        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The volume slider runs 0–100 while the player takes 0–1; for example, progress
                // 35 becomes 0.35f.
                float volumn = progress * 1.0f / 100;
                aliPlayVideo.setCurrentVolume(volumn);
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });
    }

    /**
     * 设置屏幕亮度
     *
     * @param brightness 亮度值
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0--1
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    private void updatePlayerViewMode() {
        // Portrait shows the header and fits the player to a 16:9 box across the width. Landscape
        // hides the header, goes full screen and fills the parent. The player's parent must be a
        // LinearLayout for these casts.
        if (aliPlayVideo != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                aliPlayVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                // For example, a 1080 px width gives a height of (int)(1080 × 9 / 16) = 607.
                params.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rl_head.setVisibility(View.VISIBLE);
                aliPlayVideo.hideBack();//往回走
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                rl_head.setVisibility(View.GONE);
                aliPlayVideo.showBack();//往回走
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }




    @Override
    public void onDataCallBack() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter teardown, then close(), which stops the heartbeat before dropping the socket.
        mV2P.onDestroy();
        close();
    }

    /**
     * 销毁播放器
     */
    private void close() {
        // Heartbeat removal must come first; otherwise a pending run could see the null client and
        // call initSocketClient again.
        mHandler.removeCallbacks(heartBeatRunnable);
        closeConnect();
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
            aliPlayVideo.onDestroy();
            aliPlayVideo.removeAllViews();
            aliPlayVideo = null;
        }
    }



    @Override
    public void onNetChange(int netWorkState) {
        super.onNetChange(netWorkState);
        //网络连接判断
        if (netWorkState == 0) {
            ShowToast.showError("当前正在使用手机移动网络流量");
        }
    }

    @Override
    public void setStatusBar() {
        // Non-fullscreen status bar with dark icons, reset from any earlier ImmersionBar state.
        ImmersionBar.with(this).reset().fullScreen(false).statusBarDarkFont(true).init();
    }

    public void setBackData(String videoStr, int position, String tag) {
        // The tag is set before initReplayLive, which reads it to choose replay or live controls
        // and autoplay.
        mTag = tag;
        initReplayLive(videoStr, videoStr);
    }

    public void setLiveData(String player_id, int position) {
        // Reloads the player with player_id as the source URI under the current tag.
        initReplayLive(player_id, player_id);
    }

    /**
     * Combos of the current live course, stored by getLiveCombo and listed by setBottomData.
     */
    List<LiveDetailComboBean.DataBean.ComboBean> comboList;

    public void getLiveDetail(String classroomId) {
        // All requests share the class's simple name as the OkGo tag, so they can be cancelled
        // together by it. On success, the detail is stored and its live list goes to the lesson
        // tab. Parse and null errors are swallowed, and onDataError does nothing, so a failed
        // request leaves the tab unfilled.
        OkGo.<String>get("https://api.edu-live.example/mv1/class-room/live-detail")
                .tag(getClass().getSimpleName())
                .params("id", classroomId)
                .execute(new JsonDataCallBack(this) {
                    @Override
                    public void onDataSuccess(String msg) {
                        try {
                            LiveDetailBean bean = new Gson().fromJson(msg, LiveDetailBean.class);
                            setData(bean.getData());
                            if (liveListFragment != null) {
                                liveListFragment.setData(bean.getData().getLive());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    public void getLiveCombo() {
        // Without a live-course id there are no combos to look up, so the icon stays hidden.
        if (TextUtils.isEmpty(live_id)){
            ivRecommand.setVisibility(View.GONE);
            return;
        }
        OkGo.<String>get("https://api.edu-live.example/mv1/live-course/view")
                .tag(getClass().getSimpleName())
                .params("id", live_id)
                .execute(new JsonDataCallBack(this) {
                    @Override
                    public void onDataSuccess(String msg) {
                        try {
                            LiveDetailComboBean bean = new Gson().fromJson(msg, LiveDetailComboBean.class);
                            // checkLiveCombo toggles the icon before the list is stored;
                            // setBottomData then builds the panel, or returns early for an empty
                            // list.
                            checkLiveCombo(bean.getData().getComboList());
                            comboList = bean.getData().getComboList();
                            setBottomData();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }



    TagFlowLayout flowLayout;

    private void buildComboInfo(List<ComboDetailBean.DataBean.ClassRoomBean> classRoom) {
        // Fills the panel for one combo. Each classroom becomes a checkable tag, a selection
        // updates the discounted total and the struck-through original total, and the pay button
        // collects the selected classrooms. It runs again on each combo pick, replacing the
        // adapter and resetting both totals to ¥0.00.
        flowLayout = findViewById(R.id.fl_flowlayout);
        TextView tvPayOrder = findViewById(R.id.tv_pay_order);
        TextView tvCountPrice = findViewById(R.id.tv_count_price);
        TextView tvOldPrice = findViewById(R.id.tv_old_price);

        TagAdapter tagAdapter = new TagAdapter<ComboDetailBean.DataBean.ClassRoomBean>(classRoom) {
            @Override
            public View getView(FlowLayout parent, int position, ComboDetailBean.DataBean.ClassRoomBean bean) {
                @SuppressLint("InflateParams") CheckBox tv = (CheckBox) getLayoutInflater().inflate(R.layout.layout_pay_live_classroom_textview, flowLayout, false);
                tv.setText(bean.getSub_name());
                return tv;
            }
        };
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                ArrayList<ComboDetailBean.DataBean.ClassRoomBean> selectedList = new ArrayList<>();
                for (int i : selectPosSet) {
                    // Selection positions index into classRoom, the list this adapter was built
                    // from.
                    selectedList.add(classRoom.get(i));
                }
                Pair<String, String> priceSizeMap = getSelectPrice(selectedList);

                String sumOldPrice = priceSizeMap.first;
                String sumPrice = priceSizeMap.second;

                // sumPrice is the discounted total; sumOldPrice is the original, drawn with a
                // strike-through.
                tvCountPrice.setText("¥" + decimalFormat.format(new BigDecimal(sumPrice)));
                tvOldPrice.setText("¥" + decimalFormat.format(new BigDecimal(sumOldPrice)));
                tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//划线
            }
        });
        //一开始的显示效果，也可以调用上面的 OnSelectListener
        tvCountPrice.setText("¥" + decimalFormat.format(new BigDecimal(0)));
        tvOldPrice.setText("¥" + decimalFormat.format(new BigDecimal(0)));
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//划线

        tvPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Set<Integer> selectList = flowLayout.getSelectedList();
                ArrayList<ComboDetailBean.DataBean.ClassRoomBean> currentSelectClassroom = new ArrayList<>();
                for (int i : selectList) {
                    currentSelectClassroom.add(classRoom.get(i));
                }
                pay(currentSelectClassroom);
            }
        });
    }

    private Pair<String, String> getSelectPrice(ArrayList<ComboDetailBean.DataBean.ClassRoomBean> classRoom) {
        // Sums getPrice as the original and getNow_price as the discounted total; null or empty
        // input yields ("0.00", "0.00"). For example, prices "99" and "50.5" with now prices "79"
        // and "40" give ("149.50", "119.00"). A non-numeric price makes Double.valueOf throw out
        // of the select listener.
        List<ComboDetailBean.DataBean.ClassRoomBean> selectedList = new ArrayList<>();

        if (classRoom != null && !classRoom.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : classRoom) {
                selectedList.add(classRoomBean);
            }
        }

        double sumOldPrice = 0.00;
        double sumPrice = 0.00;

        for (ComboDetailBean.DataBean.ClassRoomBean bean : selectedList) {
            sumOldPrice += Double.valueOf(bean.getPrice());
            sumPrice += Double.valueOf(bean.getNow_price());
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String sumOldPriceText = decimalFormat.format(new BigDecimal(sumOldPrice));
        String sumPriceText = decimalFormat.format(new BigDecimal(sumPrice));
        return new Pair<>(sumOldPriceText, sumPriceText);
    }

    private void checkLiveCombo(List<LiveDetailComboBean.DataBean.ComboBean> combo) {
        // A null or empty combo list hides the floating icon; any combo shows it.
        if (combo == null || combo.isEmpty()) {
            ivRecommand.setVisibility(View.GONE);
        } else {
            ivRecommand.setVisibility(View.VISIBLE);
        }
    }

    private void setData(LiveDetailBean.DataBean dataBean) {
        // Keeps the latest detail in the public mDataBean field.
        mDataBean = dataBean;
    }

    public void setBottomData() {
        // Lists the combos vertically, marks the first as selected and loads its classrooms; each
        // later tap repeats both steps for the tapped row.
        if (comboList == null || comboList.isEmpty()) return;
        RecyclerView recyclerView = findViewById(R.id.rv_lesson_live);

        LiveComboLessonListAdapter liveComboLessonListAdapter = new LiveComboLessonListAdapter(R.layout.item_live_recommand_lensson, null);
        recyclerView.setAdapter(liveComboLessonListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        liveComboLessonListAdapter.setNewData(comboList);
        selectLesson(0, liveComboLessonListAdapter);
        getComboSubjectInfo(liveComboLessonListAdapter.getData().get(0).getCombo_id());
        liveComboLessonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectLesson(position, liveComboLessonListAdapter);
                getComboSubjectInfo(liveComboLessonListAdapter.getData().get(position).getCombo_id());
            }
        });
    }

    public void getComboSubjectInfo(String combo_id) {
        // Fetches one combo's classrooms and rebuilds the tag panel from them; failures leave the
        // previous panel in place.
        OkGo.<String>get("https://api.edu-live.example/mv1/combo/view")
                .tag(getClass().getSimpleName())
                .params("id", combo_id)
                .execute(new JsonDataCallBack(this) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            ComboDetailBean bean = gson.fromJson(msg, ComboDetailBean.class);
                            buildComboInfo(bean.getData().getClassRoom());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    private void selectLesson(int position, LiveComboLessonListAdapter adapter) {
        // Marks one row as checked and redraws the whole list.
        adapter.setItemCheck(position);
        adapter.notifyDataSetChanged();
    }

    private void pay(List<ComboDetailBean.DataBean.ClassRoomBean> list) {
        // An empty selection shows a toast instead of ordering.
        if (list == null || list.isEmpty()) {
            Toast.makeText(LivePlayActivity.this, "请选择套餐", Toast.LENGTH_SHORT).show();
            return;
        }
        GoodListBean goodListBean = new GoodListBean();
        List<GoodListBean.GoodsListBean> listBean = new ArrayList<>();
        for (ComboDetailBean.DataBean.ClassRoomBean bean : list) {
            GoodListBean.GoodsListBean liveListBean = new GoodListBean.GoodsListBean();
            // Each classroom id string becomes an Integer, which throws on a non-numeric id.
            liveListBean.setClassroom_id(Integer.valueOf(bean.getId()));
            listBean.add(liveListBean);
            // The same list object is set on every pass, so the final bean holds all entries.
            goodListBean.setGoods_list(listBean);
        }
        Intent intent = new Intent(this, OrderPayActivity.class);
        // The goods list travels to OrderPayActivity as JSON under the goods_list extra.
        intent.putExtra("goods_list", new Gson().toJson(goodListBean));
        startActivity(intent);
    }

}
