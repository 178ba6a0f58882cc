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

    /**
     * Passes the platform editTextStyle so the view keeps normal EditText styling.
     */
    public ClearEditText(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, android.R.attr.editTextStyle);
    }

    /**
     * The parameters are the icon bounds left, top, right, bottom in pixels; init passes 0, 0, 50,
     * 50 for a 50 by 50 icon. Each call adds another TextWatcher, so calling it twice stacks
     * listeners.
     */
    public void setupClearIcon(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        this.clearDrawable = getResources().getDrawable(R.drawable.sign_clear_icon);
        this.clearDrawable.setBounds(paramInt1, paramInt2, paramInt3, paramInt4);
        Drawable localDrawable = this.getCompoundDrawables()[0];
        this.setCompoundDrawablePadding(this.getCompoundDrawablePadding());
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable edit) {
                ClearEditText localClearEditText = ClearEditText.this;
                // 有内容时显示清除图标
                localClearEditText.setDrawable(edit.toString().length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence paramInt2, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence paramInt2, int start, int before, int count) {
            }
        });
        // The icon starts hidden until text is entered.
        this.setDrawable(false);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 1 is ACTION_UP, so the text is cleared when the finger lifts.
        if ((this.clearDrawable != null) && (motionEvent.getAction() == 1)) {
            int j = (int) motionEvent.getRawX();
            int i = (int) motionEvent.getRawY();
            Rect localRect = new Rect();
            // Raw screen coordinates are checked against the global visible rect, so both are in
            // screen space. For example, with right at 1080, a touch at x 980 up to 1080 clears
            // the text.
            this.getGlobalVisibleRect(localRect);
            // 右侧 100 像素为清除区域
            localRect.left = (localRect.right - 100);
            if (localRect.contains(j, i)) {
                this.setText("");
            }
        }
        // The event is still passed on after clearing, so normal focus and cursor handling run.
        return super.onTouchEvent(motionEvent);
    }

    private void setDrawable(boolean paramBoolean) {
        Drawable localDrawable = paramBoolean ? this.clearDrawable : null;
        // Keeps the existing left drawable and swaps only the right one. Top and bottom drawables
        // are set to null.
        this.setCompoundDrawables(this.getCompoundDrawables()[0], null, localDrawable, null);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.setupClearIcon(0, 0, 50, 50);
    }

}
