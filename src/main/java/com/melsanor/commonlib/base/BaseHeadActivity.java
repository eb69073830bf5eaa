/*
 * A base activity with a title bar. The content from getLayoutId is inflated into head_content
 * inside a load-state wrapper, and then the title is set from getHeadTitle. An audio observer is
 * created, registered with the lifecycle and given this activity as its listener. All the audio
 * callbacks here are empty, so subclasses override only the ones they need. setAudioItems and
 * playWithIndex forward to that observer.
 */
package com.melsanor.commonlib.base;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.kingja.loadsir.core.LoadService;
import com.melsanor.commonlib.R;
import com.melsanor.commonlib.audio.AudioItem;
import com.melsanor.commonlib.audio.AudioLifecycleObserver;

import java.util.List;

import unnamed.AudioEventListener;
import unnamed.LoadErrorConverter;

/**
 * 带标题栏的页面：标题栏下方为 getLayoutId() 的内容，内容外层为加载状态；音频播放栏由
 * AudioLifecycleObserver 管理，播放事件回调到本页面
 */
public abstract class BaseHeadActivity extends BaseActivity implements AudioEventListener {
    public LoadService<Integer> mActivityLoadService;
    public TextView headTitleView;
    public AudioLifecycleObserver audioLifecycleObserver;

    public abstract int getLayoutId();

    public abstract String getHeadTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout; from here the observer follows this activity's lifecycle and
        // reports to it.
        audioLifecycleObserver = new AudioLifecycleObserver(this);
        audioLifecycleObserver.addListener(this);
        getLifecycle().addObserver(audioLifecycleObserver);
        setContentView(R.layout.activity_base_head);
        findViewById(R.id.head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewGroup container = findViewById(R.id.head_content);
        // Inflated against the container for its layout params but not attached, because the load
        // wrapper is added in its place.
        View content = getLayoutInflater().inflate(getLayoutId(), container, false);
        // A retry in the wrapper calls onReloadData.
        mActivityLoadService = new LoadService<>(content, LoadErrorConverter::layoutOf, v -> onReloadData());
        container.addView(mActivityLoadService.getLoadLayout());
        // Subclasses get the raw content view, not the wrapper, to find their own children.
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
        // Null until onCreate has built the wrapper.
        if (mActivityLoadService != null) {
            mActivityLoadService.showSuccess();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置播放列表
     *
     * @param start 是否立即播放
     */
    public void setAudioItems(List<AudioItem> items, int index, boolean start) {
        // Passed on unchanged; the observer decides what index and start mean.
        audioLifecycleObserver.setAudioItems(items, index, start);
    }

    public void playWithIndex(int index) {
        audioLifecycleObserver.selectItem(index);
    }

    /**
     * The audio callbacks from here on do nothing unless a subclass overrides them.
     */
    @Override
    public void onAudioClose() {
    }

    @Override
    public void onAudioEnd() {
    }

    @Override
    public void onAudioError(int errorCode, String errorMsg) throws RemoteException {
    }

    @Override
    public void onAudioItemChanged(AudioItem audioItem, int index) throws RemoteException {
    }

    @Override
    public void onAudioPlayingChanged(AudioItem audioItem, int index, boolean isPlaying) throws RemoteException {
    }

    @Override
    public void onAudioProgressChanged(long progress, long duration) {
    }

    @Override
    public void onAudioScrollChanged(boolean isScrolledOut) {
    }

    @Override
    public void onAudioSpeedChanged(float speed) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
