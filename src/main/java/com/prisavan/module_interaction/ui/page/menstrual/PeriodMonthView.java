/*
 * Draws each day cell of a month calendar for menstrual tracking. onPreviewHook sizes the band and
 * ring radii from the cell dimensions. onDrawScheme paints a background for each scheme tag on a
 * day: solid band segments for recorded and fertile days, dashed outlines for predicted days, a
 * label and ring for today, an icon for ovulation and a dot for state tags. onDrawText draws the
 * day number with text paints whose colors onDrawScheme may have changed, so the shared paints
 * carry state between these calls. In right-to-left layouts, start and end tags are swapped so the
 * rounded cap sits on the visual leading edge.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.MonthView;

import me.goldze.mvvmhabit.utils.ConvertUtils;

public class PeriodMonthView extends MonthView {

    /**
     * Shared by the dashed predicted outlines, the today label and the state dot. Each of those
     * branches sets style and color again before drawing, because an earlier branch may have
     * changed them.
     */
    private Paint mPointPaint = new Paint();
    private float mPointRadius;
    /**
     * 4dp; multiplied by four, it places the state dot 16dp above the cell bottom.
     */
    private int mPadding;
    /**
     * Half-height of the colored band and radius of its rounded caps; set in onPreviewHook.
     */
    private int mRadius;
    /**
     * Radius of the ring drawn around today and the selected day, slightly smaller than mRadius.
     */
    private int mRadiusCircle;

    public PeriodMonthView(Context context) {
        super(context);
        initView();
    }

    public PeriodMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PeriodMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor, so all three creation paths share the same paint setup.
     */
    public void initView(){
        mPadding = ConvertUtils.dp2px(4);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xFFFF4179);
        mPointPaint.setStrokeWidth(4.0f);
        mPointRadius = ConvertUtils.dp2px(2);

        // Current-day text starts green, matching the default that onDrawScheme and onDrawText
        // reset to.
        mCurDayTextPaint.setColor(0xFF1DAE00);
    }



    /**
     * 计算绘制半径并设置虚线画笔
     */
    @Override
    protected void onPreviewHook() {
        // The division happens before the 1.8 factor. With a 100x80 cell: min is 80, 80/5 = 16,
        // 16*1.8 = 28.8, which truncates to 28. For the ring, 80/5.5*1.8 ≈ 26.2, which truncates
        // to 26, so the ring fits inside the band.
        mRadius = (int) ((Math.min(mItemWidth, mItemHeight) / 5 )* 1.8);
        mRadiusCircle = (int) ((Math.min(mItemWidth, mItemHeight) / 5.5 )* 1.8);
        // Stroke style makes the today and selected circles drawn with mSchemePaint appear as
        // rings, not discs.
        mSchemePaint.setStyle(Paint.Style.STROKE);
        // Dashes of 12px on and 12px off, starting 6px into the pattern. The effect goes on
        // mPointPaint and stays there for every later draw with it.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{12, 12, 12, 12},6);
        mPointPaint.setPathEffect(dashPathEffect);
    }

    /**
     * Draws nothing. It only sets the text paints to green and the scheme paint to pink before
     * returning true.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;
        mOtherMonthTextPaint.setColor(0xFF1DAE00);
        mCurMonthTextPaint.setColor(0xFF1DAE00);
        mSchemePaint.setColor(0xFFFF4179);
        return true;
    }

    /*
    画带标记的日期
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // View coordinates of the cell center, since x and y are the cell's top-left corner.
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        // Reset to green first so that each scheme branch overrides only what it needs; a day with
        // no matching tag keeps green text.
        mOtherMonthTextPaint.setColor(0xFF1DAE00);
        mCurMonthTextPaint.setColor(0xFF1DAE00);
        mSchemeTextPaint.setColor(0xFF1DAE00);
        mCurDayTextPaint.setColor(0xFF1DAE00);
        // A day can carry several schemes. They are handled in list order, later ones paint on top
        // and overwrite the text colors set by earlier ones.
        for (Calendar.Scheme scheme : calendar.getSchemes()) {
            String keyRes = scheme.getScheme();
            // Swapping start and end tags mirrors the cap side in RTL. For example, a
            // MenstrualPeriodStart day draws the end shape, with its rounded cap on the right.
            if (isRTL){
                if (scheme.getScheme().equals(MenstrualStyle.MenstrualPeriodStart.name())){
                    keyRes = MenstrualStyle.MenstrualPeriodEnd.name();
                }else if (scheme.getScheme().equals(MenstrualStyle.MenstrualPeriodEnd.name())){
                    keyRes = MenstrualStyle.MenstrualPeriodStart.name();
                }else if (scheme.getScheme().equals(MenstrualStyle.FertilePeriodStart.name())){
                    keyRes = MenstrualStyle.FertilePeriodEnd.name();
                }else if (scheme.getScheme().equals(MenstrualStyle.FertilePeriodEnd.name())){
                    keyRes = MenstrualStyle.FertilePeriodStart.name();
                }else if (scheme.getScheme().equals(MenstrualStyle.PredictedMenstrualPeriodStart.name())){
                    keyRes = MenstrualStyle.PredictedMenstrualPeriodEnd.name();
                }else if (scheme.getScheme().equals(MenstrualStyle.PredictedMenstrualPeriodEnd.name())){
                    keyRes = MenstrualStyle.PredictedMenstrualPeriodStart.name();
                }
            }
            // Start day: a circle at the center plus a rectangle from the center to the right
            // edge, giving a rounded left cap that joins the next cell's band.
            if (keyRes.equals(MenstrualStyle.MenstrualPeriodStart.name())){
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                canvas.drawCircle(cx,cy,mRadius,mSelectedPaint);
                canvas.drawRect(cx,cy - mRadius,x + mItemWidth,cy + mRadius,mSelectedPaint);
                continue;
            }
            if (keyRes.equals(MenstrualStyle.FertilePeriodStart.name())){
                mSelectedPaint.setColor(0xFFE6BFFF);
                mSchemeTextPaint.setColor(0xFFBC4AFA);
                mCurDayTextPaint.setColor(0xFFBC4AFA);
                mOtherMonthTextPaint.setColor(0xFFBC4AFA);
                canvas.drawCircle(cx,cy,mRadius,mSelectedPaint);
                canvas.drawRect(cx,cy - mRadius,x + mItemWidth,cy + mRadius,mSelectedPaint);
                continue;
            }
            // Middle day: two rectangles cover the full cell width, so the band runs unbroken
            // between neighbouring cells.
            if (keyRes.equals(MenstrualStyle.FertilePeriod.name())){
                mSelectedPaint.setColor(0xFFE6BFFF);
                mSchemeTextPaint.setColor(0xFFBC4AFA);
                mCurDayTextPaint.setColor(0xFFBC4AFA);
                mOtherMonthTextPaint.setColor(0xFFBC4AFA);
                canvas.drawRect(cx,cy - mRadius,x + mItemWidth,cy + mRadius,mSelectedPaint);
                canvas.drawRect(x,cy - mRadius,cx,cy + mRadius,mSelectedPaint);
                continue;
            }
            if (keyRes.equals(MenstrualStyle.MenstrualPeriod.name())){
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                canvas.drawRect(cx,cy - mRadius,x + mItemWidth,cy + mRadius,mSelectedPaint);
                canvas.drawRect(x,cy - mRadius,cx,cy + mRadius,mSelectedPaint);
                continue;
            }
            // End day: a rectangle from the left edge to the center plus a circle, giving a
            // rounded right cap.
            if (keyRes.equals(MenstrualStyle.FertilePeriodEnd.name())){
                mSelectedPaint.setColor(0xFFE6BFFF);
                mSchemeTextPaint.setColor(0xFFBC4AFA);
                mCurDayTextPaint.setColor(0xFFBC4AFA);
                mOtherMonthTextPaint.setColor(0xFFBC4AFA);
                canvas.drawRect(x,cy - mRadius,cx,cy + mRadius,mSelectedPaint);
                canvas.drawCircle(cx,cy,mRadius,mSelectedPaint);
                continue;
            }
            if (keyRes.equals(MenstrualStyle.MenstrualPeriodEnd.name())){
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                canvas.drawRect(x,cy - mRadius,cx,cy + mRadius,mSelectedPaint);
                canvas.drawCircle(cx,cy,mRadius,mSelectedPaint);
                continue;
            }
            if (keyRes.equals(MenstrualStyle.PredictedMenstrualPeriodStart.name())){
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                mPointPaint.setColor(0xFFFFBDCE);
                mPointPaint.setStyle(Paint.Style.STROKE);
                // Predicted start: a dashed arc sweeping 180° from the bottom (90°) through the
                // left side to the top. Dashed top and bottom lines then run to the right edge.
                canvas.drawArc(new RectF(x,cy - mRadius,cx,cy + mRadius),90,180,false,mPointPaint);
                canvas.drawLine(cx - mRadius,cy - mRadius,x + mItemWidth,cy - mRadius,mPointPaint);
                canvas.drawLine(cx - mRadius,cy + mRadius,x + mItemWidth,cy + mRadius,mPointPaint);
                continue;
            }
            if (keyRes.equals(MenstrualStyle.PredictedMenstrualPeriod.name())){
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                mPointPaint.setColor(0xFFFFBDCE);
                mPointPaint.setStyle(Paint.Style.STROKE);
                // Predicted middle day: only top and bottom dashed lines across the full width,
                // with no fill.
                canvas.drawLine(x,cy - mRadius,x + mItemWidth,cy - mRadius,mPointPaint);
                canvas.drawLine(x,cy + mRadius,x + mItemWidth,cy + mRadius,mPointPaint);
                continue;
            }
            if (keyRes.equals(MenstrualStyle.PredictedMenstrualPeriodEnd.name())){
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                mPointPaint.setColor(0xFFFFBDCE);
                mPointPaint.setStyle(Paint.Style.STROKE);
                // Predicted end: the arc starts at the top (-90°) and sweeps through the right
                // side. The lines come from the left edge to just past the center.
                canvas.drawArc(new RectF(cx,cy - mRadius,x + mItemWidth,cy + mRadius),-90,180,false,mPointPaint);
                canvas.drawLine(x,cy - mRadius,cx + mRadius,cy - mRadius,mPointPaint);
                canvas.drawLine(x,cy + mRadius,cx + mRadius,cy + mRadius,mPointPaint);
                continue;
            }
            // Today: a small gray label near the top of the cell, at 1/6.8 of its height, plus a
            // gray ring of mRadiusCircle around the number.
            if (keyRes.equals(MenstrualStyle.Today.name())){
                String text = getContext().getString(R.string.app_main_workouts_date_today);
                mPointPaint.setStyle(Paint.Style.FILL);
                mPointPaint.setTextSize(ConvertUtils.dp2px(9));
                mPointPaint.setColor(0xFF666666);
                canvas.drawText(text,x + mItemWidth / 2.0f,y + mItemHeight / 6.8f,mPointPaint);
                mSchemePaint.setColor(0xFF666666);
                canvas.drawCircle(cx,cy,mRadiusCircle,mSchemePaint);
                continue;
            }
            // Ovulation day: a full-width fertile band with an icon above the number.
            if (keyRes.equals(MenstrualStyle.OvulationDay.name())){
                mSelectedPaint.setColor(0xFFE6BFFF);
                mOtherMonthTextPaint.setColor(0xFFBC4AFA);
                canvas.drawRect(cx,cy - mRadius,x + mItemWidth,cy + mRadius,mSelectedPaint);
                canvas.drawRect(x,cy - mRadius,cx,cy + mRadius,mSelectedPaint);
                PorterDuffXfermode srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(0xFFFF4179);
                paint.setStrokeWidth(4.0f);
                // The SRC transfer mode stays set on mSelectedPaint after this branch, so later
                // band draws with that paint replace pixels instead of blending.
                mSelectedPaint.setXfermode(srcXfermode);
                mSchemeTextPaint.setColor(0xFFBC4AFA);
                mCurDayTextPaint.setColor(0xFFBC4AFA);
                // The drawable is decoded and scaled to 6dp square on each draw. It is placed 6px
                // left of center and at 1/3.5 of the cell height.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.device_ui_module_menstrual_nouns_ovulation_day);
                canvas.drawBitmap(getNewBitmap(bitmap,ConvertUtils.dp2px(6),ConvertUtils.dp2px(6)),cx - 6,y + mItemHeight / 3.5f,paint);
                continue;
            }
            // State tag: a 2dp pink dot centered horizontally, 16dp above the cell bottom.
            if (keyRes.equals(MenstrualStyle.StateTag.name())){
                mPointPaint.setStyle(Paint.Style.FILL);
                mPointPaint.setColor(0xFFFF4179);
                canvas.drawCircle(mItemWidth / 2 + x,y + mItemHeight - mPadding * 4,mPointRadius,mPointPaint);
                continue;
            }
            // Safe period draws nothing; it only restores green text in case an earlier scheme on
            // the same day recolored it.
            if (keyRes.equals(MenstrualStyle.SafePeriod.name())){
                mOtherMonthTextPaint.setColor(0xFF1DAE00);
                mCurMonthTextPaint.setColor(0xFF1DAE00);
                mSchemeTextPaint.setColor(0xFF1DAE00);
                mCurDayTextPaint.setColor(0xFF1DAE00);
                continue;
            }
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        float baselineCy = mTextBaseLine + y;
        // A day counts as in range only if isInRange is true and onCalendarIntercept rejects it
        // not; both decide whether in-month text uses the normal paint.
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        // A cell without schemes starts every text paint at green; a cell with schemes gets its
        // colors from onDrawScheme, which resets them to green first.
        if (!hasScheme) {
            mOtherMonthTextPaint.setColor(0xFF1DAE00);
            mCurMonthTextPaint.setColor(0xFF1DAE00);
            mSchemeTextPaint.setColor(0xFF1DAE00);
            mCurDayTextPaint.setColor(0xFF1DAE00);
        }
        // A selected day always gets a pink ring and mSchemeTextPaint, whatever its schemes or
        // month.
        if (isSelected) {
            mSchemePaint.setColor(0xFFFF4179);
            canvas.drawCircle(cx,cy,mRadiusCircle,mSchemePaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineCy, mSchemeTextPaint);
        } else if (hasScheme) {
            // Paint choice: current day uses mCurDayTextPaint. A current-month day that is in
            // range and not intercepted uses the scheme paint. Everything else uses
            // mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineCy, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineCy, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }

    /**
     * 根据原始Bitmap和想要的宽、高返回一个新的Bitmap
     */
    public Bitmap getNewBitmap(Bitmap bm, int newWidth, int newHeight){
        // Scale factors are target over source per axis. For example, a 24x18 bitmap to 12x12
        // gives 0.5 and about 0.667; createBitmap applies them with filtering on.
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float)newWidth) / width;
        float scaleHeight = ((float)newHeight) / height;
        matrix.postScale(scaleWidth,scaleHeight);
        return Bitmap.createBitmap(bm,0,0,width,height,matrix,true);
    }
}
