/*
 * Binds each saved delivery address to a list row with receiver, phone, a joined full address and
 * a default marker. Taps on the Edit and Delete buttons go to the host's item-child click
 * listener.
 */
package com.belnetia.question_jszg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.AddressListBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.DataBean.ListBean, BaseViewHolder> {

    public AddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean.ListBean item) {
        // Registering these ids lets the host's child-click listener tell which button in which
        // row was pressed.
        helper.addOnClickListener(R.id.tv_Edit);
        helper.addOnClickListener(R.id.tv_Delete);

        helper.setText(R.id.tv_Name, item.getReceiver());
        helper.setText(R.id.tv_Phone, item.getMobile());
        // The parts are joined with no separator, e.g. province A, city B, region C and detail D
        // become "ABCD".
        helper.setText(R.id.tv_Address, item.getProvince_name() + item.getCity_name() + item.getRegion_name() + item.getName());

        // Any is_default other than 0 shows the marker. Both branches set visibility, so a
        // recycled row never keeps the previous item's marker.
        if (item.getIs_default()==0) {
            helper.setVisible(R.id.tv_Select, false);
        } else {
            helper.setVisible(R.id.tv_Select, true);
        }
    }
}
