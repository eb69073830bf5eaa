/*
 * Gives each overridden vg.f callback an empty body, so an instance ignores those notifications
 * from its vg source.
 */
package unnamed;

public class EmptyLifecycleListener implements vg.f {
    @Override
    public void a(vg source) {

    }

    @Override
    public void b(vg source) {

    }

    @Override
    public void d(vg source) {

    }

    @Override
    public void e(vg source) {

    }
}
