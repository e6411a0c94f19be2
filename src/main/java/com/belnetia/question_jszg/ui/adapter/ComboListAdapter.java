/*
 * Binds classroom beans to checkbox rows and keeps each bean's select flag in step with its
 * checkbox, so the bean list itself holds the selection. The query methods read that flag back
 * from getData(): one gathers courses, one gathers classrooms, and one sums two prices over the
 * selected rooms. Two more methods ignore selection and pick the cheapest or the first classroom,
 * and both need a non-empty list.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.util.Pair;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.ComboDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ComboListAdapter extends BaseQuickAdapter<ComboDetailBean.DataBean.ClassRoomBean, BaseViewHolder> {

    public ComboListAdapter(int layoutResId, @Nullable List<ComboDetailBean.DataBean.ClassRoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComboDetailBean.DataBean.ClassRoomBean item) {
        CheckBox cbComboName = helper.getView(R.id.cb_combo_name);
        cbComboName.setText(item.getSub_name());
        // The listener is replaced before the setChecked call below, so when a recycled row's
        // CheckBox changes state the write lands on this row's item and not on the bean the view
        // showed before.
        cbComboName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    item.setSelect(true);
                }else {
                    item.setSelect(false);
                }
            }
        });
        // Restores the box from the bean; if the state changes, the listener just installed fires
        // and writes the same value back.
        cbComboName.setChecked(item.isSelect());
    }

    /**
     * Joins the course lists of every selected classroom in adapter order; with nothing selected
     * the result is an empty list, not null.
     */
    public List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> getSelectCourse(){
        List<ComboDetailBean.DataBean.ClassRoomBean> data = getData();
        List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> courses = new ArrayList<>();
        if (data!=null&& !data.isEmpty()){
            for (ComboDetailBean.DataBean.ClassRoomBean datum : data) {
                if(datum.isSelect()){
                    courses.addAll(datum.getCourse());
                }
            }
        }
        return courses;
    }

    /**
     * 获取选中班级的原价和现价
     * @return 原价和现价
     */
    public Pair<Float,Float> getSelectClassRoomPrice(){
        List<ComboDetailBean.DataBean.ClassRoomBean> data = getData();
        List<ComboDetailBean.DataBean.ClassRoomBean> classRooms = new ArrayList<>();
        if (data!=null&& !data.isEmpty()){
            for (ComboDetailBean.DataBean.ClassRoomBean datum : data) {
                if(datum.isSelect()){
                    classRooms.add(datum);
                }
            }
        }
        // Both sums start at zero, so no selection gives (0.0, 0.0). Float.valueOf throws
        // NumberFormatException on non-numeric text; e.g. selected rooms priced "100" and "50"
        // with now prices "80" and "30" give first 150.0 and second 110.0.
        float price = 0.00f,nowPrice = 0.00f;
        for (ComboDetailBean.DataBean.ClassRoomBean classRoom : classRooms) {
            price += Float.valueOf(classRoom.getPrice());
            nowPrice += Float.valueOf(classRoom.getNow_price());
        }
        return new Pair<>(price,nowPrice);
    }

    /**
     * 获取选中的班级
     * @return 班级列表
     */
    public List<ComboDetailBean.DataBean.ClassRoomBean> getSelectClassRoom(){
        List<ComboDetailBean.DataBean.ClassRoomBean> data = getData();
        List<ComboDetailBean.DataBean.ClassRoomBean> classRooms = new ArrayList<>();
        if (data!=null&& !data.isEmpty()){
            for (ComboDetailBean.DataBean.ClassRoomBean datum : data) {
                if(datum.isSelect()){
                    classRooms.add(datum);
                }
            }
        }
        return classRooms;
    }
    
    
    /**获取现价最低的班级
     * @return 班级
     */
    public ComboDetailBean.DataBean.ClassRoomBean getMinPriceClassRoom(){
        List<ComboDetailBean.DataBean.ClassRoomBean> data = getData();
        List<ComboDetailBean.DataBean.ClassRoomBean> classRooms = new ArrayList<>();
        // Sorts a copy so the adapter's own row order stays unchanged.
        classRooms.addAll(data);
        Collections.sort(classRooms, new Comparator<ComboDetailBean.DataBean.ClassRoomBean>() {
            @Override
            public int compare(ComboDetailBean.DataBean.ClassRoomBean o1, ComboDetailBean.DataBean.ClassRoomBean o2) {
                if (Float.valueOf(o1.getNow_price())<Float.valueOf(o2.getNow_price())){
                    return -1;
                }else{
                    return 1;
                }
            }
        });
        // The sort is ascending by parsed now_price, so index 0 is the cheapest; an empty list
        // makes get(0) throw IndexOutOfBoundsException.
        return classRooms.get(0);
    }

    /**
     * 获取第一个班级
     * @return 第一个班级
     */
    public ComboDetailBean.DataBean.ClassRoomBean getFirstClassRoom(){
        List<ComboDetailBean.DataBean.ClassRoomBean> data = getData();
        List<ComboDetailBean.DataBean.ClassRoomBean> classRooms = new ArrayList<>();
        classRooms.addAll(data);
        // Throws IndexOutOfBoundsException when the adapter holds no classrooms.
        return classRooms.get(0);
    }
}
