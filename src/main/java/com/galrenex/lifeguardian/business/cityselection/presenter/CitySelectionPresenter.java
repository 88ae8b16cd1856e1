/*
 * Feeds the city-selection view through its callbacks rather than through return values. The
 * current city name is passed straight back, and the recent and hot city lists are built in code.
 * The full list is read from DBManager, given uppercase pinyin initials by getCityNameList and
 * sorted with SpellComparator. getDetailCityInfos must set characterParser before getCityNameList
 * runs, since that method reads the field.
 */
package com.galrenex.lifeguardian.business.cityselection.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.cityselection.ICitySelectionContract;
import com.galrenex.lifeguardian.business.cityselection.db.DBManager;
import com.galrenex.lifeguardian.business.cityselection.model.AreaInfo;
import com.galrenex.lifeguardian.business.cityselection.model.CitySpellInfo;
import com.galrenex.lifeguardian.business.cityselection.model.TempAreaInfo;
import com.galrenex.lifeguardian.util.CharacterParser;
import com.galrenex.lifeguardian.util.SpellComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CitySelectionPresenter extends BasePresenter implements ICitySelectionContract.ICitySelectionPresenter {
    private ICitySelectionContract.ICitySelectionView iCitySelectionView;
    private CharacterParser characterParser;
    private SpellComparator spellComparator;

    private List<CitySpellInfo> citySpellInfo;


    public CitySelectionPresenter(ICitySelectionContract.ICitySelectionView iCitySelectionView) {
        this.iCitySelectionView = iCitySelectionView;
    }

    /**
     * activity调用此方法,从数据库获取 并显示数据
     *
     * @param cityName
     */
    @Override
    public void getDistrictByName(String cityName) {
        // No lookup happens here; the view's showDistrictView does the database work for this
        // name.
        iCitySelectionView.showDistrictView(cityName);
    }

    @Override
    public void getRecentSearchInfos() {
        // The fragment's showRecentSearchView ignores this list and reloads recent searches from
        // its own preferences, so these three entries are not what it shows.
        List<TempAreaInfo> list=new ArrayList<>();
        list.add(new TempAreaInfo("北京市",110100l));
        list.add(new TempAreaInfo("上海市",310100l));
        list.add(new TempAreaInfo("广州市",440100l));
        iCitySelectionView.showRecentSearchView(list);
    }

    /**
     * 此方法为获取热门城市的list
     */
    @Override
    public void getHotCityInfos() {
        iCitySelectionView.showHotCityView(getData());
    }

    @Override
    public void getDetailCityInfos() {
        characterParser = CharacterParser.getInstance();
        spellComparator = new SpellComparator();
        // Must follow the characterParser assignment above, since getCityNameList converts every
        // name with it.
        citySpellInfo = getCityNameList(DBManager.getCityInfos());
        // Sorted in place; the sorted list is kept in citySpellInfo and passed to the view as is.
        Collections.sort(citySpellInfo, spellComparator);

        iCitySelectionView.showDetailCityView(citySpellInfo);
    }

    private List<TempAreaInfo> getData() {
        List<TempAreaInfo> list = new ArrayList<>();
        list.add(new TempAreaInfo("北京市", 110100l));
        list.add(new TempAreaInfo("上海市", 310100l));
        list.add(new TempAreaInfo("广州市", 440100l));
        list.add(new TempAreaInfo("深圳市", 440300l));
        list.add(new TempAreaInfo("武汉市", 420100l));
        list.add(new TempAreaInfo("天津市", 120100l));
        list.add(new TempAreaInfo("西安市", 610100l));
        list.add(new TempAreaInfo("南京市", 320100l));
        list.add(new TempAreaInfo("杭州市", 330100l));
        list.add(new TempAreaInfo("成都市", 510100l));
        list.add(new TempAreaInfo("重庆市", 500100l));
        return list;
    }

    /**
     * 是汉字转换为拼音
     *
     * @param CityInfos 提取城市信息的集合
     * @return 返回城市名称和拼音首字母的集合
     */
    private List<CitySpellInfo> getCityNameList(List<AreaInfo> CityInfos) {
        List<CitySpellInfo> mSortList = new ArrayList<>();
        for (int i = 0; i < CityInfos.size(); i++) {
            CitySpellInfo cityModel = new CitySpellInfo();
            cityModel.setCity_name(CityInfos.get(i).getCity_name());
            cityModel.setCity_number(CityInfos.get(i).getCity_number());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(CityInfos.get(i).getCity_name());
            // Keeps only the first pinyin character, uppercased, so a pinyin beginning with "b"
            // gives "B". An empty pinyin string would make substring(0, 1) throw.
            String pinyinName = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (pinyinName.matches("[A-Z]")) {
                cityModel.setSortLetters(pinyinName.toUpperCase());
            } else {
                cityModel.setSortLetters("#");
            }
            mSortList.add(cityModel);
        }
        return mSortList;
    }
}
