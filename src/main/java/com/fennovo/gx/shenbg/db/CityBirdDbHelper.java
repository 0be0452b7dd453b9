/*
 * Creates the app's SQLite database at version 1. Android calls onCreate only when the file does
 * not exist yet, so the table is built once per install.
 */
package com.fennovo.gx.shenbg.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database; its one table goodsList is the shopping cart, one row per spec. Inserts are
 * positional (NULL,?,...) in this column order.
 */
public class CityBirdDbHelper extends SQLiteOpenHelper {

    public CityBirdDbHelper(Context context) {
        super(context, "cityBird.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE goodsList (_id INTEGER PRIMARY KEY AUTOINCREMENT, storeID TEXT, storeName TEXT,"
                + " delCost TEXT, sendPrice TEXT, total REAL, goodsID TEXT, goodsName TEXT, specID TEXT, specName TEXT,"
                + " specPrice TEXT, count INTEGER)");
    }

    /**
     * Does nothing, so raising the version alone keeps the old table and its rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
