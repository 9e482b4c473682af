package unnamed;

/**
 * Calls ThemeLayout.render again with the captured arguments each time the composer invokes it.
 */
public final class ParamBinder implements Lambda2 {
   public final float $bottomPadding;
   public final Lambda1 $drivers;
   public final Modifier3 $modifier;
   public final boolean $selected;
   public final ThemeConfig $tabs;
   public final ShapeConfig $typography;
   public final LoginUseCase $colors;

   /**
    * The flags argument is not stored.
    */
   public ParamBinder(float bottomPadding, Lambda1 drivers, Modifier3 modifier, boolean selected, ThemeConfig tabs, ShapeConfig typography, LoginUseCase colors, int flags) {
      this.$bottomPadding = bottomPadding;
      this.$drivers = drivers;
      this.$modifier = modifier;
      this.$selected = selected;
      this.$tabs = tabs;
      this.$typography = typography;
      this.$colors = colors;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      UiComposer uiComposer = (UiComposer)composer;
      // The changed flags come fresh from ChangedFlags.update(1). The incoming changed value is
      // ignored.
      int updatedFlags = ChangedFlags.update(1);
      ThemeLayout.render(this.$bottomPadding, this.$drivers, this.$modifier, this.$selected, this.$tabs, this.$typography, this.$colors, uiComposer, updatedFlags);
      return UnitResult.INSTANCE;
   }
}
