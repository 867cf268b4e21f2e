/*
 * Draws circles that grow from the centre and fade out. start runs createCircle, which records a
 * start time and reposts itself every duration/4 ms while running. onDraw turns each recorded time
 * into progress, drops finished circles and asks for another frame after 10 ms until none remain.
 * stop only clears running, so circles already started finish on their own.
 */
package com.lorvirex.xxy.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * Ripple: while started, a new circle grows from the centre every [duration]/4 ms; each one
 * widens to the view's edge and fades out over [duration] ms, paced by [interpolator].
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var duration: Long = 2000
    var interpolator: Interpolator = LinearInterpolator()
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }
    var style: Paint.Style
        get() = paint.style
        set(value) {
            paint.style = value
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleStarts = mutableListOf<Long>()
    private var running = false

    private val createCircle = object : Runnable {
        override fun run() {
            if (running) {
                circleStarts.add(System.currentTimeMillis())
                invalidate()
                postDelayed(this, duration / 4)
            }
        }
    }

    fun start() {
        if (!running) {
            running = true
            createCircle.run()
        }
    }

    /** No new circles; those on the way fade out. */
    fun stop() {
        running = false
    }

    override fun onDraw(canvas: Canvas) {
        // Circles end at half the shorter side, so they fit a non-square view.
        val maxRadius = minOf(width, height) / 2f
        val now = System.currentTimeMillis()
        val alpha = paint.alpha
        val iterator = circleStarts.iterator()
        while (iterator.hasNext()) {
            // With duration 2000, a circle started 500 ms ago has progress 0.25; the linear
            // interpolator gives radius 0.25 × maxRadius and 75% of the paint's alpha.
            val progress = (now - iterator.next()).toFloat() / duration
            if (progress >= 1f) {
                iterator.remove()
                continue
            }
            val fraction = interpolator.getInterpolation(progress)
            paint.alpha = ((1f - fraction) * alpha).toInt()
            canvas.drawCircle(width / 2f, height / 2f, fraction * maxRadius, paint)
        }
        // Puts back the alpha that color callers set, since each circle overwrote it.
        paint.alpha = alpha
        if (circleStarts.isNotEmpty()) postInvalidateDelayed(10)
    }
}
