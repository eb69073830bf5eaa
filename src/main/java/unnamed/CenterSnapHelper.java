package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps so the child whose center is nearest the middle of the padded area ends up centered there.
 */
public class CenterSnapHelper extends SnapHelperBase {

    /**
     * Cached per layout manager; rebuilt by the getter when a different layout manager is passed
     * in.
     */
    @Nullable
    public OrientationHelper verticalHelper;

    @Nullable
    public OrientationHelper horizontalHelper;

    /**
     * Return the child view that is currently closest to the center of this parent.
     * 获得当前中心区域的view
     *
     * @param layoutManager The {@link RecyclerView.LayoutManager} associated with the attached
     *                      {@link RecyclerView}.
     * @param helper        The relevant {@link OrientationHelper} for the attached {@link RecyclerView}'s layout
     *                      manager.
     * @return the child view that is currently closest to the center of this parent.
     */
    @Nullable
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        // Middle of the area inside padding, e.g. start padding 16 and total space 400 give 216.
        final int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        // Starts at the largest int so the first child always becomes the closest.
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child)
                    + helper.getDecoratedMeasurement(child) / 2;
            // Distance of this child's decorated center from the container center; with the strict
            // compare below, the earlier child wins a tie.
            int absDistance = Math.abs(childCenter - center);

            /** if child center is closer than previous closest, set it as closest  **/
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    /**
     * Vertical is checked first, so a manager that scrolls both ways snaps on the vertical axis
     * only.
     */
    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        //查找中心的view
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    /**
     * Returns {dx, dy} in pixels that move targetView's center onto the container center; an axis
     * the manager can't scroll gets 0.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView,
                    getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * Positive when the child's center lies past the container center, e.g. a child at 300 with
     * size 100 (center 350) against a center of 216 gives 134.
     */
    public final int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager,
                                      @NonNull View targetView, OrientationHelper helper) {
        final int childCenter = helper.getDecoratedStart(targetView)
                + helper.getDecoratedMeasurement(targetView) / 2;
        final int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        return childCenter - containerCenter;
    }

    /**
     * 用于检测滚动的方向，从而得出目标位置
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                      int velocityY) {
        // The direction toward the last item is needed to sign the offset; without a vector
        // provider no target is chosen.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        // This is the view nearest the center, not the first view; the fling offset is added to
        // its adapter position.
        View currentFirstView = findSnapView(layoutManager);
        if (currentFirstView == null) {
            return RecyclerView.NO_POSITION;
        }

        int currentFirstPosition = layoutManager.getPosition(currentFirstView);
        if (currentFirstPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // A negative component toward the last item means positions grow against the axis, so the
        // offset is negated.
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            // cannot get a vector for the given position.
            return RecyclerView.NO_POSITION;
        }

        int distanceToScroll = 0;
        //水平方向上的距离
        if (layoutManager.canScrollHorizontally()) {
            distanceToScroll = estimateNextPositionDiffForFling(layoutManager,
                    getHorizontalHelper(layoutManager), velocityX, 0);
            if (vectorForEnd.x < 0) {
                distanceToScroll = -distanceToScroll;
            }
        }

        // When both axes scroll, this vertical estimate replaces the horizontal one.
        if (layoutManager.canScrollVertically()) {
            distanceToScroll = estimateNextPositionDiffForFling(layoutManager,
                    getVerticalHelper(layoutManager), 0, velocityY);
            if (vectorForEnd.y < 0) {
                distanceToScroll = -distanceToScroll;
            }
        }

        // A fling that covers less than half an item rounds to 0 and yields NO_POSITION.
        if (distanceToScroll == 0) {
            return RecyclerView.NO_POSITION;
        }

        // Clamped to [0, itemCount - 1], e.g. centered position 2 with offset -5 gives 0.
        int targetPos = currentFirstPosition + distanceToScroll;
        if (targetPos < 0) {
            targetPos = 0;
        }
        if (targetPos >= itemCount) {
            targetPos = itemCount - 1;
        }
        return targetPos;
    }

    /**
     * Computes an estimation for the number of views that will contribute to the scroll
     * required to move the layout to proper offset.
     * <p>
     * This method is used to know how far we are judging by the velocity.
     * </p>
     */
    public final int estimateNextPositionDiffForFling(RecyclerView.LayoutManager layoutManager,
                                                      OrientationHelper helper,
                                                      int velocityX,
                                                      int velocityY) {
        // Velocity becomes a pixel distance and then an item count using the average item size.
        // The axis with the larger magnitude decides, e.g. 900 px at 300 px per item gives 3.
        int[] distances = calculateScrollDistance(velocityX, velocityY);
        //计算每个view的距离
        float distancePerChild = computeDistancePerChild(layoutManager, helper);
        // Guards the division; a non-positive average gives no offset.
        if (distancePerChild <= 0) {
            return 0;
        }
        int distance =
                Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1];
        return (int) Math.round(distance / distancePerChild);
    }

    /**
     * 计算每个view距离
     * Estimate how many pixels each element in the layout will take on average.
     * <p>
     * We keep the views with the smallest and largest adapter positions and figure out
     * average pixels per element for determining the scroll.
     * </p>
     *
     * @param layoutManager The {@link RecyclerView.LayoutManager} associated with the attached
     *                      {@link RecyclerView}.
     * @param helper        The relevant {@link OrientationHelper} for the attached {@link RecyclerView}'s layout
     *                      manager.
     * @return An estimate for how many pixels each element in the layout will take, or 1 if it
     * cannot be measured.
     */
    public final float computeDistancePerChild(RecyclerView.LayoutManager layoutManager,
                                               OrientationHelper helper) {
        // Measures the span from the lowest-position to the highest-position attached child;
        // children without a position are skipped.
        View minPosView = null;
        View maxPosView = null;
        int minPos = Integer.MAX_VALUE;
        int maxPos = Integer.MIN_VALUE;
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return 1f;
        }

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int pos = layoutManager.getPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }

            //最小pos
            if (pos < minPos) {
                minPos = pos;
                minPosView = child;
            }
            //最大pos
            if (pos > maxPos) {
                maxPos = pos;
                maxPosView = child;
            }
        }
        // Every child lacked a position; 1 px per item is the fallback, as for no children or a
        // zero span.
        if (minPosView == null || maxPosView == null) {
            return 1f;
        }
        //距离
        int start = Math.min(helper.getDecoratedStart(minPosView),
                helper.getDecoratedStart(maxPosView));
        // Together with the min above, this covers both outer edges whichever of the two views
        // comes first along the axis.
        int end = Math.max(helper.getDecoratedEnd(minPosView),
                helper.getDecoratedEnd(maxPosView));
        int distance = end - start;
        if (distance == 0) {
            return 1f;
        }
        // E.g. positions 4 to 8 spanning 0 to 500 px give 500 / 5 = 100 px per item.
        return 1f * distance / ((maxPos - minPos) + 1);
    }


    @NonNull
    public final OrientationHelper getVerticalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        // Rebuilt when the layout manager changes, so a helper never measures another manager's
        // children.
        if (verticalHelper == null
                || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @NonNull
    public final OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null
                || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }


}
