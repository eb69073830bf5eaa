/*
 * Checks CourseRefreshObserver against a lifecycle driven by hand, with a callback that only
 * counts refreshes. The Rx schedulers are swapped so io work runs inline and computation timing
 * follows a TestScheduler that the test advances itself. The event sequence shows that a refresh
 * fires on start, is throttled within a second, stays silent while stopped, and no longer fires
 * after destroy. resetRx restores the default scheduler handlers so later tests are unaffected.
 */
package com.melsanor.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class CourseRefreshObserverTest {
    private int refreshes;

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void refreshesOnlyWhileStartedAndAtMostOnceASecond() {
        TestScheduler clock = new TestScheduler();
        // Trampoline runs io work on the calling thread at once, so refreshes changes before the
        // next assertion.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Throttle timing rides on the computation scheduler, so time only moves when
        // advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Minimal owner that exposes a LifecycleRegistry, so events can be fired directly with
        // handleLifecycleEvent.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.addObserver(new CourseRefreshObserver(() -> refreshes++));

        // Created but not yet started, so no refresh happens.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, refreshes);

        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes);

        // A stop and a start within the same second tick again, but the tick is throttled.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes);

        // Advancing one second closes the throttle window. The start held back earlier then goes
        // through as the second refresh.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(2, refreshes);

        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // While stopped, a full minute of scheduler time and two minutes of looper time bring no
        // refresh.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(2, refreshes);

        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // A start fired after ON_DESTROY brings no refresh either; the count stays at 2.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(2, refreshes);
    }
}
