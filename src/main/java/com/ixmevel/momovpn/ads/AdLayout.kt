/*
 * Frame layout that clips all of its children to a rounded rectangle the size of the view. The
 * corner radius comes from the AdLayout_radius attribute, or is 12dp when the attribute is not
 * set. The clip is rebuilt on every dispatchDraw, so it follows size changes.
 */
package com.ixmevel.momovpn.ads

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.stablevpn.momoproxy.R

class AdLayout : FrameLayout {
    /**
     * Reused on each draw and reset before it is rebuilt.
     */
    var mPath: Path = Path()
    var radius = SizeUtils.dp2px(12f)
    var rectF = RectF()

    /**
     * The code-only constructor reads no attributes, so the radius stays at 12dp.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.AdLayout)
        // Uses SizeUtils.dp2px(12f) when the attribute is unset; toInt drops any fractional part of the
        // dimension.
        radius = obtainStyledAttributes.getDimension(
            R.styleable.AdLayout_radius,
            SizeUtils.dp2px(12f).toFloat()
        ).toInt()
        obtainStyledAttributes.recycle()
    }

    /**
     * Reads the radius the same way as the two-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.AdLayout)
        radius = obtainStyledAttributes.getDimension(
            R.styleable.AdLayout_radius,
            SizeUtils.dp2px(12f).toFloat()
        ).toInt()
        obtainStyledAttributes.recycle()
    }


    override fun dispatchDraw(canvas: Canvas) {
        val w = measuredWidth
        val h = measuredHeight
        // Kotlin's indexed set calls RectF.set(left, top, right, bottom), so the rect spans
        // 0..width by 0..height.
        rectF[0f, 0f, w.toFloat()] = h.toFloat()
        // Clip the children to a rounded rectangle of the current size
        mPath.reset()
        mPath.addRoundRect(rectF, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        // The clip must be applied before super.dispatchDraw so that the children are drawn inside
        // it.
        canvas.clipPath(mPath)
        super.dispatchDraw(canvas)
    }
}
