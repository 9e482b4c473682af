/*
 * Carries every input for one text layout as a value with field-by-field equality. equals compares
 * all ten fields, so two inputs match only when text, style, placeholders, line and overflow
 * settings, density, direction, font resolver and packed constraints all agree. hashCode folds the
 * same fields into one number. toString renders overflow and constraints through helpers instead
 * of as raw numbers.
 */
package unnamed;

import java.util.List;

public final class TextLayoutInput {
    public final AnnotatedText text;
    public final SizeSpec style;
    public final List placeholders;
    public final int maxLines;
    public final boolean softWrap;
    /**
     * overflow is an int code that toString renders through Changed.overflowName.
     */
    public final int overflow;
    public final DensityConverter density;
    public final TextDirection layoutDirection;
    public final Constraints fontFamilyResolver;
    /**
     * Constraints are packed into one long, compared through PackedConstraints.areEqual and
     * printed through PackedConstraints.asString.
     */
    public final long constraints;

    public TextLayoutInput(AnnotatedText text, SizeSpec style, List placeholders, int maxLines, boolean softWrap, int overflow, DensityConverter density, TextDirection layoutDirection, Constraints fontFamilyResolver, long constraints) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
    }

    public final DensityConverter getDensity() {
        return this.density;
    }

    public final SizeSpec getStyle() {
        return this.style;
    }

    public final AnnotatedText getText() {
        return this.text;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextLayoutInput) {
                TextLayoutInput that = (TextLayoutInput)other;
                // layoutDirection is compared with ==, so only the identical instance counts as
                // equal.
                if (ObjectUtils.areEqual(this.text, that.text) && ObjectUtils.areEqual(this.style, that.style) && ObjectUtils.areEqual(this.placeholders, that.placeholders) && this.maxLines == that.maxLines && this.softWrap == that.softWrap && this.overflow == that.overflow && ObjectUtils.areEqual(this.density, that.density) && this.layoutDirection == that.layoutDirection && ObjectUtils.areEqual(this.fontFamilyResolver, that.fontFamilyResolver) && PackedConstraints.areEqual(this.constraints, that.constraints)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // The running value starts as text.hashCode() * 31. The helper calls fold in style,
        // placeholders, maxLines, softWrap and overflow, then each later field is added and the
        // sum multiplied by 31.
        int hash = this.text.hashCode() * 31;
        int withSoftWrap = MessageBuilder.hashBoolean((ListHashing.hashList(MessageBuilder.hashObject(this.style, hash, 31), 31, this.placeholders) + this.maxLines) * 31, 31, this.softWrap);
        int withOverflow = Preconditions3.hashInt(this.overflow, withSoftWrap, 31);
        int withDensity = (this.density.hashCode() + withOverflow) * 31;
        int withDirection = (this.layoutDirection.hashCode() + withDensity) * 31;
        int withResolver = (this.fontFamilyResolver.hashCode() + withDirection) * 31;
        // Constraints are added last with no multiply. Long.hashCode folds the high and low
        // halves, so constraints 1L on a running value of 62 gives 63.
        return Long.hashCode(this.constraints) + withResolver;
    }

    public final String toString() {
        return "TextLayoutInput(text=" + this.text + ", style=" + this.style + ", placeholders=" + this.placeholders + ", maxLines=" + this.maxLines + ", softWrap=" + this.softWrap + ", overflow=" + Changed.overflowName(this.overflow) + ", density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", fontFamilyResolver=" + this.fontFamilyResolver + ", constraints=" + PackedConstraints.asString(this.constraints) + ")";
    }

    // Same input without placeholders.
    public TextLayoutInput(AnnotatedText text, SizeSpec style, int maxLines, boolean softWrap, int overflow, DensityConverter density, TextDirection layoutDirection, Constraints fontFamilyResolver, long constraints) {
        // EmptyItemList.INSTANCE keeps placeholders non-null for equals, hashCode and toString.
        this(text, style, EmptyItemList.INSTANCE, maxLines, softWrap, overflow, density, layoutDirection, fontFamilyResolver, constraints);
    }
}
