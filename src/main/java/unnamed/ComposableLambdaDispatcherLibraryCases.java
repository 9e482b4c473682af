package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Case 12 of ComposableLambdaDispatcher, moved out of it: compose-foundation's default decorationBox of BasicTextField,
 * { innerTextField -> innerTextField() } (ComposableSingletons$BasicTextFieldKt lambda$759698998 and its siblings:
 * changedInstance(content) ? 4 : 2 when ($changed & 6) == 0, skip at ($changed & 0x13) == 18, content($changed & 0xe)).
 */
public final class ComposableLambdaDispatcherLibraryCases implements Function3 {
   public final byte kind;

   public ComposableLambdaDispatcherLibraryCases(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Function2 content = (Function2) first;
      Composer $composer = (Composer) second;
      int $changed = (Integer) third;
      // content is a composable taking the composer and flags; null content throws
      // NullPointerException here.
      content.getClass();
      // When bits 1 and 2 are both clear, the caller left content's state unknown, so it is
      // compared now: 4 means changed, 2 means unchanged.
      if (($changed & 6) == 0) {
         $changed |= ((ComposerImpl) $composer).changed(content) ? 4 : 2;
      }

      // Skipping needs exactly 0x12 under mask 0x13: bit 0x10 from the caller, the unchanged
      // mark 2 for content, and bit 0 clear. For example, 0x10 with unchanged content
      // becomes 0x12, which equals 18 and may skip; 0x10 with changed content becomes 0x14,
      // masks to 0x10 and composes.
      boolean changed = ($changed & 0x13) != 18;
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute(changed, $changed & 1)) {
         // Only bits 1 to 3 (0xe), which carry content's state, are forwarded to content;
         // the other bits belong to this lambda.
         content.invoke(composer, $changed & 0xe);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
