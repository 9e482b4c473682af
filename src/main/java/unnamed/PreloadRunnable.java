/*
 * Runnable that calls one of three static PreloadMediaSource helpers on the stored source, picked
 * by the opcode: 0, 1, or any other value.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadRunnable implements Runnable {
  public final byte opcode;
  public final PreloadMediaSource source;

  public PreloadRunnable(PreloadMediaSource source, byte opcode) {
    this.opcode = opcode;
    this.source = source;
  }

  @Override
  public final void run() {
    byte opcode = this.opcode;
    PreloadMediaSource source = this.source;
    switch (opcode) {
      case 0:
        PreloadMediaSource.b(source);
        break;
      case 1:
        PreloadMediaSource.c(source);
        break;
      // Any opcode other than 0 or 1, negative values included, lands here.
      default:
        PreloadMediaSource.d(source);
        break;
    }
  }
}
