/*
 * Makes one boolean parcelable, with equality by value and a creator object built from the shared
 * ParcelCreator with code 14.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable3 extends BaseSerializer {
   public static final Parcelable.Creator<BooleanParcelable3> CREATOR = new ParcelCreator((byte)14);
   public final boolean value;

   public BooleanParcelable3(boolean value) {
      // Boxing through Boolean.valueOf and auto-unboxing back leaves the stored value equal to the
      // argument.
      this.value = Boolean.valueOf(value);
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof BooleanParcelable3)) {
         return false;
      } else {
         BooleanParcelable3 that = (BooleanParcelable3)other;
         return this.value == that.value;
      }
   }

   @Override
   public int hashCode() {
      // Hashes a one-element array, giving 31 + 1231 = 1262 for true and 31 + 1237 = 1268 for
      // false.
      return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Opens a header, writes field 1 with size 4, writes the value as the int 1 or 0, then
      // closes the header.
      int header = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.writeFieldHeader(parcel, 1, 4);
      boolean current = this.value;
      byte encoded;
      if (current) {
         encoded = 1;
      } else {
         encoded = 0;
      }

      parcel.writeInt(encoded);
      ParcelWriter.finishHeader(parcel, header);
   }
}
