package com.melvolio.makhraj.makhraj_activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An ImageButton that tints its image while it is pressed, so a touch shows on an image-only
 * button.
 */
public class TouchHighlightImageButton extends ImageButton {

    /**
     * Half-transparent white laid over the image while the button is held down.
     */
    private static final int HIGHLIGHT_COLOR = Color.argb(128, 255, 255, 255);

    public TouchHighlightImageButton(Context context) {
        super(context);
    }

    public TouchHighlightImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchHighlightImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every state change, so the filter goes as soon as the press ends.
        if (isPressed()) {
            setColorFilter(HIGHLIGHT_COLOR, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
