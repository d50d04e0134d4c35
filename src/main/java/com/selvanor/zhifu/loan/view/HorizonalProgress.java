package com.selvanor.zhifu.loan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平圆角进度条，进度 0-100。
 */
public class HorizonalProgress extends View {
    private Paint mPaintBg, mPaintProgress;
    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private RectF rectf = new RectF();
    private int progress = 0;

    public HorizonalProgress(Context context) {
        this(context, null);
    }

    public HorizonalProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizonalProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBg.setColor(Color.parseColor("#E6E6E6"));
        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setColor(Color.parseColor("#DF0422"));
    }

    /**
     * 设置进度，超出 0-100 的值按边界处理
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both bars are drawn inside the padding.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A radius of half the inner height gives fully rounded ends.
        float radius = height / 2f;
        rectf.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        canvas.drawRoundRect(rectf, radius, radius, mPaintBg);
        // At 0 only the background is drawn.
        if (progress > 0) {
            // Only the right edge moves. For example, an inner width of 200 px at progress 35 ends
            // the fill at the left padding plus 70.
            rectf.right = getPaddingLeft() + width * progress / 100f;
            canvas.drawRoundRect(rectf, radius, radius, mPaintProgress);
        }
    }
}
