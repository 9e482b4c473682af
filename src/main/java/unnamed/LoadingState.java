package unnamed;

/** A playlist's load state: Loading (the playlist being read) or FailedResult (why it failed). */
public interface LoadingState {
}
