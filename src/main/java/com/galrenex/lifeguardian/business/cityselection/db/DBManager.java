/*
 * Owns the bundled area database. initDatabase copies the asset area.db to DB_PATH once and opens
 * it. The static queries each open that file, read table shop_area and close it again on every
 * call, so they depend on initDatabase having run first. getCityInfos builds AreaInfo objects and
 * keeps them in a static list for later calls. The other queries map city or area columns into new
 * TempAreaInfo lists, matching a city name exactly or a city or area name by prefix.
 */
package com.galrenex.lifeguardian.business.cityselection.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.business.cityselection.model.AreaInfo;
import com.galrenex.lifeguardian.business.cityselection.model.TempAreaInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DBManager {

    public static final String DB_NAME = "area.db"; //保存的数据库文件名

    public static final String PACKAGE_NAME = "com.galrenex.lifeguardian"; //应用的包名

    /**
     * The data directory path plus the package name; for a data directory of /data this gives
     * /data/data/com.galrenex.lifeguardian.
     */
    public static final String DB_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;  //在手机里存放数据库的位置

    /**
     * Shared by all instances and filled by getCityInfos; it is null until the first call and
     * reused only when it holds at least one entry.
     */
    private static List<AreaInfo> cityInfos;

    /**
     * Handle opened by initDatabase(); the static queries do not use it and open their own
     * connections.
     */
    private SQLiteDatabase database;

    private Context context;

    public DBManager(Context context) {
        this.context = context;
    }

    //在第一次打开软件时把数据库中的数据保存到手机里的方法
    public void initDatabase() {
        // Must run before the static queries, because they all open the file at this path.
        database = initDatabase(DB_PATH + "/" + DB_NAME);
    }

    //在手机里存放数据库的位置并打开数据库
    private SQLiteDatabase initDatabase(String path) {
        SQLiteDatabase database = null;
        try {
            File databaseFile = new File(path);
            // An existing file is kept as it is, so the asset is copied only on the first run or
            // after a failed copy was deleted.
            if (!databaseFile.exists()) {
                // 欲导入的数据库
                InputStream inputStream = context.getAssets().open("area.db");
                FileOutputStream fos = null;
                // Set only after the whole asset has been written and the stream closed; the
                // finally block uses it to tell a finished copy from a partial one.
                boolean copied = false;
                try {
                    // 用输出流写到应用数据目录
                    fos = new FileOutputStream(path);

                    // 每次读取的字节–
                    byte[] buffer = new byte[BUFFER_SIZE];

                    int count = 0;

                    // 开始复制db文件
                    while ((count = inputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.close();
                    copied = true;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // A partial copy is removed so the next launch copies the asset again.
                    if (!copied) {
                        databaseFile.delete();
                    }
                    inputStream.close();
                }
            }

            // 打开数据库
            database = SQLiteDatabase.openOrCreateDatabase(path, null);

        } catch (FileNotFoundException e) {
            Log.e("Database", "File not found");
            e.printStackTrace();

        } catch (IOException e) {
            Log.e("Database", "IO exception");
            e.printStackTrace();
        }

        return database;
    }

    /**
     * Size in bytes of the copy buffer, so the asset is copied in chunks of up to 400000 bytes.
     */
    private final int BUFFER_SIZE = 400000;

    public static List<AreaInfo> getCityInfos() {
        String filterCityString = "";
        // A non-empty cached list is returned as it is, so every caller gets the same list object;
        // an empty result is queried again on the next call.
        if (cityInfos != null && cityInfos.size() > 0) {
            Log.e("getAreaInfo", " is not from db , areaInfos.size is " + cityInfos.size());
            return cityInfos;
        }
        cityInfos = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "/" + DB_NAME, null);
        Cursor cursor = db.rawQuery("select * from shop_area", null);

        while (cursor.moveToNext()) {
            AreaInfo areaInfo = new AreaInfo();
            areaInfo.setArea_number(cursor.getLong(cursor.getColumnIndex("area_number")));
            areaInfo.setCity_number(cursor.getLong(cursor.getColumnIndex("city_number")));
            areaInfo.setProvince_number(cursor.getLong(cursor.getColumnIndex("province_number")));
            areaInfo.setArea_name(cursor.getString(cursor.getColumnIndex("area_name")));
            areaInfo.setCity_name(cursor.getString(cursor.getColumnIndex("city_name")));
            areaInfo.setProvince_name(cursor.getString(cursor.getColumnIndex("province_name")));
            // A row is added only when its city name differs from the last added row, so adjacent
            // rows for one city collapse into the first; rows A, A, B, A give A, B, A.
            if (!filterCityString.equals(cursor.getString(cursor.getColumnIndex("city_name")))) {
                cityInfos.add(areaInfo);
                filterCityString = cursor.getString(cursor.getColumnIndex("city_name"));
            }
        }
        cursor.close();
        db.close();
        return cityInfos;
    }

    public static TempAreaInfo getCityByName(String cityName) {
        TempAreaInfo tempAreaInfo = new TempAreaInfo();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "/" + DB_NAME, null);
        // String.valueOf turns a null name into the text null. The loop overwrites one object, so
        // the last matching row wins, and with no match the returned TempAreaInfo has no fields
        // set.
        Cursor cursor = db.rawQuery("select * from shop_area where city_name=?", new String[]{String.valueOf(cityName)});
        while (cursor.moveToNext()) {
            tempAreaInfo.setName(cursor.getString(cursor.getColumnIndex("city_name")));
            tempAreaInfo.setAreaCode(cursor.getLong(cursor.getColumnIndex("city_number")));
        }
        cursor.close();
        db.close();
        return tempAreaInfo;
    }

    public static List<TempAreaInfo> getDistrictByName(String cityName) {
        List<TempAreaInfo> tempAreaInfos = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "/" + DB_NAME, null);
        // Unlike the city lookup, every matching row becomes its own entry with the area name and
        // area number, in cursor order.
        Cursor cursor = db.rawQuery("select * from shop_area where city_name=?", new String[]{String.valueOf(cityName)});
        while (cursor.moveToNext()) {
            TempAreaInfo tempAreaInfo = new TempAreaInfo();
            tempAreaInfo.setName(cursor.getString(cursor.getColumnIndex("area_name")));
            tempAreaInfo.setAreaCode(cursor.getLong(cursor.getColumnIndex("area_number")));
            Log.e("vvv", new Gson().toJson(tempAreaInfo));
            tempAreaInfos.add(tempAreaInfo);
        }
        cursor.close();
        db.close();
        return tempAreaInfos;
    }

    public static List<TempAreaInfo> getAreaByBim(String name) {
        List<TempAreaInfo> tempAreaInfos = new ArrayList<>();
        // Copies the city prefix matches from getCityByDim into a new list; district matches are
        // not included.
        tempAreaInfos.addAll(getCityByDim(name));
        return tempAreaInfos;
    }

    public static List<TempAreaInfo> getDistrictByDim(String name) {
        String filterCityString = "";
        List<TempAreaInfo> tempAreaInfos = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "/" + DB_NAME, null);
        // Appending % makes this a prefix match, so an empty name matches every row; a % or _
        // inside name also acts as a LIKE wildcard.
        Cursor cursor = db.rawQuery("select * from shop_area where area_name like ?", new String[]{name + "%"});
        while (cursor.moveToNext()) {
            TempAreaInfo tempAreaInfo = new TempAreaInfo();
            tempAreaInfo.setName(cursor.getString(cursor.getColumnIndex("area_name")));
            tempAreaInfo.setAreaCode(cursor.getLong(cursor.getColumnIndex("area_number")));
            // The same adjacent-duplicate filter as getCityInfos, keyed on area name; skipped rows
            // are built and then dropped.
            if (!filterCityString.equals(cursor.getString(cursor.getColumnIndex("area_name")))) {
                tempAreaInfos.add(tempAreaInfo);
                Log.e("vvv", new Gson().toJson(tempAreaInfo));
                filterCityString = cursor.getString(cursor.getColumnIndex("area_name"));
            }
        }
        cursor.close();
        db.close();
        return tempAreaInfos;
    }

    public static List<TempAreaInfo> getCityByDim(String name) {
        String filterCityString = "";
        List<TempAreaInfo> tempAreaInfos = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "/" + DB_NAME, null);
        // Prefix match on city name, giving one entry per run of adjacent rows for the same city,
        // each with the city name and city number.
        Cursor cursor = db.rawQuery("select * from shop_area where city_name like ?", new String[]{name + "%"});
        while (cursor.moveToNext()) {
            TempAreaInfo tempAreaInfo = new TempAreaInfo();
            tempAreaInfo.setName(cursor.getString(cursor.getColumnIndex("city_name")));
            tempAreaInfo.setAreaCode(cursor.getLong(cursor.getColumnIndex("city_number")));
            if (!filterCityString.equals(cursor.getString(cursor.getColumnIndex("city_name")))) {
                tempAreaInfos.add(tempAreaInfo);
                Log.e("vvv", new Gson().toJson(tempAreaInfo));
                filterCityString = cursor.getString(cursor.getColumnIndex("city_name"));
            }
        }
        cursor.close();
        db.close();
        return tempAreaInfos;
    }
}
