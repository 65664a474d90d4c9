/*
 * Draws a horizontal row of indicator dots and highlights the one at currentDot. Colors come from
 * the IndicatorView styleable, with defaults, and dot radius and spacing are fixed density-scaled
 * sizes. setDotCount triggers a new measure and setCurrentDot only a redraw.
 */
package com.sk.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zquanta.android.R;

public class IndicatorView extends View {
    private int inactiveColor;
    private int activeColor;
    private int dotRadius;
    private int dotCount;
    private int dotSpacing;
    private int currentDot;
    private Paint paint;


    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        // The colors are read by attribute index 0 and 1, and the literals are packed ARGB ints
        // used when an attribute is absent.
        inactiveColor = a.getInt(0, -1121062);
        activeColor = a.getInt(1, -357883);
        a.recycle();
        initPaint();
    }

    @SuppressLint("NewApi")
    private void initPaint() {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            // On API levels above 10 the view is drawn in a software layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        float density = getContext().getResources().getDisplayMetrics().density;
        // The sizes are rounded to whole pixels: at density 2.0, spacing is (int)10.5 = 10 and
        // radius is (int)6.5 = 6.
        dotSpacing = (int) (5 * density + 0.5f);
        dotRadius = (int) (3 * density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < dotCount; i++) {
            paint.setColor(i == currentDot ? activeColor : inactiveColor);
            // Centers sit at x = r + i·(2r + spacing) on the line y = r; with r = 6 and spacing =
            // 10 they are at 6, 28 and 50.
            canvas.drawCircle(dotRadius + i * (dotRadius * 2 + dotSpacing), dotRadius, dotRadius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the dot diameters plus the gaps between dots: three dots of r = 6 with spacing
        // 10 give 36 + 20 = 56. The incoming measure specs are not consulted.
        int width = dotRadius * 2 * dotCount + (dotCount - 1) * dotSpacing;
        // With zero dots the formula gives -spacing, so the width is clamped to 0.
        if (width < 0) {
            width = 0;
        }
        setMeasuredDimension(width, dotRadius * 2);
    }

    public void setCurrentDot(int dot) {
        this.currentDot = dot;
        invalidate();
    }

    public void setDotCount(int count) {
        // An unchanged count skips the relayout.
        if (count == dotCount) {
            return;
        }
        dotCount = count;
        requestLayout();
    }

}
