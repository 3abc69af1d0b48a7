// Stand-in for the rating bar view com.willy.ratingbar (the library is not served here): a small
// real view with the members the app calls. A row of five stars showing the empty or the filled
// drawable; touching a star sets the rating to that star and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private final ImageView[] stars = new ImageView[NUM_STARS];
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            star.setPadding(padding, padding, padding, padding);
            stars[i] = star;
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        showRating();
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    /** Down, move and up all rate: the star under the finger, counted from the left, is the rating. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                rateAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                rateAt(event.getX());
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void rateAt(float x) {
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = stars[i];
            if (x >= star.getLeft() && x < star.getRight()) {
                setRating(i + 1, true);
                return;
            }
        }
    }

    private void setRating(float newRating, boolean fromUser) {
        newRating = Math.max(0, Math.min(NUM_STARS, newRating));
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        showRating();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    /** Stars up to the rating show the filled drawable, the rest the empty one; each star gets its own copy. */
    private void showRating() {
        for (int i = 0; i < NUM_STARS; i++) {
            stars[i].setImageDrawable(copyOf(i < rating ? filledDrawable : emptyDrawable));
        }
    }

    private Drawable copyOf(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) {
            return drawable;
        }
        return drawable.getConstantState().newDrawable(getResources()).mutate();
    }
}
