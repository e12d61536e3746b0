/*
 * Shows the More screen: a terms link, a feedback mail composer, a button that opens the slide-out
 * menu, and a banner ad. When the ad fails to load, a Timer swaps the ad view's background through
 * three fallback banners every 10 seconds, tracking the next index in adposition. Clicking the ad
 * while no ad is loaded opens a web page chosen from adposition. A successful load cancels the
 * timer, and onDestroy cancels it and destroys the ad.
 */
package com.selvorix.hyderabad;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.korovyansk.android.slideout.SlideoutActivity;

import constantcodes.Constants;

import customactivity.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class More extends BaseActivity implements android.view.View.OnClickListener {

	Button btnBack;
	TextView txtfeedBack,txtTerms;
	private AdView adView;
	private Timer mTimer;

    private MyTimerTask myTask;
	SlideoutActivity sa;
    /**
     * Set by the ad listener; the click handler falls back to the banner pages only while this is
     * false.
     */
    private boolean isAdLoaded=false;
    /**
     * Index of the next fallback banner, advanced by MyTimerTask on its timer thread and read by
     * the ad click handler.
     */
    int adposition = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_more);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.custom_title_layout);
	    sa = new SlideoutActivity();
		initComponents();
		addListener();

		txt_title_bar.setText(Html.fromHtml("More"));
		Constants.CurrentClass="More";
		
		((MyApplication) getApplicationContext()).addActivity(this);

	}

	// initialize all the components

	@Override
	public void initComponents() {

		btnBack = (Button) findViewById(R.id.sample_button);
		btnBack.setVisibility(View.VISIBLE);
		txt_title_bar = (TextView) findViewById(R.id.txt_title_bar);
		txtTerms = (TextView) findViewById(R.id.txtTerms);
		txtfeedBack = (TextView) findViewById(R.id.txtFeedback);

		adView = (AdView) this.findViewById(R.id.MyAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                isAdLoaded = false;
                Log.e("Error", errorCode + "");
                // The null check keeps repeated failures from starting a second timer; the first
                // swap runs at once, then every 10,000 ms.
                if (mTimer == null) {
                    myTask = new MyTimerTask();
                    mTimer = new Timer();
                    mTimer.scheduleAtFixedRate(myTask, 0, 10000);
                }
            
            }

            @Override
            public void onAdLoaded() {
            	isAdLoaded = true;
                Log.e("loaded", "loaded");
                // A cancelled Timer cannot be reused, so it is dropped and a later failure builds
                // a new one.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                    myTask = null;
                }
            }

            @Override
            public void onAdOpened() {
                Log.e("opened", "opened");
                super.onAdOpened();
            }
        });
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adposition already points past the shown banner: after banner 0 it is 1, after
                // banner 1 it is 2, and after banner 2 it wraps to 0, so each banner opens its own
                // page.
                if (!isAdLoaded) {
                    Log.e("onclick_addview", "onclick_addview");
                    if (adposition == 1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/selvorix"));
                        startActivity(intent);
                    } else if (adposition == 2) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/mynino"));
                        startActivity(intent);
                    } else if (adposition == 0 || adposition == 3) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                        startActivity(intent);
                    }
                }

            }
        });

	}

	// event listener for each element
	@Override
	public void addListener() {
		btnBack.setOnClickListener(this);
		txtfeedBack.setOnClickListener(this);
		txtTerms.setOnClickListener(this);
	
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.txtTerms:
			                    
			 	Intent i = new Intent(this, TermsOfUse.class);
			 			 	startActivity(i);
			 
			break;
		case R.id.txtFeedback:
				
			setupGAEvent("More Screen",
					getResources().getString(R.string.ga_feedback_btn_action),
					getResources().getString(R.string.ga_feedback_btn_lable));
			
			
			// The subject is the app name plus " feedback from Android"; the encoded body is blank
			// lines followed by the device manufacturer, model and OS release.
			Intent intent = new Intent(android.content.Intent.ACTION_SENDTO,
					Uri.parse("mailto:feedback@vendor.example"+
					"?subject="+ getResources().getString(R.string.app_name)+" feedback from Android"+
					"&body="+ Uri.encode("\n\n\n\n\n\n\n\n\n\n\nModel Number: " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL  + "\nFirmware Version: " + android.os.Build.VERSION.RELEASE)));
			startActivity(intent);
			 
			break;

		case R.id.sample_button:
			// 40 dp is converted to pixels (for example, 80 px at display density 2.0) and passed
			// to SlideoutActivity.prepare; the menu activity then opens with no transition
			// animation.
			int contentSize = (int) TypedValue.applyDimension(
			        TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

			      SlideoutActivity.prepare(this, R.id.inner_content, contentSize);
			      startActivity(new Intent(this, MyFragment.class));
			      overridePendingTransition(0, 0);
			      
			     
			break;

		default:
			break;
		}
		

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first finishes this screen through onBackPressed, then opens the slide-out menu the
		// same way sample_button does, and still passes the key on to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			super.onBackPressed();
			

			 int contentSize = (int) TypedValue.applyDimension(
				        TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

				      SlideoutActivity.prepare(this, R.id.inner_content, contentSize);
				      startActivity(new Intent(this, MyFragment.class));
				      overridePendingTransition(0, 0);  

		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {

		super.onResume();

        if(adView!=null)
		adView.resume();
	}

	@Override
	protected void onPause() {

        // The ad is paused before super.onPause, mirroring onResume, which resumes it after
        // super.onResume.
        if(adView!=null)
		adView.pause();

		super.onPause();
	}

	public void setupGAEvent(String categoryId,String actionId, String labelId){

		// Sends one analytics event with the given category, action and label through the
		// application's shared tracker.
		MyApplication.getGaTracker().send(
	            new HitBuilders.EventBuilder()
	            .setCategory(categoryId)  // Event category (required)
	            .setAction(actionId)  // Event action (required)
	            .setLabel(labelId)   // Event label
	            .build()
	         );
		  		}
	
	@Override
    public void onDestroy() {
        super.onDestroy();


        // Stops the fallback rotation so the timer thread does not outlive the activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            myTask = null;
            
        }
        if(adView!=null)
        	adView.destroy();
    }

    class MyTimerTask extends TimerTask {

        final int[] banners = {R.drawable.admob_1, R.drawable.admob_2, R.drawable.admob_3};

        @Override
        public void run() {


            // Reads the banner at the current index, then advances the index, wrapping from 2 back
            // to 0 (0, 1, 2, 0, ...).
            final int banner_id = banners[adposition];
            // Views may only be changed on the UI thread, so this timer thread posts the
            // background swap there.
            if (adView != null)
                More.this.runOnUiThread(new Runnable()//run on ui thread
                {
                    @Override
                    public void run() {
                        adView.setBackgroundResource(banner_id);
                    }
                });
            adposition++;
            if (adposition > (banners.length - 1)) {
                adposition = 0;
            }
        }

    }
    
  
    
}
