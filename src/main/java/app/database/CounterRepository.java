/*
 * Stores counters, tags and a master table that links tag ids to counter ids in SQLite through a
 * DatabaseHelper, and keeps two widget lists as JSON strings in preferences. The dbHelper and
 * database fields are shared by every method: most methods replace them with a new helper and
 * database, and the writing methods call close() when they finish. The read methods close only
 * their cursor and leave the database open. updateCounterValue and the four
 * updateValue/updateMax/updateMin methods write through whatever database the field already holds,
 * so openWritableDatabase must run before them. Counter values are stored as text and parsed into
 * BigInteger on every read.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.helpers.PrefsHelper;

import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.Pojo.MasterModale;
import com.prinetro.easyclickcounting.Pojo.SelecteTagMaodle;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.Pojo.WidgetModel;
import com.prinetro.easyclickcounting.Widget.WidgetListTypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;

public final class CounterRepository {

	/**
	 * Replaced with a new helper by every method that opens the database; close() closes whichever
	 * helper was stored last.
	 */
	public DatabaseHelper dbHelper;
	public Context         context;
	/**
	 * Used only by clearWidgetsForCounter to read and write the widget lists.
	 */
	public Gson            gson = new Gson();

	// These constants are the names of each column from the database.
	public static final String KEY_CID             = "_cid";
	public static final String KEY_C_NAME          = "c_name";
	public static final String KEY_C_CREATME_DATE  = "c_createdate";
	public static final String KEY_C_CURRENT_DATE  = "c_currentdate";
	public static final String KEY_C_VALUE         = "c_value";
	public static final String KEY_C_COLOR         = "c_color";
	public static final String KEY_C_RESET         = "c_reset";
	public static final String KEY_C_MAX_LIMIT     = "c_maxlimite";
	public static final String KEY_C_MIN_LIMIT     = "c_minlimit";
	public static final String KEY_C_MAX_VALUE     = "c_maxvalue";
	public static final String KEY_C_MIN_VALUE     = "c_minvalue";
	public static final String KEY_C_MAX_VALUE_DATE = "c_maxdate";
	public static final String KEY_C_MIN_VALUE_DATE = "c_mindate";
	public static final String KEY_C_RESET_COUNT   = "c_resetcount";
	public static final String KEY_C_RESET_DATE    = "c_resetdate";
	public static final String KEY_C_ACTION        = "c_action";
	public static final String KEY_C_POSITION      = "c_position";
	public static final String KEY_C_INCREASEBY    = "c_incrby";
	public static final String KEY_C_DICREASEBY    = "c_dicreby";
	public static final String KEY_C_PRIV_VALUE    = "c_priv_value";
	public static final String KEY_C_PRIV_DATE    = "c_priv_date";

	/**
	 * Columns of the tags table.
	 */
	public static final String KEY_TID           = "_tid";
	public static final String KEY_TAG           = "t_name";
	public static final String KEY_TAG_POSITION  = "t_postion";

	/**
	 * The master table's own id column has the same name, _tid, as the tag id column; the linked
	 * tag id is in r_tid and the counter id in r_cid, as addMasterLink writes them.
	 */
	public static final String KEY_ID_TAG    = "_tid";
	public static final String KEY_RTID      = "r_tid";
	public static final String KEY_RCID      = "r_cid";
	/**
	 * Set by openWritableDatabase and by each read method; the update methods use it as they find
	 * it.
	 */
	public SQLiteDatabase database;


	/**
	 * Only stores the context; no database is opened until a method needs one.
	 */
	public CounterRepository(Context c) {
		context = c;
	}

	/**
	 * Returns this so that opening can be chained with a following call.
	 */
	public CounterRepository openWritableDatabase()
	{
		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getWritableDatabase();

		return this;
	}

	/**
	 * Closes the current helper only; the database field still refers to it afterwards.
	 */
	public void close()
	{
		dbHelper.close();
	}

	/**
	 * Loads every counter row in the order the query returns it, since no ORDER BY is given;
	 * insertCounter relies on this order. The readable database stays open in the field.
	 */
	public ArrayList<CounterModel> getAllCounters() {
		ArrayList<CounterModel> stock = new ArrayList<>();
		// These literal names must match the KEY_ constants, because the indexes below are looked
		// up by those constants.
		String[] units = new String[] { "_cid", "c_name", "c_createdate", "c_currentdate", "c_value", "c_reset", "c_color", "c_incrby", "c_dicreby", "c_minlimit", "c_maxlimite", "c_action" ,"c_position", "c_priv_value", "c_priv_date", "c_minvalue", "c_mindate", "c_maxvalue", "c_maxdate", "c_resetcount", "c_resetdate" };

		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getReadableDatabase();

		Cursor c = database.query("counters", units, null, null, null, null,
				null);

		// Indexes are found by name once, so the order of the projection above doesn't matter.
		int ncid       = c.getColumnIndex(KEY_CID);
		int nName       = c.getColumnIndex(KEY_C_NAME);
		int nCreateDate       = c.getColumnIndex(KEY_C_CREATME_DATE);
		int nCurrentDate       = c.getColumnIndex(KEY_C_CURRENT_DATE);
		int nValue  	  = c.getColumnIndex(KEY_C_VALUE);
		int nColor        	  = c.getColumnIndex(KEY_C_COLOR);
		int nReset        	  = c.getColumnIndex(KEY_C_RESET);
		int nIncrBy        	  = c.getColumnIndex(KEY_C_INCREASEBY);
		int nDicrBy        	  = c.getColumnIndex(KEY_C_DICREASEBY);
		int nMinLimit        	  = c.getColumnIndex(KEY_C_MIN_LIMIT);
		int nMaxLimit         = c.getColumnIndex(KEY_C_MAX_LIMIT);
		int nAction         = c.getColumnIndex(KEY_C_ACTION);
		int nPrivVal        = c.getColumnIndex(KEY_C_PRIV_VALUE);
		int nPrivDate       = c.getColumnIndex(KEY_C_PRIV_DATE);
		int nPosition         = c.getColumnIndex(KEY_C_POSITION);
		int nMax         = c.getColumnIndex(KEY_C_MAX_VALUE);
		int nMax_Date         = c.getColumnIndex(KEY_C_MAX_VALUE_DATE);
		int nMin         = c.getColumnIndex(KEY_C_MIN_VALUE);
		int nMin_Date         = c.getColumnIndex(KEY_C_MIN_VALUE_DATE);
		int nRC         = c.getColumnIndex(KEY_C_RESET_COUNT);
		int nR_Date         = c.getColumnIndex(KEY_C_RESET_DATE);

		// On an empty table moveToFirst fails and isAfterLast is already true, so the method
		// returns an empty list.
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			int id           = c.getInt(ncid);
			String name		  = c.getString(nName);
			String c_date		  = c.getString(nCreateDate);
			String cu_date		  = c.getString(nCurrentDate);
			String color		  = c.getString(nColor);
			// A stored value that is not a decimal integer makes the BigInteger constructor throw,
			// and the exception leaves this method.
			BigInteger s_count		  = new BigInteger(c.getString(nValue));
			int reset		  = c.getInt(nReset);
			int inc		  = c.getInt(nIncrBy);
			int dic		  = c.getInt(nDicrBy);
			String m_lim		  = c.getString(nMinLimit);
			String M_lim		  = c.getString(nMaxLimit);
			String action		  = c.getString(nAction);
			int M_cout 	= c.getInt(nMax);
			String M_Date 	= c.getString(nMax_Date);
			int m_cout 	= c.getInt(nMin);
			int RC 	= c.getInt(nRC);
			String m_Date 	= c.getString(nMin_Date);
			String R_Date 	= c.getString(nR_Date);

			int postion		  = c.getInt(nPosition);
			int p_value		  = c.getInt(nPrivVal);
			String p_date		  = c.getString(nPrivDate);

			// The constructor takes its arguments in a different order from the reads above:
			// current date before create date, and max limit before min limit.
			stock.add(new CounterModel(id, name, s_count , cu_date ,c_date ,color, reset, inc , dic  ,M_lim ,m_lim , action , postion,p_value,p_date, M_cout, m_cout, RC , M_Date,m_Date,R_Date));

		}
		c.close();

		return stock;
	}

	public ArrayList<TagModel> getAllTags() {
		ArrayList<TagModel> stock = new ArrayList<>();
		String[] units = new String[] { KEY_TID, KEY_TAG, KEY_TAG_POSITION};

		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getReadableDatabase();

		Cursor c = database.query("tags", units, null, null, null, null,
				null);

		int ncid       = c.getColumnIndex(KEY_TID);
		int nName       = c.getColumnIndex(KEY_TAG);
		int nP       = c.getColumnIndex(KEY_TAG_POSITION);

		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			int id           = c.getInt(ncid);
			String name		  = c.getString(nName);
			int position		  = c.getInt(nP);
			// TagModel's third argument is not read from the table; this method always passes 0.
			int msg		  = 0;

			stock.add(new TagModel(id, name, msg,position));

		}
		c.close();

		return stock;
	}

	/**
	 * Inserts without checking for a duplicate name; callers use isTagNameAvailable for that
	 * check.
	 */
	public void insertTag(String name,int position) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_TAG, name);
		cv.put(KEY_TAG_POSITION,position);

		openWritableDatabase();

		database.insert("tags", null,cv);
		close();
	}


	// -------------------------Counters-------------------------//
	public int insertCounter(String name, String cu_date, String c_date, String value, int reset, int incrby, int dicrby, String color, String m_max, String m_min,String c_action ) {
		// Reads all counters to choose a position. It then inserts the row with max and min both
		// set to 0 and dated cu_date, and a reset count of 0. It returns the _cid of the last row
		// the table yields afterwards.
		ArrayList<CounterModel> stock = new ArrayList<CounterModel>();
		// A failed read, for example an unparseable stored value, is only logged, and the position
		// falls back to 1.
		try{
			stock = getAllCounters();
		}
		catch (Exception e){
			e.printStackTrace();
		}

		// The new counter is placed after the last stored one.
		int post =1;
		if(stock.size()>0) {
			CounterModel cm = stock.get(stock.size()-1);
			// If the last row read has _cid 7, post becomes 8. The position is derived from the
			// id, not from the previous row's position.
			post =  cm.getC_id()+1;
		}

		ContentValues cv = new ContentValues();
		cv.put(KEY_C_NAME, name);
		cv.put(KEY_C_CURRENT_DATE, cu_date);
		cv.put(KEY_C_CREATME_DATE, c_date);
		cv.put(KEY_C_COLOR, color);

		// The value string is stored as given and is not checked here; later reads parse it with
		// BigInteger.
		cv.put(KEY_C_VALUE, value);
		cv.put(KEY_C_RESET, reset);
		cv.put(KEY_C_INCREASEBY, incrby);
		cv.put(KEY_C_MAX_LIMIT, m_max);
		cv.put(KEY_C_MIN_LIMIT, m_min);
		cv.put(KEY_C_POSITION, post);
		cv.put(KEY_C_DICREASEBY, dicrby);

		cv.put(KEY_C_MAX_VALUE, 0);
		cv.put(KEY_C_MAX_VALUE_DATE, cu_date);
		cv.put(KEY_C_MIN_VALUE, 0);
		cv.put(KEY_C_MIN_VALUE_DATE, cu_date);
		// The reset date is not written on insert.
		cv.put(KEY_C_RESET_COUNT, 0);


		cv.put(KEY_C_ACTION, c_action);

		openWritableDatabase();

		database.insert("counters", null,cv);
		// Selects every id with no ordering; moveToLast then takes the last row returned, which
		// the code takes to be the new one.
		Cursor cursor1 = database.query("counters",
				new String[]{"_cid"}, null, null,
				null, null, null,
				null);
		if(cursor1 != null && cursor1.getCount() != 0) {
			cursor1.moveToLast();
		}
		// Returns the id read from the cursor, not the row id that insert returned.
		int lastcounterid = cursor1.getInt(0);
		cursor1.close();
		close();
		return lastcounterid;
	}


	/**
	 * Returns false when any counter has exactly this name under SQL = comparison. Only the
	 * existence of a row is tested, and none of the projected columns are read. String.valueOf
	 * turns a null name into the text "null".
	 */
	public boolean isCounterNameAvailable(String name)
	{
		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getReadableDatabase();

		Cursor cursor1 = database.query("counters",
				new String[] { "_cid", "c_name",KEY_C_CREATME_DATE, KEY_C_CURRENT_DATE, KEY_C_VALUE, KEY_C_RESET, KEY_C_COLOR, KEY_C_INCREASEBY, KEY_C_DICREASEBY, KEY_C_MIN_LIMIT, KEY_C_MAX_LIMIT, KEY_C_ACTION,KEY_C_POSITION, KEY_C_PRIV_VALUE, KEY_C_PRIV_DATE, KEY_C_MIN_VALUE, KEY_C_MIN_VALUE_DATE, KEY_C_MAX_VALUE, KEY_C_MAX_VALUE_DATE,KEY_C_RESET_COUNT, KEY_C_RESET_DATE}, "c_name=?",
				new String[] { String.valueOf(name) }, null, null,
				null, null);

		// moveToFirst succeeds only when at least one row matches.
		if (cursor1 != null && cursor1.moveToFirst()) {
			cursor1.close();
			close();
			return false;
		}
		cursor1.close();
		close();
		return true;
	}

	// -------------------------Tags-------------------------//
	public boolean isTagNameAvailable(String tName)
	{
		// Does the same check as isCounterNameAvailable for tags. Unlike the counter check, tName
		// is passed to the selection arguments without conversion.
		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getReadableDatabase();


		Cursor cursor1 = database.query("tags",
				new String[] { KEY_TID, KEY_TAG }, KEY_TAG+"=?",
				new String[] { tName }, null, null,
				null, null);

		if (cursor1 != null && cursor1.moveToFirst()) {
			cursor1.close();
			close();
			return false;
		}
		cursor1.close();
		close();
		return true;

	}


	/**
	 * Links counterId to each tag whose action is 1 and skips the others; this method never
	 * removes existing links.
	 */
	public void addMasterLinks(ArrayList<SelecteTagMaodle> tagsArray , int counterId){
		for (int i = 0; i < tagsArray.size(); i++){
			SelecteTagMaodle t = tagsArray.get(i);
			if(t.getAction() == 1){
				addMasterLink(t.getId(), counterId);
			}
		}

	}

	/**
	 * id is the tag id and cid the counter id. The link is inserted only when no identical link
	 * exists and the tag id is not 1.
	 */
	public void addMasterLink(int id , int cid)
	{
		ContentValues cv = new ContentValues();
		cv.put(KEY_RCID, cid);
		cv.put(KEY_RTID, id);
		openWritableDatabase();

		String[] units = new String[] { "_tid", "r_tid", "r_cid"};
		// Both ids are ints, so they are concatenated into the selection without quoting.
		Cursor c = database.query("master", units, " r_cid" + " = "+ cid+" and "+ " r_tid" +" = "+id, null, null, null,
				null);
		// A link is only added once, and never for the tag with id 1.
		if(!c.moveToFirst()) {
			if(id != 1) {
				database.insert("master", null, cv);
			}
		}
		c.close();
		close();


	}

	/**
	 * Deletes from the tags table only; this method issues no delete on master rows that refer to
	 * the tag.
	 */
	public void deleteTag(int id)
	{

		openWritableDatabase();
		database.delete("tags", "_tid" + " = "+ id, null);
		close();

	}

	/**
	 * Doesn't check whether the new name is already taken; an id with no row updates nothing.
	 */
	public void renameTag(int id, String title)
	{
		ContentValues cv = new ContentValues();
		cv.put(KEY_TAG, title);

		openWritableDatabase();
		database.update("tags", cv,"_tid = " + id, null);

		close();

	}


	/**
	 * Returns a default CounterModel when no row has this _cid. Each matching row overwrites the
	 * same model, so if several matched, the last one would win. The readable database stays open
	 * in the field.
	 */
	public CounterModel getCounter(int counterID)
	{
		CounterModel stock= new CounterModel();

		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getReadableDatabase();

		Cursor cursor1 = database.query("counters",
				new String[] { "_cid", KEY_C_NAME, KEY_C_CREATME_DATE,  KEY_C_CURRENT_DATE , KEY_C_VALUE, KEY_C_RESET, KEY_C_COLOR, KEY_C_INCREASEBY, KEY_C_DICREASEBY, KEY_C_MIN_LIMIT, KEY_C_MAX_LIMIT, KEY_C_ACTION,KEY_C_POSITION, KEY_C_PRIV_VALUE, KEY_C_PRIV_DATE, KEY_C_MIN_VALUE, KEY_C_MIN_VALUE_DATE, KEY_C_MAX_VALUE, KEY_C_MAX_VALUE_DATE, KEY_C_RESET_COUNT, KEY_C_RESET_DATE }, "_cid=?",
				new String[] { String.valueOf(counterID) }, null, null,
				null, null);

		int ncid       = cursor1.getColumnIndex(KEY_CID);
		int nName       = cursor1.getColumnIndex(KEY_C_NAME);
		int nCreateDate       = cursor1.getColumnIndex(KEY_C_CREATME_DATE);
		int nCurrentDate       = cursor1.getColumnIndex(KEY_C_CURRENT_DATE);
		int nValue  	  = cursor1.getColumnIndex(KEY_C_VALUE);
		int nColor        	  = cursor1.getColumnIndex(KEY_C_COLOR);
		int nReset        	  = cursor1.getColumnIndex(KEY_C_RESET);
		int nIncrBy        	  = cursor1.getColumnIndex(KEY_C_INCREASEBY);
		int nDicrBy        	  = cursor1.getColumnIndex(KEY_C_DICREASEBY);
		int nMinLimit        	  = cursor1.getColumnIndex(KEY_C_MIN_LIMIT);
		int nMaxLimit         = cursor1.getColumnIndex(KEY_C_MAX_LIMIT);
		int nAction         = cursor1.getColumnIndex(KEY_C_ACTION);
		int nPrivVal        = cursor1.getColumnIndex(KEY_C_PRIV_VALUE);
		int nPrivDate       = cursor1.getColumnIndex(KEY_C_PRIV_DATE);
		int nPosition         = cursor1.getColumnIndex(KEY_C_POSITION);
		int nMax         = cursor1.getColumnIndex(KEY_C_MAX_VALUE);
		int nMax_Date         = cursor1.getColumnIndex(KEY_C_MAX_VALUE_DATE);
		int nMin         = cursor1.getColumnIndex(KEY_C_MIN_VALUE);
		int nMin_Date         = cursor1.getColumnIndex(KEY_C_MIN_VALUE_DATE);
		int nRC         = cursor1.getColumnIndex(KEY_C_RESET_COUNT);
		int nR_Date         = cursor1.getColumnIndex(KEY_C_RESET_DATE);

		// With no rows the model is returned as the default constructor built it.
		if(cursor1.getCount() > 0) {
			for (cursor1.moveToFirst(); !cursor1.isAfterLast(); cursor1.moveToNext()) {
				int cid = cursor1.getInt(ncid);
				String name = cursor1.getString(nName);
				String c_date = cursor1.getString(nCreateDate);
				String cu_date = cursor1.getString(nCurrentDate);
				String color = cursor1.getString(nColor);
				// Parsing throws for a stored value that isn't a decimal integer, as in
				// getAllCounters.
				BigInteger s_count = new BigInteger(cursor1.getString(nValue));
				int reset = cursor1.getInt(nReset);
				int inc = cursor1.getInt(nIncrBy);
				int dic = cursor1.getInt(nDicrBy);
				String m_lim = cursor1.getString(nMinLimit);
				String M_lim = cursor1.getString(nMaxLimit);
				String action = cursor1.getString(nAction);
				int M_cout = cursor1.getInt(nMax);
				String M_Date = cursor1.getString(nMax_Date);
				int m_cout = cursor1.getInt(nMin);
				int RC = cursor1.getInt(nRC);
				String m_Date = cursor1.getString(nMin_Date);
				String R_Date = cursor1.getString(nR_Date);

				int postion = cursor1.getInt(nPosition);
				int p_value = cursor1.getInt(nPrivVal);
				String p_date = cursor1.getString(nPrivDate);

				stock.setCounterModel(cid, name, s_count, cu_date, c_date, color, reset, inc, dic, M_lim, m_lim, action, postion, p_value, p_date, M_cout, m_cout, RC, M_Date, m_Date, R_Date);


			}
		}
		cursor1.close();




		return stock;

	}

	/**
	 * Writes the value, reset count and reset date through the database already in the field, then
	 * reads the counter back. Unlike the updateValue methods, it does not compare the value with
	 * the counter's reset value. cid is narrowed to int for the read.
	 */
	public CounterModel updateCounterValue(long cid, String value, String resetDate, int resetCount )
	{
		ContentValues cv = new ContentValues();
		cv.put(KEY_C_VALUE, value);
		cv.put(KEY_C_RESET_COUNT, resetCount);
		cv.put(KEY_C_RESET_DATE, resetDate);
		database.update("counters", cv, KEY_CID + " = "+cid , null);
		return getCounter((int) cid);

	}

	/**
	 * Writes value, dates, previous value and both extremes, and returns the number of rows
	 * updated. A value that isn't a number fails to parse and nothing is written, so it returns 0.
	 */
	public int updateValueAndExtremes(long cid, String value, String cur_date, int pValue,String pDate, int mx, int mn, String mxDate, String mnDate)
	{
		// Holds the number of rows updated; it stays 0 when parsing fails before the update.
		int id = 0;
		try {
			ContentValues cv = new ContentValues();
			cv.put(KEY_C_VALUE, value);
			cv.put(KEY_C_CURRENT_DATE, cur_date);
			cv.put(KEY_C_PRIV_VALUE, pValue);
			cv.put(KEY_C_PRIV_DATE, pDate);
			cv.put(KEY_C_MIN_VALUE, mn);
			cv.put(KEY_C_MIN_VALUE_DATE, mnDate);
			cv.put(KEY_C_MAX_VALUE, mx);
			cv.put(KEY_C_MAX_VALUE_DATE, mxDate);
			// getCounter replaces the database field with a new one, and the update below goes
			// through that database.
			CounterModel p = getCounter((int) cid);
				// Reaching the reset value starts the counter again from zero.
				if (new BigInteger(value).equals(BigInteger.valueOf(p.getC_reset()))) {
					// With a reset of 100, "100" is stored as 0 and "99" as given.
					cv.put(KEY_C_VALUE, 0);
				}


					 // update returns the number of affected rows, and that count is returned.
					 id = database.update("counters", cv, KEY_CID + " = " + cid, null);


		} catch (NumberFormatException e) {
			// A value that fails to parse is only logged; nothing is written.
			e.printStackTrace();
		}
		return id;

	}

	/**
	 * Same as updateValueAndExtremes, except the max and min values are kept; only their dates
	 * change.
	 */
	public int updateValueAndExtremeDates(long cid, String value, String cur_date, int pValue,String pDate, String mxDate, String mnDate)
	{
		// Follows the same steps as updateValueAndExtremes, including the reset check and the 0
		// return on a parse failure.
		int id = 0;
		try {
			ContentValues cv = new ContentValues();
			cv.put(KEY_C_VALUE, value);
			cv.put(KEY_C_CURRENT_DATE, cur_date);
			cv.put(KEY_C_PRIV_VALUE, pValue);
			cv.put(KEY_C_PRIV_DATE, pDate);
			cv.put(KEY_C_MIN_VALUE_DATE, mnDate);
			cv.put(KEY_C_MAX_VALUE_DATE, mxDate);
			CounterModel p = getCounter((int) cid);
				// With a reset of 50, the value "50" is stored as 0.
				if (new BigInteger(value).equals(BigInteger.valueOf(p.getC_reset()))) {
					cv.put(KEY_C_VALUE, 0);
				}

					 id = database.update("counters", cv, KEY_CID + " = " + cid, null);


		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return id;

	}

	/**
	 * Changes the max value but keeps the min value; returns 0 when value isn't a number.
	 */
	public int updateMaxValue(long cid, String value, String cur_date, int pValue,String pDate, int mx, String mxDate, String mnDate)
	{
		// The min value date is still written even though the min value itself is kept.
		int id = 0;
		try {
			ContentValues cv = new ContentValues();
			cv.put(KEY_C_VALUE, value);
			cv.put(KEY_C_CURRENT_DATE, cur_date);
			cv.put(KEY_C_PRIV_VALUE, pValue);
			cv.put(KEY_C_PRIV_DATE, pDate);
			cv.put(KEY_C_MIN_VALUE_DATE, mnDate);
			cv.put(KEY_C_MAX_VALUE, mx);
			cv.put(KEY_C_MAX_VALUE_DATE, mxDate);
			CounterModel p = getCounter((int) cid);

				// As in the other updates, a value equal to the counter's reset is stored as 0.
				if (new BigInteger(value).equals(BigInteger.valueOf(p.getC_reset()))) {
					cv.put(KEY_C_VALUE, 0);
				}

				 id = database.update("counters", cv, KEY_CID + " = " + cid, null);


		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return id;

	}

	/**
	 * Changes the min value but keeps the max value; returns 0 when value isn't a number.
	 */
	public int updateMinValue(long cid, String value, String cur_date, int pValue,String pDate, int mn, String mxDate, String mnDate)
	{
		// The max value date is still written even though the max value itself is kept.
		int id = 0;
		try {
			ContentValues cv = new ContentValues();
			cv.put(KEY_C_VALUE, value);
			cv.put(KEY_C_CURRENT_DATE, cur_date);
			cv.put(KEY_C_PRIV_VALUE, pValue);
			cv.put(KEY_C_PRIV_DATE, pDate);
			cv.put(KEY_C_MIN_VALUE, mn);
			cv.put(KEY_C_MIN_VALUE_DATE, mnDate);
			cv.put(KEY_C_MAX_VALUE_DATE, mxDate);
			CounterModel p = getCounter((int) cid);

				// A value equal to the counter's reset is stored as 0.
				if (new BigInteger(value).equals(BigInteger.valueOf(p.getC_reset()))) {
					cv.put(KEY_C_VALUE, 0);
				}

				 id = database.update("counters", cv, KEY_CID + " = " + cid, null);


		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return id;

	}

	/**
	 * Returns every master row whose r_cid equals cId, or an empty list when none match. The first
	 * field of each model is the master row's own _tid, not a tag id.
	 */
	public ArrayList<MasterModale> getMastersByCounter(int cId) {
		ArrayList<MasterModale> stock = new ArrayList<>();
		String[] units = new String[] { KEY_ID_TAG, KEY_RTID, KEY_RCID};

		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getReadableDatabase();

		Cursor c = database.query("master", units, KEY_RCID+"=?",new String[] { String.valueOf(cId)}, null, null,
				null,null);

		int ntid = c.getColumnIndex(KEY_ID_TAG);
		int nrtid = c.getColumnIndex(KEY_RTID);
		int nrcid = c.getColumnIndex(KEY_RCID);


		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			int id           = c.getInt(ntid);
			int r_tid           = c.getInt(nrtid);
			int r_cid           = c.getInt(nrcid);


			stock.add(new MasterModale(id, r_tid, r_cid));

		}
		c.close();

		return stock;
	}

	/**
	 * Returns every master row whose r_tid equals tagId, or an empty list when none match.
	 */
	public ArrayList<MasterModale> getMastersByTag(int tagId) {
		ArrayList<MasterModale> stock = new ArrayList<>();
		String[] units = new String[] { KEY_ID_TAG, KEY_RTID, KEY_RCID};

		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getReadableDatabase();

		Cursor c = database.query("master", units, KEY_RTID+"=?",new String[] { String.valueOf(tagId)}, null, null,
				null,null);

		int ntid = c.getColumnIndex(KEY_ID_TAG);
		int nrtid = c.getColumnIndex(KEY_RTID);
		int nrcid = c.getColumnIndex(KEY_RCID);


		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			int id           = c.getInt(ntid);
			int r_tid           = c.getInt(nrtid);
			int r_cid           = c.getInt(nrcid);


			stock.add(new MasterModale(id, r_tid, r_cid));

		}
		c.close();

		return stock;
	}

	/**
	 * Loads both widget lists from preferences, sets c_id to 0 on each widget that shows this
	 * counter, and writes each list back. A list that is absent or empty is left untouched.
	 */
	public void clearWidgetsForCounter(int c_id) {

		ArrayList<WidgetModel> stock = new ArrayList<>();
		ArrayList<WidgetModel> stockDark = new ArrayList<>();
		String widgetStr = PrefsHelper.getStringPref(context, "widget_list");
		Type type1 = new WidgetListTypeToken().getType();
		// Gson returns null for a null or empty string, which the checks below handle.
		ArrayList<WidgetModel> widgetList = gson.fromJson(widgetStr, type1);

		String widgetStrDark = PrefsHelper.getStringPref(context, "widget_dark_list");
		// Both lists are read with the same type token, since both hold WidgetModel entries.
		Type type2 = new WidgetListTypeToken().getType();
		ArrayList<WidgetModel> widgetListDark = gson.fromJson(widgetStrDark, type2);

		// Widgets that showed this counter are detached from it.
		if (widgetList != null && widgetList.size() > 0){
			for (int i = 0; i < widgetList.size(); i++)
			{
				// With c_id 5, widgets holding 5 become 0, and widgets holding other ids are
				// unchanged.
				if (widgetList.get(i).getC_id() == c_id) {
					widgetList.get(i).setC_id(0);
				}
			}
			String jsonString = gson.toJson(widgetList);
			// The whole list is rewritten even when no widget matched.
			PrefsHelper.putStringPref(context, "widget_list", jsonString);
		}
		if (widgetListDark != null && widgetListDark.size() > 0){
			for (int i = 0; i < widgetListDark.size(); i++)
			{
				if (widgetListDark.get(i).getC_id() == c_id) {
					widgetListDark.get(i).setC_id(0);
				}
			}
			String jsonString = gson.toJson(widgetListDark);
			PrefsHelper.putStringPref(context, "widget_dark_list", jsonString);
		}


	}
}
