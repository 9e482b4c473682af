/*
 * Six shared preset instances, each holding three three-element float arrays. The constructor
 * fills in defaults, and the static block then overwrites selected slots for each preset. Each
 * preset pairs one of three secondaryRange settings with one of two primaryRange settings; accent
 * keeps its defaults in all six. The array references are final, but any holder of a preset can
 * still write their elements.
 */
package unnamed;

public final class Palette {
   /**
    * Initialized at its declaration, so it already exists when the static block below reads it.
    */
   public static final Palette standard = new Palette();
   public static final Palette vivid;
   public static final Palette muted;
   public static final Palette warm;
   public static final Palette cool;
   public static final Palette subdued;
   public final float[] primaryRange = new float[3];
   public final float[] secondaryRange = new float[3];
   public final float[] accent = new float[3];

   static {
      Palette palette = standard;
      // Only slots 0 and 1 are set here, so standard's secondaryRange is {0.55, 0.74, 1.0} and its
      // primaryRange is {0.35, 1.0, 1.0}.
      float[] range = palette.secondaryRange;
      range[0] = 0.55F;
      range[1] = 0.74F;
      range = palette.primaryRange;
      range[0] = 0.35F;
      range[1] = 1.0F;
      palette = new Palette();
      vivid = palette;
      range = palette.secondaryRange;
      range[0] = 0.3F;
      range[1] = 0.5F;
      range[2] = 0.7F;
      range = palette.primaryRange;
      range[0] = 0.35F;
      range[1] = 1.0F;
      palette = new Palette();
      muted = palette;
      // Slot 0 keeps its default of 0.0, so muted's secondaryRange is {0.0, 0.26, 0.45}.
      range = palette.secondaryRange;
      range[1] = 0.26F;
      range[2] = 0.45F;
      range = palette.primaryRange;
      range[0] = 0.35F;
      range[1] = 1.0F;
      palette = new Palette();
      warm = palette;
      range = palette.secondaryRange;
      range[0] = 0.55F;
      range[1] = 0.74F;
      range = palette.primaryRange;
      // Slot 0 stays 0.0, so warm, cool and subdued share the primaryRange {0.0, 0.3, 0.4}.
      range[1] = 0.3F;
      range[2] = 0.4F;
      palette = new Palette();
      cool = palette;
      range = palette.secondaryRange;
      range[0] = 0.3F;
      range[1] = 0.5F;
      range[2] = 0.7F;
      range = palette.primaryRange;
      range[1] = 0.3F;
      range[2] = 0.4F;
      palette = new Palette();
      subdued = palette;
      range = palette.secondaryRange;
      range[1] = 0.26F;
      range[2] = 0.45F;
      range = palette.primaryRange;
      range[1] = 0.3F;
      range[2] = 0.4F;
   }

   /**
    * Both ranges start as {0.0, 0.5, 1.0} and accent as {0.24, 0.52, 0.24}. The static block
    * depends on these values for every slot it skips.
    */
   public Palette() {
      float[] primary = this.primaryRange;
      float[] secondary = this.secondaryRange;
      float[] accentValues = this.accent;
      primary[0] = 0.0F;
      primary[1] = 0.5F;
      primary[2] = 1.0F;
      secondary[0] = 0.0F;
      secondary[1] = 0.5F;
      secondary[2] = 1.0F;
      accentValues[0] = 0.24F;
      accentValues[1] = 0.52F;
      accentValues[2] = 0.24F;
   }
}
