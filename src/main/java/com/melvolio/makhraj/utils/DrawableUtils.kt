/*
 * Builds Android background drawables in code: filled ovals and rectangles as GradientDrawable
 * with an optional stroke and per-corner radii, tinted icons, and pressed-state backgrounds. The
 * shape builders that take dp pass radii through Utils.dpToPx, while getDrawable and the selector
 * builders use the radius they are given as is. The pressed-state builders compose the shape
 * builders. On API 21 and above they wrap a shape in a RippleDrawable whose ripple color comes
 * from getPressedColorSelector; below that they fall back to a StateListDrawable of two shapes.
 * The class holds no state, and getImageDrawable changes the drawable passed to it in place.
 */
package com.melvolio.makhraj.utils

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import java.util.Arrays

/**
 * Stateless: an instance only gives access to the builders, so one instance can serve any number
 * of callers.
 */
class DrawableUtils {
    /**
     * Oval filled with colorCode. borderRadius is the stroke width in pixels; 0 skips setStroke,
     * so the oval has no stroke and borderColor is not used.
     */
    fun getCircle(colorCode: Int, borderColor: Int, borderRadius: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.OVAL
        gradientDrawable.setColor(colorCode)
        if (borderRadius != 0)
            gradientDrawable.setStroke(borderRadius, borderColor)
        return gradientDrawable
    }

    fun getRectNormalDrawable(colorCode: Int, cornerRadiusInDp: Int): GradientDrawable {
        return getNormalDrawable(GradientDrawable.RECTANGLE, colorCode, cornerRadiusInDp)
    }

    /**
     * type is a GradientDrawable shape constant. The one dp-converted radius goes to all four
     * corners, and GradientDrawable draws corner radii only for RECTANGLE.
     */
    fun getNormalDrawable(type: Int, colorCode: Int, cornerRadiusInDp: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = type
        gradientDrawable.setColor(colorCode)
        gradientDrawable.cornerRadius = Utils.dpToPx(cornerRadiusInDp).toFloat()
        return gradientDrawable
    }

    /**
     * cornerRadii holds x/y pairs for the top-left, top-right, bottom-right and bottom-left
     * corners, so only the two left corners are rounded. For example, if Utils.dpToPx(15) gives
     * 45, the array is [45,45,0,0,0,0,45,45].
     */
    fun getSuraSelected(colorCode: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(colorCode)
        val corner = Utils.dpToPx(15).toFloat()
        val innerLeft = Utils.dpToPx(15).toFloat()
        gradientDrawable.cornerRadii = floatArrayOf(corner, corner, 0f, 0f, 0f, 0f, innerLeft, innerLeft)
        return gradientDrawable
    }

    /**
     * Same left-rounded rectangle as getSuraSelected, filled with colorCodeBackground.
     */
    fun getSuraUnSelected(colorCodeBorder: Int, colorCodeBackground: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(colorCodeBackground)
        val corner = Utils.dpToPx(15).toFloat()
        val innerLeft = Utils.dpToPx(15).toFloat()
        gradientDrawable.cornerRadii = floatArrayOf(corner, corner, 0f, 0f, 0f, 0f, innerLeft, innerLeft)
        return gradientDrawable
    }

    /**
     * Mirror of getSuraSelected: the top-right and bottom-right pairs get the 15 dp value, so only
     * the right side is rounded.
     */
    fun getParaSelected(colorCode: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(colorCode)
        val corner = Utils.dpToPx(15).toFloat()
        val innerLeft = Utils.dpToPx(15).toFloat()
        gradientDrawable.cornerRadii = floatArrayOf(0f, 0f, corner, corner, innerLeft, innerLeft, 0f, 0f)
        return gradientDrawable
    }

    fun getParaUnSelected(colorCodeBorder: Int, colorCodeBackground: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(colorCodeBackground)
        val corner = Utils.dpToPx(15).toFloat()
        val innerLeft = Utils.dpToPx(15).toFloat()
        gradientDrawable.cornerRadii = floatArrayOf(0f, 0f, corner, corner, innerLeft, innerLeft, 0f, 0f)
        return gradientDrawable
    }

