/*
 * Vertical layout that splits its height by weight between the stem view and every other child,
 * and changes the split when answering starts or ends.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 上下两部分：上面是题干（setTopView 给出），下面是作答区；作答时题干让出空间
 */
public class DragView extends LinearLayout {
    // 题干所占高度的比例
    public static final float NORMAL_RATIO = 0.5f;
    public static final float EDIT_RATIO = 0.25f;

    public View topView;
    public float topRatio = NORMAL_RATIO;

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTopView(View view) {
        topView = view;
        applyRatio();
    }

    public void enterEditMode() {
        topRatio = EDIT_RATIO;
        applyRatio();
    }

    public void exitEditMode() {
        topRatio = NORMAL_RATIO;
        applyRatio();
    }

    private void applyRatio() {
        // Until setTopView is called nothing is weighted, and children added later keep their own
        // params until the next call.
        if (topView == null) {
            return;
        }
        // 按权重分高度：题干 topRatio，其余给下面的作答区
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.height = 0;
            // Height 0 lets the weights alone decide. With one other child the split is 0.5/0.5,
            // and in edit mode 0.25/0.75; each extra child also gets 1 - topRatio, which shrinks
            // the stem's share.
            params.weight = child == topView ? topRatio : 1 - topRatio;
            child.setLayoutParams(params);
        }
    }
}
