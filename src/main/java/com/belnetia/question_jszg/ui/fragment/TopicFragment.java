/*
 * Shows one question page inside a ViewPager of fragments and drives that pager from its own
 * bottom bar. newInstance keeps the pager, the fragment list and the entrance code in static
 * fields, so every instance shares the values from the latest call. initView registers this
 * fragment as a page listener, styles the bar icons, applies the entrance code and fills the
 * RecyclerView with items chosen by the type argument. Clicks move the shared pager or open other
 * screens, and onDestroyView removes the listener again.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.MultipleItem;
import com.belnetia.question_jszg.ui.activity.SheetActivity;
import com.belnetia.question_jszg.ui.activity.TestResultActivity;
import com.belnetia.question_jszg.ui.adapter.TopicItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_sheet)
    TextView txtSheet;
    @BindView(R.id.txt_parsing)
    TextView txtParsing;
    @BindView(R.id.txt_collect)
    TextView txtCollect;
    @BindView(R.id.btn_submit_paper)
    TextView btnSubmitPaper;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.txt_material_type)
    TextView txtMaterialType;
    @BindView(R.id.txt_material_content)
    TextView txtMaterialContent;
    @BindView(R.id.txt_material_remark)
    TextView txtMaterialRemark;
    @BindView(R.id.linear_material)
    LinearLayout linearMaterial;
    /**
     * Question type read back from the arguments in initView. It selects which items initData puts
     * in the list.
     */
    private int mType;

    /**
     * These three are static, so every TopicFragment reads the values passed to the most recent
     * newInstance call, not the ones given for itself.
     */
    private static ViewPager mViewPager;
    private static List<Fragment> mListFragments;
    private static int mEntrance;

    /**
     * Raw list handed to TopicItemAdapter. Each MultipleItem is built from an int that initData
     * picks from mType.
     */
    private List mList = new ArrayList<>();
    private TopicItemAdapter adapter;
    /**
     * Pager position captured at the start of each click, so back and next step from whichever
     * page is showing at that moment.
     */
    private int now;

    /**
     * Only the type goes into the Bundle. The pager, the fragment list and the entrance code are
     * written straight into the shared static fields.
     */
    public static TopicFragment newInstance(int type, int entrance, ViewPager viewPager, List<Fragment> listFragments) {
        Bundle args = new Bundle();
        TopicFragment fragment = new TopicFragment();
        args.putInt("type", type);
        mViewPager = viewPager;
        mListFragments = listFragments;
        mEntrance = entrance;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_topic;
    }

    @Override
    protected void initView() {
        mType = getArguments().getInt("type");
        mViewPager.addOnPageChangeListener(this);

        // setCompoundDrawables draws with the bounds already on each drawable, so each one is
        // given an 80 by 80 pixel box first. Without setBounds the icons would have empty bounds.
        Drawable drawable = getResources().getDrawable(R.mipmap.sheet_black);
        Drawable drawable1 = getResources().getDrawable(R.drawable.selector_parsing);
        Drawable drawable2 = getResources().getDrawable(R.drawable.selector_collect);

        drawable.setBounds(0, 0, 80, 80);
        drawable1.setBounds(0, 0, 80, 80);
        drawable2.setBounds(0, 0, 80, 80);

        txtSheet.setCompoundDrawables(null, drawable, null, null);
        txtParsing.setCompoundDrawables(null, drawable1, null, null);
        txtCollect.setCompoundDrawables(null, drawable2, null, null);
        // Entrance code 1 preselects the parsing toggle, 3 preselects the collect toggle and 2
        // hides the parsing button. Any other value leaves the bar as laid out.
        switch (mEntrance) {
            case 1:
                txtParsing.setSelected(true);
                break;
            case 3:
                txtCollect.setSelected(true);
                break;
            case 2:
                txtParsing.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        initData();
    }

    private void initData() {
        // Type 5 shows the material panel and adds four items built with 0, 2, 3 and 4. Types 0 to
        // 4 each add a single item built with the same number, and any other value leaves the list
        // empty.
        switch (mType) {
            case 5:
                linearMaterial.setVisibility(View.VISIBLE);
                mList.add(new MultipleItem(0));
                mList.add(new MultipleItem(2));
                mList.add(new MultipleItem(3));
                mList.add(new MultipleItem(4));
                break;
            case 4:
                mList.add(new MultipleItem(4));
                break;
            case 3:
                mList.add(new MultipleItem(3));
                break;
            case 2:
                mList.add(new MultipleItem(2));
                break;
            case 1:
                mList.add(new MultipleItem(1));
                break;
            case 0:
                mList.add(new MultipleItem(0));
                break;
            default:
        }
        // Only type 5 passes isMaterial true to the adapter and gets vertical dividers between its
        // four rows.
        if (mType == 5) {
            initRecycleView(true);
            recycleView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        } else {
            initRecycleView(false);
        }
    }

    private void initRecycleView(boolean isMaterial) {
        adapter = new TopicItemAdapter(mList, isMaterial, mEntrance);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);
    }

    @OnClick({R.id.txt_back, R.id.txt_next, R.id.txt_sheet, R.id.txt_parsing, R.id.txt_collect, R.id.btn_submit_paper})
    public void onViewClicked(View view) {
        now = mViewPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.txt_back:
                // On the first page, index 0, back does nothing.
                if (now != 0) {
                    mViewPager.setCurrentItem(now - 1);
                }
                break;
            case R.id.txt_sheet:
                startActivity(new Intent(getActivity(), SheetActivity.class));
                break;
            case R.id.txt_parsing:
                // The toggle is flipped before showAnalysis runs, so that method sees the new
                // state.
                view.setSelected(!view.isSelected());
                showAnalysis(view);
                break;
            case R.id.txt_collect:
                view.setSelected(!view.isSelected());
                break;
            case R.id.btn_submit_paper:
                startActivity(new Intent(getActivity(), TestResultActivity.class));
                break;
            case R.id.txt_next:
                if (now != mListFragments.size()) {
                    mViewPager.setCurrentItem(now + 1);
                }
                break;
            default:
        }
    }

    /**
     * Branches on the selection state that onViewClicked has just set on the parsing view.
     */
    private void showAnalysis(View view) {
        boolean selected = view.isSelected();
        if (selected) {
            for (int i = 0; i < mList.size(); i++) {
            }
        } else {
            for (int i = 0; i < mList.size(); i++) {
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only entrance code 0 swaps the buttons. For example, with 10 fragments, position 9 shows
        // submit and hides next, and positions 0 to 8 show next.
        if (mEntrance == 0)
            if (position == mListFragments.size() - 1) {
                btnSubmitPaper.setVisibility(View.VISIBLE);
                txtNext.setVisibility(View.INVISIBLE);
            } else {
                btnSubmitPaper.setVisibility(View.INVISIBLE);
                txtNext.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroyView() {
        // Detaches from the shared pager so it stops calling onPageSelected on this fragment after
        // its views are gone.
        mViewPager.removeOnPageChangeListener(this);
        super.onDestroyView();
    }
}
