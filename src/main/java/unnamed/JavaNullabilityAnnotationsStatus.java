/*
 * Value object holding a report level before and after an optional since-version. Equality,
 * hashing and text are built from all three fields. The two-argument constructor uses one level
 * for both sides.
 */
package unnamed;

public final class JavaNullabilityAnnotationsStatus {
    /**
     * Flags 6 has the bit with value 2 set, so DEFAULT is STRICT on both sides with since-version
     * 1.0.0.
     */
    public static final JavaNullabilityAnnotationsStatus DEFAULT = new JavaNullabilityAnnotationsStatus(yo6.STRICT, 6);
    public final yo6 reportLevelAfter;
    public final yo6 reportLevelBefore;
    public final u64 sinceVersion;

    public JavaNullabilityAnnotationsStatus(yo6 reportLevelBefore, u64 sinceVersion, yo6 reportLevelAfter) {
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JavaNullabilityAnnotationsStatus)) {
            return false;
        }
        JavaNullabilityAnnotationsStatus otherStatus = (JavaNullabilityAnnotationsStatus) other;
        // Levels are compared by reference, and the versions through vj3.m.
        return this.reportLevelBefore == otherStatus.reportLevelBefore && vj3.m(this.sinceVersion, otherStatus.sinceVersion) && this.reportLevelAfter == otherStatus.reportLevelAfter;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.reportLevelBefore.hashCode() * 31;
        u64 version = this.sinceVersion;
        // A null version adds 0; otherwise its field o is used. The result is (before * 31 + o) *
        // 31 + after.
        return this.reportLevelAfter.hashCode() + ((hashCode + (version == null ? 0 : version.o)) * 31);
    }

    @Override
    public final String toString() {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ')';
    }

    // Bit 1 of flags selects a default since-version of 1.0.0.
    public JavaNullabilityAnnotationsStatus(yo6 reportLevel, int flags) {
        // For example, flags 2 or 6 give version 1.0.0, while 0 or 4 give null.
        this(reportLevel, (flags & 2) != 0 ? new u64(1, 0, 0) : null, reportLevel);
    }
}
