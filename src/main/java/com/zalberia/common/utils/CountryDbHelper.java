/*
 * Singleton SQLite helper that keeps a Country table of regions loaded from the bundled asset
 * "city.txt". When the database is created or its version goes up, the JSON text is read, parsed
 * with fastjson into a RegionResponse, and each country and its cities are inserted as flat rows.
 * Readers must call openDatabase before queryRegions and closeDatabase when done, because queries
 * go through the stored database field.
 */
package com.zalberia.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalberia.model.bean.RegionBean;
import com.zalberia.bean.RegionResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CountryDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes the next open run onUpgrade, which reloads the rows from the
     * asset.
     */
    private static int dbVersion = 2;
    private SQLiteDatabase database;
    private static CountryDbHelper instance;
    private Context context;

    /**
     * Only the context from the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public synchronized static CountryDbHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new CountryDbHelper(ctx);
        }
        return instance;
    }

    private CountryDbHelper(Context ctx) {
        super(ctx, "YUNYOU", null, dbVersion);
        context = ctx;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String countryTableStr = "CREATE TABLE Country(" +
                "regionId VARCHAR(32)," +
                "regionName VARCHAR(20)," +
                "regionParentId VARCHAR(32)," +
                "regionLevel INTEGER," +
                "regionNameEn VARCHAR(50))";

        // Runs inside getWritableDatabase the first time the database file is created, so the
        // table is filled before any query.
        db.execSQL(countryTableStr);
        String jsonCountryList = readCityJson();
        RegionResponse listResponse = com.alibaba.fastjson.JSON.parseObject(jsonCountryList, RegionResponse.class);
        insertRegions(db, listResponse.getCountryList());
        Log.e("DBHelper", "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Deletes the rows but keeps the table, so a schema change here would not take effect on
        // existing installs.
        String deleteCountryTablesql = "DELETE FROM Country";
        db.execSQL(deleteCountryTablesql);
        String jsonCountryList = readCityJson();
        RegionResponse listResponse = com.alibaba.fastjson.JSON.parseObject(jsonCountryList, RegionResponse.class);
        insertRegions(db, listResponse.getCountryList());
        Log.e("DBHelper", "onUpgrade");
    }

    /**
     * A failed insert is not checked; the row is simply missing.
     */
    public void insertRegion(SQLiteDatabase db, String id, String name, String parentId, int level, String nameEn) {
        ContentValues values = new ContentValues();
        values.put("regionId", id);
        values.put("regionName", name);
        values.put("regionParentId", parentId);
        values.put("regionLevel", level);
        values.put("regionNameEn", nameEn);
        db.insert("Country", null, values);
    }

    /**
     * Flattens two levels: each country row comes first, then its cities, told apart by
     * regionLevel and regionParentId.
     */
    private void insertRegions(SQLiteDatabase db, List<RegionBean> list) {
        for (int i = 0; i < list.size(); i++) {
            insertRegion(db, list.get(i).getRegionId(), list.get(i).getRegionName(), list.get(i).getRegionParentId(), list.get(i).getRegionLevel(), list.get(i).getRegionNameEn());
            if (list.get(i).getCityList() != null) {
                for (int j = 0; j < list.get(i).getCityList().size(); j++) {
                    // The city list elements are cast, so they must be RegionBean objects.
                    RegionBean bean = (RegionBean) list.get(i).getCityList().get(j);
                    insertRegion(db, bean.getRegionId(), bean.getRegionName(), bean.getRegionParentId(), bean.getRegionLevel(), bean.getRegionNameEn());
                }
            }
        }
    }

    /**
     * Reads every row of Country in table order; with an empty table the result is an empty list.
     */
    public List<RegionBean> queryRegions() {
        List<RegionBean> list = new ArrayList<RegionBean>();
        // Needs openDatabase to have been called, otherwise the database field is null.
        Cursor cursor = database.query("Country", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                RegionBean bean = new RegionBean();
                bean.setRegionId(cursor.getString(cursor.getColumnIndex("regionId")));
                bean.setRegionLevel(cursor.getInt(cursor.getColumnIndex("regionLevel")));
                bean.setRegionName(cursor.getString(cursor.getColumnIndex("regionName")));
                bean.setRegionNameEn(cursor.getString(cursor.getColumnIndex("regionNameEn")));
                bean.setRegionParentId(cursor.getString(cursor.getColumnIndex("regionParentId")));
                list.add(bean);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return list;
    }

    /**
     * Opening writable also triggers onCreate or onUpgrade when needed.
     */
    public void openDatabase() {
        database = this.getWritableDatabase();
    }

    /**
     * Safe to call twice or before opening, since it checks for an open database first.
     */
    public void closeDatabase() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }


    //读取json使用
    private String readCityJson() {
        // On any read error the stack trace is printed and null is returned.
        String json = null;
        try {
            InputStream is = context.getAssets().open("city.txt");
            json = readStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Lines are joined without separators, which suits JSON text but drops line breaks.
     */
    private String readStream(InputStream is) throws IOException {
        InputStreamReader isr;
        String result = "";
        String line = "";
        isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        StringBuffer sb = new StringBuffer("");
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        result = sb.toString();
        return result;
    }

}
