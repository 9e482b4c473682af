/*
 * Immutable value holding five packed color longs for a context menu: background, text and icon,
 * plus the text and icon colors used when disabled. equals and hashCode both cover all five
 * fields, so two instances with the same colors match as keys. toString formats each color through
 * Color2.format.
 */
package unnamed;

public final class ContextMenuColors {
  public final long backgroundColor;
  public final long textColor;
  public final long iconColor;
  public final long disabledTextColor;
  public final long disabledIconColor;

  public ContextMenuColors(
      long backgroundColor,
      long textColor,
      long iconColor,
      long disabledTextColor,
      long disabledIconColor) {
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.iconColor = iconColor;
    this.disabledTextColor = disabledTextColor;
    this.disabledIconColor = disabledIconColor;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || !(other instanceof ContextMenuColors)) return false;
    ContextMenuColors u = (ContextMenuColors) other;
    int i = Color2.marker;
    // Compares each pair with LongEquality.equal, field by field in declaration order, and stops
    // at the first mismatch.
    return LongEquality.equal(this.backgroundColor, u.backgroundColor)
        && LongEquality.equal(this.textColor, u.textColor)
        && LongEquality.equal(this.iconColor, u.iconColor)
        && LongEquality.equal(this.disabledTextColor, u.disabledTextColor)
        && LongEquality.equal(this.disabledIconColor, u.disabledIconColor);
  }

  @Override
  public final int hashCode() {
    int i = Color2.marker;
    // Folds in declaration order: the background hash times 31 is mixed with textColor, then
    // iconColor, then disabledTextColor, each step through Preconditions3.hashMix with 31. The
    // hash of disabledIconColor is added last.
    return Long.hashCode(this.disabledIconColor)
        + Preconditions3.hashMix(
            Preconditions3.hashMix(
                Preconditions3.hashMix(
                    Long.hashCode(this.backgroundColor) * 31,
                    31,
                    this.textColor),
                31,
                this.iconColor),
            31,
            this.disabledTextColor);
  }

  @Override
  public final String toString() {
    String bg = Color2.format(this.backgroundColor);
    String txt = Color2.format(this.textColor);
    String icon = Color2.format(this.iconColor);
    String dt = Color2.format(this.disabledTextColor);
    String di = Color2.format(this.disabledIconColor);
    // The output reads ContextMenuColors(backgroundColor=…, textColor=…, iconColor=…,
    // disabledTextColor=…, disabledIconColor=…), built over three chained helper calls.
    StringBuilder sb = StringBuilders.builderOf("ContextMenuColors(backgroundColor=", bg, ", textColor=", txt, ", iconColor=");
    StringBuilders.appendFour(sb, icon, ", disabledTextColor=", dt, ", disabledIconColor=");
    return StringBuilders.appendAndBuild(sb, di, ")");
  }
}
