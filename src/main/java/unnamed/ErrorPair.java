/*
 * An immutable holder of two values of any types, read back through getFirst and getSecond;
 * neither value is checked for null.
 */
package unnamed;

/**
 * An error as (code, message): the value of the view models' baseErrorLiveData.
 */
public class ErrorPair<F, S> {
    private final F first;
    private final S second;

    public ErrorPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
