/*
 * Reads every province, city and county row from the shop_area table, groups the rows into the
 * three collections SelectThreeDialog takes, and returns that dialog's result. The cursor and
 * database are closed before the dialog is built, and the dialog is kept in a field so callers can
 * reach it later.
 */
package com.galrenex.lifeguardian.business.mine.presenter;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrenex.lifeguardian.business.cityselection.db.DBManager;
import com.galrenex.lifeguardian.customview.dialog.DialogResult;
import com.galrenex.lifeguardian.customview.dialog.SelectThreeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Province / city / county picker over the area database that DBManager copies from the assets.
 */
public class AreaPresenter {

    private Activity activity;
    private SelectThreeDialog areaSelectDialog;

    public AreaPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the three-level picker and waits for it (modal); OK means a region was chosen.
     */
    public DialogResult showSelectDialog() {
        new DBManager(activity).initDatabase();
        List<String> provinces = new ArrayList<>();
        Map<String, List<String>> cities = new HashMap<>();
        Map<String, List<String>> counties = new HashMap<>();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DBManager.DB_PATH + "/" + DBManager.DB_NAME, null);
        Cursor cursor = db.rawQuery("select province_name, city_name, area_name from shop_area", null);
        // Insertion order keeps each province's cities in row order; e.g. rows (P,C1,A1),
        // (P,C1,A2), (P,C2,A3) give provinces [P], cities {P:[C1,C2]} and counties {C1:[A1,A2],
        // C2:[A3]}.
        Map<String, List<String>> cityOrder = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            String province = cursor.getString(0);
            String city = cursor.getString(1);
            String county = cursor.getString(2);
            if (!cityOrder.containsKey(province)) {
                provinces.add(province);
                cityOrder.put(province, new ArrayList<String>());
            }
            // A contains check on the list adds each city once per province, however many county
            // rows follow it.
            if (!cityOrder.get(province).contains(city)) {
                cityOrder.get(province).add(city);
                counties.put(city, new ArrayList<String>());
            }
            counties.get(city).add(county);
        }
        cursor.close();
        db.close();
        cities.putAll(cityOrder);
        areaSelectDialog = new SelectThreeDialog(activity, "选择地区", provinces, cities, counties);
        return areaSelectDialog.showDialog();
    }

    /**
     * Null until showSelectDialog has run; each later call replaces it.
     */
    public SelectThreeDialog getAreaSelectDialog() {
        return areaSelectDialog;
    }
}
