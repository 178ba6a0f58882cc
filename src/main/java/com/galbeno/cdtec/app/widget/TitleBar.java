/*
 * Wraps an inflated title-bar layout with a left back button, a centred title, several right-side
 * views and two app-bar action views. The constructor inflates the layout, reads the Title_bar
 * attributes, applies the default style and then applies the attribute values over it. Clicks on
 * the left button go to onLeftClick of the registered TitleBarClickListener. Clicks on any of the
 * four right-side views go to onRightClick. The two action views report to an
 * AppBarActionListener. setIsAppBar switches between the plain mode and the app-bar mode and
 * reapplies the default style each time it is called.
 */
package com.galbeno.cdtec.app.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.galbeno.cdtec.R;

import util.DensityUtil;

import androidx.core.content.res.ResourcesCompat;

/**
 * Class: TitleBar <br>
 * Description: 封装的标题栏
 * 1.支持左右两个标题2.支持中间标题<br>
 */

public class TitleBar extends LinearLayout {
    /**
     * Null until setTitleBarClick is called; each click handler reads it at click time, so it can
     * be registered after inflation.
     */
    private TitleBarClickListener titleBarClickListener;
    /**
     * Receives the two app-bar action clicks; null-checked at click time like
     * titleBarClickListener.
     */
    private AppBarActionListener appBarActionListener;
    private Drawable leftIcon;
    private String leftText;
    private int leftTextColor;
    private Drawable rightIcon;
    private int rightTextColor;
    private String titleText;
    private String rightText;
    private int titleTextColor;
    /**
     * Size in pixels as returned by getDimension; 0 means the attribute was not set.
     */
    private float titleTextSize;
    private boolean hideLeftButton;
    private Drawable titleBarBackground;
    private LinearLayout container;
    private TextView rightTextView;
    private AppCompatImageView rightImageView;
    private TextView rightButton;
    private TextView leftButton;
    private TextView titleView;
    private RelativeLayout rightContainer;
    private View appBarLayout;
    private View firstActionView;
    private View secondActionView;
    /**
     * Chooses app-bar mode, in which the right button, text and image are hidden and the action
     * layout is shown.
     */
    private boolean isAppBar;
    /**
     * 占位view
     */
    private final View heightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the children, which the findViewById calls below
        // depend on.
        LayoutInflater.from(context).inflate(R.layout.common_title_view, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Title_bar);
        leftIcon = ta.getDrawable(R.styleable.Title_bar_tb_left_drawable);
        leftText = ta.getString(R.styleable.Title_bar_tb_left_text);
        // 0 doubles as "not set", so a colour of exactly 0 given in XML is treated as absent and
        // the default colour stays.
        leftTextColor = ta.getColor(R.styleable.Title_bar_tb_left_textColor, 0X0);
        rightIcon = ta.getDrawable(R.styleable.Title_bar_tb_right_drawable);
        rightTextColor = ta.getColor(R.styleable.Title_bar_tb_right_textColor, 0X0);
        titleText = ta.getString(R.styleable.Title_bar_tb_title_text);
        rightText = ta.getString(R.styleable.Title_bar_tb_right_text);
        titleTextColor = ta.getColor(R.styleable.Title_bar_tb_title_textColor, 0X0);
        titleTextSize = ta.getDimension(R.styleable.Title_bar_tb_title_textSize, 0X0);
        hideLeftButton = ta.getBoolean(R.styleable.Title_bar_tb_hide_leftButton, false);
        isAppBar = ta.getBoolean(R.styleable.Title_bar_tb_is_appBar, false);
        titleBarBackground = ta.getDrawable(R.styleable.Title_bar_tb_title_bar_background);
        // Every attribute is read into a field before recycle, since the TypedArray must not be
        // used afterwards.
        ta.recycle();
        container = findViewById(R.id.title_bar_container);
        leftButton = (Button) findViewById(R.id.btn_title_left);
        rightButton = findViewById(R.id.btn_title_right);
        titleView = findViewById(R.id.tv_title_view);
        rightTextView = findViewById(R.id.title_bar_right_text);
        rightImageView = findViewById(R.id.title_bar_right_img);
        appBarLayout = findViewById(R.id.app_bar_frameLayout);
        firstActionView = findViewById(R.id.iv_first_action);
        secondActionView = findViewById(R.id.iv_second_action);
        heightView = findViewById(R.id.title_bar_height_view);
        rightContainer = findViewById(R.id.title_bar_right_container);
        // The defaults go on first so that the attribute values applied further down override
        // them.
        applyStyle(context, isAppBar);
        leftButton.setVisibility(hideLeftButton ? GONE : VISIBLE);
        // A null or empty tb_right_text hides the right button; app-bar mode below hides it
        // anyway.
        if (TextUtils.isEmpty(rightText)) {
            rightButton.setVisibility(GONE);
        } else {
            rightButton.setVisibility(VISIBLE);
            rightButton.setText(rightText);
        }

