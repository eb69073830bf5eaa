/*
 * Returns StateHolder.DEFAULT as the default state; attachState and detachState do nothing with
 * the state given.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class StateAccess {

    @NonNull
    public static StateHolder getDefaultState() {
        return StateHolder.DEFAULT;
    }

    public static void attachState(@NonNull StateHolder state) {
    }

    public static void detachState(@NonNull StateHolder state) {
    }
}
