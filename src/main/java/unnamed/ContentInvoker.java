package unnamed;

/**
 * Captures every argument for PlaybackUi.renderItem and replays them on invoke.
 */
public final class ContentInvoker implements SuspendFunction2 {
   public final Radius textStyle;
   public final MutableFlag shape;
   public final boolean singleLine;
   public final long startOffset;
   public final long endOffset;
   public final Modifier2 colors;
   public final Callback onClick;
   public final UnaryCallback onIconClick;
   public final UnaryCallback onLongClick;
   public final Callback trailingContent;
   public final Callback leadingContent;
   public final Callback supportingContent;
   public final Callback headline;
   public final Callback overlineContent;
   public final Callback placeholder;
   public final boolean primaryFlag;

   /**
    * The flags argument does not reach the render call; invoke always passes updateChangedFlags(1)
    * instead of the caller's changed value.
    */
   public ContentInvoker(Radius textStyle, MutableFlag shape, boolean singleLine, long startOffset, long endOffset, Modifier2 colors, Callback onClick, UnaryCallback onIconClick, UnaryCallback onLongClick, Callback trailingContent, Callback leadingContent, Callback supportingContent, Callback headline, Callback overlineContent, Callback placeholder, boolean primaryFlag, int flags) {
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
      // Argument order must match renderItem's parameters exactly. Neighbours share types
      // (Callback, UnaryCallback, long), so a swap still compiles.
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
         Changed.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}
