/*
 * An EditText that shows a clear icon at its right edge while it holds text, and empties itself
 * when a touch ends inside the rightmost 100 pixels of its visible area. setupClearIcon loads and
 * sizes the icon, adds a text watcher that shows or hides it, and starts it hidden. The
 * three-argument constructor calls setupClearIcon with a 50 by 50 box. The touch check only tests
 * that clearDrawable is set, so the clearing area responds even while the icon is hidden.
 */
package com.galbeno.cdtec.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.galbeno.cdtec.R;

/**
 * @ClassName: ClearEditText
 * @Description: 自定义可以删除内容的输入框控件
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * The bounds are in pixels. Each call adds another text watcher, so calling it again on the
     * same view leaves the earlier watchers attached as well.
     */
    public void setupClearIcon(int left, int top, int right, int bottom) {
        this.clearDrawable = getResources().getDrawable(R.drawable.sign_clear_icon);
        this.clearDrawable.setBounds(left, top, right, bottom);
        this.setCompoundDrawablePadding(this.getCompoundDrawablePadding());
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable edit) {
                // 有内容时显示清除图标
                setDrawable(edit.toString().length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // The watcher only reacts to later changes, so text that is already present at this point,
        // such as text from XML, shows no icon until it is edited.
        this.setDrawable(false);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Checked on ACTION_UP, so the text is cleared when the finger lifts.
        if ((this.clearDrawable != null) && (motionEvent.getAction() == MotionEvent.ACTION_UP)) {
            // Raw coordinates are screen based, which matches the global visible rectangle, so the
            // hit test compares values in the same coordinate space.
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            Rect rect = new Rect();
            this.getGlobalVisibleRect(rect);
            // 右侧 100 像素为清除区域
            rect.left = (rect.right - 100);
            if (rect.contains(x, y)) {
                this.setText("");
            }
        }
        // The event always goes on to the superclass, including after a clear, so normal focus and
        // cursor handling still happen.
        return super.onTouchEvent(motionEvent);
    }

    private void setDrawable(boolean visible) {
        Drawable rightDrawable = visible ? this.clearDrawable : null;
        // The existing left drawable is kept and the top and bottom slots are set to null; the
        // right slot is the one this method toggles.
        this.setCompoundDrawables(this.getCompoundDrawables()[0], null, rightDrawable, null);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.setupClearIcon(0, 0, 50, 50);
    }

}
