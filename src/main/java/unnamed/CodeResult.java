package unnamed;

/**
 * An outcome that ErrorResult (a failure with its code) stands for; named apart from kotlin.Result,
 * which the Kotlin files of this package use.
 */
public interface CodeResult {
}
