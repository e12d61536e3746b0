/*
 * Looks up metro first or last train times between two stations held in a local SQLite database.
 * onCreate reads the "isFirst" extra and opens the database at MyApplication.database_path. It
 * then uses DBHelper to fill the From and To spinners from column 0 of the matching source and
 * destination queries. On submit, onClick runs the result query for the two selected names on the
 * same db handle and shows every returned row on its own line. The handle stays open for the
 * activity's life and is closed in onDestroy.
 */
package com.selvorix.hyderabad;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import constantcodes.Constants;

import customactivity.BaseActivity;

import database.DBHelper;

import java.util.ArrayList;

public class MetroTrainTime extends BaseActivity implements View.OnClickListener{

	Spinner spinnerFrom;
	Spinner spinnerTo;
	
	Button btSubmit;
	
	TextView txtResult;
	TextView txtTrain;
	
	ImageView imgMetroCommon;
	
	SQLiteDatabase db = null;
	DBHelper dbHelper = null;
	
	Cursor curSource=null;
	Cursor curDestination=null;
	
	/**
	 * Read once from the intent; true selects every first-train query and false every last-train
	 * query.
	 */
	boolean isFirst=false;
	
	 ArrayList<String> listSource=new ArrayList<String>();
	 ArrayList<String> listDestination=new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.metro_traintime);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.custom_title_layout);
		
		initComponents();
		addListener();
		
		txt_title_bar.setText(Html.fromHtml("Metro Detail"));
		
		// When Constants.DeviceVersion is 2, the HD variant of the metro background is used.
		if(Constants.DeviceVersion==2)
			imgMetroCommon.setBackgroundResource(R.drawable.hd_metro_common);
		
		// If the extras hold no "isFirst" entry, getBoolean yields false, so the last-train
		// queries run.
		isFirst = getIntent().getExtras().getBoolean("isFirst");
		
		
		dbHelper = new DBHelper(this);
		db = SQLiteDatabase.openDatabase(MyApplication.database_path, null, SQLiteDatabase.OPEN_READWRITE);
		
		
		if(isFirst)
		{
			txtTrain.setText("First Train Time");
			curSource = dbHelper.selectFromMetroFirstTrainSource(db);
			curDestination = dbHelper.selectFromMetroFirstTrainDestination(db);
		}else
		{
			txtTrain.setText("Last Train Time");
			curSource = dbHelper.selectFromMetroLastTrainSource(db);
			curDestination = dbHelper.selectFromMetroLastTrainDestination(db);
		}
		
		
		// Both cursors are handed to the activity to manage.
		startManagingCursor(curSource);
		startManagingCursor(curDestination);
		
		 System.out.println("total data = "+curSource.getCount());
	  
	        // Copies column 0 of every row into the list; an empty cursor leaves the list, and so
	        // the spinner, empty.
	        if(curSource.moveToFirst())
   	    {
	            for(;!curSource.isAfterLast(); curSource.moveToNext())
   	        {
	            	listSource.add(curSource.getString(0));
   	        }
   	     }
	        
	        if(curDestination.moveToFirst())
   	    {
	            for(;!curDestination.isAfterLast(); curDestination.moveToNext())
   	        {
	            	listDestination.add(curDestination.getString(0));
   	        }
   	     }
	
	        // The stations to leave from and the destinations the trains run to.
	        ArrayAdapter<String> sourceAdapter = new ArrayAdapter<String>(this, R.layout.spinner_row, R.id.txtSpinner,listSource);
	        spinnerFrom.setAdapter(sourceAdapter);
	        
	        ArrayAdapter<String> destinationAdapter = new ArrayAdapter<String>(this, R.layout.spinner_row, R.id.txtSpinner,listDestination);
	        spinnerTo.setAdapter(destinationAdapter);
	
	}

	@Override
	public void initComponents() {
		
		txt_title_bar = (TextView) findViewById(R.id.txt_title_bar);
		
		spinnerFrom = (Spinner) findViewById(R.id.spinnerFrom);
		spinnerTo = (Spinner) findViewById(R.id.spinnerTo);
		
		btSubmit = (Button) findViewById(R.id.btSubmit);
		
		txtResult = (TextView) findViewById(R.id.txtResult);
		txtTrain = (TextView) findViewById(R.id.txtTrainName);
		
		imgMetroCommon = (ImageView) findViewById(R.id.imgMetroCommon);
	}

	@Override
	public void addListener() {
		btSubmit.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		if(v==btSubmit)
		{
			String from = (String) spinnerFrom.getItemAtPosition(spinnerFrom.getSelectedItemPosition());
			String to = (String) spinnerTo.getItemAtPosition(spinnerTo.getSelectedItemPosition());
			
			// Reuses curSource for the result cursor; the source cursor from onCreate stays
			// registered with the activity.
			if(isFirst)
				curSource = dbHelper.selectFromMetroFirstTrainResult(db, from, to);
			else
				curSource = dbHelper.selectFromMetroLastTrainResult(db, from, to);
			
			
			startManagingCursor(curSource);
			
			 System.out.println("total data = "+curSource.getCount());
			 String result="";
			 
		        if(curSource.moveToFirst())
	   	    {
		            for(;!curSource.isAfterLast(); curSource.moveToNext())
	   	        {
		            	// Each row's first column ends with a newline; for example, rows "06:00"
		            	// and "06:15" give "06:00\n06:15\n". No rows gives "No Route Found".
		            	result+=curSource.getString(0)+"\n";
	   	        }
	   	     }else
	   	     {
	   	    	 result="No Route Found";
	   	     }
			 txtResult.setText(result);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the handle opened in onCreate, which every query here shares.
		db.close();
	}

}
