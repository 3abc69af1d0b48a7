/*
 * Shows one letter image from a fixed list of 29 names and lets the user trace over it with a
 * finger. Touch events feed startTouch, moveTouch and upTouch, which grow a single Path. onDraw
 * paints the letter bitmap first and the path over it, so each invalidate shows the latest stroke.
 * next and back move the index through the name list with wrap-around, clear the path and hide the
 * dust view that moveTouch shows; clearScreen does the same without changing the letter.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.Utils;

public class CanvasView extends View {

    public int width;
    public int height;
    private Canvas mCanvas;
    private Path mPath;
    private Paint mPaint;
    private Bitmap mBitmap;
    private float mAngle, mX, mY;
    private static final float TOLERANCE = 5;
    /**
     * The starting index comes from Constants.DRAWING_ID and must lie in 0..28. imageName below is
     * initialized from it in field order, so an index outside that range throws during
     * construction.
     */
    int imageIndex = Constants.DRAWING_ID;
    String[] imageNames = { "alif", "baa", "taa", "thaa", "jiim", "boro_ha", "kha", "daal", "thaal", "raa", "zaay", "siin", "shiin", "soyod", "doyod", "to", "jo", "ayin", "goyin", "fa", "kof", "kaaf", "lam", "mim", "nun", "oao", "haa", "hamza", "ya"};
    public String imageName = imageNames[imageIndex];
    private int mHeight;
    private int mWidth;
    Context context;
    /**
     * Static, so every CanvasView instance shares this 0/1 toggle; clearScreen forces it to 1.
     */
    static int flag;

    // constructors
    public CanvasView(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;

        // we set a new Path
        mPath = new Path();

        // Stroke paint for the user's tracing: anti-aliased 24 px white lines with rounded joins.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(24f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Each dimension is shrunk by 20 before the off-screen bitmap is made, so a view 20 px or
        // smaller in either direction gives createBitmap a non-positive size, which throws.
        w = w - 20;
        h = h - 20;
        oldw = oldw - 20;
        oldh = oldh - 20;
        super.onSizeChanged(w, h, oldw, oldh);

        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // display the letter image
        Paint textPainter = new Paint();
        textPainter.setColor(getResources().getColor(R.color.m_playerPrimaryColorDark));
        int txtSize = canvas.getHeight() / 3;
        textPainter.setTextSize(txtSize + (canvas.getHeight() / 5));
        // The letter is drawn before the path so the tracing appears on top of it.
        drawCenter(canvas, textPainter, imageName);
        // display the drawing
        canvas.drawPath(mPath, mPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered sizes whatever the spec mode; drawCenter centers the letter using
        // these.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    // helper method to center a bitmap image on the screen
    private void drawCenter(Canvas canvas, Paint paint, String imageName) {
        Bitmap bitmap = Utils.getBitmapFromFile(imageName);
        // Example: a view 1080 wide and a bitmap 600 wide give x = 240, then it is drawn at 190
        // because of the -50 shift; y is shifted up by 30 the same way.
        int x = (mWidth - bitmap.getWidth()) >> 1;
        int y = (mHeight - bitmap.getHeight()) >> 1;
        paint.setColor(Color.RED);
        canvas.drawBitmap(bitmap, x - 50, y - 30, paint);
    }

    private void startTouch(float x, float y) {
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void moveTouch(float x, float y) {
        AndroidCanvasExample.dust.setVisibility(VISIBLE);
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // Moves under 5 px on both axes are dropped. Each accepted point becomes the control of a
        // quadratic curve ending at the midpoint to the new point: from (0,0) to (10,4) the curve
        // ends at (5,2), and (10,4) becomes the last point.
        if (dx >= TOLERANCE || dy >= TOLERANCE) {
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    private void upTouch() {
        // Ends the stroke at the last accepted point, since the curve from moveTouch stops at a
        // midpoint short of it.
        mPath.lineTo(mX, mY);
    }

    public void next() {
        imageIndex++;
        // The list has 29 entries, so valid indices are 0..28; stepping past the end wraps to 0.
        if (imageIndex == 29) {
            imageIndex = 0;
            Log.e("======", "==================");
        }
        imageName = imageNames[imageIndex];
        Log.e("i==", "" + imageIndex);
        AndroidCanvasExample.dust.setVisibility(INVISIBLE);
        // Resetting the path drops the tracing done on the previous letter.
        mPath.reset();
        invalidate();
    }

    public void back() {
        imageIndex--;

        // Stepping below 0 wraps to the last entry, 28.
        if (imageIndex == -1) {
            imageIndex = 28;
            Log.e("======", "==================");
        }
        imageName = imageNames[imageIndex];
        Log.e("i===", "" + imageIndex);
        AndroidCanvasExample.dust.setVisibility(INVISIBLE);
        mPath.reset();
        invalidate();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                moveTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                upTouch();
                invalidate();
                break;
        }
        // Returning true claims the gesture, so the view keeps receiving the MOVE and UP events
        // after DOWN.
        return true;
    }

    public void clearHint() {
        // Flips the shared flag between 0 and 1 on each call; both branches draw onto the
        // off-screen canvas with the stroke paint.
        if (flag == 0) {
            drawCenter(mCanvas, mPaint, "");
            flag = 1;
            invalidate();
        } else if (flag == 1) {
            flag = 0;
            drawCenter(mCanvas, mPaint, "");
            invalidate();
        }
    }


    public void clearScreen() {
        // Clears the tracing but keeps the current letter and index.
        mPath.reset();
        AndroidCanvasExample.dust.setVisibility(INVISIBLE);
        flag = 1;
        invalidate();
    }


}
