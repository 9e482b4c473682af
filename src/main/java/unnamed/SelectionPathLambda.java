/*
 * The kind byte selects one of two bodies for start and end. Kind 0 builds the text-selection path
 * between the two offsets and hands it to the captured sink. Any other kind places the captured
 * target at x start and y end.
 */
package unnamed;

import android.graphics.Path;

public final class SelectionPathLambda implements Function1Like {

	public final byte kind;
    public final int start;
    public final int end;
	public final Object target;

    public SelectionPathLambda(final Object target, final int start, final int end, final byte kind) {
		this.kind = kind;
		this.target = target;
        this.start = start;
        this.end = end;
	}

	@Override
	public final Object invoke(final Object arg) {
		final byte kind = this.kind;
		final Object input = arg;
		final Object unit = Unit.a;
		final int endIndex = this.end;
		final int startIndex = this.start;
		final Object target = this.target;
		switch (kind) {
			case 0:
				TextMeasure textMeasure = (TextMeasure) input;
				LayoutSink layoutSink = (LayoutSink) target;
				TextLayoutState state = textMeasure.a;
				// Both offsets go through textMeasure.d before the range check, so the check runs
				// on the mapped values, not on the raw fields.
				int start = textMeasure.d(startIndex);
				int end = textMeasure.d(endIndex);
				CharSequence seq = state.e;
				// The mapped range must satisfy 0 <= start <= end <= text length. Otherwise
				// Preconditions.a gets a message naming both values and the length.
				if (start < 0 || start > end || end > seq.length()) {
					int len2 = seq.length();
					Preconditions.a(StringBuilders.s(start, "start(", ") or end(", end, ") is out of range [0..").append(len2).append("], or start > end!").toString());
				}
				Path p = new Path();
				TextLayoutResult result = state.d;
				result.f.getSelectionPath(start, end, p);
				// Shift the path by the layout's vertical offset.
				int v = result.h;
				if (v != 0 && !p.isEmpty()) {
					p.offset(0.0F, v);
				}
				LayoutSink sink = new LayoutSink(p);
				float h = textMeasure.f;
				// Packs x 0 into the high 32 bits and height h into the low 32 bits, using the raw
				// float bits.
				sink.i(((long) Float.floatToRawIntBits(0f)) << 32 | ((long) Float.floatToRawIntBits(h)) & 4294967295L);
				LayoutSink.a(layoutSink, sink);
				return unit;
			default:
				Placer.i((Placer) input, (DrawTarget) target, startIndex, endIndex);
				return unit;
		}
	}
}
