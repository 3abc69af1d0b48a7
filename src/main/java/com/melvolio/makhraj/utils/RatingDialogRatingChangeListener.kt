/*
 * Forwards each rating change to the static RatingDialog.onRatingChanged, along with every value
 * captured at construction and the callback's own bar, rating and fromUser flag. The drawable
 * holder is one shared mutable reference, so anything the handler stores in it persists across
 * later rating changes.
 */
package com.melvolio.makhraj.utils

import android.graphics.drawable.Drawable
import com.melvolio.makhraj.makhraj_activity.databinding.LayoutDialogRatingBinding
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.RotationRatingBar
import kotlin.jvm.internal.Ref

// Forwards rating changes, together with the captured dialog state, to RatingDialog.
class RatingDialogRatingChangeListener(
    private val rotationBar: RotationRatingBar,
    private val binding: LayoutDialogRatingBinding,
    private val dialog: RatingDialog,
    private val tvTitleColor: Int,
    private val tvRateButtonColor: Int,
    private val tvDetailsColor: Int,
    private val tvRatingActionColor: Int,
    private val tvRatingActionLowRatingColor: Int,
    private val drawableHolder: Ref.ObjectRef<Drawable?>,
    private val drawableUtils: DrawableUtils,
) : BaseRatingBar.OnRatingChangeListener {
    /**
     * The captured rotationBar and the event's nullable ratingBar are both forwarded unchanged.
     * Nothing is filtered on fromUser, so rating changes made in code reach the handler too.
     */
    override fun onRatingChange(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
        RatingDialog.onRatingChanged(
            rotationBar,
            binding,
            dialog,
            tvTitleColor,
            tvRateButtonColor,
            tvDetailsColor,
            tvRatingActionColor,
            tvRatingActionLowRatingColor,
            drawableHolder,
            drawableUtils,
            ratingBar,
            rating,
            fromUser
        )
    }
}
