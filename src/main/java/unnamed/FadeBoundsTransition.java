package unnamed;

import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionSet;

public class FadeBoundsTransition extends TransitionSet {

    public FadeBoundsTransition() {
        super();
        addTransitions();

    }

    /**
     * The set holds the fade out first, the bounds change second and the fade in last.
     */
    public final void addTransitions() {
        setOrdering(ORDERING_SEQUENTIAL);

        addTransition(new Fade(Fade.OUT));
        addTransition(new ChangeBounds());
        addTransition(new Fade(Fade.IN));
    }

}
