// Stand-in for gelitenight's WaveView (com.gelitenight.waveview.library), which no registry here
// serves: the members that the app and its WaveHelper call. It draws a circle filled with water up
// to the water-level ratio; the surface is a sine wave of the amplitude ratio, moved along by the
// wave-shift ratio; then the border.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    private float mWaterLevelRatio = 0.5f;
    private float mAmplitudeRatio = 0.05f;
    private float mWaveShiftRatio = 0f;
    private boolean mShowWave;
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mCircle = new Path();
    private final Path mWave = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint.setColor(0x8840C4FF);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(0);
    }

    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        mShowWave = showWave;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        mWaterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        mAmplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    /**
     * Fills a single wave in the one colour set in the constructor, whereas the library paints a
     * front wave and a behind wave through a shader, in colours taken from setWaveColor.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float border = mBorderPaint.getStrokeWidth();
        float radius = Math.min(w, h) / 2f - border / 2f;
        if (mShowWave) {
            mCircle.reset();
            mCircle.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
            float level = h * (1f - mWaterLevelRatio);
            float amplitude = h * mAmplitudeRatio;
            mWave.reset();
            mWave.moveTo(0, h);
            for (float x = 0; x <= w; x += 2) {
                double angle = 2 * Math.PI * (x / w + mWaveShiftRatio);
                mWave.lineTo(x, level + amplitude * (float) Math.sin(angle));
            }
            mWave.lineTo(w, h);
            mWave.close();
            canvas.save();
            canvas.clipPath(mCircle);
            canvas.drawPath(mWave, mWavePaint);
            canvas.restore();
        }
        if (border > 0) {
            canvas.drawCircle(w / 2f, h / 2f, radius, mBorderPaint);
        }
    }
}
