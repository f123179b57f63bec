/*
 * Builds the three linked option lists a province, city and area picker needs. The constructor
 * reads city_address.json from assets and parses each array element into a ProvinceBean with Gson.
 * It then walks the provinces and their cities so that index i of the city list, and indices i and
 * j of the area list, match province i and its city j. The lists are filled once, at construction,
 * and are read through getProvince, getCity and getArea.
 */
package com.cylavio.zhss.bean;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.cylavio.zhss.util.AssetUtil;

import java.util.ArrayList;

import org.json.JSONArray;

public class ProvinceEntity {
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();

    public ProvinceEntity(Context context) {
        initCity(context);
    }

    private void initCity(Context context) {
        String cityJson = AssetUtil.readAsset(context, "city_address.json");
        ArrayList<ProvinceBean> cityEntities = parseData(cityJson);
        options1Items = cityEntities;
        for (int i = 0; i < cityEntities.size(); i++) {
            ArrayList<CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> areaListOfCityList = new ArrayList<>();
            for (int j = 0; j < cityEntities.get(i).data.size(); j++) {
                cityList.add(cityEntities.get(i).data.get(j));
                ArrayList<AreaBean> areaBeanList = new ArrayList<>();
                // A city with a null or empty area list gets one placeholder area with an empty
                // name and id -1, so options3Items.get(i).get(j) always has at least one element.
                if (cityEntities.get(i).data.get(j).data == null || cityEntities.get(i).data.get(j).data.size() == 0) {
                    AreaBean areaBean = new AreaBean();
                    areaBean.name = "";
                    areaBean.id = "-1";
                    areaBeanList.add(areaBean);
                } else {
                    for (int k = 0; k < cityEntities.get(i).data.get(j).data.size(); k++) {
                        areaBeanList.add(cityEntities.get(i).data.get(j).data.get(k));
                    }
                }
                areaListOfCityList.add(areaBeanList);
            }
            options2Items.add(cityList);
            options3Items.add(areaListOfCityList);
        }
    }

    private ArrayList<ProvinceBean> parseData(String data) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        // Any failure is caught, logged and swallowed; this covers a null or malformed string, or
        // an element that is not an object. Provinces parsed before the failure are kept, and an
        // empty result leaves all three lists empty.
        try {
            JSONArray data1 = new JSONArray(data);
            Gson gson = new Gson();

            for (int i = 0; i < data1.length(); i++) {
                ProvinceBean entity = gson.fromJson(data1.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("location", "省市区json解析失败");
        }
        return detail;
    }

    public ArrayList<ProvinceBean> getProvince() {
        return options1Items;
    }

    public ArrayList<ArrayList<CityBean>> getCity() {
        return options2Items;
    }

    public ArrayList<ArrayList<ArrayList<AreaBean>>> getArea() {
        return options3Items;
    }
}
