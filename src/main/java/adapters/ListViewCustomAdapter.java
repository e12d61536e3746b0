/*
 * Binds two parallel string arrays to list rows: row i shows trains[i] and times[i] in the
 * schedule_row layout. Both arrays are kept as passed in, so whoever changes them must also tell
 * the list to redraw.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvorix.hyderabad.R;

/**
 * A row per train with its number and its time at the chosen station.
 */
public class ListViewCustomAdapter extends BaseAdapter {

	private Context context;
	private String[] trains;
	private String[] times;

	public ListViewCustomAdapter(Context context, String[] trains, String[] times) {
		this.context = context;
		this.trains = trains;
		this.times = times;
	}

	@Override
	public int getCount() {
		// The row count comes from trains alone, so times must have at least as many entries, or
		// getView fails with an index error on the extra rows.
		return trains.length;
	}

	@Override
	public Object getItem(int position) {
		return trains[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.schedule_row, parent, false);
		}
		((TextView) convertView.findViewById(R.id.txtTrain)).setText(trains[position]);
		((TextView) convertView.findViewById(R.id.txtTime)).setText(times[position]);
		return convertView;
	}
}
