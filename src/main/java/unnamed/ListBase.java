package unnamed;

/** Base of the list's items; LabelValue (a label with its count) is one. */
public abstract class ListBase {
}
