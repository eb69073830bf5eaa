/*
 * Singleton provider whose a() returns the array from bi0.a() and whose b() passes itself, the Uri
 * and the map to cf0.a.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class FallbackExtractorsProvider implements df0 {
    public static final FallbackExtractorsProvider INSTANCE = new FallbackExtractorsProvider();

    @Override
    public final ye0[] a() {
        return bi0.a();
    }

    @Override
    public ye0[] b(Uri uri, Map map) {
        return cf0.a(this, uri, map);
    }
}
