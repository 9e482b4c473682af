package unnamed;

public final class SeverityComparable implements Comparable {

    /**
     * source is not kept, so every instance is alike.
     */
    public SeverityComparable(DiagnosticSource source) {}

    // Every instance has ERROR severity, so all instances compare as equal.
    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        ((SeverityComparable) other).getClass();
        // The cast above still throws for null or a foreign type.
        DiagnosticLevel severity = DiagnosticLevel.ERROR;
        return severity.compareTo(severity);
    }
}
