package com.selvorix.ranger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.selvorix.hyderabad.MyApplication;
import com.selvorix.hyderabad.R;

import constantcodes.Constants;

/**
 * A ring-shaped seek bar. The angle runs clockwise from 12 o'clock, and the value shown and
 * reported is derived from it using the rates held in MyApplication.
 */
public class CircularSeekBar1 extends View {

	// Sizes
	private int width;
	private int height;
	private float cx;
	private float cy;
	private float outerRadius;
	private float innerRadius;

	// ring width
	private int barWidth = 10;
	// maximum value
	private int maxProgress = 100;
	// current value
	private int progress;

	// rect to define bounds of the circles
	private RectF rect = new RectF();

	// sweep angle of the progress arc
	private float angle = 0;

	// start angle (12'o clock)
	private int startAngle = 270;

	// bounds of rect
	private float top;
	private float right;
	private float left;
	private float bottom;

	// position of the progress point on the ring
	private float markPointX;
	private float markPointY;

	private float startPointX;
	private float startPointY;

	// top-left position of the start marker
	private int strtdx = 0;
	private int strtdy = 0;

	// x-coordinate of the progress marker
	private float dx = 0;
	// y-coordinate of the progress marker
	private float dy = 0;

	// progress in percent of the full ring
	private int progressPercent;

	// defined such that even when the finger is touching
	// a bit away from the ring
	// the listener is still called
	private float adjustmentFactor = 100;

	// set when the finger is on the ring
	private boolean IS_PRESSED = false;
	private Context mContext;
	// true when the marker shows the maximum rate
	boolean showsMaxRate = false;
	// true until the start marker position has been taken
	boolean startMarkPending = true;

	/**
	 * Set by setAngle and cleared by setProgress after a change, so a value that came from an
	 * angle is not converted back.
	 */
	boolean CALLED_FROM_ANGLE = false;

	// interface to listen for changes
	private OnSeekChangeListener mListener = new OnSeekChangeListener() {
		public void onProgressChange(CircularSeekBar1 view, int newProgress) {
		}
	};

	private Paint circleColor = new Paint();
	private Paint innerColor = new Paint();
	private Paint circleRing = new Paint();

	private Paint textColor = new Paint();

	// Constructors
	public CircularSeekBar1(Context context) {
		super(context);
		textColor = new Paint();

		// Text size follows DeviceVersion 1 to 4. Any other value keeps the Paint's default size.
		if (Constants.DeviceVersion == 4)
			textColor.setTextSize(30);

		else if (Constants.DeviceVersion == 3)
			textColor.setTextSize(20);

		else if (Constants.DeviceVersion == 2)
			textColor.setTextSize(18);
		
		else if (Constants.DeviceVersion == 1)
			textColor.setTextSize(15);
		
		textColor.setColor(getResources().getColor(R.color.ring1));
		textColor.setFakeBoldText(true);

		circleColor.setColor(getResources().getColor(R.color.ring1));

		circleColor.setStyle(Paint.Style.FILL);

		innerColor.setColor(Color.parseColor("#dadcde"));

		circleRing.setColor(Color.parseColor("#bababa"));

		// Antialias

		circleColor.setAntiAlias(true);
		innerColor.setAntiAlias(true);
		circleRing.setAntiAlias(true);

		// Width of the progress is the same for all the elements
		circleColor.setStrokeWidth(5);

		innerColor.setStrokeWidth(5);
		circleRing.setStrokeWidth(5);

		// Must be set before initDrawable, which loads the bitmaps through this context.
		mContext = context;
		circleColor.setColor(getResources().getColor(R.color.ring1));

		initDrawable();

	}

	public CircularSeekBar1(Context context, AttributeSet attrs) {
		super(context, attrs);

		textColor = new Paint();

		if (Constants.DeviceVersion == 4)
			textColor.setTextSize(30);

		else if (Constants.DeviceVersion == 3)
			textColor.setTextSize(20);

		else if (Constants.DeviceVersion == 2)
			textColor.setTextSize(18);
		
		else if (Constants.DeviceVersion == 1)
			textColor.setTextSize(15);
		
		textColor.setColor(getResources().getColor(R.color.ring1));
		textColor.setFakeBoldText(true);

		circleColor.setColor(getResources().getColor(R.color.ring1));

		circleColor.setStyle(Paint.Style.FILL);

		innerColor.setColor(Color.parseColor("#dadcde"));

		circleRing.setColor(Color.parseColor("#bababa"));

		// Antialias

		circleColor.setAntiAlias(true);
		innerColor.setAntiAlias(true);
		circleRing.setAntiAlias(true);

		// Width of the progress is the same for all the elements
		circleColor.setStrokeWidth(5);

		innerColor.setStrokeWidth(5);
		circleRing.setStrokeWidth(5);

		mContext = context;
		initDrawable();
	}

