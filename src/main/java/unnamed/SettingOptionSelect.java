/*
 * Click action for one option in a settings choice list. It reports the option's int value to the
 * change callback, then writes false to the given state flag.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingOptionSelect implements Function0 {
   public final byte colorClass;
   public final Object target;
   /**
    * The option's value passed to the callback, whatever the field's name says.
    */
   public final int timeFormat;
   public final Object extra;

   @Override
   public final Object invoke() {
      byte kind = this.colorClass;
      Object extra = this.extra;
      int index = this.timeFormat;
      Object target = this.target;
      // The only constructor sets kind 1, so the default branch always runs. The callback gets the
      // value before the flag is cleared.
      switch (kind) {
         default: {
            ((Function1) target).invoke(index);
            MutableState state = (MutableState) extra;
            RoundedCornerShape shape = SettingsScreens.roundedShape;
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
      }
   }


   public SettingOptionSelect(int value, Function1 onChange, MutableState state) {
      this.colorClass = 1;
      this.target = onChange;
      this.timeFormat = value;
      this.extra = state;
   }
}
