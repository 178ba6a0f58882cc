/*
 * A status panel that switches between a spinning loading indicator, a message with an image, and
 * being hidden. setErrorType maps numeric state codes to showLoading, showDefaultError, hideError
 * or the network error display. showError replaces a zero argument with the default empty text or
 * error image. A clickEnabled flag gates both the panel's own click and the image click before
 * either is passed to the listener set through setOnLayoutClickListener: error displays turn the
 * flag on, while loading and code 5 turn it off.
 */
package com.galbeno.cdtec.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.view.dialog.RotateLoading;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import util.NetworkUtil;

import com.bumptech.glide.request.RequestOptions;

public class ErrorLayout extends LinearLayout implements View.OnClickListener {
    private OnClickListener clickListener;
    private final Context context;
    public ImageView imageView;
    private TextView messageView;

    private RotateLoading loadingView;
    /**
     * Starts true, so a click during the initial loading state still reaches the listener until
     * showLoading or code 5 turns it off.
     */
    private boolean clickEnabled = true;

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so layout parameters on the root of error_view are not applied
        // when it is added below.
        View contentView = View.inflate(this.context, R.layout.error_view, null);
        this.imageView = contentView.findViewById(R.id.imageview);
        this.messageView = contentView.findViewById(R.id.textview);
        loadingView = contentView.findViewById(R.id.pb_line_indeterminate_strips);
        setOnClickListener(this);
        this.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((clickEnabled) && (clickListener != null))
                    clickListener.onClick(v);
            }
        });
        addView(contentView);
        // 默认
        loadingView.start();
    }

    /**
     * 显示错误时的布局
     *
     * @param messageRes 要显示的消息文字
     * @param imageRes   要显示图片
     */
    private void displayError(int messageRes, int imageRes) {
        setVisibility(View.VISIBLE);
        messageView.setText(messageRes);
        // 使得 带动画的加载失效
        loadingView.stop();
        loadingView.setVisibility(View.GONE);

        // Glide loads the drawable resource into the image view, with disk caching left to its
        // automatic strategy.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).load(imageRes).apply(requestOptions).into(imageView);
        imageView.setVisibility(View.VISIBLE);
        // Turns clicks back on after a loading state, so the error display passes taps to the
        // listener again.
        clickEnabled = true;
    }

    /**
     * Leaves clickEnabled, the message and the image unchanged; the next show call sets them.
     */
    public void hideError() {
        loadingView.stop();
        loadingView.clearAnimation();
        setVisibility(View.GONE);
    }

    /**
     * 显示加载中的属性
     */
    public void showLoading() {
        setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
        // 相关提示 和图片的隐藏
        this.imageView.setVisibility(View.GONE);
        messageView.setText(R.string.loading);
        clickEnabled = false;

    }

    @Override
    public void onClick(View view) {
        if (clickEnabled && clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * 各种状况的错误设置
     *
     * @param pStateType 1：网络错误 2：正在加载 3、6：默认错误 4：隐藏 5：默认错误且不可点击
     */
    public void setErrorType(int pStateType) {
        // Codes outside 1 to 6 fall through the switch and change nothing.
        switch (pStateType) {
            case 1:
                displayError(this.getNetworkErrorNotice(), R.drawable.error);
                break;
            case 2:
                this.showLoading();
                break;
            case 3:
            case 6:
                this.showDefaultError();
                break;
            case 4:
                this.hideError();
                break;
            case 5:
                this.showDefaultError();
                // This has to follow showDefaultError, which sets clickEnabled back to true; in
                // the reverse order the panel would stay clickable.
                this.clickEnabled = false;
                break;
        }
    }

    private int getNetworkErrorNotice() {
        // The message depends on current connectivity: with a connection it is the network error
        // notice, without one it is the no-network text.
        if (NetworkUtil.isNetworkAvailable(this.getContext())) {
            return R.string.network_error_notice;
        } else {
            return R.string.no_others_network;
        }
    }

    /**
     * 默认加载数据为空的
     */
    public void showDefaultError() {
        showError(0, 0);
    }

    public void showError(int messageRes, int imageRes) {
        // Zero means no resource was given. For example, showError(0, 0) shows R.string.load_empty
        // with R.drawable.error.
        if (messageRes == 0) {
            messageRes = R.string.load_empty;
        }
        if (imageRes == 0) {
            imageRes = R.drawable.error;
        }
        displayError(messageRes, imageRes);
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

}
