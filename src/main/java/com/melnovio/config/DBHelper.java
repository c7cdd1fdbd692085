/*
 * Opens poetry.db at version 1. On first creation it fills the database by running each statement
 * of the poetry.sql asset, and it offers query and exec helpers on the writable database.
 */
package com.melnovio.config;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

// The poem database, made on first run from assets/poetry.sql.
public class DBHelper extends SQLiteOpenHelper {
	Context context;

	public DBHelper(Context context) {
		super(context, "poetry.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			Scanner scanner = new Scanner(context.getAssets().open("poetry.sql"), "UTF-8");
			// The \A delimiter reads the whole asset as one token, so statements are split only
			// where a semicolon ends a line.
			for (String sql : scanner.useDelimiter("\\A").next().split(";\n")) {
				db.execSQL(sql);
			}
			scanner.close();
		} catch (IOException e) {
			// An unreadable asset stops the database from being created at all.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor Query(String sql, String... args) {
		return getWritableDatabase().rawQuery(sql, args);
	}

	// The first column of the first row, 0 when there is none.
	public int getNumber(String sql) {
		Cursor cur = Query(sql);
		int num = cur.moveToFirst() ? cur.getInt(0) : 0;
		cur.close();
		return num;
	}

	public void Exec(String sql, Object... args) {
		getWritableDatabase().execSQL(sql, args);
	}
}
