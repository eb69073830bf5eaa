/*
 * Wraps a Backend chosen by platform version, BackendV28 on API 28 and above and BackendLegacy
 * below, and passes both the same three arguments. Equality and hash code delegate to that
 * backend.
 */
package unnamed;

import android.os.Build;

public final class VersionedHandle {
    // 代理
    public Backend impl;

    public VersionedHandle(String taskId, int capacity, int times) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            impl = new BackendV28(taskId, capacity, times);
        } else {
            impl = new BackendLegacy(taskId, capacity, times);
        }
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionedHandle)) {
            return false;
        } else {
            return this.impl.equals(((VersionedHandle) obj).impl);
        }
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }
}
