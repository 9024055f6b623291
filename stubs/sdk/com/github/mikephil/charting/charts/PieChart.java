// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart 3.0.x, not on Maven
// Central). Only the members this app calls: a view that holds a PieData and draws its slices,
// their values and the legend; it can be rotated by dragging and animates the slices in.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.HashSet;
import java.util.Set;

/**
 * Pie chart. Slices start at the rotation angle (0 = three o'clock) and run clockwise in entry
 * order, each covering its share of the value sum.
 */
public class PieChart extends View {

    /**
     * The description is held but never drawn here, while the library draws its text in a corner
     * of the chart when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Set<Integer> highlighted = new HashSet<>();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private float phaseY = 1f;
    private float touchStartAngle;
    private float touchStartRotation;
    private float touchDownX;
    private float touchDownY;
    private boolean touchMoved;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        slicePaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        linePaint.setColor(Color.BLACK);
    }

    /** true: slice values are written as percentages of the sum. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    /** true: each slice's label is written beside its value. */
    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    /** true: the middle of the pie is left empty (a donut). */
    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = normalize(angle);
    }

    /** true: the user can turn the pie by dragging it. */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** true: a tap on a slice highlights it (and a second tap clears it). */
    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted.clear();
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** Highlights the given slices; null or an empty array clears all highlights. */
    public void highlightValues(Highlight[] highs) {
        highlighted.clear();
        if (highs != null) {
            for (Highlight h : highs) {
                if (h != null) {
                    highlighted.add((int) h.getX());
                }
            }
        }
        invalidate();
    }

    /** Grows the slices from nothing to their full angles. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return easing.getInterpolation(input);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        float legendBand = drawLegend(canvas, set);
        textPaint.setTextSize(dp(data.getValueTextSize()));

        float left = getPaddingLeft();
        float top = getPaddingTop() + legendBand;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingBottom() - top;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float shift = dp(set.getSelectionShift());
        float radius = Math.min(width, height) / 2f - shift;
        if (outside) {
            // Room for the value lines and texts around the pie.
            radius = radius / (1f + set.getValueLinePart1Length()) - textPaint.getTextSize();
        }
        if (radius <= 0f || sum <= 0f) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;

        float angle = rotationAngle;
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        for (int i = 0; i < set.getValues().size(); i++) {
            PieEntry entry = set.getValues().get(i);
            float sweep = Math.abs(entry.getValue()) / sum * 360f * phaseY;
            if (sweep > 0f) {
                float mid = (float) Math.toRadians(angle + sweep / 2f);
                float offset = highlighted.contains(i) ? shift : 0f;
                float sx = cx + (float) Math.cos(mid) * offset;
                float sy = cy + (float) Math.sin(mid) * offset;
                oval.set(sx - radius, sy - radius, sx + radius, sy + radius);
                slicePaint.setColor(set.getColor(i));
                float drawnSweep = sweep > gap ? sweep - gap : sweep;
                canvas.drawArc(oval, angle + (sweep - drawnSweep) / 2f, drawnSweep, true, slicePaint);
                drawValue(canvas, set, entry, i, sum, sx, sy, radius, mid, outside);
            }
            angle += sweep;
        }
        // Only a plain white hole of half the radius is painted. The library also draws a
        // translucent circle slightly larger than the hole around it.
        if (drawHole) {
            slicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, slicePaint);
        }
    }

    private void drawValue(Canvas canvas, PieDataSet set, PieEntry entry, int index, float sum,
                           float cx, float cy, float radius, float mid, boolean outside) {
        float value = usePercentValues ? Math.abs(entry.getValue()) / sum * 100f : entry.getValue();
        // This stub appends " %" itself when percent values are on. The library only converts the
        // value and leaves any percent sign to the value formatter, so a formatter that adds one
        // would show it twice here.
        String text = data.getValueFormatter().getFormattedValue(value) + (usePercentValues ? " %" : "");
        // The label and value are joined on one line here. The library draws the entry label as a
        // separate line next to the value, in its own entry-label colour.
        if (drawEntryLabels && entry.getLabel() != null) {
            text = entry.getLabel() + " " + text;
        }
        textPaint.setColor(data.getValueTextColor(index));
        float cos = (float) Math.cos(mid);
        float sin = (float) Math.sin(mid);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        if (!outside) {
            float r = drawHole ? radius * 0.75f : radius * 0.5f;
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, cx + cos * r, cy + sin * r - (fm.ascent + fm.descent) / 2f, textPaint);
            return;
        }
        float startR = radius * set.getValueLinePart1OffsetPercentage() / 100f;
        float bendR = radius * (1f + set.getValueLinePart1Length());
        float x0 = cx + cos * startR;
        float y0 = cy + sin * startR;
        float x1 = cx + cos * bendR;
        float y1 = cy + sin * bendR;
        boolean right = cos >= 0f;
        float x2 = x1 + (right ? 1f : -1f) * radius * set.getValueLinePart2Length();
        canvas.drawLine(x0, y0, x1, y1, linePaint);
        canvas.drawLine(x1, y1, x2, y1, linePaint);
        textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float pad = dp(2f);
        canvas.drawText(text, x2 + (right ? pad : -pad), y1 - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    /**
     * Draws the legend (a colour square and the label of each slice) and returns the height it
     * takes from the pie's area: its band when drawn outside at the top or bottom, else 0.
     */
    private float drawLegend(Canvas canvas, PieDataSet set) {
        // Legend text size, square size and spacing are fixed here. The library reads them from
        // the Legend object.
        float textSize = dp(11f);
        float square = dp(8f);
        float spacing = dp(6f);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        int count = set.getValues().size();
        boolean horizontal = legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        float[] widths = new float[count];
        float total = 0f;
        float widest = 0f;
        for (int i = 0; i < count; i++) {
            String label = set.getValues().get(i).getLabel();
            widths[i] = square + spacing / 2f + textPaint.measureText(label == null ? "" : label);
            total += widths[i] + (i > 0 ? spacing * 2f : 0f);
            widest = Math.max(widest, widths[i]);
        }
        float line = textSize * 1.5f;
        float blockWidth = horizontal ? total : widest;
        float blockHeight = horizontal ? line : line * count;
        float x;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - getPaddingRight() - blockWidth;
                break;
            case CENTER:
                x = (getWidth() - blockWidth) / 2f;
                break;
            default:
                x = getPaddingLeft();
                break;
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = getPaddingTop();
                break;
            case CENTER:
                y = (getHeight() - blockHeight) / 2f;
                break;
            default:
                y = getHeight() - getPaddingBottom() - blockHeight;
                break;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float startX = x;
        for (int i = 0; i < count; i++) {
            float centerY = y + line / 2f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, centerY - square / 2f, x + square, centerY + square / 2f, slicePaint);
            textPaint.setColor(Color.BLACK);
            String label = set.getValues().get(i).getLabel();
            canvas.drawText(label == null ? "" : label, x + square + spacing / 2f,
                    centerY - (fm.ascent + fm.descent) / 2f, textPaint);
            if (horizontal) {
                x += widths[i] + spacing * 2f;
            } else {
                y += line;
                x = startX;
            }
        }
        boolean band = !legend.isDrawInsideEnabled() && horizontal
                && legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        return band ? blockHeight : 0f;
    }

    /**
     * Drag rotation stops when the finger lifts. The library keeps turning the pie after a fling
     * and slows it down, since drag deceleration is on there by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || (!rotationEnabled && !highlightPerTap)) {
            return super.onTouchEvent(event);
        }
        float angle = angleAt(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartAngle = angle;
                touchStartRotation = rotationAngle;
                touchDownX = event.getX();
                touchDownY = event.getY();
                touchMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - touchDownX, event.getY() - touchDownY) > dp(8f)) {
                    touchMoved = true;
                }
                if (rotationEnabled && touchMoved) {
                    rotationAngle = normalize(touchStartRotation + angle - touchStartAngle);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!touchMoved && highlightPerTap) {
                    toggleHighlight(angle);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void toggleHighlight(float touchAngle) {
        float sum = data.getYValueSum();
        if (sum <= 0f) {
            return;
        }
        float a = normalize(touchAngle - rotationAngle);
        float start = 0f;
        for (int i = 0; i < data.getDataSet().getValues().size(); i++) {
            float sweep = Math.abs(data.getDataSet().getValues().get(i).getValue()) / sum * 360f;
            if (a >= start && a < start + sweep) {
                if (!highlighted.remove(i)) {
                    highlighted.clear();
                    highlighted.add(i);
                }
                invalidate();
                return;
            }
            start += sweep;
        }
    }

    private float angleAt(float x, float y) {
        return normalize((float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f)));
    }

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0f ? a + 360f : a;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
