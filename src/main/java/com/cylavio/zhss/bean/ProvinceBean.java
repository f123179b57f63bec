/*
 * One province with an id, a name and its cities; the picker shows the name as the row text.
 */
package com.cylavio.zhss.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

public class ProvinceBean implements IPickerViewData {
    public String name;
    public String id;
    public ArrayList<CityBean> data;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
