/*
 * Checks CharacterParser's pinyin spelling of Chinese place names and the order SpellComparator
 * gives to cities keyed by their first letter. The city helper derives each key from the spelling
 * itself.
 */
package com.galrenex.lifeguardian.util;

import com.galrenex.lifeguardian.business.cityselection.model.CitySpellInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The city index: pinyin initials as CitySelectionPresenter builds them, sorted A-Z then "#". */
public class CitySpellOrderTest {

    private static CitySpellInfo city(String name) {
        CitySpellInfo info = new CitySpellInfo();
        info.setCity_name(name);
        // The key is the spelling's first character, upper-cased. For example, 北京市 spells
        // "beijingshi" and gets "B". 1号城 starts with "1", which is not A to Z, so it gets "#".
        String letter = CharacterParser.getInstance().getSelling(name).substring(0, 1).toUpperCase();
        info.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
        return info;
    }

    @Test
    public void pinyinOfCityNames() {
        assertEquals("beijingshi", CharacterParser.getInstance().getSelling("北京市"));
        // Characters that are not Chinese, such as the digit, pass through unchanged.
        assertEquals("guangzhou1", CharacterParser.getInstance().getSelling("广州1"));
        // the readings place names take: 厦门 under X, 重庆 under C
        assertEquals("xiamenshi chongqingshi chengdushi", CharacterParser.getInstance().getSelling("厦门市 重庆市 成都市"));
    }

    @Test
    public void citiesSortByInitialWithOthersLast() {
        List<CitySpellInfo> list = new ArrayList<>();
        for (String name : new String[]{"1号城", "武汉市", "北京市", "上海市", "安庆市", "保定市"}) {
            list.add(city(name));
        }
        Collections.sort(list, new SpellComparator());
        StringBuilder order = new StringBuilder();
        for (CitySpellInfo info : list) {
            order.append(info.getSortLetters()).append(info.getCity_name()).append(' ');
        }
        // 北京市 and 保定市 share "B", and the expected text keeps them in insertion order. The "#" city
        // comes after W even though it was added first.
        assertEquals("A安庆市 B北京市 B保定市 S上海市 W武汉市 #1号城 ", order.toString());
    }
}
