/*
 * Applies a province, city and area choice from a three-level options picker to the person info
 * activity. The three indices walk the activity's nested lists: cities by province index, then
 * areas by province and city index. The three names are stored on the activity and joined without
 * separators into the displayed area text.
 */
package com.cylavio.zhss;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cylavio.zhss.bean.AreaBean;
import com.cylavio.zhss.bean.CityBean;
import com.cylavio.zhss.bean.ProvinceBean;

import java.util.ArrayList;

class PersonInfoAreaPickListener implements OptionsPickerView.OnOptionsSelectListener {
    final PersonInfoActivity activity;

    PersonInfoAreaPickListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onOptionsSelect(int provinceIndex, int cityIndex, int areaIndex, View view) {
        this.activity.province = ((ProvinceBean) this.activity.provinceEntity.getProvince().get(provinceIndex)).name;
        this.activity.city = ((CityBean) ((ArrayList) this.activity.provinceEntity.getCity().get(provinceIndex)).get(cityIndex)).name;
        // For indices 2, 0, 1 the city comes from getCity().get(2).get(0) and the area from
        // getArea().get(2).get(0).get(1).
        this.activity.area = ((AreaBean) ((ArrayList) ((ArrayList) this.activity.provinceEntity.getArea().get(provinceIndex)).get(cityIndex)).get(areaIndex)).name;
        String str = this.activity.province + this.activity.city + this.activity.area;
        // a missing name shows up as "null" in the joined text
        if (str.contains("null")) {
            // If any part is missing, the whole area text is cleared rather than shown partly.
            this.activity.setAreaText("");
        } else {
            this.activity.setAreaText(str);
        }
    }
}
