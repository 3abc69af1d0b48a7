// Stand-in for the rating bar view com.willy.ratingbar (the library is not served here): the
// variant the rating dialog's layout uses. The library's star rotation is an animation only; this
// stand-in behaves as BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class RotationRatingBar extends BaseRatingBar {
    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
