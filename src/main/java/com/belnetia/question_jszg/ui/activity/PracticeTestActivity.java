/*
 * Hosts a ViewPager of six TopicFragment pages, with a toolbar that depends on the integer "from"
 * extra in the launching intent. initView creates the presenter, reads that extra and adjusts the
 * toolbar. It then fills the page list before attaching the adapter, because the adapter is built
 * from that list. onDestroy releases the presenter before the activity's own teardown.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.iview.IPracticeTestActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IPracticeTestActivityV2P;
import com.belnetia.question_jszg.presenter.PracticeTestActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.MyFragmentPagerAdapter;
import com.belnetia.question_jszg.ui.fragment.TopicFragment;

import java.util.ArrayList;
import java.util.List;

public class PracticeTestActivity extends BaseActivity implements IPracticeTestActivityDataCallBackListener {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_exit)
    TextView toolbarExit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.txt_head_name)
    TextView txtHeadName;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private IPracticeTestActivityV2P mV2P;
    /**
     * Launch source read from the "from" extra. It is 0 when the extra is absent.
     */
    private int entrance;

    private MyFragmentPagerAdapter adapter;
    private List<Fragment> mList;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_practice_test;
    }

    @Override
    public void initView() {
        mV2P = new PracticeTestActivityPresenter(this);
        entrance = getIntent().getIntExtra("from", 0);

        // The exit label starts visible, and only values 1, 2 and 3 hide it, so 0 or any other
        // value leaves it shown. Values 2 and 3 also replace the title with the wrong-topic or
        // collection string.
        toolbarExit.setVisibility(View.VISIBLE);
        switch (entrance) {
            case 0:
                break;
            case 1:
                toolbarExit.setVisibility(View.GONE);
                break;
            case 2:
                toolbarExit.setVisibility(View.GONE);
                toolbarTitle.setText(R.string.my_wrong_topic);
                break;
            case 3:
                toolbarExit.setVisibility(View.GONE);
                toolbarTitle.setText(R.string.my_collection);
                break;
        }

        initData();
        initFragmentViewPager();
    }

    @Override
    public void initData() {

        // Each page gets its index from 0 to 5, the launch source, the pager and the same list
        // object that is being filled. By the time initData returns, that list holds all six
        // pages.
        mList = new ArrayList<>();
        mList.add(TopicFragment.newInstance(0, entrance, viewpager, mList));
        mList.add(TopicFragment.newInstance(1, entrance, viewpager, mList));
        mList.add(TopicFragment.newInstance(2, entrance, viewpager, mList));
        mList.add(TopicFragment.newInstance(3, entrance, viewpager, mList));
        mList.add(TopicFragment.newInstance(4, entrance, viewpager, mList));
        mList.add(TopicFragment.newInstance(5, entrance, viewpager, mList));
    }

    private void initFragmentViewPager() {
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mList);
        viewpager.setAdapter(adapter);
        // With six pages the limit is 5, so every page stays attached while swiping instead of
        // being torn down and rebuilt.
        viewpager.setOffscreenPageLimit(mList.size() - 1);
    }

    @Override
    public void onDataCallBack() {

    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, while the activity has not yet run its own teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }

}
