/*
 * Draws a scrolling ECG trace into an offscreen bitmap shown as this ImageView's image.
 * init(width, height) must run before updatePaint: it builds the paints, derives the grid scale
 * from the height and draws a fresh grid. Each updatePaint call adds one line segment from the
 * previous sample to the new one. Once the trace passes the right edge, a new grid bitmap is made
 * and drawing restarts at x = 0. Samples flagged as interfered are drawn in orange, the others in
 * white.
 */
package com.galrenex.lifeguardian.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;

@SuppressLint("NewApi")
public class EcgTestView extends ImageView {

	private float temx;
	private float temy;
	private Paint paint;
	private Paint paint2;
	private Paint paint3;
    private Paint paint4;
	private final int ECG_SAMPLE_FREQUENCY = 250;
	private final float ECG_UNIT_VOLTAGE = 0.1f;
	private final float ECG_UNIT_TIME = 40f;		//每个小格子的时间为40ms
	/**
	 * At 250 samples per second each sample spans 4 ms, a tenth of a 40 ms grid square.
	 */
	private final float ECG_POINTS_INTERVAL_TIME = (float) (1.0 / ECG_SAMPLE_FREQUENCY) * 1000;  //每个采样点的时间
	private float ecgUnitSize;
	private float ecgPointsIntervalWidth;


	private final int Y_UNIT_NUM = 50;
	private int xUnitNum;
	private Bitmap bitmap;
	private Canvas canvas;
	private int viewWidth;
	private int viewHeight;


	public EcgTestView(Context context) {
		super(context);
	}

	public EcgTestView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(int width, int height) {
		paint = new Paint();
		paint.setColor(Color.parseColor("#55ffffff"));
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(1);

		paint2 = new Paint();
		paint2.setColor(Color.parseColor("#55ffffff"));
		paint2.setStrokeJoin(Paint.Join.ROUND);
		paint2.setStrokeCap(Paint.Cap.ROUND);
		paint2.setStrokeWidth(2);

		paint3 = new Paint();
		paint3.setColor(Color.WHITE);
		paint3.setStrokeJoin(Paint.Join.ROUND);
		paint3.setStrokeCap(Paint.Cap.ROUND);
		paint3.setStrokeWidth(2);

		paint4 = new Paint();
		paint4.setColor(Color.parseColor("#EE9A00"));
		paint4.setStrokeJoin(Paint.Join.ROUND);
		paint4.setStrokeCap(Paint.Cap.ROUND);
		paint4.setStrokeWidth(2);
		initParams(width, height);
		paintNewGrid();
	}


	private void initParams(int width, int height) {
		this.viewWidth = width;
		this.viewHeight = height;
		// The height always holds 50 small squares; for a height of 500 px each square is 10 px.
		ecgUnitSize = (float) viewHeight / (float) Y_UNIT_NUM;
		// For a width of 1080 px and 10 px squares this gives 108 vertical grid lines.
		xUnitNum = Math.round(viewWidth / ecgUnitSize);
		// 每个采样点在横轴上占一个小格子的比例
		ecgPointsIntervalWidth = ecgUnitSize * (ECG_POINTS_INTERVAL_TIME / ECG_UNIT_TIME);
	}

	private void paintNewGrid() {
		bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		canvas.drawColor(ContextCompat.getColor(MyApplication.getInstance(),R.color.ecgTheme));
		// Moves the origin to the vertical center, so zero voltage is the middle line and negative
		// y is above it.
		canvas.translate(0, viewHeight / 2);
		bitmap.setHasAlpha(true);
		drawGrid();
	}

	private void drawGrid() {

		// Starts at the top edge in the shifted coordinates; the halving is integer division on
		// viewHeight.
		float vertz = -viewHeight / 2, hortz = 0;

		for (int i = 0; i < xUnitNum; i++) {
			Paint mPaint;
			// Every fifth line uses the thicker paint, marking blocks of five small squares.
			if (i % 5 == 0) {
                mPaint = paint2;
			} else {
                mPaint = paint;
			}
			canvas.drawLine(hortz, -viewHeight / 2, hortz, viewHeight / 2, mPaint);
			hortz += ecgUnitSize;
		}
		for (int i = 0; i < Y_UNIT_NUM; i++) {
			Paint mPaint;
			if (i % 5 == 0) {
                mPaint = paint2;
			} else {
                mPaint = paint;
			}
			canvas.drawLine(0, vertz, viewWidth, vertz, mPaint);
			vertz += ecgUnitSize;
		}
		setImageBitmap(bitmap);
		// Only x is reset; temy keeps the last value, so the first segment on a new grid starts at
		// the previous height.
		temx = 0;
	}

	public void updatePaint(float data, boolean interfere) {
		// Checked before drawing, so the last segment on a grid may run past the right edge.
		if (temx > viewWidth) {
			paintNewGrid();
		}

		// Data is in the same units as ECG_UNIT_VOLTAGE; with 10 px squares, 0.5 gives -0.5 * 10 /
		// 0.1 = -50, i.e. 50 px above center.
		float stopY = -data * ecgUnitSize / ECG_UNIT_VOLTAGE;

		Paint paint = interfere ? paint4 : paint3;

		canvas.drawLine(temx, temy, temx + ecgPointsIntervalWidth, stopY, paint);

		temx += ecgPointsIntervalWidth;
		temy = stopY;
		// The bitmap was drawn into in place, so it is set again to make the view show the new
		// segment.
		setImageBitmap(bitmap);
	}


}
