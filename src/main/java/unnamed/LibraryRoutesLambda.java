package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * The app body of SwitchLambda (moved out of it: the library bodies there stay a library copy): adds the my_list and
 * downloads destinations to the navigation graph. Same case number.
 */
public final class LibraryRoutesLambda implements Function0 {

    public final byte $caseIndex;

    public final Object captured;

    public LibraryRoutesLambda(Object obj, byte id) {
        $caseIndex = id;
        captured = obj;
    }

    @Override
    public final Object invoke() {
        byte caseIndex = this.$caseIndex;
        Object captured = this.captured;
        switch (caseIndex) {
            case 0:
                {
                    NavScope scope = (NavBuilder) captured;
                    scope.addDestination(new ScreenLambda((byte) 5), "my_list");
                    scope.addDestination(new ScreenLambda((byte) 6), "downloads");
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalArgumentException("LibraryRoutesLambda case " + caseIndex);
        }
    }
}
