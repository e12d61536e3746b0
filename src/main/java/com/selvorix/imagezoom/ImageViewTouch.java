/*
 * The displayed transform is built from two matrices. baseMatrix turns the bitmap by rotation and
 * fits it centred in the view, and suppMatrix holds the pinch zoom applied on top of it in view
 * coordinates. fitToView rebuilds the base for each new bitmap and each size change, onScale
 * changes only the zoom, and both end in showMatrix, which combines the two.
 */
package com.selvorix.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its bitmap, turned by a given angle, to the view, and zooms it with a
 * pinch between the fitted size and four times that.
 */
public class ImageViewTouch extends ImageView {

	private static final float MAX_ZOOM = 4f;

	// fits the turned bitmap to the view
	private final Matrix baseMatrix = new Matrix();
	// the pinch zoom on top of the fit
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;

	private Bitmap bitmap;
	private int rotation;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// The new zoom is clamped to 1..4. At zoom 3, a gesture factor of 2 would
						// reach 6, so 4 is used and the step applied is 4/3.
						float zoom = Math.max(1f, Math.min(getScale() * detector.getScaleFactor(), MAX_ZOOM));
						float factor = zoom / getScale();
						suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
						showMatrix();
						return true;
					}
				});
	}

	public void setImageBitmapReset(Bitmap bitmap, int rotation, boolean reset) {
		this.bitmap = bitmap;
		this.rotation = rotation;
		setImageBitmap(bitmap);
		if (reset) {
			suppMatrix.reset();
		}
		fitToView();
	}

	// the pinch zoom, 1 when the bitmap just fits
	public float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		// Reading MSCALE_X alone is valid because suppMatrix only ever gets resets and uniform
		// postScale calls.
		return values[Matrix.MSCALE_X];
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitToView();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		return true;
	}

	private void fitToView() {
		baseMatrix.reset();
		if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
			// Example: a 200 by 100 bitmap turned 90 degrees in a 400 by 400 view maps to bounds
			// 100 wide and 200 high. Scale is then min(4, 2) = 2, and the result sits 100 px from
			// the left edge.
			baseMatrix.postRotate(rotation, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
			RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			baseMatrix.mapRect(bounds);
			float scale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
			baseMatrix.postTranslate(-bounds.left, -bounds.top);
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((getWidth() - bounds.width() * scale) / 2,
					(getHeight() - bounds.height() * scale) / 2);
		}
		showMatrix();
	}

	private void showMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		setImageMatrix(displayMatrix);
	}
}
