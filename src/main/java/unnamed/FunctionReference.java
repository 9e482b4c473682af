/*
 * Passes one settings value to the matching setter of the view model held as the reference's
 * receiver. The receiver is cast to BackfillDependencies and the argument to the type the chosen
 * setter takes. The setter's result is returned unchanged as the function's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound one-argument reference to a setter of the settings view model (viewModel::setBackgroundPlay
 * and the like) that a settings row calls with its new value (PlayerSettingsScreen); {@link #kind}
 * selects the setter. Each setter returns the Job that writes the value.
 */
public final class FunctionReference extends FunctionReferenceImpl implements Function1 {
   /**
    * Chooses the setter. Values 2 to 25 are handled, and any other value, including 0 and 1,
    * throws.
    */
   public final byte kind;

   public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      // A receiver of another type fails here with ClassCastException before any kind is checked.
      BackfillDependencies viewModel = (BackfillDependencies) this.receiver;
      switch (this.kind) {
         case 2:
            // The Boolean kinds are 2, 3, 6 to 11 and 24. A row that passes a value of another
            // type makes the cast throw ClassCastException.
            return viewModel.setTunnelingEnabled((Boolean) value);
         case 3:
            return viewModel.setFrameRateMatching((Boolean) value);
         case 4:
            return viewModel.setVideoDecoderMode((String) value);
         case 5:
            // The row passes the code alone; the setter's apply flag keeps its default (true).
            return viewModel.setAppLanguage((String) value, true);
         case 6:
            return viewModel.setShowLiveTvTab((Boolean) value);
         case 7:
            return viewModel.setShowAdultContent((Boolean) value);
         case 8:
            return viewModel.setAutoplayNext((Boolean) value);
         case 9:
            return viewModel.setAutoplayPreviews((Boolean) value);
         case 10:
            return viewModel.setPreferLanguageStreams((Boolean) value);
         case 11:
            return viewModel.setBackgroundPlay((Boolean) value);
         case 12:
            return viewModel.setDefaultPlayer((String) value);
         case 13:
            // The Integer kinds are 13 to 15, 18, 19, 22, 23 and 25, so the subtitle colors 18, 19
            // and 25 travel as Integer like the sizes and seconds.
            return viewModel.setSeekStepSeconds((Integer) value);
         case 14:
            return viewModel.setNextPopupSeconds((Integer) value);
         case 15:
            return viewModel.setAutoplayCountdownSeconds((Integer) value);
         case 16:
            return viewModel.setAudioPreferredLanguage((String) value);
         case 17:
            return viewModel.setAudioSecondaryLanguage((String) value);
         case 18:
            return viewModel.setSubtitleBackgroundColor((Integer) value);
         case 19:
            return viewModel.setSubtitleOutlineColor((Integer) value);
         case 20:
            return viewModel.setSubtitleLanguage((String) value);
         case 21:
            return viewModel.setSubtitleSecondaryLanguage((String) value);
         case 22:
            return viewModel.setSubtitleTextSizePercent((Integer) value);
         case 23:
            return viewModel.setSubtitleVerticalOffsetPercent((Integer) value);
         case 24:
            return viewModel.setSubtitleBold((Boolean) value);
         case 25:
            return viewModel.setSubtitleTextColor((Integer) value);
         default:
            // Reaching here means the reference was built with an unsupported kind; the message
            // carries it, for example "kind 1".
            throw new IllegalArgumentException("kind " + this.kind);
      }
   }
}
