package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import unnamed.FlutterEngineHandle;

/**
 * Stand-in for Flutter's FlutterActivity: the Flutter engine and its renderer are not rebuilt. In
 * onCreate it makes a stand-in engine and hands it to configureFlutterEngine; in place of the Dart
 * UI it shows one line of text. It is a LifecycleOwner whose lifecycle follows the activity's.
 */
public class FlutterActivity extends Activity implements LifecycleOwner {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public FlutterEngineHandle flutterEngine;

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public Context getContext() {
        return this;
    }

    public void configureFlutterEngine(@NonNull FlutterEngineHandle flutterEngine) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView dartView = new TextView(this);
        dartView.setGravity(Gravity.CENTER);
        dartView.setText("Flutter home (stand-in: no Dart UI is rendered here)");
        setContentView(dartView);
        // configureFlutterEngine receives a FlutterEngineHandle made here, in place of the
        // FlutterEngine that the real FlutterActivity passes.
        flutterEngine = new FlutterEngineHandle();
        configureFlutterEngine(flutterEngine);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
