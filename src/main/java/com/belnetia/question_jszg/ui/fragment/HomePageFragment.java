/*
 * Drives the app's home tab: an ad image, an auto-playing banner with dot indicators, a paged list
 * of course packages, a horizontal row of public classes, and today's live sessions. Each load
 * goes through the presenter created in initView, and each result comes back through one of the
 * IHomePageFragmentDataCallBackListener methods, which show or hide a section and fill its
 * adapter. A section is reloaded when the fragment is shown again, on pull-to-refresh, and when
 * the subject changes. The shared page counter and the selected live index link the list callbacks
 * to the asynchronous buy-status and play-URL replies. A Timer moves the live items' clock forward
 * once a minute, so their time-window checks stay current without a reload.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.AdvertiseBean;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.bean.ToDayLiveBean;
import com.belnetia.question_jszg.bean.TrialVideoBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.iview.IHomePageFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.HomePageFragmentPresenter;
import com.belnetia.question_jszg.presenter.IHomePageFragmentV2P;
import com.belnetia.question_jszg.ui.activity.ComboDetailActivity;
import com.belnetia.question_jszg.ui.activity.CourseCenterActivity;
import com.belnetia.question_jszg.ui.activity.CurriculumVideoPlaying;
import com.belnetia.question_jszg.ui.activity.LiveActivity;
import com.belnetia.question_jszg.ui.activity.LiveListActivity;
import com.belnetia.question_jszg.ui.activity.LivePlayActivity;
import com.belnetia.question_jszg.ui.activity.LoGoSignInActivity;
import com.belnetia.question_jszg.ui.activity.PublicClassActivity;
import com.belnetia.question_jszg.ui.activity.SearchCriteriaActivity;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.ui.adapter.BannerAdapter;
import com.belnetia.question_jszg.ui.adapter.CurriculumAdapter;
import com.belnetia.question_jszg.ui.adapter.HomePagePublicClassAdapter;
import com.belnetia.question_jszg.ui.adapter.LiveNoticeAdapter;
import com.belnetia.question_jszg.ui.custom_view.AutoRecyclerViewPager;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.belnetia.question_jszg.utils.SingleClickListener;
import com.belnetia.question_jszg.utils.Tools;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class HomePageFragment extends BaseFragment implements IHomePageFragmentDataCallBackListener {
    /**
     * The one instance handed out by getHomePageFragment. It is created on the first call and kept
     * in this static field from then on.
     */
    private static HomePageFragment homePageFragment;
    /**
     * Set in onAttach by casting the host, so the host activity must be a MainActivity, or the
     * cast throws ClassCastException. It supplies the default subject id and name, and the subject
     * list.
     */
    private MainActivity mMainActivity;
    Unbinder unbinder;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.tv_Search)
    TextView tvSearch;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Service)
    TextView tvService;
    @BindView(R.id.rv_Banner)
    AutoRecyclerViewPager rvBanner;
    @BindView(R.id.ll_Dot)
    LinearLayout llDot;
    @BindView(R.id.ll_Live)
    LinearLayout llLive;
    @BindView(R.id.tv_More_Recommended_Class)
    TextView tvMoreRecommendedClass;
    @BindView(R.id.rv_Recommended)
    RecyclerView rvRecommended;
    @BindView(R.id.ll_Recommended)
    LinearLayout llRecommended;
    @BindView(R.id.tv_More_Class)
    TextView tvMoreClass;
    @BindView(R.id.rv_Class)
    RecyclerView rvClass;
    @BindView(R.id.ll_Class)
    LinearLayout llClass;
    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    @BindView(R.id.tv_More_Live)
    TextView tvMoreLive;
    @BindView(R.id.img_Single_Banner)
    ImageView imgSingleBanner;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    @BindView(R.id.ns_Home_Page)
    NestedScrollView nsHomePage;
    @BindView(R.id.img_Expand)
    ImageView imgExpand;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;

    /**
     * Created in initView. Every data request in this class goes through it, and the replies
     * arrive in the callback methods below.
     */
    private IHomePageFragmentV2P mV2P;
    /**
     * Holds the course-package list. Items are appended page by page through addData, so the list
     * must be cleared before page 1 is requested again.
     */
    private CurriculumAdapter mAdapter;
    /**
     * The course-package page last requested. It goes back to 1 whenever mAdapter is cleared,
     * rises by one on load-more, and drops by one when that load fails.
     */
    private int page = 1;
    private HomePagePublicClassAdapter classAdapter;
    //直播对象adapter
    private LiveNoticeAdapter liveNoticeAdapter;
    //更新直播状态的定时器
    private Timer mTimer;
    /**
     * Index of the live item last tapped. It is stored before any asynchronous call, so that
     * onBuyStatusDataCallBack and onGetLivePlayUrlDataCallBack read the same item from
     * liveNoticeAdapter.
     */
    private int selectLivePosition;

    @Override
    public void onAttach(Context context) {
        // The host is cast before super.onAttach, so mMainActivity is already set when the base
        // class continues.
        mMainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    /**
     * 判断fragment是否显示与隐藏
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // When shown again, the subject label and the banner are restored, and both banner
        // requests are sent again. Tourists reload the three lists at once with the default
        // subject. Logged-in users only request user info here; in this class,
        // onSubjectDataCallBack and setSubjectId are the places that load the lists for a given
        // subject.
        if (!hidden) {
            tvSubjectName.setText(mMainActivity.getDefaultSubjectName());
            // Auto-play restarts only once the banner has child views, which happens after
            // onAdvertiseDataDataCallBack has set its adapter.
            if (rvBanner.getChildCount() > 0) {
                rvBanner.setAutoPlaying(true); // 重新开启轮播的效果
            }
            //广告
            mV2P.onSingleBannerData(40,getActivity());
            //广告位和最新活动
            mV2P.onAdvertiseData("3","1",getActivity());
            if (Tools.isTourist) {
                // Page 1 must start from an empty adapter, because onCurriculumDataComboCallBack
                // appends. Without the clear, the fresh page 1 would be added after the old items.
                page = 1;
                mAdapter.setNewData(null);
                //公开课程包
                mV2P.onCurriculumPackData(page, 2, mMainActivity.getDefaultSubjectId(),getActivity());
                //公开课
                mV2P.onPublicClassData(1, mMainActivity.getDefaultSubjectId(), 1,getActivity());
                //直播列表
                mV2P.onGetLiveListData(mMainActivity.getDefaultSubjectId(),getActivity());
            } else {
                //用户信息
                mV2P.onGetUserInfoData(getActivity());
            }
        } else {
            // Banner auto-play is stopped while the tab is hidden, and is turned back on in the
            // branch above.
            rvBanner.setAutoPlaying(false); // 主动调用轮播的方法,停止播放
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initView() {
        //实例化V2P层接口
        mV2P = new HomePageFragmentPresenter(this);
        // The subject label is filled from MainActivity before any data arrives.
        tvSubjectName.setText(mMainActivity.getDefaultSubjectName());
        //获取到目标对象并设置
        mAdapter = new CurriculumAdapter(R.layout.recommended_item, null);
        rvRecommended.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecommended.setAdapter(mAdapter);
        // Sets the row shown at the list's end while a further page loads or fails.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        classAdapter = new HomePagePublicClassAdapter(R.layout.home_page_public_class_item, null);
        // The public classes scroll sideways in one row, unlike the vertical recommended and live
        // lists.
        rvClass.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvClass.setHasFixedSize(true);
        rvClass.setAdapter(classAdapter);

        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mAdapter only ever receives ComboPackageBean list items through addData.
                startActivity(ComboDetailActivity.getCallingIntent(getActivity(), mAdapter.getData().get(position).getCombo_id()));
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. If the request fails, onDataError lowers
                // it again. For example, with page 1 shown, scrolling to the end asks for page 2;
                // if that fails, page returns to 1, and the next scroll asks for 2 again.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onCurriculumPackData(page, 2, mMainActivity.getDefaultSubjectId(),getActivity());
            }
        }, rvRecommended);

        //点击事件
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CurriculumVideoPlaying.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing CurriculumVideoPlaying in the task is
                // brought forward. The activities above it are cleared, and it receives the new
                // classroom_id instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("classroom_id", classAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        liveNoticeAdapter = new LiveNoticeAdapter(R.layout.live_notice_item, null);
        rvLive.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLive.setAdapter(liveNoticeAdapter);

        //当前直播状态判断
        liveNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is recorded first, because both the buy-status and the play-URL
                // replies arrive later and look the item up by this index.
                selectLivePosition = position;
                // An is_free of "0" sends a buy-status query first, and the decision moves to
                // onBuyStatusDataCallBack. The classroom id is kept as a string, so it is parsed
                // to int here; a non-numeric id throws NumberFormatException.
                if (liveNoticeAdapter.getData().get(position).getIs_free().equals("0")) {//不是免费课时先查询购买状态
                    mV2P.onQueryBuyStatus(Integer.parseInt(liveNoticeAdapter.getData().get(position).getClassroom_id()), getActivity());
                } else {
                    // Tools.isEffectiveDate is given the item's current, min and max times. When
                    // it returns true, tourists are sent to sign-in and other users fetch a play
                    // URL. When it returns false, the item opens in LiveActivity instead of the
                    // player.
                    if (Tools.isEffectiveDate(liveNoticeAdapter.getData().get(position).getCurrent_time(), liveNoticeAdapter.getData().get(position).getMin_time(), liveNoticeAdapter.getData().get(position).getMax_time())) {
                        if (Tools.isTourist) {
                            Intent intent = new Intent(getActivity(), LoGoSignInActivity.class);
                            startActivity(intent);
                        } else {
                            //获取直播播放地址
                            mV2P.onGetLivePlayUrlData(liveNoticeAdapter.getData().get(position).getLive_id(), liveNoticeAdapter.getData().get(position).getClassroom_id(),getActivity());
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), LiveActivity.class);
                        intent.putExtra("live_id", liveNoticeAdapter.getData().get(position).getLive_id());
                        intent.putExtra("classroom_id", liveNoticeAdapter.getData().get(position).getClassroom_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }
            }
        });

        //下拉刷新
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check runs on nsHomePage rather than on the content view, so a pull starts a
                // refresh only while the nested scroll view cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nsHomePage, header);
            }

            // Sends the same requests as onHiddenChanged. The header is closed by refreshComplete
            // in onCurriculumDataComboCallBack, onNotCurriculumDataCallBack or onDataError.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //广告
                mV2P.onSingleBannerData(40,getActivity());
                //广告位和最新活动
                mV2P.onAdvertiseData("3","1",getActivity());
                if (Tools.isTourist) {
                    page = 1;
                    mAdapter.setNewData(null);
                    //公开课程包
                    mV2P.onCurriculumPackData(page, 2, mMainActivity.getDefaultSubjectId(),getActivity());
                    //公开课
                    mV2P.onPublicClassData(1, mMainActivity.getDefaultSubjectId(), 1,getActivity());
                    //直播列表
                    mV2P.onGetLiveListData(mMainActivity.getDefaultSubjectId(),getActivity());
                } else {
                    //用户信息
                    mV2P.onGetUserInfoData(getActivity());
                }
            }
        });

        //广告
        mV2P.onSingleBannerData(40,getActivity());
        //广告位和最新活动
        mV2P.onAdvertiseData("3","1",getActivity());
        if (!Tools.isTourist) {
            //用户信息
            mV2P.onGetUserInfoData(getActivity());
        }
    }

    /**
     * 单例模式
     *
     * @return
     */
    public static HomePageFragment getHomePageFragment() {
        // Lazy creation: the first call builds the instance, and each later call returns the same
        // one.
        if (homePageFragment == null) {
            homePageFragment = new HomePageFragment();
        }
        return homePageFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class returns. The @BindView fields stay null until
        // this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter and the live timer are released before the views are unbound, so no
        // response or tick is delivered to views that are being torn down.
        mV2P.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
        // super.onDestroyView runs before the views are unbound.
        unbinder.unbind();
    }

    @Override
    public void onCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> list) {

    }

    @Override
    public void onCurriculumDataComboCallBack(List<ComboPackageBean.DataBean.ListBean> list) {
        // Shows the section and ends any load-more or refresh in progress before appending.
        // Because this is addData, a page-1 reply adds to whatever the adapter still holds.
        llRecommended.setVisibility(View.VISIBLE);
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> listBeans) {
        // An empty reply changes nothing, so the old banner and dots stay. The dot row is cleared
        // first, so a refresh does not double the dots. One dot is made per banner: the first is
        // 10×5 dp with the oval background, and the rest are 5×5 dp. Each dot has a 3 dp left
        // margin.
        if (listBeans.size() > 0) {
            //获取数据成功后添加点
            llDot.removeAllViews();
            for (int i = 0; i < listBeans.size(); i++) {
                View view = new View(getActivity());
                if (i == 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Tools.dip2px(10), Tools.dip2px(5));
                    layoutParams.setMargins(Tools.dip2px(3), 0, 0, 0);
                    view.setLayoutParams(layoutParams);
                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Tools.dip2px(5), Tools.dip2px(5));
                    layoutParams.setMargins(Tools.dip2px(3), 0, 0, 0);
                    view.setLayoutParams(layoutParams);
                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_dot_style));
                }
                llDot.addView(view);
            }

            // A new BannerAdapter and layout manager are set on every non-empty reply. This
            // replaces the previous banner contents.
            BannerAdapter adapter = new BannerAdapter(getActivity(), listBeans);
            rvBanner.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvBanner.setHasFixedSize(true);
            rvBanner.setAdapter(adapter);

            if (listBeans.size() == 0) {
                rvBanner.setAutoPlaying(false);
            } else {
                rvBanner.setAutoPlaying(true);
            }

            // When scrolling stops, the current position is reduced modulo the banner count to
            // pick the active dot. For example, with 3 banners and current position 7, 7 % 3 = 1,
            // so the second dot becomes the wide oval and the others become small dots.
            rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) { //当轮播停止时拿到当前项进行红点选中
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int pos = rvBanner.getCurrentPosition() % listBeans.size();
                        for (int i = 0; i < llDot.getChildCount(); i++) {
                            if (i == pos) {
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Tools.dip2px(10), Tools.dip2px(5));
                                layoutParams.setMargins(Tools.dip2px(3), 0, 0, 0);
                                llDot.getChildAt(i).setLayoutParams(layoutParams);
                                llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                            } else {
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Tools.dip2px(5), Tools.dip2px(5));
                                layoutParams.setMargins(Tools.dip2px(3), 0, 0, 0);
                                llDot.getChildAt(i).setLayoutParams(layoutParams);
                                llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_dot_style));
                            }
                        }
                    }
                    // Passes the state change on to the base listener after the dots are updated.
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

        }
    }

    @Override
    public void onPublicClassDataCallBack(List<TrialVideoBean.DataBean.ListBean> list) {
        llClass.setVisibility(View.VISIBLE);
        classAdapter.setNewData(list);
    }

    @Override
    public void onSingleBannerDataCallBack(String img_url,String route_path) {
        // The image view is shown for a non-null URL and hidden for null. Glide then loads the
        // image with a cross-fade and 9 px rounded corners, and the SimpleTarget puts the drawable
        // into the view.
        if (img_url != null) {
            imgSingleBanner.setVisibility(View.VISIBLE);
        } else {
            imgSingleBanner.setVisibility(View.GONE);
        }
        Glide.with(this).load(img_url).transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new RoundedCorners(9))).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imgSingleBanner.setImageDrawable(resource);
            }
        });
        // Each reply sets a new listener. A tap opens WebActivity only when route_path is non-null
        // and non-empty, passing it under "content" with the tag "广告".
        imgSingleBanner.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (route_path != null && !route_path.equals("")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("content", route_path);
                    intent.putExtra("tag", "广告");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 切换默认科目
     *
     * @param subjectBean
     */
    @Override
    public void onSubjectDataCallBack(UserBean.DataBean.SubjectBean subjectBean) {
        // A non-null subject resets paging, clears the package list, reloads the three lists for
        // that subject id and updates the label. A null subject asks MainActivity for the subject
        // list instead.
        if (subjectBean != null) {
            page = 1;
            mAdapter.setNewData(null);
            //课程包
            mV2P.onCurriculumPackData(page, 2, subjectBean.getId(),getActivity());
            //公开课
            mV2P.onPublicClassData(1, subjectBean.getId(), 1,getActivity());
            //直播列表
            mV2P.onGetLiveListData(subjectBean.getId(),getActivity());
            tvSubjectName.setText(subjectBean.getName());
        } else {
            mMainActivity.getSubjectList();
        }
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd marks the list as having no further pages, and it is only called while
        // load-more is enabled.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onNotPublicClassDataCallBack() {
        // An empty public-class reply hides the section and clears its adapter, so no old classes
        // stay behind.
        llClass.setVisibility(View.GONE);
        classAdapter.setNewData(null);
    }

    @Override
    public void onNotCurriculumDataCallBack() {
        // Hides the recommended section and closes the refresh header. The adapter's items and
        // load-more state are left unchanged.
        llRecommended.setVisibility(View.GONE);
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onGetLiveListDataCallBack(List<ToDayLiveBean.DataBean.ListBean> listBeans) {
        // A non-empty list is shown, and any running timer is cancelled and purged before a new
        // one starts, so only one timer updates the items.
        if (listBeans.size() > 0) {
            llLive.setVisibility(View.VISIBLE);
            liveNoticeAdapter.setNewData(listBeans);
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();   // 清除已取消的任务
                mTimer = null;
            }

            //启动计时器更新直播状态
            mTimer = new Timer();
            // The task first runs 60 s after scheduling, then every 60 s. Each item's current_time
            // is turned into milliseconds, given 60,000 ms more, and formatted back, so it moves
            // one minute per tick. For example, a value worth T ms becomes T + 60000. This keeps
            // isEffectiveDate checks in step with real time without reloading.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    for (int i = 0; i < listBeans.size(); i++) {//实时更新状态时间
                        listBeans.get(i).setCurrent_time(Tools.DateFormat(Tools.DateToTimesTamp(listBeans.get(i).getCurrent_time()) + 60 * 1000));
                    }
                    // The task runs on the Timer's own thread, so the adapter refresh is posted to
                    // the UI thread. setNewData is passed the same list the task has just changed.
                    mMainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            liveNoticeAdapter.setNewData(listBeans);
                        }
                    });
                }
            }, 1000 * 60, 1000 * 60);
        } else {
            // An empty list hides the live section and stops the timer, so nothing keeps ticking
            // for items that are no longer shown.
            llLive.setVisibility(View.GONE);
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();   // 清除已取消的任务
                mTimer = null;
            }
        }
    }

    @Override
    public void onDataError() {
        // A failed request still closes the pull-down header, so the header does not stay open. A
        // failed load-more steps the page back and is marked failed.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mAdapter.isLoading()) {
            // For example, if loading page 3 fails, page goes back to 2, and the next load-more
            // request asks for page 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBuyStatusDataCallBack(int code) {
        // A code of 0 opens LiveActivity for the selected item directly. Any other code goes
        // through the same time-window branch that a free item takes in the click listener.
        if (code == 0) {
            Intent intent = new Intent(getActivity(), LiveActivity.class);
            intent.putExtra("live_id", liveNoticeAdapter.getData().get(selectLivePosition).getLive_id());
            intent.putExtra("classroom_id", liveNoticeAdapter.getData().get(selectLivePosition).getClassroom_id());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            if (Tools.isEffectiveDate(liveNoticeAdapter.getData().get(selectLivePosition).getCurrent_time(), liveNoticeAdapter.getData().get(selectLivePosition).getMin_time(), liveNoticeAdapter.getData().get(selectLivePosition).getMax_time())) {
                if (Tools.isTourist) {
                    Intent intent = new Intent(getActivity(), LoGoSignInActivity.class);
                    startActivity(intent);
                } else {
                    //获取直播播放地址
                    mV2P.onGetLivePlayUrlData(liveNoticeAdapter.getData().get(selectLivePosition).getLive_id(), liveNoticeAdapter.getData().get(selectLivePosition).getClassroom_id(),getActivity());
                }
            } else {
                Intent intent = new Intent(getActivity(), LiveActivity.class);
                intent.putExtra("live_id", liveNoticeAdapter.getData().get(selectLivePosition).getLive_id());
                intent.putExtra("classroom_id", liveNoticeAdapter.getData().get(selectLivePosition).getClassroom_id());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean dataBean) {
        // The reply's frequency number is stored as the channel id on the shared Tools.userBean
        // before the player opens. The play URL, online count and live id come from the reply. The
        // classroom id is read through selectLivePosition, so the live list must still hold the
        // tapped item at that index.
        Tools.userBean.setChannelId(dataBean.getFrequency_no());
        Intent intent = new Intent(getActivity(), LivePlayActivity.class);
        intent.putExtra("play_url", dataBean.getPlay_flv_url());
        intent.putExtra("online_num", dataBean.getOnline_num());
        intent.putExtra("live_id", dataBean.getLive_id());
        intent.putExtra("classroom_id", liveNoticeAdapter.getData().get(selectLivePosition).getClassroom_id());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * 加载不同数据
     *
     * @param subjectId
     */
    public void setSubjectId(String subjectId) {
        // Reloads the three lists for the given subject in the same way onSubjectDataCallBack
        // does, but it does not change the label; setSubjectName does that separately.
        page = 1;
        mAdapter.setNewData(null);
        //课程包
        mV2P.onCurriculumPackData(page, 2, subjectId,getActivity());
        //公开课
        mV2P.onPublicClassData(1, subjectId, 1,getActivity());
        //直播列表
        mV2P.onGetLiveListData(subjectId,getActivity());
    }

    /**
     * 修改科目
     *
     * @param subjectName
     */
    public void setSubjectName(String subjectName) {
        // Only updates the label; no data is requested.
        tvSubjectName.setText(subjectName);
    }

    @OnClick({R.id.ll_Subject_Name, R.id.tv_Search, R.id.tv_Service, R.id.tv_Exercise, R.id.tv_Live, R.id.tv_Audition, R.id.tv_More_Recommended_Class, R.id.tv_More_Class,R.id.tv_More_Live,R.id.tv_Personal_Center})
    public void onViewClicked(View view) {
        // Every navigation case passes MainActivity's default subject id under "subject_id",
        // except the subject picker, the service page and the two EventBus cases.
        switch (view.getId()) {
            case R.id.ll_Subject_Name:
                // Asks MainActivity for the subject list.
                mMainActivity.getSubjectList();
                break;
            case R.id.tv_Search:
                Intent searchCriteriaIntent = new Intent(getActivity(), SearchCriteriaActivity.class);
                searchCriteriaIntent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(searchCriteriaIntent);
                break;
            case R.id.tv_Service:
                Intent serviceIntent = new Intent(getActivity(), WebActivity.class);
                // The service page is opened with the keys "url" and "title". The ad image uses
                // "content" and "tag" for the same WebActivity.
                serviceIntent.putExtra("url","https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SERVICE_SIGN");
                serviceIntent.putExtra("title","客服");
                startActivity(serviceIntent);
                break;
            case R.id.tv_Exercise:
                // Posted as sticky, so an EventBus subscriber that registers after this post still
                // receives the latest MessageEvent of this type.
                EventBus.getDefault().postSticky(new MessageEvent(2));
                break;
            case R.id.tv_Live:
                // tv_Live and tv_More_Live both open LiveListActivity with the same extra.
                Intent liveListIntent = new Intent(getActivity(), LiveListActivity.class);
                liveListIntent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(liveListIntent);
                break;
            case R.id.tv_Audition://试听
                // tv_Audition and tv_More_Class both open PublicClassActivity with the same extra.
                Intent intent = new Intent(getActivity(), PublicClassActivity.class);
                intent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(intent);
                break;
            case R.id.tv_More_Recommended_Class:
                Intent moreCurriculumIntent = new Intent(getActivity(), CourseCenterActivity.class);
                moreCurriculumIntent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(moreCurriculumIntent);
                break;
            case R.id.tv_More_Class:
                Intent moreIntent = new Intent(getActivity(), PublicClassActivity.class);
                moreIntent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(moreIntent);
                break;
            case R.id.tv_More_Live:
                Intent liveIntent= new Intent(getActivity(), LiveListActivity.class);
                liveIntent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(liveIntent);
                break;
            case R.id.tv_Personal_Center:
                EventBus.getDefault().postSticky(new MessageEvent(4));
                break;
            default:
                break;
        }
    }
}
