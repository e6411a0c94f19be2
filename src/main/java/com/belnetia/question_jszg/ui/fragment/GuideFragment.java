/*
 * Shows one page of a three-page guide. setCurrentStyle records the page index and picks that
 * page's image. A tap on the image of the last page enters MainActivity in tourist mode and closes
 * the host activity. Views are bound in onCreateView and unbound in onDestroyView, so
 * setCurrentStyle works only while the view exists.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.belnetia.question_jszg.utils.Tools;

import org.greenrobot.eventbus.EventBus;

public class GuideFragment extends BaseFragment {
    /*标记当前Fragment样式*/
    private int currentStyle;
    @BindView(R.id.img_Guide)
    ImageView imgGuide;
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.guide_item;
    }

    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the superclass teardown. This nulls imgGuide, so a later setCurrentStyle
        // call cannot reach the image view.
        unbinder.unbind();
    }

    public void setCurrentStyle(int currentStyle) {
        this.currentStyle = currentStyle;
        // An index other than 0, 1 or 2 is still stored but leaves the current image unchanged.
        switch (currentStyle) {
            case 0:
                imgGuide.setImageResource(R.mipmap.guide_1);
                break;
            case 1:
                imgGuide.setImageResource(R.mipmap.guide_2);
                break;
            case 2:
                imgGuide.setImageResource(R.mipmap.guide_3);
                break;
        }
    }

    @OnClick(R.id.img_Guide)
    public void onViewClicked() {
        // Only the last page reacts to a tap; taps on pages 0 and 1 do nothing.
        switch (currentStyle) {
            case 0:

                break;
            case 1:

                break;
            case 2:
                // The tourist flag is set before the event is posted, so a subscriber handling
                // MessageEvent(0) already sees it. Posting it sticky delivers the event even to a
                // subscriber that registers afterwards.
                Tools.isTourist = true;
                EventBus.getDefault().postSticky(new MessageEvent(0));
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already in the task and
                // removes the activities above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }
}
