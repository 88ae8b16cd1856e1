package com.galrenex.lifeguardian.util;

import com.galrenex.lifeguardian.business.cityselection.model.CitySpellInfo;

import java.util.Comparator;

/**
 * Orders cities for the city index by their initial letter, A to Z, with the "#" group (names
 * not starting with a letter) last. Cities with the same letter keep their order.
 */
public class SpellComparator implements Comparator<CitySpellInfo> {

    @Override
    public int compare(CitySpellInfo o1, CitySpellInfo o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 || other2) {
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
