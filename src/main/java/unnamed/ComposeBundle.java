/*
 * Immutable triple of primary, secondary and tertiary styles, stored exactly as passed with no
 * checks.
 */
package unnamed;

public final class ComposeBundle {
    public final PrimaryStyle primary;
    public final SecondaryStyle secondary;
    public final TertiaryStyle tertiary;

    public ComposeBundle(PrimaryStyle onNavigatePrimary, SecondaryStyle onNavigateSecondary, TertiaryStyle onNavigateTertiary) {
        primary = onNavigatePrimary;
        secondary = onNavigateSecondary;
        tertiary = onNavigateTertiary;
    }

}
