/*
 * A base fragment that wraps the subclass's view in a load-state layout whose retry calls
 * onReloadData. Once the view exists, initView and then initData run in that order.
 * onReloadSuccess switches the wrapper back to the content, and showToast does nothing while the
 * fragment has no context.
 */
package com.melsanor.commonlib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.kingja.loadsir.core.LoadService;

import unnamed.LoadErrorConverter;

/**
 * 页面片段：inflateView 的视图外层为加载状态，视图创建后依次 initView、initData
 */
public abstract class BaseFragment extends Fragment {
    public LoadService<Integer> mFragmentLoadService;

    public abstract View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(inflater, container, savedInstanceState);
        // The wrapper, not the subclass's view, becomes the fragment's root; retry clicks in it
        // reach onReloadData.
        mFragmentLoadService = new LoadService<>(view, LoadErrorConverter::layoutOf, v -> onReloadData());
        return mFragmentLoadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before data is loaded into them.
        initView();
        initData();
    }

    /**
     * 加载失败后点击重试
     */
    public void onReloadData() {
    }

    public void onReloadSuccess() {
        // Null until onCreateView has run.
        if (mFragmentLoadService != null) {
            mFragmentLoadService.showSuccess();
        }
    }

    public void showToast(String msg) {
        // getContext() is null once the fragment is detached, so a late toast is dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