    /**
     * Rounds both top corners and leaves the bottom square. For example, radiusInDp 8 gives
     * [r,r,r,r,0,0,0,0], where r is Utils.dpToPx(8).
     */
    fun getCityHeader(colorCode: Int, radiusInDp: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(colorCode)
        val corner = Utils.dpToPx(radiusInDp).toFloat()
        gradientDrawable.cornerRadii = floatArrayOf(corner, corner, corner, corner, 0f, 0f, 0f, 0f)
        return gradientDrawable
    }

    /**
     * Every corner gets Utils.dpToPx(40), and the stroke width is Utils.dpToPx(1).
     */
    fun getSearchDrawable(backgroundColor: Int, borderColor: Int): GradientDrawable {
        return getDrawable(backgroundColor, Utils.dpToPx(40).toFloat(), borderColor, Utils.dpToPx(1))
    }

    fun getToastDrawable(backgroundColor: Int, borderColor: Int): GradientDrawable {
        return getDrawable(backgroundColor, Utils.dpToPx(12).toFloat(), borderColor, Utils.dpToPx(1))
    }

    /**
     * cornerRadius is used as given, not converted from dp. Filling all 8 entries gives every
     * corner the same x and y radius.
     */
    fun getDrawable(backgroundColor: Int, cornerRadius: Float, borderColor: Int, borderRadius: Int): GradientDrawable {
        val corner = FloatArray(8)
        Arrays.fill(corner, cornerRadius)
        return getDrawable(backgroundColor, corner, borderColor, borderRadius)
    }

    /**
     * cornerRadius must follow GradientDrawable's 8-value layout of x/y pairs. borderRadius is the
     * stroke width, and 0 skips the stroke.
     */
    fun getDrawable(backgroundColor: Int, cornerRadius: FloatArray, borderColor: Int, borderRadius: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(backgroundColor)
        gradientDrawable.cornerRadii = cornerRadius
        if (borderRadius != 0)
            gradientDrawable.setStroke(borderRadius, borderColor)
        return gradientDrawable
    }

    /**
     * The height is carried only in the bounds, with zero width. No intrinsic size is set, and a
     * caller that sets bounds replaces these.
     */
    fun getRecyclerViewItemSeparatorVertical(colorCode: Int, height: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(colorCode)
        gradientDrawable.setBounds(0, 0, 0, height)
        return gradientDrawable
    }

    fun getMidSelected(colorCode: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(colorCode)
        return gradientDrawable
    }

    fun getMidUnSelected(colorCodeBorder: Int, colorCodeBackground: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(colorCodeBackground)
        gradientDrawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        return gradientDrawable
    }

    fun drawable(activity: Activity, drawableRes: Int, imageColor: Int): Drawable? {
        var drawable = AppCompatResources.getDrawable(activity, drawableRes)
        // The compat wrapper lets setTint work on platform versions without native drawable
        // tinting. mutate() keeps the tint off other drawables loaded from the same resource.
        // A resource that fails to load leaves drawable null, and null is returned.
        drawable = drawable?.let { DrawableCompat.wrap(it.mutate()) }
        drawable?.let {
            DrawableCompat.setTint(
                it,
                imageColor
            )
        }
        return drawable
    }

