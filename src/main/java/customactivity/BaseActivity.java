package customactivity;

import android.app.Activity;
import android.widget.TextView;

/**
 * Screens that look up their views in initComponents and attach listeners in addListener.
 */
public abstract class BaseActivity extends Activity {

	public TextView txt_title_bar;

	/**
	 * This class never calls these; each subclass chooses when.
	 */
	public abstract void initComponents();

	public abstract void addListener();
}
