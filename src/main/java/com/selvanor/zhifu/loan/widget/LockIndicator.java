/*
 * Small 3×3 preview grid that draws one circle per point: filled in the selected color when the
 * point's digit appears in the path string, outlined in grey otherwise. The layout is recomputed
 * in every onDraw from the current size, using the same square, centered grid as GestureDrawline,
 * so no size callback is needed.
 */
package com.selvanor.zhifu.loan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手势密码的小九宫格预览：路径中出现的点（1-9）显示为选中。
 */
public class LockIndicator extends View {
    /**
     * Digits of the selected points; order and repeats do not matter, only whether each digit 1 to
     * 9 occurs. Empty at the start, so nothing is selected.
     */
    private String path = "";
    private Paint normalPaint, selectedPaint;

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(2);
        normalPaint.setColor(Color.parseColor("#CCCCCC"));
        // The default fill style makes selected points solid discs, unlike the outlined normal
        // ones.
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.parseColor("#DF0422"));
    }

    /**
     * 设置已画的手势路径，如 "1235"
     */
    public void setPath(String path) {
        this.path = path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = Math.min(getWidth(), getHeight());
        float cell = side / 3;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        float radius = cell * 0.3f;
        for (int i = 0; i < 9; i++) {
            float cx = left + cell * (i % 3 + 0.5f);
            float cy = top + cell * (i / 3 + 0.5f);
            // Example: path "1235" marks indices 0, 1, 2 and 4; null counts as empty, and
            // characters other than 1 to 9 select nothing.
            boolean isSelected = path != null && path.indexOf(String.valueOf(i + 1)) >= 0;
            canvas.drawCircle(cx, cy, radius, isSelected ? selectedPaint : normalPaint);
        }
    }
}
