package unnamed;

import com.norteren.doevstream.MainActivity;

/**
 * Composable content chosen by variant: 0 runs ServiceChecker.check around variant 1, 1 wraps
 * variant 2 in a surface, 2 builds the auth-driven screen, and any other value renders
 * ContentScreen.
 */
public final class ActivityContent implements fq2 {

	public final byte variant;
	public final MainActivity activity;

	// The int overload always selects the root content variant.
	public ActivityContent(MainActivity mainActivity, int i) {
		this.variant = 3;
		this.activity = mainActivity;
	}

	public ActivityContent(MainActivity mainActivity, byte b) {
		this.variant = b;
		this.activity = mainActivity;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		MainActivity mainActivity = this.activity;
		aj8 unit = aj8.a;
		switch (this.variant) {
			case 0:
				uz0 composer = (uz0) obj;
				int intValue = ((Integer) obj2).intValue();
				int i = MainActivity.INITIAL_VALUE;
				if (((zr2) composer).R(intValue & 1, (intValue & 3) != 2)) {
					UiState uiState = (UiState) mainActivity.viewModelLazy.getValue();
					// Variant 1 becomes the content handed to ServiceChecker.check, so drawing
					// variant 0 always leads to 1 and then 2.
					ActivityContent activityContent = new ActivityContent(mainActivity, (byte) 1);
					ServiceChecker.check(mainActivity, uiState, vv4.t0(-2116723317, activityContent, (zr2) composer), (zr2) composer, 448);
				} else {
					((zr2) composer).U();
				}
				return unit;
			case 1:
				uz0 composer2 = (uz0) obj;
				int intValue2 = ((Integer) obj2).intValue();
				int i2 = MainActivity.INITIAL_VALUE;
				zr2 composerImpl = (zr2) composer2;
				if (composerImpl.R(intValue2 & 1, (intValue2 & 3) != 2)) {
					ActivityContent activityContent2 = new ActivityContent(mainActivity, (byte) 2);
					Surfaces.surface(vv4.t0(1660616941, activityContent2, composerImpl), composerImpl, 6);
				} else {
					composerImpl.U();
				}
				return unit;
			case 2:
				uz0 composer3 = (uz0) obj;
				int intValue3 = ((Integer) obj2).intValue();
				int i3 = MainActivity.INITIAL_VALUE;
				zr2 composerImpl2 = (zr2) composer3;
				if (composerImpl2.R(intValue3 & 1, (intValue3 & 3) != 2)) {
					pr8 local = yp4.a(composerImpl2);
					// With no store owner this branch fails and returns null instead of the unit
					// value.
					if (local != null) {
						lr8 rememberHolder = sm2.M(qr8.d(local), composerImpl2);
						ba1 extrasOf = qr8.c(local);
						o55 createValue = PairUtils.createValue(((AuthViewModel3) jr8.d(vk6.a.b(AuthViewModel3.class), local, null, rememberHolder, extrasOf, composerImpl2)).sessionState, composerImpl2);
						Object rememberedValue = composerImpl2.O();
						oi7 obj5 = sz0.a;
						// The sentinel comparison makes the ByteSource be created once and then
						// reused on later passes.
						if (rememberedValue == obj5) {
							rememberedValue = new ByteSource((byte) 1);
							composerImpl2.j0(rememberedValue);
						}
						o55 mutableState = (o55) pm2.I(new Object[0], (pp2) rememberedValue, composerImpl2, 48);
						AuthState authState = (AuthState) createValue.getValue();
						// The non-short-circuit | runs both checks every time, so each state
						// object's slot is always visited.
						boolean changed = composerImpl2.f(createValue) | composerImpl2.f(mutableState);
						Object rememberedValue2 = composerImpl2.O();
						// The ScopeEffect is rebuilt when either state object changes; otherwise
						// the remembered one is kept.
						if (changed || rememberedValue2 == obj5) {
							rememberedValue2 = new ScopeEffect(createValue, mutableState, null, (byte) 1);
							composerImpl2.j0(rememberedValue2);
						}
						AuthClients.observe(composerImpl2, (fq2) rememberedValue2, authState);
						Sentinel.DEFAULT.apply(composerImpl2, 6);
						// Only a SignedInState counts as signed in; every other AuthState yields
						// false for applyState and rememberState.
						boolean z = ((AuthState) createValue.getValue()) instanceof SignedInState;
						ScaffoldDefaults scaffoldDefaults2 = ScaffoldDefaults.INSTANCE;
						scaffoldDefaults2.applyState(z, composerImpl2, 48);
						boolean rememberState = ScaffoldDefaults.rememberState(z, composerImpl2);
						AuthContent authContent = new AuthContent(rememberState, mainActivity, createValue, mutableState, (byte) 5);
						scaffoldDefaults2.layout(vv4.t0(-1929629652, authContent, composerImpl2), composerImpl2, 438);
						PairUtils.show(BaseCallbacks.DEFAULT, composerImpl2, 6);
					} else {
						Assertions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
						return null;
					}
				} else {
					composerImpl2.U();
				}
				return unit;
			default:
				uz0 composer4 = (uz0) obj;
				((Integer) obj2).intValue();
				int i4 = MainActivity.INITIAL_VALUE;
				mainActivity.ContentScreen(composer4, bn2.b0(1));
				return unit;
		}
	}
}
