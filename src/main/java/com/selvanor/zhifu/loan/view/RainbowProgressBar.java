/*
 * Draws an arc gauge: a full bottom arc, with a top arc over it whose sweep is proportional to
 * remain/all. Size comes from the screen width rather than the layout's measure specs. Styled
 * attributes are read before the paints and the arc rectangle are built, so the paints use the
 * final values.
 */
package com.selvanor.zhifu.loan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.utils.ScreenUtils;

/**
 * @des 自定义进度条
 */

public class RainbowProgressBar extends View {
    private Paint mPaintFloor, mPaintTop;
    private int mWidth, mHeight;//宽高
    private Context mContext;
    private RectF rectf;

    private int anglePlus = 15;//倾斜角度
    private int padding_edge = 100;//边距
    private int colorBottom = Color.YELLOW;//底部进度条色值
    private int colorTop = Color.RED;//实时进度条色值
    private int strokeWidthBottom = 16;//底部进度条线宽
    private int strokeWidthTop = 18;//实时进度条线宽

    public RainbowProgressBar(Context context) {
        this(context, null);
    }

    public RainbowProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainbowProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        this.mContext = context;
        mWidth = ScreenUtils.getScreenWidth(mContext.getApplicationContext());
        initPaint();
    }

    //获取参数
    private void initAttrs(Context context, AttributeSet attrs) {
        // Attributes are read by index: 0 bottom color, 1 top color, 3 and 4 stroke widths, 5
        // angle, 6 remain, 7 all. Index 2 is not read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RainbowProgressBar);
        colorTop = typedArray.getColor(1, colorTop);
        colorBottom = typedArray.getColor(0, colorBottom);
        strokeWidthBottom = typedArray.getInteger(3, strokeWidthBottom);
        strokeWidthTop = typedArray.getInteger(4, strokeWidthTop);
        anglePlus = typedArray.getInteger(5, anglePlus);
        remain = typedArray.getFloat(6, remain);
        all = typedArray.getFloat(7, all);
        typedArray.recycle();
    }

    //初始化画笔
    private void initPaint() {
        mPaintFloor = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaintFloor.setColor(colorBottom);
        mPaintFloor.setStyle(Paint.Style.STROKE);
        mPaintFloor.setStrokeWidth(strokeWidthBottom);
        mPaintFloor.setStrokeCap(Paint.Cap.SQUARE);

        mPaintTop = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaintTop.setColor(colorTop);
        mPaintTop.setStyle(Paint.Style.STROKE);
        mPaintTop.setStrokeWidth(strokeWidthTop);
        mPaintTop.setStrokeCap(Paint.Cap.SQUARE);

        // A square inset by padding_edge on each side, so the arc is a circle. For example, a
        // screen width of 1080 gives (100,100,980,980), a diameter of 880.
        rectf = new RectF(padding_edge, padding_edge, mWidth - padding_edge, mWidth-padding_edge);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    //测量视图大小
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs. For a width of 1080 the height is 540+200=740. That covers
        // the arc ends, which dip anglePlus degrees below the circle's center line at y=540, about
        // 114px lower for 15°.
        setMeasuredDimension(mWidth, mWidth / 2 + padding_edge * 2);
    }

    //绘制视图
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // 依次为起始绘制的位置,起始角度,扫过角度,不填充三角
        canvas.drawArc(rectf, 180 - anglePlus, anglePlus * 2 + 180, false, mPaintFloor);
        // Both arcs start at 180-anglePlus and the full sweep is 180+2·anglePlus, e.g. start 165°
        // and sweep 210° for 15°. With remain 50 and all 100 the top arc sweeps 105°. all must be
        // nonzero whenever remain is positive.
        if (getRemain() > 0) {
            canvas.drawArc(rectf, 180 - anglePlus, (anglePlus * 2 + 180) * (1f * getRemain() / getAll()), false, mPaintTop);
        }
    }


    /**
     * The amount shown by the top arc, compared against all.
     */
    private float remain;
    private float all;//可投资总额（百分比基准金额）

    /**
     * Does not redraw by itself. Call it before setAll, whose invalidate then draws both new
     * values.
     */
    public void setRemain(float remain) {
        this.remain = remain;
    }

    public float getRemain() {
        return remain;
    }

    public void setAll(float all) {
        this.all = all;
        invalidate();
    }

    public float getAll() {
        return all;
    }
}
