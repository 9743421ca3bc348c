package com.solrolix.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 内嵌列表的滚动容器
 */
public class NoConfilictScrollView extends ScrollView {

    public NoConfilictScrollView(Context context) {
        super(context);
    }

    public NoConfilictScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoConfilictScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
