/*
 * Shows one train schedule column from the shared database. The table comes from the "TrainTable"
 * extra and the column from the "TrainName" extra. onCreate pulls the rows through
 * DBHelper.selectFromTrainTime and copies train names from the first column, paired with times
 * from the named column. Copying stops at the first row whose name is null. The database is closed
 * before the two arrays are handed to ListViewCustomAdapter.
 */
package com.selvorix.hyderabad;

import adapters.ListViewCustomAdapter;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import database.DBHelper;

public class ScheduleTimeActivity extends Activity {

    /**
     * Both arrays are sized to the full row count, so slots after a stopping null row stay null
     * and reach the adapter that way.
     */
    String[] TrainList;
    String[] TrainTime;
    Cursor curSource;
    ListView lstTrain;

    String TrainTable;
    /**
     * Serves both as the cursor column to read times from and as the title text.
     */
    String ColumnName;

    SQLiteDatabase db=null;

    TextView txt_title_bar;
    DBHelper dbHelper=null;

    String tname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before setContentView, or the request is rejected.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_layout);
        setContentView(R.layout.schedule_time);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_layout);

        lstTrain=(ListView) findViewById(R.id.listView1);

        TrainTable=getIntent().getStringExtra("TrainTable");

        ColumnName=getIntent().getStringExtra("TrainName");

        tname=getIntent().getStringExtra("tName");

        txt_title_bar=(TextView) findViewById(R.id.txt_title_bar);
        // Html.fromHtml renders any markup contained in the passed name.
        txt_title_bar.setText(Html.fromHtml(ColumnName+" Train Schedule"));

        TextView txtTrainName=(TextView) findViewById(R.id.txtTrainName);

        dbHelper=new DBHelper(this);
        db=SQLiteDatabase.openDatabase(MyApplication.database_path, null, 0);
        curSource=dbHelper.selectFromTrainTime(db, TrainTable);
        TrainList=new String[curSource.getCount()];
        TrainTime=new String[curSource.getCount()];
        startManagingCursor(curSource);

        curSource.moveToFirst();
        System.out.println("curSource"+curSource.getCount());

        if (curSource.moveToFirst())
        {
            int i=0;
            while (curSource.isAfterLast() == false)
            {
                // A row with a null first column ends the list of trains.
                if (curSource.getString(0)== null)
                {
                    break;
                }
                else
                {
                    TrainList[i] = curSource.getString(0);
                    TrainTime[i] = curSource.getString(curSource.getColumnIndex(ColumnName));
                    System.out.println("curSource"+curSource.getCount());
                    curSource.moveToNext();
                    i++;
                }
            }

        }
        // released with the database, as a managed cursor would be requeried against it on restart
        stopManagingCursor(curSource);
        curSource.close();
        db.close();

        ListAdapter adapter = new ListViewCustomAdapter(ScheduleTimeActivity.this, TrainList, TrainTime);
        lstTrain.setAdapter(adapter);
    }

}
