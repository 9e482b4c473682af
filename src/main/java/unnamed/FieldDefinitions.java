/*
 * Builds a fixed table of saver objects in a static initializer, each pairing a save part with a
 * restore part chosen by a case byte. Most fields hold a PairedSaver with the same trailing byte
 * 24. The rest hold a NonNullPairedSaver, whose constructor takes the restore part first and the
 * save part second. The static helper resolveOrFalse lets callers store a value through a saver
 * and get Boolean.FALSE when nothing is produced.
 */
package unnamed;

public abstract class FieldDefinitions {
   public static final PairedSaver FIELD_A;
   public static final PairedSaver FIELD_B;
   public static final PairedSaver FIELD_C;
   public static final PairedSaver FIELD_D;
   public static final PairedSaver FIELD_E;
   public static final PairedSaver FIELD_F;
   public static final PairedSaver FIELD_G;
   public static final PairedSaver FIELD_H;
   public static final PairedSaver FIELD_I;
   public static final PairedSaver FIELD_J;
   public static final PairedSaver FIELD_K;
   public static final PairedSaver FIELD_L;
   public static final PairedSaver FIELD_M;
   public static final PairedSaver FIELD_N;
   public static final PairedSaver FIELD_O;
   public static final NonNullPairedSaver FIELD_P;
   public static final NonNullPairedSaver FIELD_Q;
   public static final NonNullPairedSaver FIELD_R;
   public static final NonNullPairedSaver FIELD_S;
   public static final PairedSaver FIELD_T;
   public static final PairedSaver FIELD_U;
   public static final NonNullPairedSaver FIELD_V;
   public static final NonNullPairedSaver FIELD_W;
   public static final NonNullPairedSaver FIELD_X;
   public static final PairedSaver FIELD_Y;
   public static final PairedSaver FIELD_Z;
   public static final PairedSaver FIELD_AA;
   public static final NonNullPairedSaver FIELD_AB;
   public static final NonNullPairedSaver FIELD_AC;
   public static final NonNullPairedSaver FIELD_AD;

