/*
 * Draws points as a line chart on top of BaseChart, joining consecutive points with straight or
 * cubic Bézier segments and optionally marking each point with a dot. initView reads the two
 * switches from XML attributes and sets pixel sizes, prepareDraw turns each point's fractional
 * coordinates into a small square inside the body area, and onDrawBody draws from those squares.
 * Lines are drawn first and dots after, so dots sit on top.
 */
package com.prisavan.module_interaction.ui.chart.line_chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_service.util.DimensionUtils;

public class LineChart extends BaseChart<LineChartData> {
    protected boolean enableBezier;
    protected boolean enableDrawDot;
    protected float lineWidth;
    protected float dotSize;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, @Nullable AttributeSet attrs) {
        super.initView(context, attrs);

        if (null != attrs) {
            // Both switches default to false when the attribute is absent, and stay false when no
            // attributes are given; the typed array is recycled even if reading throws.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LineChart, 0, 0);
            try {
                this.enableBezier = typedArray.getBoolean(R.styleable.LineChart_enableBezier, false);
                this.enableDrawDot = typedArray.getBoolean(R.styleable.LineChart_enableDrawDot, false);
            } finally {
                typedArray.recycle();
            }
        }

        this.lineWidth = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
        this.dotSize = DimensionUtils.applyDimension(4, DimensionUtils.Unit.DIP);
    }

    @Override
    protected void prepareDraw() {
        super.prepareDraw();

        if (null == this.chartDatas || this.chartDatas.length <= 0) {
            return;
        }

        // Coordinates are treated as fractions of the body: x measured from the left, y from the
        // bottom upward. E.g. left 0, width 1000, bottom 600, height 500 with (0.25, 0.5) centres
        // the point at (250, 350), and its rect is a dotSize square around it.
        float width = this.bodyRect.right - this.bodyRect.left;
        float height = this.bodyRect.bottom - this.bodyRect.top;
        for (int i = 0, len = chartDatas.length; i < len; i++) {
            this.chartDataRects[i].set(
                    this.bodyRect.left + width * chartDatas[i].data.horizontalValue - this.dotSize / 2,
                    this.bodyRect.bottom - height * chartDatas[i].data.verticalValue - this.dotSize / 2,
                    this.bodyRect.left + width * chartDatas[i].data.horizontalValue + this.dotSize / 2,
                    this.bodyRect.bottom - height * chartDatas[i].data.verticalValue + this.dotSize / 2
            );
        }
    }

    @Override
    protected void onDrawBody(Canvas canvas) {
        if (null == this.chartDatas || this.chartDatas.length <= 0) {
            return;
        }

        resetPaint();

        if (this.enableBezier) {
            Path path = new Path();
            paint.setStrokeWidth(this.lineWidth);
            paint.setStyle(Paint.Style.STROKE);
            // Each segment gets its own path so it can take the line colour of its end point; with
            // fewer than two points no segment is drawn.
            for (int i = 1, len = this.chartDatas.length; i < len; i++) {
                float controlPointStartX = this.chartDataRects[i - 1].centerX();
                float controlPointStartY = this.chartDataRects[i - 1].centerY();
                float controlPointEndX = this.chartDataRects[i].centerX();
                float controlPointEndY = this.chartDataRects[i].centerY();
                // 两个控制点都取两点水平方向的中点
                float centerX = controlPointStartX + (controlPointEndX - controlPointStartX) / 2;
                path.reset();
                path.moveTo(controlPointStartX, controlPointStartY);
                path.cubicTo(centerX, controlPointStartY, centerX, controlPointEndY, controlPointEndX, controlPointEndY);

                paint.setColor(this.chartDatas[i].data.lineColor);
                canvas.drawPath(path, paint);
            }
        } else {
            Path path = new Path();
            paint.setStrokeWidth(this.lineWidth);
            paint.setStyle(Paint.Style.STROKE);
            for (int i = 1, len = this.chartDatas.length; i < len; i++) {
                path.reset();
                path.moveTo(this.chartDataRects[i - 1].centerX(), this.chartDataRects[i - 1].centerY());
                path.lineTo(this.chartDataRects[i].centerX(), this.chartDataRects[i].centerY());
                paint.setColor(this.chartDatas[i].data.lineColor);
                canvas.drawPath(path, paint);
            }
        }

        // Clears the stroke style and width used by the lines before dots are filled.
        resetPaint();

        if (this.enableDrawDot) {
            for (int i = 0, len = this.chartDatas.length; i < len; i++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.chartDatas[i].data.color);
                canvas.drawOval(this.chartDataRects[i], paint);
            }
        }
    }
}