    /**
     * Recolors the given drawable in place and returns that same instance, and null passes
     * straight through. mutate() comes first so drawables sharing its constant state are not
     * recolored, and SRC_ATOP keeps the image's alpha while painting color over it.
     */
    fun getImageDrawable(drawable: Drawable?, color: Int): Drawable? {
        if (drawable != null) {
            drawable.mutate()
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        return drawable
    }


    /**
     * Focused or pressed shows the pressedColor oval, and every other state shows the normalColor
     * oval.
     */
    fun getStateListDrawableCircular(
        normalColor: Int, pressedColor: Int,
        borderColor: Int, borderRadius: Int
    ): StateListDrawable {
        val shapeDrawableSelected = getCircle(normalColor, borderColor, borderRadius)
        val shapeDrawableUnSelected = getCircle(pressedColor, borderColor, borderRadius)


        val selector = StateListDrawable()
        // StateListDrawable picks the first entry whose states match, and the empty set matches
        // every state. It must be added last, or it would hide the focused and pressed entries.
        selector.addState(intArrayOf(android.R.attr.state_focused), shapeDrawableUnSelected)
        selector.addState(intArrayOf(android.R.attr.state_pressed), shapeDrawableUnSelected)
        selector.addState(intArrayOf(), shapeDrawableSelected)

        return selector
    }


    /**
     * Rectangle counterpart of getStateListDrawableCircular. cornerRadius goes to getDrawable as
     * is, without dp conversion.
     */
    fun getStateListDrawable(
        normalColor: Int, pressedColor: Int, borderColor: Int,
        borderRadius: Int, cornerRadius: Int
    ): StateListDrawable {
        val shapeDrawableSelected =
            getDrawable(normalColor, cornerRadius.toFloat(), borderColor, borderRadius)
        val shapeDrawableUnSelected =
            getDrawable(pressedColor, cornerRadius.toFloat(), borderColor, borderRadius)


        val selector = StateListDrawable()
        selector.addState(intArrayOf(android.R.attr.state_focused), shapeDrawableUnSelected)
        selector.addState(intArrayOf(android.R.attr.state_pressed), shapeDrawableUnSelected)
        selector.addState(intArrayOf(), shapeDrawableSelected)

        return selector
    }

    /**
     * Shorthand with zero radius and no stroke.
     */
    fun getAdaptiveRippleDrawableCircular(normalColor: Int, pressedColor: Int): Drawable {
        return getAdaptiveRippleDrawableCircular(normalColor, pressedColor, 0, 0, 0)
    }


    fun getAdaptiveRippleDrawableCircular(
        normalColor: Int, pressedColor: Int,
        cornerRadius: Int, borderColor: Int, borderRadius: Int
    ): Drawable {
        // RippleDrawable exists from API 21 (LOLLIPOP); older devices get the static state-list
        // selector instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val shapeDrawable = getCircle(normalColor, borderColor, borderRadius)
            // The same oval is both content and mask, so the ripple is clipped to the circle.
            RippleDrawable(
                getPressedColorSelector(normalColor, pressedColor),
                shapeDrawable,
                shapeDrawable
            )
        } else {
            getStateListDrawableCircular(normalColor, pressedColor, borderColor, borderRadius)
        }
    }


    fun getAdaptiveRippleDrawable(normalColor: Int, pressedColor: Int): Drawable {
        return getAdaptiveRippleDrawable(normalColor, pressedColor, 0, 0, 0)
    }


    fun getAdaptiveRippleDrawable(
        normalColor: Int, pressedColor: Int,
        cornerRadius: Int, borderColor: Int, borderRadius: Int
    ): Drawable {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val shapeDrawable = getDrawable(
                normalColor, cornerRadius.toFloat(),
                borderColor, borderRadius
            )
            // The mask from getRippleMask has the same corner radius as the content, so the ripple
            // stays inside the rounded rectangle. The mask's shape, not its color, is what limits
            // the ripple.
            RippleDrawable(
                getPressedColorSelector(normalColor, pressedColor),
                shapeDrawable, getRippleMask(normalColor, cornerRadius)
            )
        } else {
            getStateListDrawable(normalColor, pressedColor, borderColor, borderRadius, cornerRadius)
        }
    }

    /**
     * States are matched first to last, as in a selector. Focused or pressed gives pressedColor,
     * and the empty set, placed last, gives normalColor for every other state.
     */
    fun getPressedColorSelector(normalColor: Int, pressedColor: Int): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(pressedColor, pressedColor, normalColor)
        )
    }


    /**
     * RoundRectShape takes 8 outer radii, and null inner bounds and radii give a solid rounded
     * rectangle with no hole. cornerRadius is used as pixels, matching getDrawable.
     */
    private fun getRippleMask(normalColor: Int, cornerRadius: Int): Drawable {
        val outerRadius = FloatArray(8)
        Arrays.fill(outerRadius, cornerRadius.toFloat())

        val shapeDrawable = ShapeDrawable(RoundRectShape(outerRadius, null, null))
        shapeDrawable.paint.color = normalColor
        return shapeDrawable
    }

    fun getColorDrawableFromColor(color: Int): ColorDrawable {
        return ColorDrawable(color)
    }
}
