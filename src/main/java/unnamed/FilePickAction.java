package unnamed;

public final class FilePickAction implements Callback {
   public final byte kind;
   public final DocumentLauncher launcher;
   public final MutableValue mimeState;

   public FilePickAction(DocumentLauncher launcher, MutableValue mimeState, byte kind) {
      this.kind = kind;
      this.launcher = launcher;
      this.mimeState = mimeState;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      MutableValue mimeState = this.mimeState;
      DocumentLauncher launcher = this.launcher;
      if (kind != 0) {
         mimeState.setValue((Object)null);
         launcher.launch(new String[]{"*/*"});
         return unit;
      } else {
         mimeState.setValue((Object)null);
         launcher.launch(new String[]{"*/*"});
         return unit;
      }
   }
}
