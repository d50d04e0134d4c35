/*
 * Draws a ring progress indicator on top of ProgressBar. The ProgressBar's progress sets how much
 * of a 3dp ring is drawn in the finished colour, the rest is drawn in the unfinished colour, and
 * an optional text is centred inside. The paints are built once in the constructor;
 * setDonut_progress and setText change state and call invalidate so that onDraw repaints.
 */
package com.selvanor.zhifu.loan.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * 圆环进度（项目募集比例），圆环中间显示文字。A ProgressBar (no drawables of its own), as the legacy
 * bond rows that share its layout read it.
 */
public class DonutProgress extends ProgressBar {
    private Paint finishedPaint, unfinishedPaint, textPaint;
    private RectF rectf = new RectF();
    private float strokeWidth;
    private String text;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ring width is 3dp converted to pixels for this screen's density; the text size is
        // converted from 12sp in the same way.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        finishedPaint.setColor(Color.parseColor("#DF0422"));
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unfinishedPaint.setColor(Color.parseColor("#E6E6E6"));
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#DF0422"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * 设置进度（0-100 的数字字符串）
     */
    public void setDonut_progress(String percent) {
        // Parses, then clamps: "150" becomes 100 and "-5" becomes 0. A string that is not an
        // integer throws NumberFormatException.
        setProgress(Math.max(0, Math.min(100, Integer.parseInt(percent))));
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        // Inset by half the stroke so the ring's outer edge stays inside the view instead of being
        // clipped.
        rectf.set(half, half, getWidth() - half, getHeight() - half);
        // Example: progress 25 gives a 90 degree sweep. The finished arc runs from 12 o'clock
        // (-90) clockwise for 90 degrees, and the unfinished arc starts where it ends and covers
        // the other 270.
        float sweep = getProgress() * 360f / 100;
        canvas.drawArc(rectf, -90 + sweep, 360 - sweep, false, unfinishedPaint);
        canvas.drawArc(rectf, -90, sweep, false, finishedPaint);
        if (!TextUtils.isEmpty(text)) {
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs sit centred on the view's middle.
            float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        }
    }
}
