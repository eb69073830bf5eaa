package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for LoadSir's LoadService, which no registry serves: only what the base pages call.
 * It wraps a target view in a frame. showWithConvertor shows, over the hidden target, the layout
 * that the convertor picks for a value; a click on that state view calls the reload listener, and
 * showSuccess shows the target again.
 */
public class LoadService<T> {

    /**
     * map returns a layout resource that showWithConvertor inflates directly, where LoadSir's
     * Convertor returns a Callback class. No callbacks are registered, and each call inflates a
     * fresh state view.
     */
    public interface Convertor<T> {
        /**
         * @return the layout of the state that the value names
         */
        int map(T t);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final FrameLayout loadLayout;
    private final View target;
    private final Convertor<T> convertor;
    private final OnReloadListener reloadListener;
    private View stateView;

    public LoadService(View target, Convertor<T> convertor, OnReloadListener reloadListener) {
        this.target = target;
        this.convertor = convertor;
        this.reloadListener = reloadListener;
        loadLayout = new FrameLayout(target.getContext());
        if (target.getLayoutParams() != null) {
            loadLayout.setLayoutParams(target.getLayoutParams());
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(loadLayout, index);
        }
        loadLayout.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public View getLoadLayout() {
        return loadLayout;
    }

    public void showWithConvertor(T t) {
        removeStateView();
        stateView = LayoutInflater.from(loadLayout.getContext()).inflate(convertor.map(t), loadLayout, false);
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onReload(v);
                }
            }
        });
        target.setVisibility(View.INVISIBLE);
        loadLayout.addView(stateView);
    }

    public void showSuccess() {
        removeStateView();
        target.setVisibility(View.VISIBLE);
    }

    private void removeStateView() {
        if (stateView != null) {
            loadLayout.removeView(stateView);
            stateView = null;
        }
    }
}
