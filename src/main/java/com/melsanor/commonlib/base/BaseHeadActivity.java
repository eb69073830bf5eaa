package com.melsanor.commonlib.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.kingja.loadsir.core.LoadService;
import com.melsanor.commonlib.R;

import unnamed.LoadErrorConverter;

/**
 * 带标题栏的页面：标题栏下方为 getLayoutId() 的内容，内容外层为加载状态
 */
public abstract class BaseHeadActivity extends BaseActivity {
    public LoadService<Integer> mActivityLoadService;
    public TextView headTitleView;

    public abstract int getLayoutId();

    public abstract String getHeadTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_head);
        findViewById(R.id.head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewGroup container = findViewById(R.id.head_content);
        View content = getLayoutInflater().inflate(getLayoutId(), container, false);
        mActivityLoadService = new LoadService<>(content, LoadErrorConverter::layoutOf, v -> onReloadData());
        container.addView(mActivityLoadService.getLoadLayout());
        onContentCreated(content);
        // The title is read after the content, which may decide it.
        headTitleView = findViewById(R.id.head_title);
        headTitleView.setText(getHeadTitle());
    }

    public void onContentCreated(View content) {
    }

    /**
     * 加载失败后点击重试
     */
    public void onReloadData() {
    }

    public void onReloadSuccess() {
        if (mActivityLoadService != null) {
            mActivityLoadService.showSuccess();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