        // This runs applyStyle a second time, and it still comes before the attribute colours are
        // applied, so those colours win.
        setIsAppBar(isAppBar);
        if (titleBarBackground != null) {
            container.setBackground(titleBarBackground);
        }
        if (leftIcon != null) {
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its intrinsic size first.
            leftIcon.setBounds(0, 0, leftIcon.getIntrinsicWidth(), leftIcon.getIntrinsicHeight());
            leftButton.setCompoundDrawables(leftIcon, null, null, null);
        }
        leftButton.setText(leftText);
        // Example: an unset left text colour reads as 0, so the default colour from applyStyle
        // remains; any non-zero colour replaces it.
        if (leftTextColor != 0X0) {
            getLeftButton().setTextColor(leftTextColor);
        }
        if (rightTextColor != 0X0) {
            rightButton.setTextColor(rightTextColor);
            rightTextView.setTextColor(rightTextColor);
        }
        titleView.setText(titleText);
        if (titleTextSize != 0X0) {
            // The size is already in pixels, so PX avoids scaling it again. At a scale of 2, 18sp
            // is read as 36px; applying that as SP would give 72px.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (titleTextColor != 0X0) {
            titleView.setTextColor(titleTextColor);
        }
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.onLeftClick();
                }
            }
        });
        // The right button, right text, right image and right container all report through the
        // same onRightClick.
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.onRightClick();
                }
            }
        });
        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.onRightClick();
                }
            }
        });
        rightImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.onRightClick();
                }
            }
        });
        rightContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.onRightClick();
                }
            }
        });
        // The two action views call separate methods of AppBarActionListener, not
        // TitleBarClickListener.
        firstActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appBarActionListener != null) {
                    appBarActionListener.onFirstAction();
                }
            }
        });
        secondActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appBarActionListener != null) {
                    appBarActionListener.onSecondAction();
                }
            }
        });
    }

    /**
     * Sets the default text colour on the title, right text, right button and left button,
     * replaces the left drawable with the back icon, and tints the right image. Any colour or icon
     * set before a later call is overwritten.
     */
    protected void applyStyle(Context context, Boolean darkMode) {
        titleView.setTextColor(context.getResources().getColor(R.color.title_bar_text));
        rightTextView.setTextColor(context.getResources().getColor(R.color.title_bar_text));
        rightButton.setTextColor(context.getResources().getColor(R.color.title_bar_text));
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_back, null);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        leftButton.setCompoundDrawables(drawable, null, null, null);
        leftButton.setTextColor(context.getResources().getColor(R.color.title_bar_text));
        ColorStateList csl = ContextCompat.getColorStateList(context, R.color.title_bar_text);
        ImageViewCompat.setImageTintList(rightImageView, csl);
    }


    /**
     * Returns an empty string rather than null when the title view or its text is missing.
     */
    public String getTitle() {
        if (titleView != null && titleView.getText() != null) {
            return titleView.getText().toString();
        }
        return "";
    }

    /**
     * 设置是不是AppBar
     */
    public void setIsAppBar(boolean isAppBar) {
        // In app-bar mode the right button, right text and right image are hidden, so right clicks
        // can then come only from the right container.
        this.isAppBar = isAppBar;
        if (isAppBar) {
            rightButton.setVisibility(GONE);
            rightImageView.setVisibility(GONE);
            rightTextView.setVisibility(GONE);
            appBarLayout.setVisibility(View.VISIBLE);
            // The cast needs the title view to sit in a RelativeLayout; any other parent makes it
            // throw ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            // Reserves 96 dp, converted to pixels, on each side of the title.
            params.leftMargin = DensityUtil.dp2px(getContext(), 96);
            params.rightMargin = DensityUtil.dp2px(getContext(), 96);
            titleView.setLayoutParams(params);

        } else {
            appBarLayout.setVisibility(GONE);
        }
        // The style is reapplied on every call, so colours or a left icon set earlier revert to
        // the defaults.
        applyStyle(getContext(), isAppBar);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * 设置占位view高度
     */
    public void setViewHeight(int height) {
        // Inside this class LayoutParams is LinearLayout.LayoutParams: full width and the given
        // pixel height. Any earlier margins or weight on the placeholder are replaced.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        heightView.setLayoutParams(params);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public RelativeLayout getRightContainer() {
        return rightContainer;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public TextView getRightText() {
        return rightTextView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 设置标题栏按钮的点击监听
     */
    public void setTitleBarClick(TitleBarClickListener listener) {
        // Replaces any previous listener; passing null makes the left and right clicks do nothing.
        titleBarClickListener = listener;
    }

    public void setAppBarActionListener(AppBarActionListener listener) {
        appBarActionListener = listener;
    }

    /**
     * 设置TitleBar的背景图片
     */
    public void setTitleBackground(Drawable drawable) {
        // Same target as the tb_title_bar_background attribute, so a call replaces the background
        // set from XML.
        container.setBackground(drawable);
    }


    /**
     * Callback for the left button and the right-side views.
     */
    public interface TitleBarClickListener {
        /**
         * 左点击
         */
         void onLeftClick();

        /**
         * 右点击
         */
         void onRightClick();
    }


    /**
     * Callback for the two app-bar action views; each view calls its own method.
     */
    public interface AppBarActionListener {
        void onFirstAction();
        void onSecondAction();
    }
}
