package unnamed;

import java.util.List;

public interface ValueMapper extends Disposable2 {
    /**
     * The function is passed first and the value second.
     */
    List mapValue(SuspendFunction2 function, Object value);
}
