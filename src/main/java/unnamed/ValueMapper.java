/*
 * Contract for turning a value into a list with a two-argument function. It also inherits
 * everything Disposable2 declares.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

public interface ValueMapper extends Disposable2 {
    List mapValue(Function2 function, Object value);
}
