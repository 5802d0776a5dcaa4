/*
 * Stand-in for OptionsPickerView of Android-PickerView (com.bigkoo.pickerview), which is not
 * served. Up to three linked wheels: the second column's items depend on the first column's
 * selection, the third on the first two. returnData() reports the selected indexes.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] columns = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selected[0] = options.option1;
        for (int i = 0; i < columns.length; i++) {
            final int column = i;
            columns[i] = addWheel();
            columns[i].setVisibility(View.GONE);
            columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[column] = newVal;
                // A new parent selection starts the linked columns on their first item.
                for (int j = column + 1; j < columns.length; j++) {
                    selected[j] = 0;
                }
                fill(column + 1);
            });
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        selected[1] = 0;
        selected[2] = 0;
        fill(0);
    }

    /** Reports the selected index of each column (0 for a column without items). */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], rootView);
        }
    }

    /** Items of a column for the current selection of the columns before it; null if none. */
    private List<?> items(int column) {
        if (column == 0) {
            return items1;
        }
        if (column == 1) {
            return items2 != null && selected[0] < items2.size() ? items2.get(selected[0]) : null;
        }
        if (items3 == null || selected[0] >= items3.size()) {
            return null;
        }
        List<List<T>> inFirst = items3.get(selected[0]);
        return inFirst != null && selected[1] < inFirst.size() ? inFirst.get(selected[1]) : null;
    }

    /** Refills the wheels from column first on. */
    private void fill(int first) {
        for (int i = first; i < columns.length; i++) {
            NumberPicker wheel = columns[i];
            List<?> list = items(i);
            wheel.setDisplayedValues(null);
            if (list == null || list.isEmpty()) {
                selected[i] = 0;
                setWheel(wheel, 0, 0, 0);
                wheel.setVisibility(View.GONE);
                continue;
            }
            String[] texts = new String[list.size()];
            for (int k = 0; k < texts.length; k++) {
                Object item = list.get(k);
                texts[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item);
            }
            selected[i] = Math.max(0, Math.min(selected[i], texts.length - 1));
            setWheel(wheel, 0, texts.length - 1, 0);
            wheel.setDisplayedValues(texts);
            wheel.setValue(selected[i]);
            wheel.setVisibility(View.VISIBLE);
        }
    }
}
