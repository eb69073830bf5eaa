/*
 * Singleton provider whose a() returns the array from eh0.o() and whose b() passes itself, the Uri
 * and the map to cf0.a.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsProvider implements df0 {
    public static final DefaultExtractorsProvider INSTANCE = new DefaultExtractorsProvider();

    @Override
    public final ye0[] a() {
        return eh0.o();
    }

    @Override
    public ye0[] b(Uri uri, Map map) {
        return cf0.a(this, uri, map);
    }
}
