/*
 * One city entry for a picker view. Its name is shown through getPickerViewText, and data holds
 * the city's AreaBean entries.
 */
package com.cylavio.zhss.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

public class CityBean implements IPickerViewData {

    public String name;
    public String id;
    public ArrayList<AreaBean> data;


    @Override
    public String getPickerViewText() {
        return name;
    }


}
