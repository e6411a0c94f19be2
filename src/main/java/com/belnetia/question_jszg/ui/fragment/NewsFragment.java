/*
 * Builds the news screen for one subject whose id and name arrive in the argument bundle. initView
 * reads them and makes three presenter requests: the article categories, the single banner and the
 * carousel ads. Each answer comes back through its own callback. onDataCallBack builds one tab
 * page per category, onAdvertiseDataDataCallBack fills or hides the carousel, and
 * onSingleBannerDataCallBack loads or hides the image banner. onHiddenChanged keeps the carousel
 * rotating only while the fragment is shown.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.AdvertiseBean;
import com.belnetia.question_jszg.bean.NewTypeBean;
import com.belnetia.question_jszg.iview.INewsFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.INewsFragmentV2P;
import com.belnetia.question_jszg.presenter.NewsFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.ui.adapter.BannerAdapter;
import com.belnetia.question_jszg.ui.adapter.NewsViewPagerAdapter;
import com.belnetia.question_jszg.ui.custom_view.AutoRecyclerViewPager;
import com.belnetia.question_jszg.utils.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯：a banner carousel, a single banner and one NewsTypeFragment tab per article category of the
 * subject. The first tab, "推荐", is category 0, whose page adds the head menu and the featured
 * news.
 */
public class NewsFragment extends BaseFragment implements INewsFragmentDataCallBackListener {

    private AutoRecyclerViewPager rvBanner;
    private ImageView imgSingleBanner;
    private SlidingTabLayout tabNews;
    private ViewPager vpNews;
    private INewsFragmentV2P mV2P;
    private String mSubject_id;
    private String mSubjectName;

    /**
     * The two strings are stored under "subject_id" and "mSubjectName", the keys initView reads
     * back. Because they are fragment arguments, they survive the fragment being recreated.
     */
    public static NewsFragment newInstance(String subject_id, String mSubjectName) {
        NewsFragment newsFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subject_id);
        bundle.putString("mSubjectName", mSubjectName);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view, and the four views are looked up on it here so
        // the callbacks can reach them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rvBanner = view.findViewById(R.id.rv_Banner);
        imgSingleBanner = view.findViewById(R.id.img_Single_Banner);
        tabNews = view.findViewById(R.id.tab_News);
        vpNews = view.findViewById(R.id.vp_News);
        return view;
    }

    @Override
    protected void initView() {
        // getArguments is set only by newInstance. A NewsFragment built any other way fails here
        // with a NullPointerException.
        mSubject_id = getArguments().getString("subject_id");
        mSubjectName = getArguments().getString("mSubjectName");
        // The presenter must exist before the three requests below.
        mV2P = new NewsFragmentPresenter(this);
        //资讯分类
        mV2P.onRequestData(mSubject_id, getActivity());
        // The same ad slots as the home page: single banner 40, and category 3 of type 1 for the
        // carousel.
        mV2P.onSingleBannerData(40, getActivity());
        mV2P.onAdvertiseData("3", "1", getActivity());
    }

    @Override
    public void onDataCallBack(List<NewTypeBean.DataBean> typeList) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // titles has one slot more than typeList, for the fixed first tab. For example, 3
        // categories give 4 titles and 4 pages, with category i at index i + 1.
        String[] titles = new String[typeList.size() + 1];
        titles[0] = "推荐";
        fragments.add(NewsTypeFragment.newInstance(mSubject_id, 0, mSubjectName));
        for (int i = 0; i < typeList.size(); i++) {
            titles[i + 1] = typeList.get(i).getName();
            // Each page gets its category's id, so page i + 1 shows category typeList.get(i).
            fragments.add(NewsTypeFragment.newInstance(mSubject_id, typeList.get(i).getId(), mSubjectName));
        }
        // Pages live in this fragment, so they go through the child fragment manager.
        vpNews.setAdapter(new NewsViewPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles));
        // The tab strip is linked after setAdapter so it sees the new pages.
        tabNews.setViewPager(vpNews);
    }

    @Override
    public void onAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> advertiseList) {
        // BannerAdapter repeats its items endlessly, so it needs at least one.
        if (advertiseList.size() > 0) {
            rvBanner.setVisibility(View.VISIBLE);
            // Horizontal and not reversed, so the ads scroll left to right in list order.
            rvBanner.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvBanner.setHasFixedSize(true);
            rvBanner.setAdapter(new BannerAdapter(getActivity(), advertiseList));
            // Rotation starts only once the adapter is set. onHiddenChanged later pauses and
            // resumes it.
            rvBanner.setAutoPlaying(true);
        } else {
            // With no ads the carousel stays hidden and gets no adapter.
            rvBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSingleBannerDataCallBack(String img, String url) {
        // A null image means there is no single banner, so the view is hidden and no click handler
        // is set.
        if (img == null) {
            imgSingleBanner.setVisibility(View.GONE);
            return;
        }
        imgSingleBanner.setVisibility(View.VISIBLE);
        // Glide.with(this) ties the load to this fragment's lifecycle. The image fades in and is
        // drawn with corners rounded by 9 pixels.
        Glide.with(this).load(img).transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new RoundedCorners(9))).into(imgSingleBanner);
        imgSingleBanner.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // A null or empty url makes the tap do nothing. Otherwise WebActivity opens the
                // url under "content", titled by "tag".
                if (url != null && !url.equals("")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("content", url);
                    intent.putExtra("tag", "广告");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The carousel only rotates while the tab is shown.
        if (rvBanner.getVisibility() == View.VISIBLE) {
            // Rotation stops when hidden and resumes when shown again. The visibility check keeps
            // an empty, hidden carousel from ever starting.
            rvBanner.setAutoPlaying(!hidden);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment is destroyed.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
