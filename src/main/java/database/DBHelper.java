/*
 * Copies a prebuilt SQLite database from the app's assets into the app's database folder when no
 * copy exists yet. It also runs raw SELECT queries for metro and local train timetables against a
 * database handle that the caller passes in. The helper's own database is opened with no file
 * name, so callers query the copied file through the handle they supply. Each query method returns
 * an open Cursor, which the caller reads and closes.
 */
package database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressLint("SdCardPath")
public class DBHelper extends SQLiteOpenHelper {

	/**
	 * The same name is used for the asset that is read and for the file written under the database
	 * path.
	 */
	public static String DB_NAME = "HyderabadDB.sqlite";

	File file;
	private Context context;
	/**
	 * These values are spliced into SQL text as they stand, so each must match a table name in the
	 * bundled file exactly.
	 */
	public static String TBL_METRO_FIRST_TRAIN = "FirstTrainS";
	public static String TBL_METRO_LAST_TRAIN = "LastTrainS";
	public static String TBL_FALAKNUMA_TO_HYDERABAD = "FalaknumaToHyderabad";
	public static String TBL_FALAKNUMA_TO_LINGAMPALLY = "FalaknumaToLingampally";
	public static String TBL_HYDERABAD_TO_FALAKNUMA = "HyderabadToFalaknuma";
	public static String TBL_HYDERABAD_TO_LINGAMPALLY = "HyderabadToLingampally";
	public static String TBL_LINGAMPALLY_TO_FALAKNUMA = "LingampallyToFalalnuma";
	public static String TBL_LINGAMPALLY_TO_HYDERABAD = "LingampallyToHyderabad";

	public DBHelper(Context context) {

		// A null name makes SQLiteOpenHelper use an in-memory database, so onCreate and onUpgrade
		// act on that database and not on the copied file.
		super(context, null, null, 2);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// The two versions are joined with no separator, so 1 and 2 print as "old version12".
		System.out.println("old version" + oldVersion + newVersion);
		// The stored copy is deleted and then copied again from assets only when the field file is
		// a directory.
		if (file.isDirectory()) {
			context.deleteDatabase(DB_NAME);
			createDatabaseFile();
		}
	}

	// Check if the directory exists
	private void isDirectoryPresent() {
		// the folder that getDatabasePath puts the file in, wherever the app stores its data
		File file = context.getDatabasePath(DB_NAME).getParentFile();
		// mkdir creates only this last folder level, and its result is not checked.
		if (!file.isDirectory())
			file.mkdir();
	}

	// Creating the Database File
	public void createDatabaseFile() {
		isDirectoryPresent();

		File file = new File(context.getDatabasePath(DB_NAME).getAbsolutePath());
		Log.d(getClass().getSimpleName(), file.getAbsolutePath());
		// An existing copy is kept even if the asset is newer, so a new asset is used only after
		// the file has been deleted, as onUpgrade does.
		if (file.exists()) {
			Log.d(getClass().getSimpleName(), "File already exists");
		} else {
			copyDatabase(file);
		}

	}

	// Copying the database from assets to file
	private void copyDatabase(File file) {
		try {
			// A failed copy deletes its empty or partial file, so a later call copies again
			// rather than skipping it at the exists check.
			file.createNewFile();
			InputStream is = context.getAssets().open(DB_NAME);
			OutputStream os = new FileOutputStream(file);
			// The data is copied in 1024-byte chunks until read returns -1 at the end of the
			// asset.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
			is.close();
			os.close();

			Log.d(getClass().getSimpleName(),
					"File does not exists & Newly created");

		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
		}
	}

	/**
	 * The table name is joined into the SQL, so it must be a real table such as one of the TBL
	 * constants. The query returns every column of every row.
	 */
	public Cursor selectFromTrainTime(SQLiteDatabase db,
			String tablename) {
		Cursor c = db.rawQuery("select * from " + tablename, null);
		return c;
	}

	public Cursor selectFromTrainSource(SQLiteDatabase db,
			String tablename, String columnName) {
		// DISTINCT gives one row for each different value of the column, for example to fill a
		// station list.
		Cursor c = db.rawQuery("select DISTINCT(" + columnName + ") from "
				+ tablename, null);
		return c;
	}

	/**
	 * First-train source stations come from the HFlist column of HyderabadToFalaknuma, not from
	 * the first-train table.
	 */
	public Cursor selectFromMetroFirstTrainSource(SQLiteDatabase db) {
		Cursor c = db.rawQuery("select DISTINCT(HFlist) from "
				+ TBL_HYDERABAD_TO_FALAKNUMA, null);
		return c;
	}

	public Cursor selectFromMetroFirstTrainDestination(SQLiteDatabase db) {
		Cursor c = db.rawQuery("select DISTINCT(DESTINATION) from "
				+ TBL_METRO_FIRST_TRAIN, null);
		return c;
	}

	/**
	 * Last-train source stations come from the STATION column of FalaknumaToLingampally.
	 */
	public Cursor selectFromMetroLastTrainSource(SQLiteDatabase db) {
		Cursor c = db.rawQuery("select DISTINCT(STATION) from "
				+ TBL_FALAKNUMA_TO_LINGAMPALLY, null);
		return c;
	}

	public Cursor selectFromMetroLastTrainDestination(SQLiteDatabase db) {
		Cursor c = db.rawQuery("select DISTINCT(DESTINATION) from "
				+ TBL_METRO_LAST_TRAIN, null);
		return c;
	}

	public Cursor selectFromMetroFirstTrainResult(SQLiteDatabase db,
			String source, String destination) {

		// The stations are bound as parameters. String.valueOf turns a null station into the text
		// "null", which matches only a row holding that literal value.
		Cursor c = db.rawQuery("select TIME from " + TBL_METRO_FIRST_TRAIN
				+ " where STATION=? AND DESTINATION=?", new String[] {
				String.valueOf(source), String.valueOf(destination) });
		return c;
	}

	public Cursor selectFromMetroLastTrainResult(SQLiteDatabase db,
			String source, String destination) {

		Cursor c = db.rawQuery("select TIME from " + TBL_METRO_LAST_TRAIN
				+ " where STATION=? AND DESTINATION=?", new String[] {
				String.valueOf(source), String.valueOf(destination) });
		return c;
	}
}
