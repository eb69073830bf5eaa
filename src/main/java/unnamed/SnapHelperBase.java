/*
 * Snaps a RecyclerView to an item after flings and after scrolling stops, while subclasses decide
 * which item and how far through three abstract methods. attachToRecyclerView registers a scroll
 * listener and this object as the fling listener. A fast fling goes through snapFromFling, which
 * picks a target position and starts a smooth scroller; its onTargetFound asks
 * calculateDistanceToFinalSnap for the final correction. When scrolling settles to idle,
 * snapToTargetExistingView moves the current snap view into place.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SnapHelperBase extends RecyclerView.OnFlingListener {
    /**
     * 绑定的 RecyclerView
     */
    public RecyclerView recyclerView;
    //支持屏幕滚动的辅助类
    public Scroller scroller;
    //滚动监听
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Any real movement sets this flag and idle clears it, so an idle state reached without
        // scrolling does not trigger a snap.
        public boolean scrolled = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                // The snap scroll itself ends in idle again, but the second pass finds a zero
                // distance and stops, so this does not loop.
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }
        }
    };

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }

        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }

        final int minFlingVelocity = recyclerView.getMinFlingVelocity();
        // Returning true consumes the fling. When neither axis exceeds the minimum velocity, or
        // snapFromFling finds no target, false lets RecyclerView fling normally.
        return (Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity)
                && snapFromFling(layoutManager, velocityX, velocityY);
    }

    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        // Attaching to the same view again is a no-op, and passing null detaches from the current
        // one.
        if (this.recyclerView == recyclerView) {
            return; // nothing to do
        }
        if (this.recyclerView != null) {
            destroyCallbacks();
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            // setupCallbacks throws if the new RecyclerView already has a fling listener, and in
            // that case the scroller is never created.
            setupCallbacks();
            scroller = new Scroller(this.recyclerView.getContext(),
                    new DecelerateInterpolator());
            // Aligns whatever is showing right away, without waiting for a scroll.
            snapToTargetExistingView();
        }
    }

    public abstract int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView);

    @Nullable
    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    public abstract int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                               int velocityY);

    /**
     * Needs an attached view, because the scroller is created only in attachToRecyclerView. Runs
     * an unbounded fling from the origin and returns where it would end as {x, y}.
     */
    public int[] calculateScrollDistance(int velocityX, int velocityY) {
        int[] outDist = new int[2];
        scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        outDist[0] = scroller.getFinalX();
        outDist[1] = scroller.getFinalY();
        return outDist;
    }

    /**
     * 创建滚动
     * @param layoutManager the RecyclerView.LayoutManager to create the scroller for
     * @return the new scroller or {@literal null} if the layout manager provides no scroll vectors
     */
    @Nullable
    public RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        return this.createSmoothScroller(layoutManager);
    }

    @Nullable
    @Deprecated
    @SuppressWarnings("deprecation")
    public LinearSmoothScroller createSmoothScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {

                // This is the helper's own field, which attachToRecyclerView(null) clears while a
                // smooth scroll may still be running.
                if (recyclerView == null) {
                    // The associated RecyclerView has been removed so there is no action to take.
                    return;
                }
                int[] snapDistances = SnapHelperBase.this.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                // The time depends on the larger of the two axis distances; a zero distance gives
                // no time, and then the action is left unchanged.
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel: at 160 dpi it is 0.625 ms, so a 400 px linear
                // scroll takes about 250 ms.
                return 100f / displayMetrics.densityDpi;
            }
        };
    }

    public final void destroyCallbacks() {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.setOnFlingListener(null);
    }

    public final void setupCallbacks() throws IllegalStateException {
        // A RecyclerView holds only one OnFlingListener, so attaching where another is already set
        // throws instead of replacing it.
        if (recyclerView.getOnFlingListener() != null) {
            throw new IllegalStateException("An instance of OnFlingListener already set.");
        }
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setOnFlingListener(this);
    }

    public final boolean snapFromFling(@NonNull RecyclerView.LayoutManager layoutManager, int velocityX,
                                  int velocityY) {
        // A layout manager without scroll vectors cannot drive a smooth scroller to a position, so
        // such flings are left to RecyclerView.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }

        final RecyclerView.SmoothScroller smoothScroller = createScroller(layoutManager);
        if (smoothScroller == null) {
            return false;
        }

        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        // NO_POSITION from the subclass means there is no snap target, and false hands the fling
        // back to RecyclerView.
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
        return true;
    }


    public void snapToTargetExistingView() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // Scrolls only when the view is off by a non-zero distance.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
        }
    }
}
