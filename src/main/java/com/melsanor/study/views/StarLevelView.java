/*
 * A row of MAX_LEVEL fixed-size star images, where the first level stars are drawn filled and the
 * rest empty. The constructor creates the image views once, and setLevel only swaps their
 * drawables, so it relies on those children staying at indices 0 to 4.
 */
package com.melsanor.study.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsanor.study.R;

import unnamed.DimenUtil;

/**
 * 星级：五颗星中点亮 level 颗
 */
public class StarLevelView extends LinearLayout {
    public static final int MAX_LEVEL = 5;

    public StarLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each star is a 12 dp square with a 2 dp gap after it, converted for the device density.
        int size = DimenUtil.dpToPx(context, 12);
        for (int i = 0; i < MAX_LEVEL; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = DimenUtil.dpToPx(context, 2);
            addView(new ImageView(context), params);
        }
        setLevel(0);
    }

    public void setLevel(int level) {
        // Level 3 fills indices 0 to 2; 0 or less leaves all stars empty, and anything above 5
        // fills all five.
        for (int i = 0; i < MAX_LEVEL; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < level
                    ? R.drawable.discover_star_filled : R.drawable.discover_star_empty);
        }
    }
}
