/*
 * Draws a 3×3 grid of circles and turns one finger stroke into a string of point numbers.
 * onSizeChanged lays out the nine centers and the radius for the current size; onTouchEvent adds
 * each circle the finger enters to the ordered selected list and redraws; onDraw draws lines
 * joining the selected points, a line to the finger while it moves, and circles colored by
 * selection. Once a stroke that hit at least one point is reported, touches are ignored until
 * clearDrawlineState empties the list and re-enables drawing.
 */
package com.selvanor.zhifu.loan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的九宫格和连线。
 * The points are numbered 1 to 9, row by row from the top left; the code of a gesture is the
 * numbers of the points it connects, in order (for example "1235"). When the finger lifts, a
 * verifying view compares the code with its password and calls checkedSuccess or checkedFail;
 * otherwise the code goes to onGestureCodeInput. The drawn path stays until clearDrawlineState.
 */
public class GestureDrawline extends View {
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#DF0422");

    private boolean isVerify;
    private String passWord;
    private GestureCallBack callBack;

    /**
     * Center x and y of each point, indices 0 to 8 row by row; only onSizeChanged fills them, so
     * they are all zero before the first layout.
     */
    private float[][] centers = new float[9][2];
    private float radius;
    /**
     * Indices 0 to 8 in the order touched, never repeated; the code is built from these plus one.
     */
    private List<Integer> selected = new ArrayList<>();
    /**
     * Last touch position, the free end of the line drawn while the finger moves.
     */
    private float moveX, moveY;
    private boolean isMoving = false;
    /**
     * 一次手势结束后不可再画，直到清除
     */
    private boolean isDrawEnable = true;

    private Paint circlePaint, dotPaint, linePaint;

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(COLOR_SELECTED);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(COLOR_SELECTED);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 正方形九宫格，居中
        float side = Math.min(w, h);
        float cell = side / 3;
        // Example: w 900 and h 1200 give side 900, cell 300, left 0 and top 150, so the middle
        // point (index 4) sits at (450, 600) with radius 90.
        float left = (w - side) / 2;
        float top = (h - side) / 2;
        for (int i = 0; i < 9; i++) {
            centers[i][0] = left + cell * (i % 3 + 0.5f);
            centers[i][1] = top + cell * (i / 3 + 0.5f);
        }
        radius = cell * 0.3f;
        // Stroke widths scale with the radius but have a floor: radius 90 gives 7.5 for circles
        // and 15 for lines.
        circlePaint.setStrokeWidth(Math.max(2, radius / 12));
        linePaint.setStrokeWidth(Math.max(3, radius / 6));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Joins consecutive selected points; with fewer than two, nothing is drawn here.
        for (int i = 0; i < selected.size() - 1; i++) {
            float[] from = centers[selected.get(i)];
            float[] to = centers[selected.get(i + 1)];
            canvas.drawLine(from[0], from[1], to[0], to[1], linePaint);
        }
        // The line to the finger is drawn only during a stroke, and only once a point has been
        // hit.
        if (isMoving && !selected.isEmpty()) {
            float[] last = centers[selected.get(selected.size() - 1)];
            canvas.drawLine(last[0], last[1], moveX, moveY, linePaint);
        }
        // Circles are drawn after the lines, so they paint over the line ends.
        for (int i = 0; i < 9; i++) {
            boolean isSelected = selected.contains(i);
            circlePaint.setColor(isSelected ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(centers[i][0], centers[i][1], radius, circlePaint);
            if (isSelected) {
                canvas.drawCircle(centers[i][0], centers[i][1], radius / 3, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps consuming touches while locked after a finished stroke, without changing what is
        // drawn.
        if (!isDrawEnable) {
            return true;
        }
        moveX = event.getX();
        moveY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke starts from empty, discarding any earlier path.
                selected.clear();
                isMoving = true;
                selectPointAt(moveX, moveY);
                break;
            case MotionEvent.ACTION_MOVE:
                selectPointAt(moveX, moveY);
                break;
            case MotionEvent.ACTION_UP:
                isMoving = false;
                // A stroke that touched no point is not reported and does not lock the view.
                if (!selected.isEmpty()) {
                    isDrawEnable = false;
                    String code = getCode();
                    if (isVerify) {
                        // A null password never equals the code, so verifying against it always
                        // calls checkedFail.
                        if (code.equals(passWord)) {
                            callBack.checkedSuccess();
                        } else {
                            callBack.checkedFail();
                        }
                    } else {
                        callBack.onGestureCodeInput(code);
                    }
                }
                break;
        }
        // Redraws after every event so the line follows the finger.
        invalidate();
        return true;
    }

    private void selectPointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centers[i][0];
            float dy = y - centers[i][1];
            // Per event, only the first unselected circle by index that contains the point is
            // added; a point passed over between two move events, with no event landing inside it,
            // is skipped.
            if (dx * dx + dy * dy <= radius * radius && !selected.contains(i)) {
                selected.add(i);
                return;
            }
        }
    }

    private String getCode() {
        StringBuilder code = new StringBuilder();
        for (int index : selected) {
            // Adding one makes the codes use digits 1 to 9; selected [0, 1, 2, 4] gives "1235".
            code.append(index + 1);
        }
        return code.toString();
    }

    /**
     * 延时清除已画的手势，之后可重新绘制
     */
    public void clearDrawlineState(long delayTime) {
        Runnable clear = new Runnable() {
            @Override
            public void run() {
                selected.clear();
                isMoving = false;
                isDrawEnable = true;
                invalidate();
            }
        };
        // A zero or negative delay clears at once on the calling thread; otherwise the reset is
        // posted to the view's message queue.
        if (delayTime > 0) {
            postDelayed(clear, delayTime);
        } else {
            clear.run();
        }
    }

    /**
     * In verify mode only checkedSuccess or checkedFail is called, otherwise only
     * onGestureCodeInput, at most once per stroke.
     */
    public interface GestureCallBack {
        /**
         * 设置手势时：用户画完的手势密码
         */
        void onGestureCodeInput(String inputCode);

        /**
         * 验证时：手势与密码一致
         */
        void checkedSuccess();

        /**
         * 验证时：手势与密码不一致
         */
        void checkedFail();
    }
}
