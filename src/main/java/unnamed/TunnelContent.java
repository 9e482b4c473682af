package unnamed;

import java.util.List;

/**
 * Deferred FeaturedBillboard call built from captured arguments; both variants make the same call.
 */
public final class TunnelContent implements fq2 {

	public final byte variant;
	public final List items;
	public final int count;
	public final rp2 primary;
	public final rp2 secondary;
	public final boolean enabled;
	public final pp2 onClick;
	public final String title;
	public final p05 modifier;
	public final short changedFlags;
	public final short defaultFlags;
	public final SignInState state;
	public final rp2 tertiary;
	public final String subtitle;
	public final pp2 onDismiss;

	public TunnelContent(List list, int i, rp2 function1, rp2 function12, rp2 function13, boolean z, pp2 function0, String str, String str2, pp2 function02, SignInState signInState, p05 modifier, int i2, int i3, byte b) {
		this.variant = b;
		this.items = list;
		this.count = i;
		this.primary = function1;
		this.secondary = function12;
		this.tertiary = function13;
		this.enabled = z;
		this.onClick = function0;
		this.title = str;
		this.subtitle = str2;
		this.onDismiss = function02;
		this.state = signInState;
		this.modifier = modifier;
		// Both flag sets are narrowed to short, so only their low 16 bits are kept.
		this.changedFlags = (short) i2;
		this.defaultFlags = (short) i3;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		uz0 composer = (uz0) obj;
		int intValue = ((Integer) obj2).intValue();
		aj8 unit = aj8.a;
		short s = this.changedFlags;
		switch (this.variant) {
			case 0:
				// The low bit is ORed into the stored changed flags before they are passed on,
				// e.g. 6 becomes 7.
				BillboardUiKt.FeaturedBillboard(this.items, this.count, this.primary, this.secondary, this.tertiary, this.enabled, this.onClick, this.title, this.subtitle, this.onDismiss, this.state, this.modifier, composer, bn2.b0(s | 1), this.defaultFlags);
				return unit;
			default:
				BillboardUiKt.FeaturedBillboard(this.items, this.count, this.primary, this.secondary, this.tertiary, this.enabled, this.onClick, this.title, this.subtitle, this.onDismiss, this.state, this.modifier, composer, bn2.b0(s | 1), this.defaultFlags);
				return unit;
		}
	}
}
