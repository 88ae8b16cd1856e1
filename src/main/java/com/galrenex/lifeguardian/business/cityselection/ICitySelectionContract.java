/*
 * Contract between the city selection screen and its presenter. The presenter's methods fetch hot
 * cities, recent searches, the full city list and a city's districts, and the matching view
 * methods receive the results as TempAreaInfo or CitySpellInfo lists, or as a city name for
 * districts.
 */
package com.galrenex.lifeguardian.business.cityselection;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.cityselection.model.CitySpellInfo;
import com.galrenex.lifeguardian.business.cityselection.model.TempAreaInfo;

import java.util.List;

public interface ICitySelectionContract {
    interface ICitySelectionView {

        /**
         * 显示热门城市信息
         *
         * @param cityInfos
         */
        void showHotCityView(List<TempAreaInfo> cityInfos);

        /**
         * 显示最近搜索城市
         *
         * @param areaInfos
         */
        void showRecentSearchView(List<TempAreaInfo> areaInfos);

        /**
         * 显示 city selector view
         *
         * @param cityInfos
         */
        void showDetailCityView(List<CitySpellInfo> cityInfos);

        /**
         * Receives only the city name, the same value that getDistrictByName takes.
         */
        void showDistrictView(String cityName);
    }

    interface ICitySelectionPresenter extends IBasePresenter {

        /**
         * 获取热门城市信息
         */
        void getHotCityInfos();

        /**
         * 获取最近搜索城市
         */
        void getRecentSearchInfos();

        /**
         * 获取详细城市信息
         */
        void getDetailCityInfos();

        /**
         * 根据城市名称获取区信息
         *
         * @param cityName
         */
        void getDistrictByName(String cityName);
    }
}
