/*
 * Both constructors forward to FlowLayout, one for creating it in code and one for inflating it
 * from XML with attributes.
 */
package com.solrolix.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签流式布局：与 FlowLayout 相同，子控件从左到右排列，放不下时换行
 */
public class BaseFlowLayout extends FlowLayout {

    public BaseFlowLayout(Context context) {
        super(context);
    }

    public BaseFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
