/*
 * An SQLiteOpenHelper that creates the three tables the first time counters.db is opened, at
 * version 1.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the counters, tags and master tables that CounterRepository reads and writes. c_value is
 * text so that values beyond the range of long keep every digit; it is read as a BigInteger.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "counters.db";
	/**
	 * onUpgrade leaves the schema unchanged, so raising this number alone adds no columns to
	 * existing databases.
	 */
	public static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// c_maxlimite and c_minlimit are TEXT like c_value, while c_priv_value, c_minvalue and
		// c_maxvalue are INTEGER.
		db.execSQL("CREATE TABLE counters (_cid INTEGER PRIMARY KEY AUTOINCREMENT, c_name TEXT, c_createdate TEXT, c_currentdate TEXT, c_value TEXT, c_color TEXT, c_reset INTEGER, c_incrby INTEGER, c_dicreby INTEGER, c_maxlimite TEXT, c_minlimit TEXT, c_action TEXT, c_position INTEGER, c_priv_value INTEGER, c_priv_date TEXT, c_minvalue INTEGER, c_mindate TEXT, c_maxvalue INTEGER, c_maxdate TEXT, c_resetcount INTEGER, c_resetdate TEXT)");
		db.execSQL("CREATE TABLE tags (_tid INTEGER PRIMARY KEY AUTOINCREMENT, t_name TEXT, t_postion INTEGER)");
		// Each row pairs r_tid with r_cid under its own autoincrement key, and no uniqueness is
		// declared on the pair, so the same pair can be stored twice.
		db.execSQL("CREATE TABLE master (_tid INTEGER PRIMARY KEY AUTOINCREMENT, r_tid INTEGER, r_cid INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
