package com.app.haitiandictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A tile that is always as tall as it is wide. */
public class CustomSquareLayout extends RelativeLayout {

    public CustomSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec, so a tile 300 px wide is measured 300 px
        // tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
