/*
 * Inflates widget_title into this RelativeLayout, keeps references to its back, title, right-text
 * and right-image views, and exposes setters for each view's text, color, visibility and click
 * handling. The back view finishes the hosting Activity when clicked. Callers add click behaviour
 * for the two right-hand controls through the two small listener interfaces.
 */
package com.solrolix.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolix.R;

/**
 * 标题栏：左侧返回（关闭所在页面），中间标题，右侧文字按钮和图片按钮（默认隐藏）
 */
public class TitleWidget extends RelativeLayout {

    private TextView backView;
    private TextView titleView;
    private TextView rightTextView;
    private ImageButton rightButton;

    public TitleWidget(Context context) {
        this(context, null);
    }

    public TitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing attachToRoot true makes the inflated views children of this widget, which is why
        // findViewById on this view finds them below.
        LayoutInflater.from(context).inflate(R.layout.widget_title, this, true);
        // A background set in XML wins; white is used only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.white));
        }
        // These ids must exist in widget_title with these view types, or the casts or the
        // setOnClickListener call below fail during construction.
        backView = (TextView) findViewById(R.id.title_widget_back);
        titleView = (TextView) findViewById(R.id.title_widget_title);
        rightTextView = (TextView) findViewById(R.id.title_widget_right_text);
        rightButton = (ImageButton) findViewById(R.id.title_widget_right_button);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only runs when the widget's context is an Activity itself; for any
                // other context a back click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Takes a color value, not a resource id; the same holds for setTextButtonColor.
     */
    public void setTitleBackground(int colorValue) {
        setBackgroundColor(colorValue);
    }

    public void setBackVisibility(int visibility) {
        backView.setVisibility(visibility);
    }

    public void setTextButtonVisibility(int visibility) {
        rightTextView.setVisibility(visibility);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setTextButtonColor(int colorValue) {
        rightTextView.setTextColor(colorValue);
    }

    /**
     * The listener is captured as given and called on each click, so a null listener throws only
     * once the text is tapped.
     */
    public void setTextButtonListener(final OnTextButtonClickListener listener) {
        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTextButtonClick(v);
            }
        });
    }

    public void setRightButtonVisibility(int visibility) {
        rightButton.setVisibility(visibility);
    }

    public void setRightButtonBackground(int drawableRes) {
        rightButton.setBackgroundResource(drawableRes);
    }

    /**
     * Replaces any earlier click handler on the right image button; the button's visibility is set
     * separately through setRightButtonVisibility.
     */
    public void setJumpListener(final OnJumpListener listener) {
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onJump(v);
            }
        });
    }

    public interface OnTextButtonClickListener {
        void onTextButtonClick(View v);
    }

    public interface OnJumpListener {
        void onJump(View v);
    }
}
