/*
 * One area entry for a picker view. The picker shows name through getPickerViewText, and id
 * travels with it.
 */
package com.cylavio.zhss.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class AreaBean implements IPickerViewData {

    public String name;
    public String id;

    public AreaBean() {
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

}
