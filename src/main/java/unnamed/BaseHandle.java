package unnamed;

/**
 * Empty abstract subtype that adds nothing to BaseViewModel.
 */
public abstract class BaseHandle extends BaseViewModel {
}
