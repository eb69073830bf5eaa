/*
 * Null-tolerant checks on collections, where null counts the same as an empty collection for
 * emptiness.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Two nulls are equal; otherwise the collections' own equals decides, element by element for
     * lists.
     */
    public static boolean isEqual(Collection<?> first, Collection<?> second) {
        // Emptiness and equality differ here: isEqual(null, emptyList) is false even though both
        // count as empty.
        return Objects.equals(first, second);
    }
}
