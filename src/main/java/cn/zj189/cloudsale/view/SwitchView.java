/*
 * Draws an on/off switch as a rounded track with a white knob at one end. The state lives only in
 * opened and changes through setOpened, which redraws. Taps go through a wrapping click listener
 * to an OnSwitchClickListener, so the caller chooses the new state. It measures to 48×28 dp unless
 * the parent's spec says otherwise.
 */
package cn.zj189.cloudsale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.zj189.cloudsale.R;

/**
 * 开关
 * <p>
 * A tap does not flip the switch by itself: it is reported to the {@link OnSwitchClickListener},
 * which decides and calls {@link #setOpened(boolean)}.
 */
public class SwitchView extends View {

    private static final int DEFAULT_WIDTH_DP = 48;
    private static final int DEFAULT_HEIGHT_DP = 28;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int openColor;
    private final int closedColor = Color.parseColor("#E0E0E0");

    private boolean opened;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        openColor = ContextCompat.getColor(context, R.color.colorPrimary);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // Setting the current state again does nothing and causes no redraw.
        if (this.opened != opened) {
            this.opened = opened;
            invalidate();
        }
    }

    public void setOnClickListener(final OnSwitchClickListener listener) {
        // A null listener clears the tap handler. Otherwise each tap passes this view on and
        // leaves opened unchanged.
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSwitchToggled(SwitchView.this);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the defaults are 96×56 px. An EXACTLY spec of 200 gives 200; an AT_MOST
        // spec of 80 gives 80.
        setMeasuredDimension(resolveSize((int) (DEFAULT_WIDTH_DP * density), widthMeasureSpec),
                resolveSize((int) (DEFAULT_HEIGHT_DP * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the content height as the corner radius makes both track ends semicircles.
        float radius = height / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(opened ? openColor : closedColor);
        canvas.drawRoundRect(track, radius, radius, paint);

        // For a 56 px height: radius 28, inset 5.6, knob radius 22.4. The knob sits one radius in
        // from the right end when opened and from the left end when closed.
        float inset = height / 10;
        float centerX = opened ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, track.centerY(), radius - inset, paint);
    }

    /**
     * Receives the taps on a switch. Implement either method: onSwitchToggled is the one called,
     * and by default it passes the tap on to onSwitchClick.
     */
    public interface OnSwitchClickListener {
        /**
         * Overriding this method bypasses onSwitchClick entirely.
         */
        default void onSwitchToggled(SwitchView view) {
            onSwitchClick(view);
        }

        default void onSwitchClick(SwitchView view) {
        }
    }
}
