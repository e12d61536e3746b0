/*
 * Shows one remote image full screen with pinch zoom. onCreate reads the "ImageUrl" extra and
 * starts DownloadImageTask, which fetches and decodes the image off the main thread. Its
 * onPostExecute rescales the bitmap so its shorter side is 1000 px and hands it to the zoom view,
 * or shows the not-available image when scaling produces nothing. If the download or decode fails,
 * the task returns null and neither view's visibility is changed.
 */
package com.selvorix.hyderabad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.selvorix.imagezoom.ImageViewTouch;

import java.io.InputStream;
import java.net.URL;

public class ImageFull extends Activity{
	private ImageView imgBackground_not_available_zoom;
	private ImageViewTouch mImageView;
	private String imageUrl;
	private Context context;
	private float scale_ratio = 0f, width = 0f, height = 0f;

	private Bitmap hotelImage = null;
    
	@Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zoomimage);
        context= this;
        
        // The launching intent must carry a string extra named "ImageUrl"; it is passed unchanged
        // to the download task.
        imageUrl = this.getIntent().getExtras().getString("ImageUrl");
        
        imgBackground_not_available_zoom = (ImageView) findViewById(R.id.imgBackground_not_available_zoom);
        mImageView = (ImageViewTouch) findViewById(R.id.image);
		new DownloadImageTask().execute(imageUrl);
    }
	
	// Download the image and set the bitmap to the Image View
	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

		@Override
		protected Bitmap doInBackground(String... url) {

			try {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inDither = false;                     // Disable Dithering mode
				opts.inPurgeable = true;                   // Tell to gc that whether it needs free memory, the Bitmap can be cleared
				opts.inInputShareable = true;              // Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
				// A 32 KB scratch buffer that the decoder reuses while reading the stream.
				opts.inTempStorage = new byte[32 * 1024];

				InputStream in = new URL(url[0]).openStream();
				hotelImage = BitmapFactory.decodeStream(in, null, opts);
				in.close();

			} catch (Exception e) {
				e.printStackTrace();
				hotelImage = null;
			}
			return hotelImage;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				Bitmap imagefullBMP = null;
				// Landscape images get height 1000 and a proportional width; all others get width
				// 1000. Example: 2000x1500 gives ratio 1000/1500 ≈ 0.667, so 1333x1000; 800x1200
				// gives ratio 1.25, so 1000x1500.
				if (result.getWidth() > result.getHeight()) {

					scale_ratio = 1000f / result.getHeight();
					height = 1000;
					width = scale_ratio * result.getWidth();
				} else {

					scale_ratio = 1000f / result.getWidth();
					height = scale_ratio * result.getHeight();
					width = 1000;
				}
				// OutOfMemoryError is caught too, so an oversized scaled copy leaves imagefullBMP
				// null and the not-available image is shown instead of the activity failing.
				try {
					imagefullBMP = Bitmap.createScaledBitmap(result, (int) width,(int) height, true);
				} catch (Exception | OutOfMemoryError ex) {

					Log.e("err", ex.toString());
				}
				
				if (imagefullBMP != null) {
					mImageView.setImageBitmapReset(imagefullBMP, 0, true);
					imgBackground_not_available_zoom.setVisibility(View.GONE);
					mImageView.setVisibility(View.VISIBLE);
				} else {
					
					imgBackground_not_available_zoom.setVisibility(View.VISIBLE);
					mImageView.setVisibility(View.GONE);
				}

			}

		}

	}
}
