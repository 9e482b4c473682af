/*
 * Abstract ViewModel base that adds no members, for subclasses to extend.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public abstract class BaseHandle extends ViewModel {
}
