/*
 * Signature pad that collects finger strokes into a single Path and draws it with a 10 px
 * round-capped black stroke. Each touch down starts a new subpath at the finger and each move adds
 * a straight segment, so one Path holds all strokes until clearSignature resets it.
 */
package cn.zj189.cloudsale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AutographView extends View {

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * 画纸
     */
    private Path path;

    public AutographView(Context context) {
        this(context, null);
    }

    public AutographView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutographView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    private void initPaint() {
        // Anti-aliasing with round joins and caps makes the sampled segments look like a smooth
        // pen line.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);

        path = new Path();
    }

    /**
     * 清除签名
     */
    public void clearSignature() {
        path.reset();
        invalidate();
    }

    /**
     * 判断是否签名
     */
    public boolean hasSignature() {
        return !path.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions add nothing to the path, but they still cause a redraw below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
        }

        invalidate();
        // Consuming every event, including the down, is what keeps the following move events
        // coming to this view.
        return true;
    }
}
