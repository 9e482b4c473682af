// Stand-in for a start hook (Bootstrap.init(), the first call of DoevStreamApp.onCreate) whose body
// the first commit doesn't hold; it does nothing.
package unnamed;

public final class Bootstrap {
    private Bootstrap() {
    }

    public static void init() {
    }
}
