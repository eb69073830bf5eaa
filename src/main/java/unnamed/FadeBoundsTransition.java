package unnamed;

public class FadeBoundsTransition extends TransitionGroup {

    public FadeBoundsTransition() {
        super();
        addDefaultExtractors();

    }

    /**
     * The group holds the fade with 2 first, the bounds change second and the fade with 1 last.
     */
    public final void addDefaultExtractors() {
        setOrdering(1);

        addTransition(new FadeTransition(2));
        addTransition(new BoundsTransition());
        addTransition(new FadeTransition(1));
    }

}
