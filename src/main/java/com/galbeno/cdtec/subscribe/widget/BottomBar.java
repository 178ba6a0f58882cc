/*
 * Draws a row of equal-width tabs, each an icon above a title, and switches which fragment is
 * visible in a container when a tab is chosen. Set it up by calling addItem once per tab and
 * setContainerId, then build. build loads the bitmaps, creates one bounds rect per tab and shows
 * the default tab. onLayout then computes icon and text positions from the view size, and onDraw
 * paints the selected tab with its selected icon and red text. A touch selects a tab only when the
 * press and the release land on the same tab. Fragment switching casts the context to
 * AppCompatActivity, so the view must live in one.
 */
package com.galbeno.cdtec.subscribe.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends View {
    private Fragment currentFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> iconResIds = new ArrayList<>();
    private List<Integer> selectedIconResIds = new ArrayList<>();
    /**
     * Filled from fragments in build. switchFragment reads only this list.
     */
    private List<Fragment> fragmentTabs = new ArrayList<>();
    private int containerId;
    /**
     * itemWidth stays 0 until the first layout, which getIndexAt relies on for its division.
     */
    private int itemCount, itemWidth;
    private int textBaseline;

    private Paint paint = new Paint();
    private Context context;
    private List<Bitmap> normalIcons = new ArrayList<>();
    private List<Bitmap> selectedIcons = new ArrayList<>();
    private List<Rect> iconBounds = new ArrayList<>();
    private int normalTextColor = Color.parseColor("#333333");
    private int selectedTextColor = Color.parseColor("#E60012");
    //单位：dp
    private int textSize = 10;
    private int iconWidth = 27;
    private int iconHeight = 27;
    private int textMargin = 4;
    /**
     * Both start at 0. defaultIndex is read only by build, so the first tab is shown unless it is
     * set elsewhere.
     */
    private int selectedIndex, defaultIndex;
    private List<Integer> textXs = new ArrayList<>();
    /**
     * Tab index under the last ACTION_DOWN. It is reset to -1 after a release inside the view's
     * top edge.
     */
    int pendingIndex = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private Bitmap loadBitmap(int resId) {
        // The cast needs a bitmap resource. Any other drawable type, such as a vector, throws
        // ClassCastException.
        BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(resId);
        return bd.getBitmap();
    }

    private void calculateLayout() {
        // Skips layout before build, which would otherwise divide by zero.
        if (itemCount == 0) return;
        itemWidth = getWidth() / itemCount;
        int viewHeight = getHeight();
        int iconw = dpToPx(iconWidth);
        int iconh = dpToPx(iconHeight);
        // Half the 4dp margin, 2dp, is used. At density 2.625 that is 5.25, which rounds to 5 px.
        int textMarg = dpToPx(textMargin / 2f);
        int textsize = dpToPx(textSize);
        paint.setTextSize(textsize);

        Rect textBounds = new Rect();
        // The first title's height stands in for all titles. itemCount above 0 ensures that title
        // exists.
        paint.getTextBounds(titles.get(0), 0, titles.get(0).length(), textBounds);
        // Centers the icon, margin and text block vertically. For example, height 150, icon 71,
        // margin 5 and text 20 give top (150-96)/2 = 27 and a baseline of 123.
        int top = (viewHeight - iconh - textMarg - textBounds.height()) / 2;
        textBaseline = viewHeight - top;
        //计算icon位置
        int paddingSpan = (itemWidth - iconw) / 2;
        for (int i = 0; i < itemCount; i++) {
            int x = itemWidth * i + paddingSpan;
            Rect bounds = iconBounds.get(i);
            bounds.left = x;
            bounds.top = top;
            bounds.right = x + iconw;
            bounds.bottom = top + iconh;
        }
        //text计算位置
        textXs.clear();
        for (int i = 0; i < itemCount; i++) {
            String title = titles.get(i);
            paint.getTextBounds(title, 0, title.length(), textBounds);
            int textW = textBounds.width();
            //暂不考虑超出一个itemwidth的情况
            textXs.add(itemWidth * i + (itemWidth - textW) / 2);
        }
    }

    public BottomBar addItem(Fragment fragment, String title, int icon, int selectedIcon) {
        fragments.add(fragment);
        titles.add(title);
        iconResIds.add(icon);
        selectedIconResIds.add(selectedIcon);
        return this;
    }

    /**
     * Call this after every addItem and setContainerId, because the first tab is added to
     * containerId right away.
     */
    public void build() {
        itemCount = fragments.size();
        for (int i = 0; i < itemCount; i++) {
            int icon = iconResIds.get(i);
            Bitmap b = loadBitmap(icon);
            normalIcons.add(b);

            icon = selectedIconResIds.get(i);
            b = loadBitmap(icon);
            selectedIcons.add(b);

            iconBounds.add(new Rect());

            fragmentTabs.add(fragments.get(i));
        }
        selectedIndex = defaultIndex;
        switchFragment(selectedIndex);
        invalidate();
    }

    /**
     * Hides the current fragment, then adds the target on first use or shows it later, so tabs
     * keep their state instead of being recreated. A null tab entry leaves everything unchanged.
     */
    protected void switchFragment(int index) {
        Fragment to = fragmentTabs.get(index);
        Fragment fromFragment = currentFragment;
        if (to == null)
            return;

        FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();

        //先判断是否被add过
        if (!to.isAdded()) {
            //隐藏当前的fragment，add下一个到Activity中
            if (fromFragment != null) {
                transaction.hide(fromFragment).add(containerId, to);
            } else
                transaction.add(containerId, to);
        } else {
            //隐藏当前的fragment，显示下一个
            if (fromFragment != null) {
                transaction.hide(fromFragment).show(to);
            } else
                transaction.show(to);
        }
        currentFragment = to;
        // commit schedules the transaction, so the fragment change applies later, while
        // currentFragment already points at the new tab.
        transaction.commit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount == 0) return;
        // Icons are drawn without anti-aliasing and titles with it. A null source rect scales each
        // whole bitmap into its bounds.
        paint.setAntiAlias(false);
        for (int i = 0; i < itemCount; i++) {
            Bitmap d = i == selectedIndex ? selectedIcons.get(i) : normalIcons.get(i);
            canvas.drawBitmap(d, null, iconBounds.get(i), paint);
        }
        paint.setAntiAlias(true);
        for (int i = 0; i < itemCount; i++) {
            String title = titles.get(i);
            if (i == selectedIndex)
                paint.setColor(selectedTextColor);
            else paint.setColor(normalTextColor);
            canvas.drawText(title, textXs.get(i), textBaseline, paint);
        }
    }

    @Override
    protected void onLayout(boolean c, int l, int t, int r, int b) {
        super.onLayout(c, l, t, r, b);
        // Positions are recomputed on every layout, so a size change moves icons and text.
        calculateLayout();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pendingIndex = getIndexAt((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
                // A release above the bar's top leaves the selection unchanged.
                if (!(event.getY() < 0)) {
                    int idx = getIndexAt((int) event.getX());
                    // The fragment is switched before selectedIndex changes, and invalidate
                    // redraws the new highlight.
                    if (pendingIndex == idx) {
                        switchFragment(pendingIndex);
                        selectedIndex = pendingIndex;
                        invalidate();
                    }
                    pendingIndex = -1;
                }
                break;
        }
        // Returning true for every event keeps the UP of the same gesture coming to this view.
        return true;
    }


    /**
     * Selects a tab from code without touch. An index outside the tab list throws in
     * switchFragment.
     */
    public void setSelItem(int pos) {
        switchFragment(pos);
        selectedIndex = pos;
        invalidate();
    }

    public BottomBar setContainerId(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * 根据位置确定index
     */
    public int getIndexAt(int position) {
        // Needs a finished layout, because itemWidth is zero before that. For example, x 600 with
        // itemWidth 270 gives 2. The few pixels past the last whole item count as the last item.
        int index = Math.min(position / itemWidth, itemCount - 1);
        return index;
    }

    private int dpToPx(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 27dp at density 2.625 is 70.875,
        // which becomes 71.
        return (int) (dpValue * scale + 0.5f);
    }
}
