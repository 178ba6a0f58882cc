/*
 * A pull-to-refresh header for SmartRefreshLayout that shows an arrow while the user pulls and a
 * green indeterminate progress bar while refreshing. The constructor inflates the layout into this
 * view, puts a tinted ProgressBar into the switcher and builds two 180 ms rotations.
 * onStateChanged drives the display: pulling shows the arrow, reaching release-to-refresh turns it
 * up, dropping back turns it down, and refreshing swaps the arrow for the spinner. onFinish only
 * clears the arrow animation, and the other callbacks do nothing.
 */
package com.galbeno.cdtec.app.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galbeno.cdtec.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 自定义刷新头部布局
 */
public class GXRefreshHeader extends LinearLayout implements RefreshHeader {

    private Animation arrowDownAnim;
    private Animation arrowUpAnim;
    private ImageView arrowView;
    private SimpleViewSwitcher switcher;

    public GXRefreshHeader(Context context) {
        // Passes a null attribute set and style 0, so a header built this way reads no XML
        // attributes; GXSmartRefreshLayout creates its header through this constructor.
        this(context, null, 0);
    }

    public GXRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children here, so lookups on
        // either the returned view or this view find them.
        View contentView = View.inflate(context, R.layout.layout_gx_refresh_header, this);
        this.arrowView = contentView.findViewById(R.id.iv_header_refresh_arrow);
        this.switcher = findViewById(R.id.iv_header_refresh_progress);
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminateTintList(ContextCompat.getColorStateList(context, R.color.green));
        switcher.setView(progressBar);
        establishAnimation();
    }

    // 创建动画
    private void establishAnimation() {
        // Turns the arrow from 0 to -180 degrees around its own centre. Fill-after keeps it at
        // -180 when the animation ends, so it does not snap back.
        arrowUpAnim = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        arrowUpAnim.setDuration(180L);
        arrowUpAnim.setFillAfter(true);

        // The reverse turn, from -180 back to 0, is used when the pull falls back below the
        // release point.
        arrowDownAnim = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        arrowDownAnim.setDuration(180L);
        arrowDownAnim.setFillAfter(true);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//不能null
    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能null
    }


    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        arrowView.clearAnimation();
        return 0;//结束头部完成时间  可以控制头部动画
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Repeated notifications of the same state are ignored, so the arrow animation is not
        // restarted.
        if (newState == oldState) {
            return;
        }
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                arrowView.setVisibility(View.VISIBLE);
                // The down turn runs only when coming back from release-to-refresh; a first pull
                // from None shows the arrow without animating.
                if (oldState == RefreshState.ReleaseToRefresh) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(arrowDownAnim);
                }
                switcher.setVisibility(View.INVISIBLE);
                break;
            case Refreshing:
                // Clearing the animation drops the held rotation, so the arrow appears unrotated
                // on the next pull.
                arrowView.clearAnimation();
                arrowView.setVisibility(View.INVISIBLE);
                switcher.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                arrowView.setVisibility(View.VISIBLE);
                // Clearing first makes the turn start again from 0, even if an earlier rotation is
                // still held.
                arrowView.clearAnimation();
                arrowView.startAnimation(arrowUpAnim);
                switcher.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }
    @Override
    public void setPrimaryColors(int... colors) {
        //必须实现的方法
        //这个方法是框架加载刷新头的时候，查看刷新头的主题颜色
        //目前因为不需要通过修改 颜色，这里就写为空了
    }

    private boolean refreshing = false;

    /**
     * 不自行展开，交给刷新布局按默认方式展开头部
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
