/*
 * Text field that shows a tinted clear icon at its right end while it has focus and text, and
 * clears the text when a tap lands in the strip at the right edge. clearIcon also serves as the
 * shown flag. setDrawable builds it lazily and sets it back to null when hiding, and onTouchEvent
 * acts only while it is non-null. Focus changes re-evaluate the icon.
 */
package cn.zj189.cloudsale.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.UIHelper;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
        initListeners(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners(context);
    }

    final void setDrawable(boolean focused) {
        if (focused) {

            if (clearIcon == null) {
                clearIcon = getResources().getDrawable(R.mipmap.clear_icon);
                // Bounds run from base_space to size_26 across and from 0 to size_16 down, so the
                // icon is drawn size_26 minus base_space wide.
                clearIcon.setBounds(
                        getResources().getDimensionPixelSize(R.dimen.base_space),
                        0,
                        getResources().getDimensionPixelSize(R.dimen.size_26),
                        getResources().getDimensionPixelSize(R.dimen.size_16)
                );
                clearIcon.setColorFilter(UIHelper.getColor(R.color.container), PorterDuff.Mode.SRC_IN);
            }

            // Replaces all four compound drawables, so any left, top or bottom drawable set on the
            // field is dropped.
            setCompoundDrawables(null, null, clearIcon, null);
        } else {
            clearIcon = null;
            setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            setDrawable(length() > 0);
        else
            setDrawable(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:

                    // The hit area is the last size_16 plus right-padding pixels of the visible
                    // rect, and the event still goes to the superclass afterwards.
                    int touchX = (int) event.getRawX();
                    Rect rect = new Rect();
                    getGlobalVisibleRect(rect);

                    // 清除图标所在的右侧区域
                    rect.left = rect.right - getResources().getDimensionPixelSize(R.dimen.size_16) - getPaddingRight();
                    if (touchX >= rect.left && touchX <= rect.right) {
                        setText("");
                    }
            }
        }

        return super.onTouchEvent(event);
    }

    private void initListeners(Context context) {
        addTextChangedListener(new ClearTextWatcher(this));
        // Sets the starting icon state from any existing text, before any focus change has been
        // seen.
        setDrawable(length() > 0);
        setOnFocusChangeListener(this);
    }
}
