/* Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview; not served by any reachable registry): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Up to three linked wheels: the second lists the children of the first wheel's item, the third
 * the children of the second's. Items are shown with toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // By default the library keeps the second and third wheels at their current index,
                // clamped into the new lists, and resets them to the first item only when told to.
                // This stub always resets them to index 0.
                fillSecond(0);
                fillThird(0);
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird(0);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setItems(wheel1, labels(options1Items), 0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
        fillThird(0);
    }

    private void fillSecond(int index) {
        if (options2Items == null) {
            return;
        }
        setItems(wheel2, labels(childAt(options2Items, wheel1.getValue())), index);
    }

    private void fillThird(int index) {
        if (options3Items == null) {
            return;
        }
        List<List<T>> second = childAt(options3Items, wheel1.getValue());
        setItems(wheel3, labels(childAt(second, wheel2.getValue())), index);
    }

    private static <E> E childAt(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    @Override
    protected void onConfirm(View clickView) {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(),
                    options2Items == null ? 0 : wheel2.getValue(),
                    options3Items == null ? 0 : wheel3.getValue(), clickView);
        }
    }
}
