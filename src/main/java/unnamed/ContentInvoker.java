/*
 * Stores the arguments of one PlaybackUi.renderItem call so that the call can be repeated later.
 * The constructor captures sixteen values, and invoke replays them in the same order with the
 * composer it receives, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Implements Function2 so it can be passed on as a two-argument callback that takes a composer and
 * a changed-flags value.
 */
public final class ContentInvoker implements Function2 {
   public final Radius textStyle;
   public final MutableFlag shape;
   public final boolean singleLine;
   public final long startOffset;
   public final long endOffset;
   public final Modifier2 colors;
   public final Function0 onClick;
   public final UnaryCallback onIconClick;
   public final UnaryCallback onLongClick;
   public final Function0 trailingContent;
   public final Function0 leadingContent;
   public final Function0 supportingContent;
   public final Function0 headline;
   public final Function0 overlineContent;
   public final Function0 placeholder;
   public final boolean primaryFlag;

   public ContentInvoker(Radius textStyle, MutableFlag shape, boolean singleLine, long startOffset, long endOffset, Modifier2 colors, Function0 onClick, UnaryCallback onIconClick, UnaryCallback onLongClick, Function0 trailingContent, Function0 leadingContent, Function0 supportingContent, Function0 headline, Function0 overlineContent, Function0 placeholder, boolean primaryFlag, int flags) {
      this.textStyle = textStyle;
      this.shape = shape;
      this.singleLine = singleLine;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.colors = colors;
      this.onClick = onClick;
      this.onIconClick = onIconClick;
      this.onLongClick = onLongClick;
      this.trailingContent = trailingContent;
      this.leadingContent = leadingContent;
      this.supportingContent = supportingContent;
      this.headline = headline;
      this.overlineContent = overlineContent;
      this.placeholder = placeholder;
      this.primaryFlag = primaryFlag;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The argument order must match renderItem's parameter list exactly. Seven Function0 values,
      // two UnaryCallbacks, two longs and two booleans sit near each other, so a swap among them
      // would still compile and pass the wrong value. The flag word always comes from
      // updateChangedFlags(1) rather than from the changed argument.
      PlaybackUi.renderItem(
         this.textStyle,
         this.shape,
         this.singleLine,
         this.startOffset,
         this.endOffset,
         this.colors,
         this.onClick,
         this.onIconClick,
         this.onLongClick,
         this.trailingContent,
         this.leadingContent,
         this.supportingContent,
         this.headline,
         this.overlineContent,
         this.placeholder,
         this.primaryFlag,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      // Unit is returned because the Function2 contract needs an Object result.
      return Unit.INSTANCE;
   }
}
