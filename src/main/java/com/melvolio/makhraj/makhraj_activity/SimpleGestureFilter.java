package com.melvolio.makhraj.makhraj_activity;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touch events an activity hands over into swipes in four directions and double taps,
 * reported to its SimpleGestureListener.
 */
public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {

    public static final int SWIPE_UP = 1;
    public static final int SWIPE_DOWN = 2;
    public static final int SWIPE_LEFT = 3;
    public static final int SWIPE_RIGHT = 4;

    /**
     * A fling counts as a swipe only when it travels at least this many pixels along its main
     * axis, faster than the minimum velocity in pixels per second.
     */
    private static final int SWIPE_MIN_DISTANCE = 100;
    private static final int SWIPE_MIN_VELOCITY = 100;

    private final GestureDetector detector;
    private final SimpleGestureListener listener;

    public SimpleGestureFilter(Activity context, SimpleGestureListener sgl) {
        this.detector = new GestureDetector(context, this);
        this.listener = sgl;
    }

    /**
     * Feeds one event to the detector. The caller still dispatches the event itself, so views
     * under the finger keep working.
     */
    public void onTouchEvent(MotionEvent event) {
        this.detector.onTouchEvent(event);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The detector may lose the down event of a gesture; without it there is no start point.
        if (e1 == null) {
            return false;
        }
        float xDistance = e2.getX() - e1.getX();
        float yDistance = e2.getY() - e1.getY();

        // The larger of the two distances decides whether the swipe is horizontal or vertical.
        if (Math.abs(xDistance) > Math.abs(yDistance)) {
            if (Math.abs(xDistance) >= SWIPE_MIN_DISTANCE && Math.abs(velocityX) >= SWIPE_MIN_VELOCITY) {
                listener.onSwipe(xDistance < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
                return true;
            }
        } else {
            if (Math.abs(yDistance) >= SWIPE_MIN_DISTANCE && Math.abs(velocityY) >= SWIPE_MIN_VELOCITY) {
                listener.onSwipe(yDistance < 0 ? SWIPE_UP : SWIPE_DOWN);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        listener.onDoubleTap();
        return true;
    }

    public interface SimpleGestureListener {
        void onSwipe(int direction);

        void onDoubleTap();
    }
}