   static {
      // SaveCase, RestoreCase, SecondarySaveCase and SecondaryRestoreCase each read their case
      // byte in their own numbering. In this block no byte repeats within one class, for example
      // save 3 with restore 11, so each field's two halves must be looked up separately.
      SaveCase save1 = new SaveCase((byte) 3);
      RestoreCase restore1 = new RestoreCase((byte) 11);
      new PairedSaver(save1, restore1, (byte) 24);
      SaveCase save2 = new SaveCase((byte) 10);
      RestoreCase restore2 = new RestoreCase((byte) 23);
      // Every PairedSaver here passes the same trailing byte 24, so these fields differ only in
      // their save and restore parts.
      FIELD_A = new PairedSaver(save2, restore2, (byte) 24);
      SaveCase save3 = new SaveCase((byte) 22);
      // SecondaryRestoreCase bytes 0 through 10 are each used exactly once across this block.
      SecondaryRestoreCase restore3 = new SecondaryRestoreCase((byte) 5);
      FIELD_B = new PairedSaver(save3, restore3, (byte) 24);
      SaveCase save4 = new SaveCase((byte) 29);
      SecondaryRestoreCase restore4 = new SecondaryRestoreCase((byte) 7);
      FIELD_C = new PairedSaver(save4, restore4, (byte) 24);
      // SecondarySaveCase supplies the save side instead of SaveCase here; across this block it
      // uses bytes 0 to 3.
      SecondarySaveCase save5 = new SecondarySaveCase((byte) 1);
      SecondaryRestoreCase restore5 = new SecondaryRestoreCase((byte) 8);
      FIELD_D = new PairedSaver(save5, restore5, (byte) 24);
      SaveCase save6 = new SaveCase((byte) 8);
      RestoreCase restore6 = new RestoreCase((byte) 20);
      FIELD_E = new PairedSaver(save6, restore6, (byte) 24);
      SaveCase save7 = new SaveCase((byte) 19);
      SecondaryRestoreCase restore7 = new SecondaryRestoreCase((byte) 1);
      FIELD_F = new PairedSaver(save7, restore7, (byte) 24);
      SecondarySaveCase save8 = new SecondarySaveCase((byte) 0);
      SecondaryRestoreCase restore8 = new SecondaryRestoreCase((byte) 9);
      FIELD_G = new PairedSaver(save8, restore8, (byte) 24);
      SecondarySaveCase save9 = new SecondarySaveCase((byte) 2);
      SecondaryRestoreCase restore9 = new SecondaryRestoreCase((byte) 10);
      FIELD_H = new PairedSaver(save9, restore9, (byte) 24);
      SecondarySaveCase save10 = new SecondarySaveCase((byte) 3);
      RestoreCase restore10 = new RestoreCase((byte) 10);
      FIELD_I = new PairedSaver(save10, restore10, (byte) 24);
      SaveCase save11 = new SaveCase((byte) 4);
      RestoreCase restore11 = new RestoreCase((byte) 12);
      FIELD_J = new PairedSaver(save11, restore11, (byte) 24);
      SaveCase save12 = new SaveCase((byte) 5);
      RestoreCase restore12 = new RestoreCase((byte) 13);
      FIELD_K = new PairedSaver(save12, restore12, (byte) 24);
      SaveCase save13 = new SaveCase((byte) 6);
      RestoreCase restore13 = new RestoreCase((byte) 14);
      FIELD_L = new PairedSaver(save13, restore13, (byte) 24);
      SaveCase save14 = new SaveCase((byte) 7);
      RestoreCase restore14 = new RestoreCase((byte) 15);
      FIELD_M = new PairedSaver(save14, restore14, (byte) 24);
      SaveCase save15 = new SaveCase((byte) 9);
      RestoreCase restore15 = new RestoreCase((byte) 16);
      FIELD_N = new PairedSaver(save15, restore15, (byte) 24);
      SaveCase save16 = new SaveCase((byte) 11);
      RestoreCase restore16 = new RestoreCase((byte) 17);
      new PairedSaver(save16, restore16, (byte) 24);
      SaveCase save17 = new SaveCase((byte) 12);
      RestoreCase restore17 = new RestoreCase((byte) 18);
      FIELD_O = new PairedSaver(save17, restore17, (byte) 24);
      // FIELD_P is the only saver built from the shared BinaryFunctions.SAVE and
      // UnaryFunctions.RESTORE instead of case-selected parts.
      BinaryFunctions save18 = BinaryFunctions.SAVE;
      UnaryFunctions restore18 = UnaryFunctions.RESTORE;
      // NonNullPairedSaver takes restore first and save second, the reverse of PairedSaver, so a
      // new field written in PairedSaver order would pass its halves in the wrong positions.
      FIELD_P = new NonNullPairedSaver(restore18, save18);
      SaveCase save19 = new SaveCase((byte) 13);
      RestoreCase restore19 = new RestoreCase((byte) 19);
      FIELD_Q = new NonNullPairedSaver(restore19, save19);
      SaveCase save20 = new SaveCase((byte) 14);
      RestoreCase restore20 = new RestoreCase((byte) 21);
      FIELD_R = new NonNullPairedSaver(restore20, save20);
      SaveCase save21 = new SaveCase((byte) 15);
      RestoreCase restore21 = new RestoreCase((byte) 22);
      FIELD_S = new NonNullPairedSaver(restore21, save21);
      SaveCase save22 = new SaveCase((byte) 16);
      RestoreCase restore22 = new RestoreCase((byte) 24);
      // FIELD_T is a plain PairedSaver again after the run of NonNullPairedSaver fields; a field's
      // kind depends only on the constructor called here, not on its letter.
      FIELD_T = new PairedSaver(save22, restore22, (byte) 24);
      SaveCase save23 = new SaveCase((byte) 17);
      RestoreCase restore23 = new RestoreCase((byte) 25);
      FIELD_U = new PairedSaver(save23, restore23, (byte) 24);
      SaveCase save24 = new SaveCase((byte) 18);
      RestoreCase restore24 = new RestoreCase((byte) 26);
      FIELD_V = new NonNullPairedSaver(restore24, save24);
      SaveCase save25 = new SaveCase((byte) 20);
      RestoreCase restore25 = new RestoreCase((byte) 27);
      FIELD_W = new NonNullPairedSaver(restore25, save25);
      SaveCase save26 = new SaveCase((byte) 21);
      RestoreCase restore26 = new RestoreCase((byte) 28);
      FIELD_X = new NonNullPairedSaver(restore26, save26);
      SaveCase save27 = new SaveCase((byte) 23);
      RestoreCase restore27 = new RestoreCase((byte) 29);
      FIELD_Y = new PairedSaver(save27, restore27, (byte) 24);
      SaveCase save28 = new SaveCase((byte) 24);
      SecondaryRestoreCase restore28 = new SecondaryRestoreCase((byte) 0);
      FIELD_Z = new PairedSaver(save28, restore28, (byte) 24);
      SaveCase save29 = new SaveCase((byte) 25);
      SecondaryRestoreCase restore29 = new SecondaryRestoreCase((byte) 2);
      FIELD_AA = new PairedSaver(save29, restore29, (byte) 24);
      SaveCase save30 = new SaveCase((byte) 26);
      SecondaryRestoreCase restore30 = new SecondaryRestoreCase((byte) 3);
      FIELD_AB = new NonNullPairedSaver(restore30, save30);
      SaveCase save31 = new SaveCase((byte) 27);
      SecondaryRestoreCase restore31 = new SecondaryRestoreCase((byte) 4);
      FIELD_AC = new NonNullPairedSaver(restore31, save31);
      SaveCase save32 = new SaveCase((byte) 28);
      SecondaryRestoreCase restore32 = new SecondaryRestoreCase((byte) 6);
      FIELD_AD = new NonNullPairedSaver(restore32, save32);
   }

   /**
    * Returns what the saver produced for a non-null value. A null value skips the saver entirely,
    * and a null result from the saver is also replaced by Boolean.FALSE, so the caller never
    * receives null.
    */
   public static final Object resolveOrFalse(Object value, ValueSaver saver, SaveScope scope) {
      Object saved;
      if(value != null) {
         saved = saver.save(scope, value);
         if(saved != null) {
            return saved;
         }
      }

      return Boolean.FALSE;
   }
}
