/*
 * Drives a WaveView with three ObjectAnimators played together: an endless linear wave shift, a
 * single decelerating rise of the water level, and an amplitude that swings back and forth. start
 * makes the wave visible and runs the set; cancel ends it.
 */
package com.lorvirex.xxy.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.gelitenight.waveview.library.WaveView

/**
 * Animates a gelitenight WaveView: the wave moves along endlessly, the water rises from 0 to
 * [waterLevel] (0..1) and the wave swells and calms again, until [cancel].
 */
class WaveHelper(private val waveView: WaveView, waterLevel: Float) {
    private val animatorSet = AnimatorSet()

    init {
        // The property name is matched by reflection to a setter on WaveView, here
        // setWaveShiftRatio.
        val shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
            interpolator = LinearInterpolator()
        }
        val level = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, waterLevel).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
        }
        // Starts just above zero and reverses every 5 s, so the wave swells for 5 s and calms for
        // the next 5 s.
        val amplitude = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001f, 0.05f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            duration = 5000
            interpolator = LinearInterpolator()
        }
        animatorSet.playTogether(shift, level, amplitude)
    }

    fun start() {
        waveView.setShowWave(true)
        animatorSet.start()
    }

    fun cancel() {
        animatorSet.end()
    }
}
