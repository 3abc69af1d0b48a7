/*
 * A TextView that draws its text with the Bangla font at FONT_LOCALIZED from the app assets. Every
 * constructor ends in init, so views built in code and views inflated from XML get the same font.
 */
package com.melvolio.makhraj.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BanglaTextView extends AppCompatTextView {
    public static final String FONT_LOCALIZED = getLocalizedFont();

    public BanglaTextView(Context context) {
        super(context);
        init(context);
    }

    public BanglaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), FONT_LOCALIZED);
        // This keeps the style, such as bold or italic, of any typeface set by the super
        // constructor.
        Typeface old = getTypeface();
        if (old != null)
            setTypeface(tf, old.getStyle());
        else setTypeface(tf);
    }

    public static String getLocalizedFont() {
            return "fonts/bangla/Bangla.ttf";
    }
}
