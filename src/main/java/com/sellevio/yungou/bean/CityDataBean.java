package com.sellevio.yungou.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * One province of assets/province.json with its cities and their areas. The picker shows the
 * province by getPickerViewText.
 */
public class CityDataBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city and the names of its areas.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
