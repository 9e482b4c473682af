/*
 * Sets the composing region of an edit state from two offsets. It first clears any existing
 * composition, then clamps both offsets into the text. Equality and hashing use only start and
 * end.
 */
package unnamed;

public final class SetComposingRegionCommand implements ResultListener {

	public final int start;
	public final int end;

	public SetComposingRegionCommand(final int start, final int end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public final void onResult(final ResultState state) {
		int hasComposition;
		if (state.composingStart != -1) {
			hasComposition = 1;
		} else {
			hasComposition = 0;
		}
		Text text = state.text;
		if (hasComposition != 0) {
			// The old composition is cleared first, so if the clamped offsets are equal the state
			// ends with no composition.
			state.composingStart = -1;
			state.composingEnd = -1;
		}
		int start = StringResources.clamp(this.start, 0, text.length());
		int end = StringResources.clamp(this.end, 0, text.length());
		// Reversed offsets are swapped. For example, with text length 5, start 8 and end 2 clamp
		// to 5 and 2, and the region becomes 2 to 5.
		if (start != end) {
			if (start < end) {
				state.setComposing(start, end);
			} else {
				state.setComposing(end, start);
			}
		}
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SetComposingRegionCommand)) {
			return false;
		}
		SetComposingRegionCommand command = (SetComposingRegionCommand) other;
		if (this.start != command.start) {
			return false;
		}
		return this.end == command.end;
	}

	@Override
	public final int hashCode() {
		return this.start * 31 + this.end;
	}

	@Override
	public final String toString() {
		return StringBuilders.j(this.start, "SetComposingRegionCommand(start=", ", end=", this.end, ")");
	}
}