	public CircularSeekBar1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		textColor = new Paint();

		if (Constants.DeviceVersion == 4)
			textColor.setTextSize(30);

		else if (Constants.DeviceVersion == 3)
			textColor.setTextSize(20);

		else if (Constants.DeviceVersion == 2)
			textColor.setTextSize(18);
		
		else if (Constants.DeviceVersion == 1)
			textColor.setTextSize(15);
		
		textColor.setColor(getResources().getColor(R.color.ring1));
		textColor.setFakeBoldText(true);

		circleColor.setColor(getResources().getColor(R.color.ring1));

		circleColor.setStyle(Paint.Style.FILL);

		innerColor.setColor(Color.parseColor("#dadcde"));

		circleRing.setColor(Color.parseColor("#bababa"));

		// Antialias

		circleColor.setAntiAlias(true);
		innerColor.setAntiAlias(true);
		circleRing.setAntiAlias(true);

		// Width of the progress is the same for all the elements
		circleColor.setStrokeWidth(5);

		innerColor.setStrokeWidth(5);
		circleRing.setStrokeWidth(5);

		mContext = context;

		initDrawable();
	}

	// Intitialize the drawable to be used
	public void initDrawable() {
		// Both marker bitmaps must be loaded before the first draw, since the position helpers
		// read their sizes.
		progressMark_Max = BitmapFactory.decodeResource(
				mContext.getResources(), R.drawable.price_min);

		progressMark_Min = BitmapFactory.decodeResource(
				mContext.getResources(), R.drawable.price_min);

	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// the size just measured; getWidth and getHeight would give the last layout's, 0 at first
		width = getMeasuredWidth();
		height = getMeasuredHeight();

		// size of the whole view is the size of the smaller side
		int size = (width > height) ? height : width;

		// coordinates of the center of the circles
		cx = width / 2;
		// The radius below is half the smaller side minus a per-device margin. A 600 px side on
		// DeviceVersion 3 gives 250, and innerRadius 240 with the default barWidth. Any other
		// DeviceVersion leaves outerRadius unchanged.
		cy = height / 2;

		// Radius of the outer ring
		if (Constants.DeviceVersion == 4)
			outerRadius = size / 2 - 65;

		else if (Constants.DeviceVersion == 3)
			outerRadius = size / 2 - 50;

		else if (Constants.DeviceVersion == 2)
			outerRadius = size / 2 - 35;
		
		else if (Constants.DeviceVersion == 1)
			outerRadius = size / 2 - 35;

		// Radius of the inner circle
		innerRadius = outerRadius - barWidth;

		// rect defines bounds of the circles to be drawn,
		// centered on the view
		left = cx - outerRadius;
		right = cx + outerRadius;
		top = cy - outerRadius;
		bottom = cy + outerRadius;

		// The 12 o'clock point of the outer ring. The mark point starts here until a touch or
		// setAngle moves it.
		startPointX = cx;
		startPointY = cy - outerRadius;

		markPointX = startPointX;

		markPointY = startPointY;

		rect.set(left, top, right, bottom);
	}

	protected void onDraw(Canvas canvas) {
		// Drawing order is important here
		// Draw the outer ring first, followed by the progress arc and then the
		// inner circle over it.
		float v;

		if (showsMaxRate) {
			// convert the sweep angle (0 at the top) to the unit circle
			// angle used by sin/cos (0 at the right, clockwise on screen)
			if (angle > 90) {
				// Worked values: angle 45 gives v 315 (upper right, since screen y grows
				// downward), angle 90 gives 360 (3 o'clock), and angle 180 gives 90 (6 o'clock).
				v = 360 - angle;
				v = 360 - (90 + v);
			} else {
				v = 270 + angle;
			}
			// Both branches compute the same point on the inner circle. While adjustmentFactor is
			// positive that point is inside the touch band, so moveMarkPointOntoRing projects it
			// onto the outer ring and stores it in markPointX/Y. dx and dy are then overwritten
			// with the marker's top-left corner.
			if (v > 90) {
				// point on the inner circle at this angle
				dx = (float) (cx + innerRadius * Math.cos(v * (Math.PI / 180)));
				dy = (float) (cy + innerRadius * Math.sin(v * (Math.PI / 180)));
				// move the mark point onto the ring
				moveMarkPointOntoRing(dx, dy);
			} else {
				// point on the inner circle at this angle
				dx = (float) (cx + innerRadius * Math.cos(v * (Math.PI / 180)));
				dy = (float) (cy + innerRadius * Math.sin(v * (Math.PI / 180)));
				moveMarkPointOntoRing(dx, dy);
			}

			// dx, dy define the position of top-left point of the cursor

			dx = getXFromAngle();
			dy = getYFromAngle();

		} else {
			dx = getXFromAngle1();

			dy = getYFromAngle1();

		}

		// The start marker position is taken once, on the first draw, and never reset. Later
		// layout or angle changes do not move it.
		if (startMarkPending) {
			strtdx = (int) dx;

			strtdy = (int) dy;

			startMarkPending = false;

			Log.e("Start dx ondraw", "" + strtdx);

			Log.e("Start dy ondraw", "" + strtdy);

		}

		// Draw outer ring
		canvas.drawCircle(cx, cy, outerRadius, circleRing);

		// Draw outer ring progress
		canvas.drawArc(rect, startAngle, angle, true, circleColor);

		// Draw inner circle (the central area)
		canvas.drawCircle(cx, cy, innerRadius, innerColor);

		drawMarkerAtProgress(canvas);

		super.onDraw(canvas);
	}

	private Bitmap progressMark_Max;
	private Bitmap progressMark_Min;

	// Code to draw the cursor
	public void drawMarkerAtProgress(Canvas canvas) {
		// text offsets from the markers, per device size

		int xposition, yposition, xposition1, yposition1;

		// Label offsets from each marker's top-left corner, chosen per DeviceVersion. Any other
		// value falls back to 10 and 30.
		if (Constants.DeviceVersion == 4) {
			xposition = 33;
			yposition = 70;

			xposition1 = 22;
			yposition1 = 60;
		}

		else if (Constants.DeviceVersion == 3) {
			xposition = 25;
			yposition = 47;

			xposition1 = 17;
			yposition1 = 47;
		}

		else if (Constants.DeviceVersion == 2) {
			xposition = 21;
			yposition = 43;

			xposition1 = 12;
			yposition1 = 38;
		}
		
		else if (Constants.DeviceVersion == 1) {
			xposition = 15;
			yposition = 34;

			xposition1 = 3;
			yposition1 = 30;			
		}
		
		else {
			xposition = 10;
			yposition = 30;

			xposition1 = 10;
			yposition1 = 30;			
		}

		// The start marker sits at the position captured on the first draw, offset by 5 px, and is
		// labelled with the min rate. hotellistdetail must be set before the first draw.
		canvas.drawBitmap(progressMark_Min, strtdx + 5, strtdy + 5, null);
		canvas.drawText("" + MyApplication.hotellistdetail.getMinRate(),
				strtdx + xposition, strtdy + yposition, textColor);

		Log.e("------Start dx--------", "" + strtdx);
		Log.e("------Start dy--------", "" + strtdy);

		// The end marker is hidden while progress is 0. When showsMaxRate is set, its label is the
		// max rate rather than the progress value.
		if (getProgress() != 0)
			if (showsMaxRate) {
				canvas.drawBitmap(progressMark_Max, dx, dy, null);
				canvas.drawText("" + MyApplication.hotellistdetail.getMaxRate(),
						dx + xposition1, dy + yposition1, textColor);
				Log.e("dx", "" + dx);
				Log.e("dy", "" + dy);

			} else {
				canvas.drawBitmap(progressMark_Max, dx, dy, null);
				canvas.drawText("" + getProgress(), dx + xposition1, dy
						+ yposition1, textColor);
			}

	}

	/**
	 * Use this to get the x coordinate of the point to be drawn
	 * 
	 * @return
	 */
	public float getXFromAngle1() {

		int minwidth, maxwidth, temp;

		minwidth = progressMark_Min.getWidth();
		maxwidth = progressMark_Min.getWidth();

		if (minwidth > maxwidth)
			temp = minwidth;

		else
			temp = maxwidth;

		// Centers the marker bitmap horizontally on the mark point. With a 41 px wide bitmap the
		// integer half is 20.
		float x = markPointX - temp / 2;

		return x;
	}

	/**
	 * Use this to get the y coordinate of the point to be drawn
	 * 
	 * @return
	 */
	public float getYFromAngle1() {

		int minheight, maxheight, temp;

		minheight = progressMark_Min.getHeight();
		maxheight = progressMark_Min.getHeight();

		if (minheight > maxheight)
			temp = minheight;

		else
			temp = maxheight;

		float y = markPointY - temp / 2;

		return y;
	}

	/**
	 * Use this to get the x coordinate of the point to be drawn
	 * 
	 * @return
	 */
	public float getXFromAngle() {

		int minwidth, maxwidth, temp;

		minwidth = progressMark_Max.getWidth();
		maxwidth = progressMark_Max.getWidth();

		if (minwidth > maxwidth)
			temp = minwidth;

		else
			temp = maxwidth;
		float x = markPointX - temp / 2;

		return x;
	}

	/**
	 * Use this to get the y coordinate of the point to be drawn
	 * 
	 * @return
	 */
	public float getYFromAngle() {

		int minheight, maxheight, temp;

		minheight = progressMark_Max.getHeight();
		maxheight = progressMark_Max.getHeight();

		if (minheight > maxheight)
			temp = minheight;

		else
			temp = maxheight;

		float y = markPointY - temp / 2;

		return y;
	}

	public float getAngle() {
		return angle;
	}

	/**
	 * Set the angle of the arc of outer ring (progress)..this takes care of
	 * progressPercent and progress as well.
	 * 
	 * @param angle
	 */
	public void setAngle(float angle) {
		this.angle = angle;

		// need to convert angle to progress and set progress and progressSweep
		// angle is in degrees
		float donePercent = (this.angle / 360) * 100;
		float progress = (donePercent / 100)
				* ((MyApplication.maximumRate + 2000) - MyApplication.hotellistdetail
						.getMinRate());
		setProgressPercent(Math.round(donePercent));

		// Set before setProgress so that setProgress does not turn the value back into an angle
		// and call setAngle again.
		CALLED_FROM_ANGLE = true;

		Log.e("---------------", "--------------");
		Log.e("set angle1 --- maximumrate", "" + MyApplication.maximumRate);
		Log.e("set angle1 --- maximumdistance", ""
				+ MyApplication.maximumDistance);
		Log.e("set angle1 --- maximumstar", ""
				+ MyApplication.maximumStarrating);
		Log.e("set angle1 --- max rate", ""
				+ MyApplication.hotellistdetail.getMaxRate());
		Log.e("set angle1 --- min rate", ""
				+ MyApplication.hotellistdetail.getMinRate());
		Log.e("set angle1 --- angle", "" + angle);
		Log.e("set angle1 --- done percent", "" + donePercent);
		Log.e("set angle1 --- progress", "" + progress);
		Log.e("set angle1 --- max progress", "" + getMaxProgress());

		// With flag 1 the value is the raw share of the span, and the marker is labelled with the
		// max rate. Otherwise the min rate is added (2000 becomes 4000 in the example above).
		// Touch input and setProgress set flag to 0 first, so they always take the second branch.
		if (MyApplication.flag == 1) {
			setProgress(Math.round(progress));
			showsMaxRate = true;
		}

		else {
			setProgress(Math.round(progress)
					+ MyApplication.hotellistdetail.getMinRate());
			showsMaxRate = false;
		}
	}

	public void setSeekBarChangeListener(OnSeekChangeListener listener) {
		mListener = listener;
	}

	public OnSeekChangeListener getSeekBarChangeListener() {
		return mListener;
	}

	public int getBarWidth() {
		return barWidth;
	}

	public void setBarWidth(int barWidth) {
		this.barWidth = barWidth;
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * Set the progress to a specific value. This will automatically trigger
	 * onProgressChanged event.
	 * 
	 * @param progress
	 *            the new progress value
	 */
	public void setProgress(int progress) {
		// Nothing runs for an unchanged value. The listener is not called, and CALLED_FROM_ANGLE
		// keeps whatever setAngle set until the next call that changes the value.
		if (this.progress != progress) {
			this.progress = progress;

			// If this method is called from outside then also update the
			// position of the seekbar accordingly
			if (!CALLED_FROM_ANGLE) {
				int newPercent = (this.progress * 100) / maxProgress;
				int newAngle = (newPercent * 360) / 100;

				MyApplication.flag = 0;

				setAngle(newAngle);
				setProgressPercent(newPercent);
			}

			// The default listener does nothing, so this call needs no null check unless a null
			// listener is set.
			mListener.onProgressChange(this, this.getProgress());
			CALLED_FROM_ANGLE = false;
		}
	}

	public int getProgressPercent() {
		return progressPercent;
	}

	public void setProgressPercent(int progressPercent) {
		this.progressPercent = progressPercent;
	}

	public void setRingBackgroundColor(int color) {
		circleRing.setColor(color);
	}

	public void setBackGroundColor(int color) {
		innerColor.setColor(color);

	}

	public void setProgressColor(int color) {
		circleColor.setColor(color);
	}

	/**
	 * Touch Events are detected and performed when the touch is on the ring.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		boolean up = false;
		// Every handled action returns true so the view keeps receiving the rest of the gesture.
		// ACTION_UP passes up = true, which only clears IS_PRESSED. Other actions are ignored.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			moved(x, y, up, 0);
			break;
		case MotionEvent.ACTION_UP:
			up = true;
			moved(x, y, up, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			moved(x, y, up, 0);
			break;
		}
		return true;
	}

	/**
	 * Event is raised and handled here only if the the finger is pressed within
	 * the available arc range.
	 * 
	 * @param x
	 * @param y
	 */
	private void moved(float x, float y, boolean up, int no) {
		// get the distance of the finger from the center
		float distance = (float) Math.sqrt(Math.pow(x - cx, 2)
				+ Math.pow(y - cy, 2));

		// if the finger if pressed within a certain distance from the ring
		if (distance < outerRadius + adjustmentFactor
				&& distance > innerRadius - adjustmentFactor && !up) {
			// Reached only for a point in the band around the ring, and never on finger lift. With
			// outerRadius 250, innerRadius 240 and adjustmentFactor 100, any distance between 140
			// and 350 counts.
			IS_PRESSED = true;

			// calculate the new angle position from the event point
			markPointX = (float) (cx + outerRadius
					* Math.cos(Math.atan2(x - cx, cy - y) - Math.PI / 2));
			markPointY = (float) (cy + outerRadius
					* Math.sin(Math.atan2(x - cx, cy - y) - Math.PI / 2));
			// Adding 360 and taking the remainder maps atan2's -180..180 range to 0..360. A touch
			// straight left of the center gives -90, which is stored as 270.
			float degree = (float) (((float) (Math.toDegrees(Math.atan2(x - cx, cy - y)) + 360.0) % 360.0));

			if (degree < 0)
				degree += 2 * Math.PI;

			MyApplication.flag = 0;

			// The angle is kept in whole degrees, so progress moves in steps of 1/360 of the span.
			setAngle(Math.round(degree));

			invalidate();
		} else {
			IS_PRESSED = false;
			invalidate();
		}
	}

	/**
	 * Same projection onto the outer ring as moved, without changing the angle or notifying the
	 * listener. onDraw uses it to place the mark point for a set angle.
	 */
	private void moveMarkPointOntoRing(float x, float y) {
		// get the distance of the point from the center
		float distance = (float) Math.sqrt(Math.pow(x - cx, 2)
				+ Math.pow(y - cy, 2));

		if (distance < outerRadius + adjustmentFactor
				&& distance > innerRadius - adjustmentFactor) {
			IS_PRESSED = true;

			markPointX = (float) (cx + outerRadius
					* Math.cos(Math.atan2(x - cx, cy - y) - Math.PI / 2));
			markPointY = (float) (cy + outerRadius
					* Math.sin(Math.atan2(x - cx, cy - y) - Math.PI / 2));
		}
	}

	public float getAdjustmentFactor() {
		return adjustmentFactor;
	}

	/**
	 * The user can touch up to these many units away from the ring and get the
	 * same effect as if he touched on the ring
	 * 
	 * @param adjustmentFactor
	 */
	public void setAdjustmentFactor(float adjustmentFactor) {
		this.adjustmentFactor = adjustmentFactor;
	}

	public interface OnSeekChangeListener {

		/**
		 * Notification that the progress level has changed.
		 * 
		 * @param newProgress
		 *            The current progress level.
		 */
		void onProgressChange(CircularSeekBar1 view, int newProgress);
	}

}
