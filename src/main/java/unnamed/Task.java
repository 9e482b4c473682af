/*
 * Runnable that performs one of several deferred jobs on target, chosen by switching_field. The
 * jobs are running queued work, checking Compose semantics for changes, sending content-capture
 * appear and disappear events, forwarding to two media3 callbacks, loading the emoji font and its
 * metadata, and dispatching process-level pause and stop events. target must be of the type the
 * chosen case casts to, otherwise run throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.nio.MappedByteBuffer;

public final class Task implements Runnable
{
    public final byte switching_field;
    public final Object target;
    
    public Task(final Object target, final byte switching_field) {
        this.switching_field = switching_field;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0: {
                ((QueuedWork)this.target).perform();
                return;
            }
            case 1: {
                final SemanticsChecker checker = (SemanticsChecker)this.target;
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    // Layout is settled first so the semantics check sees current positions.
                    // pending is cleared only after both steps finish, so an exception leaves it
                    // set.
                    checker.view.measureAndLayout(true);
                }
                finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    checker.checkForSemanticsChanges();
                }
                finally {
                    Trace.endSection();
                }
                checker.pending = false;
                return;
            }
            case 2: {
                final ContentCaptureHelper helper = (ContentCaptureHelper)this.target;
                final boolean enabled = helper.isEnabled();
                final Composition view = helper.view;
                // When content capture is disabled, nothing runs and checkScheduled is left as it
                // was.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        view.measureAndLayout(true);
                        final IntHashSet previous = helper.previousIds;
                        final int[] elements = previous.elements;
                        final long[] metadata = previous.metadata;
                        // previousIds packs one control byte per slot, eight to a metadata long,
                        // and the group words from 0 to metadata.length - 2 are scanned.
                        final int last = metadata.length - 2;
                        // Walk the occupied slots of the hash set and report ids that are gone.
                        if (last >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Earlier groups scan 8 slots and the final group scans 7.
                                    // With last = 2, group 0 gives 8 - (~(-2) >>> 31) = 8 - 0 = 8,
                                    // while group 2 gives 8 - (~0 >>> 31) = 8 - 1 = 7, after which
                                    // the scan stops.
                                    final int count = 8 - (~(group - last) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // Only slots whose control byte is below 128 are read.
                                        // Their id sits at elements[group * 8 + slot], and word
                                        // shifts right one byte per slot.
                                        if ((0xFFL & word) < 128L) {
                                            final int id = elements[(group << 3) + slot];
                                            // Each previously seen id that is missing from the
                                            // current nodes queues a VIEW_DISAPPEAR event and
                                            // sends one signal on eventSignal.
                                            if (!helper.currentNodes().contains(id)) {
                                                helper.events.add(new ContentCaptureEvent(id, helper.eventTime, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                helper.eventSignal.send(Unit.INSTANCE);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == last) {
                                    break;
                                }
                                ++group;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            helper.sendAppearEvents(view.getSemanticsOwner().root(), helper.lastSnapshot);
                        }
                        finally {
                            Trace.endSection();
                        }
                        // After the appear events are sent, the current nodes become the baseline
                        // for the next run. If anything above throws, checkScheduled stays true.
                        helper.rememberNodes(helper.currentNodes());
                        helper.dispatchEvents();
                        helper.checkScheduled = false;
                    }
                    finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 3: {
                AudioCapabilitiesReceiver.a((AudioCapabilitiesReceiver)this.target);
                return;
            }
            case 4: {
                DefaultTrackSelector.c((DefaultTrackSelector)this.target);
                return;
            }
            case 5: {
                final EmojiFontLoader loader = (EmojiFontLoader)this.target;
                synchronized (loader.lock) {
                    // With no callback set, the load is skipped entirely and cleanUp is not
                    // called.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    final FontInfo info = loader.fetchFont();
                    final int resultCode = info.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // A non-zero result code is thrown and lands in the catch below, which reports
                    // it through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    final EmojiMetadata metadata;
                    try {
                        final int traceLevel = EmojiTrace.level;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        final Context context = loader.context;
                        final FontInfo[] infos = new FontInfo[] { info };
                        final TypefaceBuilder builder = TypefaceFactory.IMPL;
                        Trace.beginSection(TypefaceBuilder.sectionName("TypefaceCompat.createFromFontInfo"));
                        final Typeface typeface;
                        try {
                            typeface = TypefaceFactory.IMPL.createFromFontInfo(context, infos, 0);
                        }
                        finally {
                            Trace.endSection();
                        }
                        final MappedByteBuffer buffer = Changed.mapFile(loader.context, info.location);
                        // Both the mapped file and the typeface are needed to build EmojiMetadata,
                        // and a missing one is reported as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, StateUtils.readMetadata(buffer));
                        }
                        finally {
                            Trace.endSection();
                        }
                    }
                    finally {
                        Trace.endSection();
                    }
                    synchronized (loader.lock) {
                        // The callback is read again under the lock after loading ran outside it,
                        // and onLoaded runs only if a callback is still set.
                        final AuthClients callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    // cleanUp runs here after success and below after failure. If it throws here,
                    // the catch reports that as a failure and cleanUp runs again.
                    loader.cleanUp();
                    return;
                }
                catch (final Throwable error) {
                    synchronized (loader.lock) {
                        final AuthClients callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }
                }
                loader.cleanUp();
                return;
            }
            default: {
                final ProcessLifecycleTracker tracker = (ProcessLifecycleTracker)this.target;
                final EventRegistry registry = tracker.registry;
                // ON_PAUSE is sent when resumedCount is 0, and ON_STOP is sent only when
                // startedCount is 0 and a pause was already sent. With both counts at 0, both
                // events go out in that order.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                }
            }
        }
    }
}
