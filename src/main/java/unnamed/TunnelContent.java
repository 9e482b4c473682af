/*
 * Holds every argument of one FeaturedBillboard call and replays that call when the composer
 * invokes it as a Function2. The constructor stores the values and invoke passes them through
 * unchanged, except that the stored changed flags get bit 1 set. Both switch branches make the
 * same call, so variant does not change what is drawn. The incoming int from the composer is read
 * but not used.
 */
package unnamed;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TunnelContent implements Function2 {

	public final byte variant;
	public final List items;
	public final int count;
	public final Function1 primary;
	public final Function1 secondary;
	public final boolean enabled;
	public final Function0 onClick;
	public final String title;
	public final Modifier modifier;
	public final short changedFlags;
	public final short defaultFlags;
	public final LazyListState state;
	public final Function1 tertiary;
	public final String subtitle;
	public final Function0 onDismiss;

	/**
	 * Constructor order differs from the field order: function13 becomes tertiary, str becomes
	 * title, str2 becomes subtitle, and the second Function0 becomes onDismiss.
	 */
	public TunnelContent(List list, int i, Function1 function1, Function1 function12, Function1 function13, boolean z, Function0 function0, String str, String str2, Function0 function02, LazyListState signInState, Modifier modifier, int i2, int i3, byte b) {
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
		// Only the low 16 bits of each int flag set are kept.
		this.changedFlags = (short) i2;
		this.defaultFlags = (short) i3;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int intValue = ((Integer) obj2).intValue();
		Unit unit = Unit.INSTANCE;
		short s = this.changedFlags;
		switch (this.variant) {
			case 0:
				BillboardUiKt.FeaturedBillboard(this.items, this.count, this.primary, this.secondary, this.tertiary, this.enabled, this.onClick, this.title, this.subtitle, this.onDismiss, this.state, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(s | 1), this.defaultFlags);
				return unit;
			default:
				BillboardUiKt.FeaturedBillboard(this.items, this.count, this.primary, this.secondary, this.tertiary, this.enabled, this.onClick, this.title, this.subtitle, this.onDismiss, this.state, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(s | 1), this.defaultFlags);
				return unit;
		}
	}
}
