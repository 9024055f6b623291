// Stand-in for Bigkoo's QuickSideBarTipsView (com.bigkoo:quicksidebar, not on Maven Central). Only
// the member this app calls: a bubble that shows the touched letter at the letter's height.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows one letter in a round bubble whose centre follows the given y, kept inside the view.
 */
public class QuickSideBarTipsView extends View {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float centerY = -1f;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bubblePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param letter   the letter to show
     * @param position its index in the side bar (not needed for drawing)
     * @param y        the letter's vertical centre in the side bar
     */
    public void setText(String letter, int position, float y) {
        this.text = letter;
        this.centerY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null || text.isEmpty()) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = getWidth() - radius;
        float cy = centerY < 0f ? getHeight() / 2f : Math.max(radius, Math.min(getHeight() - radius, centerY));
        canvas.drawCircle(cx, cy, radius, bubblePaint);
        textPaint.setTextSize(radius);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
