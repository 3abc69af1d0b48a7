/*
 * Shows a rating prompt dialog and reacts to the star rating the user picks.
 * showRatingDialogWithSleep raises a stored call count and, unless the user has opted out, posts
 * showRatingDialog to the main thread three seconds later whenever the count lands on a multiple
 * of five. showRatingDialog builds the dialog from LayoutDialogRatingBinding, colors its views and
 * tints the star drawables through DrawableUtils. It then gives a listener the binding, the colors
 * and a shared drawable holder, and the companion's onRatingChanged updates the image, text,
 * button and filled star for each rating. The rate button sends ratings 1 to 4 to Utils.feedback
 * and the others to the store page.
 */
package com.melvolio.makhraj.utils

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.core.widget.ImageViewCompat

import com.bumptech.glide.Glide
import com.melvolio.makhraj.R
import com.melvolio.makhraj.makhraj_activity.databinding.LayoutDialogRatingBinding
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.RotationRatingBar
import kotlin.jvm.internal.Ref

/**
 * dialog holds the last dialog built, so the next showRatingDialog call can close it first. A null
 * drawableUtils makes showRatingDialog return before anything is shown.
 */
class RatingDialog(val activity: Activity, val drawableUtils: DrawableUtils?) {
    private var dialog: Dialog? = null

