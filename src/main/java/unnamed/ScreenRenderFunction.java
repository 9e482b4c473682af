package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/**
 * Calls renderer inside one layout node. kind picks the measure policy, the modifier and how
 * renderer is called; kinds 0 and 1 run the same code, and any kind above 2 takes the default
 * branch.
 */
public final class ScreenRenderFunction implements Function2 {
  public final byte kind;
  public final fy0 renderer;

  public ScreenRenderFunction(fy0 renderer, byte kind) {
    this.kind = kind;
    this.renderer = renderer;
  }

  @Override // unnamed.fq2
  public final Object invoke(Object composerArg, Object changedArg) {
    byte kind = this.kind;
    qv0 columnScope = ColumnScopeInstance.INSTANCE;
    Unit unit = Unit.INSTANCE;
    Function0 nodeFactory = y84.d0;
    m05 modifier = Modifier.Companion;
    fy0 renderer = this.renderer;
    switch (kind) {
      case 0: {
        Composer composerInterface = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Renders unless the low two bits of changed are exactly 2. For example, 6 skips, while 3
        // renders and passes forceFlag 1.
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerInterface;
        // When R returns false, U is called instead and no node is opened.
        if (composer.R(forceFlag, shouldRender)) {
          ov0 measurePolicy = mv0.a(es6.c, su6.z, composer, 0);
          int keyHash = es6.m0(composer);
          nr5 localMap = composer.l();
          Modifier materialized = o59.H(composer, modifier);
          mz0.d.getClass();
          composer.d0();
          // S picks the path: a new node is built from nodeFactory, otherwise m0 keeps the current
          // one.
          if (composer.S) {
            composer.k(nodeFactory);
          } else {
            composer.m0();
          }
          sm2.P(composer, su6.I, measurePolicy);
          sm2.P(composer, su6.H, localMap);
          ku setKeyHash = su6.J;
          // The key hash is written only for a new node or when the stored value differs from
          // keyHash.
          if (composer.S || !vj3.m(composer.O(), keyHash)) {
            j56.y(keyHash, composer, keyHash, setKeyHash);
          }
          sm2.P(composer, su6.G, materialized);
          // In column kinds renderer receives columnScope and 6. Kinds 2 and above call it without
          // a scope and pass 0.
          renderer.invoke(columnScope, composer, Integer.valueOf(6));
          // Closes the node opened by d0, so it must stay on every rendering path.
          composer.p(true);
        } else {
          composer.U();
        }
        return unit;
      }
      case 1: {
        Composer composerInterface = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerInterface;
        if (composer.R(forceFlag, shouldRender)) {
          ov0 measurePolicy = mv0.a(es6.c, su6.z, composer, 0);
          int keyHash = es6.m0(composer);
          nr5 localMap = composer.l();
          Modifier materialized = o59.H(composer, modifier);
          mz0.d.getClass();
          composer.d0();
          if (composer.S) {
            composer.k(nodeFactory);
          } else {
            composer.m0();
          }
          sm2.P(composer, su6.I, measurePolicy);
          sm2.P(composer, su6.H, localMap);
          ku setKeyHash = su6.J;
          if (composer.S || !vj3.m(composer.O(), keyHash)) {
            j56.y(keyHash, composer, keyHash, setKeyHash);
          }
          sm2.P(composer, su6.G, materialized);
          renderer.invoke(columnScope, composer, Integer.valueOf(6));
          composer.p(true);
        } else {
          composer.U();
        }
        return unit;
      }
      case 2: {
        Composer composerInterface = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerInterface;
        if (composer.R(forceFlag, shouldRender)) {
          // Kind 2 is the only kind that wraps the modifier with gt6.a and es6.H0 before
          // materializing.
          Modifier padded = es6.H0(gt6.a(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 0.0F, 10);
          cw4 measurePolicy = sb0.c(su6.n, false);
          int keyHash = es6.m0(composer);
          nr5 localMap = composer.l();
          Modifier materialized = o59.H(composer, padded);
          mz0.d.getClass();
          composer.d0();
          if (composer.S) {
            composer.k(nodeFactory);
          } else {
            composer.m0();
          }
          sm2.P(composer, su6.I, measurePolicy);
          sm2.P(composer, su6.H, localMap);
          ku setKeyHash = su6.J;
          if (composer.S || !vj3.m(composer.O(), keyHash)) {
            j56.y(keyHash, composer, keyHash, setKeyHash);
          }
          sm2.P(composer, su6.G, materialized);
          renderer.invoke(composer, Integer.valueOf(0));
          composer.p(true);
        } else {
          composer.U();
        }
        return unit;
      }
      default: {
        Composer composerInterface = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerInterface;
        if (composer.R(forceFlag, shouldRender)) {
          cw4 measurePolicy = sb0.c(su6.n, false);
          int keyHash = es6.m0(composer);
          nr5 localMap = composer.l();
          Modifier materialized = o59.H(composer, modifier);
          mz0.d.getClass();
          composer.d0();
          if (composer.S) {
            composer.k(nodeFactory);
          } else {
            composer.m0();
          }
          sm2.P(composer, su6.I, measurePolicy);
          sm2.P(composer, su6.H, localMap);
          ku setKeyHash = su6.J;
          if (composer.S || !vj3.m(composer.O(), keyHash)) {
            j56.y(keyHash, composer, keyHash, setKeyHash);
          }
          sm2.P(composer, su6.G, materialized);
          renderer.invoke(composer, Integer.valueOf(0));
          composer.p(true);
        } else {
          composer.U();
        }
        return unit;
      }
    }
  }
}
