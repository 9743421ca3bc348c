/*
 * A FrameLayout whose three constructors chain, passing null attributes and then style 0 to the
 * framework constructor, so it can be built from code or from XML.
 */
package com.solrolix.ui.home.activity.dpj;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class My_FrameLayout extends FrameLayout {

    private Context context;
    private int height;
    private float down_Y;

    public My_FrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public My_FrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public My_FrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