    fun showRatingDialogWithSleep() {
        // The flag defaults to true and is cleared by the tvPreviouslyRated button. After that
        // this returns early on every call, and the count stops growing.
        if (!Utils.getBoolean(activity, Constants.KEY_WILL_SHOW_RATING_DIALOG, true)) {
            return
        }

        val ratingCount = Utils.getInt(activity, Constants.KEY_RATING_COUNT)
        // For example, if putAndGetInt returns 5, then 5 % 5 == 0 and the dialog is scheduled;
        // results 6 to 9 return below.
        val newRatingCount = Utils.putAndGetInt(activity, Constants.KEY_RATING_COUNT, ratingCount + 1)

        if (newRatingCount % 5 != 0) {
            return
        }

        // Runs on the main looper because the dialog creates and shows views. Any exception thrown
        // while building or showing it is printed and dropped.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            try {
                showRatingDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, (3 * 1000).toLong())
    }

    fun showRatingDialog() {
        // Closing the earlier dialog first keeps repeated calls from stacking dialogs on screen.
        dialog?.let { dismissDialog(it) }
        val dialog = Dialog(activity)
        this.dialog = dialog
        // The new Dialog is already stored in this.dialog when this returns, though it is never
        // shown.
        val drawableUtils = drawableUtils ?: return

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val binding = LayoutDialogRatingBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)

        val upperLayoutBG = Color.parseColor("#9f6506")
        val tvTitleColor = Color.parseColor("#ffd240")
        val tvRateButtonColor = Color.parseColor("#ffd240")
        val tvDetailsColor = Color.parseColor("#ffd240")
        val tvRatingActionColor = Color.parseColor("#ffd240")
        val tvRatingActionLowRatingColor = Color.parseColor("#FF0000")


        binding.layoutRating.setBackgroundColor(upperLayoutBG)
        binding.tvTitle.setTextColor(tvTitleColor)
        ImageViewCompat.setImageTintList(binding.ivRating, ColorStateList.valueOf(tvTitleColor))
        binding.tvDetails.setTextColor(tvDetailsColor)
        binding.tvDetails.setText(Utils.fromHtml(activity.resources.getString(R.string.rating_details)))
        val ratingBar = binding.ratingBar

        var drawable = drawableUtils.drawable(activity, R.drawable.ic_rating, tvRateButtonColor)
        // !! throws if the resource does not load, because drawable() returns null in that case.
        ratingBar.setEmptyDrawable(drawable!!)
        drawable = drawableUtils.drawable(activity, R.drawable.ic_rating_filled, tvTitleColor)
        ratingBar.setFilledDrawable(drawable!!)
        // The box lets the listener swap in a newly tinted filled drawable for each rating while
        // this method and the listener share one reference.
        val drawableHolder = Ref.ObjectRef<Drawable?>()
        drawableHolder.element = drawable
        ratingBar.setOnRatingChangeListener(RatingDialogRatingChangeListener(ratingBar, binding, this, tvTitleColor,
            tvRateButtonColor, tvDetailsColor, tvRatingActionColor, tvRatingActionLowRatingColor, drawableHolder,
            drawableUtils))

        val adaptiveRippleDrawable = drawableUtils.getAdaptiveRippleDrawable(Color.parseColor("#D8F8AA2B"), Color.parseColor("#9f6506"))
        binding.tvRate.setBackground(adaptiveRippleDrawable)

        // rating.toInt() truncates, so 3.5 gives 3 and goes to feedback, while 5, and also 0, go
        // to the store link.
        binding.tvRate.setOnClickListener {
            dismissDialog(dialog)
            val progress = binding.ratingBar.rating.toInt()

            if (progress in 1..4) {
                Utils.feedback(activity, true)
            } else {
                Utils.gotoPlaystoreLink(activity, activity.packageName)
            }
        }

        binding.tvPreviouslyRated.setTextColor(tvRateButtonColor)
        binding.tvRate.setTextColor(tvTitleColor)

        // Clearing the flag stops showRatingDialogWithSleep from ever scheduling the dialog again.
        binding.tvPreviouslyRated.setOnClickListener {
            dismissDialog(dialog)
            Utils.putBoolean(activity, Constants.KEY_WILL_SHOW_RATING_DIALOG, false)
        }
        dialog.show()
    }

    /**
     * The guard lets this be called on an already closed dialog or after the activity is no longer
     * active.
     */
    private fun dismissDialog(dialog: Dialog) {
        if (Utils.isActivityActive(activity) && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * The rating listener of showRatingDialog, reached through RatingDialogRatingChangeListener.
         * ratingBar is the dialog's bar and ratingBarWidget the bar that fired; the rating is read
         * from ratingBar. The five colours are the dialog's title, rate button, details, rating
         * action and low rating action colours, and drawableHolder holds the filled star drawable
         * last made.
         */
        fun onRatingChanged(
            ratingBar: RotationRatingBar,
            binding: LayoutDialogRatingBinding,
            ratingDialog: RatingDialog,
            tvTitleColor: Int,
            tvRateButtonColor: Int,
            tvDetailsColor: Int,
            tvRatingActionColor: Int,
            tvRatingActionLowRatingColor: Int,
            drawableHolder: Ref.ObjectRef<Drawable?>,
            drawableUtils: DrawableUtils,
            ratingBarWidget: BaseRatingBar?,
            rating: Float,
            fromUser: Boolean
        ) {
            // The rating is read from ratingBar, not from the rating argument, and truncated, so
            // 2.5 gives 2.
            val activity = ratingDialog.activity
            val progress = ratingBar.rating.toInt()
            if (progress in 1..5) {
                binding.ivRate.visibility = View.VISIBLE
                binding.tvRatingAction.visibility = View.VISIBLE
                val url = if (progress == 1) {
                    "1.gif"
                } else if (progress == 2) {
                    "2.gif"
                } else if (progress == 3) {
                    "3.gif"
                } else if (progress == 4) {
                    "4.png"
                } else
                    "5.gif"
                // Only rating 1 gets padding -20 on every side; the others reset it to 0.
                val padding = if (progress == 1) -20 else 0
                binding.ivRate.setPadding(padding, padding, padding, padding)
                Glide.with(activity)
                    .load(Uri.parse("file:///android_asset/images/rating/rate_$url"))
                    .into(binding.ivRate)

                val ratingText = if (progress == 1) {
                    "খুব খারাপ"
                } else if (progress == 2) {
                    "খারাপ"
                } else if (progress == 3) {
                    "মোটামুটি"
                } else if (progress == 4) {
                    "ভালো"
                } else {
                    "অনেক ভালো"
                }

                binding.tvRatingAction.text = ratingText

                // In showRatingDialog the rate button, details and rating action colors are parsed
                // from the same string, so ratings 3, 4 and 5 share one text color there and only
                // 1 and 2 differ.
                if (progress in 1..2) {
                    binding.tvRatingAction.setTextColor(tvRatingActionLowRatingColor)
                }else if (progress == 3) {
                    binding.tvRatingAction.setTextColor(tvRatingActionColor)
                }else if (progress == 4) {
                    binding.tvRatingAction.setTextColor(tvDetailsColor)
                } else if (progress == 5) {
                    binding.tvRatingAction.setTextColor(tvRateButtonColor)
                }

                binding.tvRate.isEnabled = true
                // Ratings 1 to 4 get one label and 5 another, in step with the feedback and store
                // branches of the click listener in showRatingDialog.
                if (progress in 1..4) {
                    binding.tvRate.text = "ফিডব্যাক পাঠান"
                    binding.tvRate.setTextColor(tvRateButtonColor)

                } else {
                    binding.tvRate.text = "প্লে-স্টোরে রেটিং দিন"
                    binding.tvRate.setTextColor(tvTitleColor)
                }

                // Each branch loads a fresh tinted copy of ic_rating_filled, stores it in the
                // shared holder and sets it as the filled star. The star color therefore follows
                // three bands: 1–2, 3–4 and 5.
                if (progress in 1..2) {
                    drawableHolder.element = drawableUtils.drawable(activity, R.drawable.ic_rating_filled, tvRatingActionLowRatingColor)
                    ratingBar.setFilledDrawable(drawableHolder.element!!)
                } else if (progress in 3..4) {
                    drawableHolder.element = drawableUtils.drawable(activity, R.drawable.ic_rating_filled, Color.parseColor("#DA931A"))
                    ratingBar.setFilledDrawable(drawableHolder.element!!)

                } else if (progress == 5) {
                    drawableHolder.element = drawableUtils.drawable(activity, R.drawable.ic_rating_filled, tvTitleColor)
                    ratingBar.setFilledDrawable(drawableHolder.element!!)

                }
                binding.tvRate.visibility = View.VISIBLE
            } else {
                binding.ivRate.visibility = View.GONE
                binding.tvRatingAction.visibility = View.GONE
                binding.tvRate.isEnabled = false
                binding.tvRate.setText("রেটিং দিন")
                binding.tvRate.setTextColor(tvRatingActionColor)
                binding.tvRate.visibility = View.GONE
            }
        }
    }
}
