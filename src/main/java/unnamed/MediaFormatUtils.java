/*
 * Each helper is a single framework call that returns a fixed fallback when a format key is
 * missing. The fallback differs by key, so callers must compare against the right one to detect
 * absence.
 */
package unnamed;

import android.content.Context;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.MotionEvent;

/**
 * Static helpers for reading {@link android.media.MediaFormat} keys and {@link android.view.MotionEvent}
 * raw pointer coordinates, and for creating a {@link android.media.session.MediaSession}.
 */
public abstract class MediaFormatUtils {

  public static int getPcmEncoding(MediaFormat format) {
    // Returns -1 when the key is absent; -1 is the "not set" value for most integer getters here.
    return format.getInteger("exo-pcm-encoding", -1);
  }

  public static int getRotationDegrees(MediaFormat format) {
    // A missing rotation reads as 0, meaning no rotation, not -1.
    return format.getInteger("rotation-degrees", 0);
  }

  public static int getSampleRate(MediaFormat format) {
    return format.getInteger("sample-rate", -1);
  }

  public static int getEncoderDelay(MediaFormat format) {
    // Encoder delay and padding fall back to 0, so a missing key counts as no delay or padding.
    return format.getInteger("encoder-delay", 0);
  }

  public static float getFrameRate(MediaFormat format) {
    // Float keys other than the aspect ratio use -1.0 as the missing marker.
    return format.getFloat("frame-rate", -1.0F);
  }

  /**
   * Raw coordinates are in screen space rather than view space; index 0 is the event's first
   * pointer.
   */
  public static float getFirstPointerRawY(MotionEvent event) {
    return event.getRawY(0);
  }

  public static int getCaptionServiceNumber(MediaFormat format) {
    return format.getInteger("caption-service-number", -1);
  }

  public static long getSubsampleOffsetUs(MediaFormat format) {
    // Falls back to Long.MAX_VALUE, not -1, so callers must test for that value to detect a
    // missing offset.
    return format.getLong("subsample-offset-us-long", Long.MAX_VALUE);
  }

  public static MediaSession createMediaSession(Context context, String tag, Bundle sessionInfo) {
    return new MediaSession(context, tag, sessionInfo);
  }

  public static float getPixelAspectRatio(MediaFormat format) {
    // A missing ratio reads as 1.0, square pixels, so widths need no scaling.
    return format.getFloat("pixel-width-height-ratio-float", 1.0F);
  }

  public static float getSecondPointerRawY(MotionEvent event) {
    // Index 1 is the second pointer, so the event must hold at least two pointers or the framework
    // rejects the index.
    return event.getRawY(1);
  }

  public static int getBitrate(MediaFormat format) {
    return format.getInteger("bitrate", -1);
  }

  public static int getInteger(MediaFormat format, String key) {
    // Generic lookup with 0 as fallback, so a missing key and a stored 0 look the same to the
    // caller.
    return format.getInteger(key, 0);
  }

  public static int getEncoderPadding(MediaFormat format) {
    return format.getInteger("encoder-padding", 0);
  }

  public static float getFirstPointerRawX(MotionEvent event) {
    return event.getRawX(0);
  }

  public static int getChannelCount(MediaFormat format) {
    return format.getInteger("channel-count", -1);
  }

  public static float getSecondPointerRawX(MotionEvent event) {
    return event.getRawX(1);
  }

  public static int getWidth(MediaFormat format) {
    return format.getInteger("width", -1);
  }

  public static int getHeight(MediaFormat format) {
    return format.getInteger("height", -1);
  }

  public static int getMaxInputSize(MediaFormat format) {
    return format.getInteger("max-input-size", -1);
  }
}
