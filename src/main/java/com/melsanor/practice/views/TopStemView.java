/*
 * Stem header built in code rather than from a layout. The top row has the path on the left,
 * taking all spare width, and the index on the right; the stem text sits below.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melsanor.practice.R;

import unnamed.DimenUtil;
import unnamed.StemTextHelper;

/**
 * 题干区：题目路径、题号（第几题/共几题），下面是题干
 */
public class TopStemView extends LinearLayout {
    public TextView pathView;
    public TextView indexView;
    public TextView stemTextView;

    public TopStemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout head = new LinearLayout(context);
        pathView = new TextView(context);
        pathView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
        // Width 0 with weight 1 makes the path fill what the index leaves, so a long path cannot
        // push the index off the row.
        head.addView(pathView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        indexView = new TextView(context);
        indexView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        head.addView(indexView);
        addView(head);
        stemTextView = new TextView(context);
        stemTextView.setPadding(0, DimenUtil.dpToPx(context, 12), 0, 0);
        addView(stemTextView);
    }

    public void setQuestionPath(String path) {
        pathView.setText(path);
    }

    public void setQuestionIndex(int index, int count) {
        // Arguments are shown as given, so (3, 10) shows 3/10; the caller must pass a 1-based
        // number.
        indexView.setText(index + "/" + count);
    }

    public void setQuestionStem(CharSequence stem) {
        StemTextHelper.showText(getContext(), stemTextView, stem, true);
    }
}
