/*
 * Shows POJO_RestaurantData items as rows of name, address, contact number and a thumbnail fetched
 * over the network. getView fills the text at once, clears the image, tags the ImageView with the
 * place's thumbnail URL and starts a ThumbnailTask. The task decodes the image off the main thread
 * and sets it only if the view's tag still holds the same URL, because the row may have been
 * recycled for another place by then.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvorix.hyderabad.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import pojo.POJO_RestaurantData;

/**
 * A row per place with its name, address, contact number and thumbnail.
 */
public class RestaurantInfoDataAdapter extends ArrayAdapter<POJO_RestaurantData> {

	public RestaurantInfoDataAdapter(Context context, ArrayList<POJO_RestaurantData> list) {
		super(context, 0, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.restaurant_row, parent, false);
		}
		POJO_RestaurantData data = getItem(position);
		((TextView) convertView.findViewById(R.id.txtName)).setText(data.getRestaurant_name());
		((TextView) convertView.findViewById(R.id.txtAddress)).setText(data.getAddress());
		((TextView) convertView.findViewById(R.id.txtContact)).setText(data.getContact_num());
		ImageView thumbnail = (ImageView) convertView.findViewById(R.id.imgThumbnail);
		// Clearing first keeps a recycled row from showing the previous place's picture while the
		// new one loads.
		thumbnail.setImageDrawable(null);
		thumbnail.setTag(data.getThumbnail_url());
		new ThumbnailTask(thumbnail, data.getThumbnail_url()).execute();
		return convertView;
	}

	// Fetches a thumbnail off the main thread; a recycled row keeps only its current place's image.
	private static class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {

		private final ImageView view;
		private final String url;

		ThumbnailTask(ImageView view, String url) {
			this.view = view;
			this.url = url;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			try {
				InputStream in = new URL(url).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				return bitmap;
			} catch (Exception e) {
				// Any failure, a null or malformed URL included, gives null, and onPostExecute
				// then leaves the image empty. Its null check also means url.equals is never
				// reached with a null url.
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null && url.equals(view.getTag())) {
				view.setImageBitmap(bitmap);
			}
		}
	}
}
