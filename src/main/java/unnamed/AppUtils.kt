/*
 * Logs ExoPlayer playback statistics on a fixed interval, and draws the passphrase sync card of
 * the settings screen by calling the Compose composer directly. The card collects the view model's
 * status and error flows and keeps a sub-mode string, a local error and a pending flag in
 * remembered state. It then draws one layout for the current status, calling
 * PassphraseStrengthSection for the enable and change modes. Every group started on the composer
 * is ended in the same order, so branches that draw nothing still open and close a matching
 * replace group. The stats loop reads the allocator published through LoadControlHolder.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // ComposeUiNode: published for compiled layout bodies
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultAllocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.text.format.DateUtils
import android.util.Log
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.media3.exoplayer.ExoPlayer
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.core.ui.model.PosterShape
import java.net.Proxy
import java.net.SocketAddress
import java.text.BreakIterator
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.Response

/**
 * Remembered values come back from the composer as Any?, so every read here is an unchecked cast
 * to the type that was stored under that slot.
 */
@Suppress("UNCHECKED_CAST")
object AppUtils {

    /**
     * Suspends forever, waking every 10 seconds to log one snapshot line; it ends only when its
     * coroutine is cancelled, which interrupts the delay. ExoPlayer getters belong on the player's
     * application thread, so the caller's dispatcher must run on that looper.
     */
    suspend fun logPlaybackStats(player: ExoPlayer, bandwidth: BandwidthMeter?) {
        val runtime = Runtime.getRuntime()
        while (true) {
            delay(10_000L)
            val dc = player.videoDecoderCounters
            // The decoder counters are null until a video decoder exists; then every counter below
            // logs as "null". ensureUpdated brings the counts written on the playback thread up to
            // date before they are read.
            dc?.ensureUpdated()
            val buf = player.totalBufferedDuration
            // A null allocator gives -1, but the integer division in bufMb turns that into 0, so
            // an unset allocator logs bufMB=0.
            val allocBytes = LoadControlHolder.allocator?.totalBytesAllocated ?: -1
            // Used heap is total minus free memory, divided by 1048576 to get whole MiB; for
            // example, 73,400,320 bytes gives 70.
            val heapMb = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L
            val state = player.playbackState
            val playing = player.isPlaying
            // Whole seconds, truncated: a position of 65,432 ms logs as pos=65s.
            val posSec = player.currentPosition / 1000L
            val rendered = dc?.renderedOutputBufferCount
            val dropped = dc?.droppedBufferCount
            val skipped = dc?.skippedOutputBufferCount
            val maxConsecDrop = dc?.maxConsecutiveDroppedBufferCount
            val bufMb = allocBytes / 1048576
            // The bitrate estimate is in bits per second, so an estimate of 2,500,000 logs as "
            // bwEst=2500kbps". Without a meter the field is left out entirely.
            val bwStr = if (bandwidth != null) " bwEst=${bandwidth.bitrateEstimate / 1000L}kbps" else ""

            Log.d(
                "PlaybackStats",
                LogRedactor.redact(
                    "snap state=$state playing=$playing pos=${posSec}s " +
                        "rendered=$rendered dropped=$dropped skipped=$skipped " +
                        "maxConsecDrop=$maxConsecDrop ahead=${buf}ms " +
                        "bufMB=$bufMb heapMB=$heapMb$bwStr",
                ),
            )
        }
    }

    /**
     * Sync settings card. It renders the view model's sync status and error flows (source, items) and switches
     * between the "delete", "enable" and "change" sub-modes held in the remembered state o1.
     */
    @JvmStatic
    fun PassphraseSyncContent(
        fo: SettingsViewModel,
        np: TextScale,
        z: Boolean,
        rp: (Int) -> CharSequence,
        pp: () -> Unit,
        fy1: ComposableLambda,
        fy2: ComposableLambda,
        pp1: () -> Unit,
        pp3: () -> Unit,
        p: Modifier?,
        rp1: ((Any?) -> Unit)?,
        rp3: ((Any?) -> Unit)?,
        jq: ((Any?, Any?, Any?) -> Unit)?,
        uz: Composer?,
        i: Int,
        i1: Int,
        i2: Int,
    ) {
        // The composer is required even though the parameter is nullable, so the cast throws when
        // null is passed. The restart-group key must stay the same between compositions.
        val zr = uz as Composer
        zr.startRestartGroup(-2009053401)
        // Each parameter owns a 3-bit slot in i. When the caller left a slot at zero, it is filled
        // here by comparing the value: for fo, 4 means changed and 2 means unchanged, and later
        // parameters use the same values shifted up by three bits per slot.
        var i3 = if ((i and 6) == 0) (if (zr.changedInstance(fo)) 4 else 2) or i else i
        if ((i and 0x30) == 0) {
            i3 = i3 or (if (zr.changed(np)) 32 else 16)
        }
        if ((i and 0x180) == 0) {
            i3 = i3 or (if (zr.changed(z)) 256 else 128)
        }
        if ((i and 0xc00) == 0) {
            i3 = i3 or (if (zr.changedInstance(rp)) 2048 else 1024)
        }
        if ((i and 0x6000) == 0) {
            i3 = i3 or (if (zr.changedInstance(pp)) 16384 else 8192)
        }
        if ((i and 0x30000) == 0) {
            i3 = i3 or (if (zr.changedInstance(fy1)) 131072 else 65536)
        }
        if ((i and 0x180000) == 0) {
            i3 = i3 or (if (zr.changedInstance(fy2)) 1048576 else 524288)
        }
        if ((i and 0xc00000) == 0) {
            i3 = i3 or (if (zr.changedInstance(pp1)) 8388608 else 4194304)
        }
        // OR-ing in 0x30000000 sets the modifier's slot so that it always reads as unchanged in
        // the skip test below.
        val i4 = (if ((i and 0x6000000) == 0) i3 or (if (zr.changedInstance(pp3)) 67108864 else 33554432) else i3) or 0x30000000
        // Bits 0x400, 0x800 and 0x1000 of i2 mark rp1, rp3 and jq as omitted by the caller. Their
        // slots are then forced to a fixed value instead of being compared.
        val i5 = i2 and 0x400
        val i6: Int
        var rp4 = rp1
        if (i5 != 0) {
            i6 = i1 or 6
        } else {
            i6 = i1 or (if (zr.changedInstance(rp1)) 4 else 2)
        }
        val i7 = i2 and 0x800
        val i8 = if (i7 != 0) i6 or 0x30 else i6 or (if (zr.changedInstance(rp3)) 32 else 16)
        val i9 = i2 and 0x1000
        val i10 = if (i9 != 0) {
            i8 or 0x180
        } else {
            if ((i1 and 0x180) == 0) i8 or (if (zr.changedInstance(jq)) 256 else 128) else i8
        }
        var rp5: ((Any?) -> Unit)?
        val jq1: ((Any?, Any?, Any?) -> Unit)?
        val p1: Modifier?
        if (zr.shouldExecute((i4 and 0x12492493) != 306783378 || (i10 and 0x93) != 146, i4 and 1)) {
            // Composer.Empty is the sentinel for a remember slot that has never been written; each
            // remember below stores its value only on that first pass or when its inputs change.
            val empty = Composer.Empty
            if (i5 != 0) {
                var o = zr.rememberedValue()
                if (o === empty) {
                    o = DefaultSyncCallback(5.toByte())
                    zr.updateRememberedValue(o)
                }
                rp4 = o as (Any?) -> Unit
            }
            if (i7 != 0) {
                var o = zr.rememberedValue()
                if (o === empty) {
                    o = DefaultSyncCallback(6.toByte())
                    zr.updateRememberedValue(o)
                }
                rp5 = o as (Any?) -> Unit
            } else {
                rp5 = rp3
            }
            // An omitted jq becomes null, while omitted rp1 and rp3 get remembered default
            // callbacks.
            jq1 = if (i9 != 0) null else jq
            // kh1 carries the sync status and kh2 an error code from the view model; both are read
            // as state, so a new emission recomposes the card.
            val kh1 = collectAsState(fo.source, zr)
            val kh2 = collectAsState(fo.items, zr)
            // o1 holds the sub-mode, which is null or one of "delete", "enable" and "change". o3
            // holds a locally set error code that takes precedence over the flow's error.
            var o = zr.rememberedValue()
            if (o === empty) {
                o = mutableStateOf<Any?>(null)
                zr.updateRememberedValue(o)
            }
            val o1 = o as MutableState<Any?>
            var o2 = zr.rememberedValue()
            if (o2 === empty) {
                o2 = mutableStateOf<Any?>(null)
                zr.updateRememberedValue(o2)
            }
            val o3 = o2 as MutableState<Any?>
            val d = colorWhite()
            val c4 = colorCopyAlpha(d, 0.65f)
            val h = zr.changedInstance(fo)
            var o4 = zr.rememberedValue()
            // The block is rebuilt when the view model instance changes; the effect itself is
            // launched with Unit as its key.
            if (h || o4 === empty) {
                o4 = EffectBlock(8.toByte(), null, fo)
                zr.updateRememberedValue(o4)
            }
            launchedEffect(zr, o4 as suspend CoroutineScope.() -> Unit, Unit)
            var o5 = zr.rememberedValue()
            // o6 is a boolean state shared only with the pending-action effect created below.
            if (o5 === empty) {
                o5 = mutableStateOf<Any?>(false)
                zr.updateRememberedValue(o5)
            }
            val o6 = o5 as MutableState<Any?>
            val value = o1.value as String?
            val i11 = i10 and 0x70
            val i12 = i11 == 32
            var o7 = zr.rememberedValue()
            if (i12 || o7 === empty) {
                o7 = PendingActionEffect(rp5, o1, o6, null, 4.toByte())
                zr.updateRememberedValue(o7)
            }
            // This effect is keyed on the current sub-mode string, so changing the mode relaunches
            // it. Its block is rebuilt when rp3's slot reports a change (value 32 in bits 0x70 of
            // i10).
            launchedEffect(zr, o7 as suspend CoroutineScope.() -> Unit, value)
            var o8 = zr.rememberedValue()
            if (o8 === empty) {
                // A plain boolean array survives recomposition without being observable state, so
                // the status effect can flip it without triggering a redraw.
                o8 = booleanArrayOf(false)
                zr.updateRememberedValue(o8)
            }
            val zs = o8 as BooleanArray
            val value1 = kh1.value as SyncStatus?
            val z1 = zr.changed(kh1) or zr.changedInstance(zs) or (i11 == 32)
            var o9 = zr.rememberedValue()
            val kh3 = kh1
            if (z1 || o9 === empty) {
                o9 = StateChangeEffect(zs, rp5, kh3, null, 6.toByte())
                zr.updateRememberedValue(o9)
            }
            launchedEffect(zr, o9 as suspend CoroutineScope.() -> Unit, value1)
            val value2 = kh3.value as SyncStatus?
            if (value2 == SyncIdle) {
                val mh = zr.endRestartGroup()
                if (mh != null) {
                    mh.updateScope(SyncContentEarlyRestart(fo, np, z, rp, pp, fy1, fy2, pp1, pp3, rp4, rp5, jq1, i, i1, i2))
                    return
                }
                return
            }
            val l = Modifier
            // The card takes the full width, is clipped to rounded corners of 8, gets a white
            // background at 0.08 alpha, and is then padded by 8 on all sides.
            val p2 = paddingAll(
                background(
                    l.fillMaxWidth(1.0f).clip(roundedCornerShape(8.0f)),
                    colorCopyAlpha(d, 0.08f),
                    RectangleShape,
                ),
                8.0f,
            )
            // The children are stacked in a column with a spacing of 8, aligned to the start edge.
            val ov = columnMeasurePolicy(spacedBy(8.0f), Alignment.Start, zr)
            val hashCode = zr.compoundKeyHash.hashCode()
            val nr = zr.currentCompositionLocalMap
            val p3 = zr.materialize(p2)
            // A layout node is created on the first composition and reused afterwards. Its measure
            // policy, composition locals, key hash and modifier are then pushed through updaterSet
            // on every pass.
            zr.startReusableNode()
            if (zr.inserting) {
                zr.createNode(ComposeUiNode.Constructor)
            } else {
                zr.useNode()
            }
            updaterSet(zr, ComposeUiNode.SetMeasurePolicy, ov)
            updaterSet(zr, ComposeUiNode.SetResolvedCompositionLocals, nr)
            updaterSet(zr, ComposeUiNode.SetCompositeKeyHash, hashCode)
            updaterSet(zr, ComposeUiNode.SetModifier, p3)
            // This group is closed at 304 in the delete branch and at 440 otherwise, so each path
            // ends it exactly once.
            zr.startReplaceGroup(1441191310)
            text(
                stringResource(zr, R.string.iptv_sync_title), null, d, np.title, null,
                FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, zr, 1573248, 0, 262058,
            )
            // The local error wins over the flow's error. When neither is set, an empty group
            // keeps the group structure stable.
            var value3 = o3.value as String?
            if (value3 == null) {
                value3 = kh2.value as String?
            }
            if (value3 == null) {
                zr.startReplaceGroup(1441167841)
                zr.endReplaceGroup()
            } else {
                zr.startReplaceGroup(1441167842)
                // Known error codes get their own message; any other non-null code falls back to
                // the generic sync error text.
                val i13 = when (value3) {
                    "mismatch" -> R.string.iptv_sync_mismatch
                    "too_large" -> R.string.iptv_sync_too_large
                    "weak" -> R.string.iptv_sync_too_short
                    "wrong" -> R.string.iptv_sync_wrong
                    else -> R.string.iptv_sync_error
                }
                val s = stringResource(zr, i13)
                val e = colorArgb(4294937216L)
                val c6 = np.caption
                text(
                    s, null, e, c6, null, null, null, 0L, null, null,
                    packTextUnit(c6, 1.3f, c6 and 0xff00000000L), 0, false, 0, 0, null, null, zr, 384, 0,
                    260074,
                )
                zr.endReplaceGroup()
            }
            // Delete mode replaces the whole status-dependent body with a confirmation text and a
            // row of buttons built from jq1, fy2, the view model and the mode state.
            if ((o1.value as String?) == "delete") {
                zr.startReplaceGroup(1442655966)
                val s = stringResource(zr, R.string.iptv_sync_delete_confirm)
                val c6 = np.caption
                text(
                    s, null, d, c6, null, null, null, 0L, null, null,
                    packTextUnit(c6, 1.3f, c6 and 0xff00000000L), 0, false, 0, 0, null, null, zr, 384, 0,
                    260074,
                )
                flowRow(
                    null, spacedBy(8.0f), null, null, 0, 0,
                    rememberLambda(-1669525519, DeleteConfirmButtons(jq1, fy2, fo, o1, 3.toByte()), zr),
                    zr, 1572912, 61,
                )
                zr.endReplaceGroup()
                zr.endReplaceGroup()
            } else {
                // An empty group with the same key as the one at 422 marks the branch where no
                // delete prompt is drawn.
                zr.startReplaceGroup(1435354257)
                zr.endReplaceGroup()
                val value4 = kh3.value as SyncStatus?
                if (value4 == SyncBusy) {
                    zr.startReplaceGroup(-1200358238)
                    text(
                        stringResource(zr, R.string.iptv_sync_busy), null, c4, np.body, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, zr, 384, 0, 262122,
                    )
                    zr.endReplaceGroup()
                } else if (value4 == SyncNoData) {
                    zr.startReplaceGroup(1443722583)
                    val s = stringResource(zr, R.string.iptv_sync_desc)
                    val c6 = np.caption
                    text(
                        s, null, c4, c6, null, null, null, 0L, null, null,
                        packTextUnit(c6, 1.3f, c6 and 0xff00000000L), 0, false, 0, 0, null, null, zr, 384,
                        0, 260074,
                    )
                    if ((o1.value as String?) == "enable") {
                        zr.startReplaceGroup(-1200349087)
                        val s1 = stringResource(zr, R.string.iptv_sync_enable)
                        // The save action is rebuilt when the view model, rp's slot (2048 in bits
                        // 0x1c00) or pp's slot (16384 in bits 0xe000) reports a change. Otherwise
                        // the remembered action is reused, and o11 is o1 on both paths.
                        val z2 = zr.changedInstance(fo) or ((i4 and 0x1c00) == 2048) or ((i4 and 0xe000) == 16384)
                        var o10 = zr.rememberedValue()
                        val o11: MutableState<Any?>
                        if (!z2 && o10 !== empty) {
                            o11 = o1
                        } else {
                            o11 = o1
                            val vp = SavePassphraseAction(fo, rp, pp, o11, 2.toByte())
                            zr.updateRememberedValue(vp)
                            o10 = vp
                        }
                        PassphraseStrengthSection(fy1, rp, np, c4, rp4, o11, o3, fy2, pp, fo, s1, o10 as () -> Unit, zr)
                        zr.endReplaceGroup()
                    } else {
                        zr.startReplaceGroup(-1200343333)
                        val s1 = stringResource(zr, R.string.iptv_sync_enable)
                        val b = java.lang.Boolean.TRUE
                        val h1 = zr.changedInstance(fo)
                        var o10 = zr.rememberedValue()
                        if (h1 || o10 === empty) {
                            o10 = MultiActionAppLambda(fo, o1, o3, 23.toByte())
                            zr.updateRememberedValue(o10)
                        }
                        // Outside enable mode, the no-data state shows a single enable button
                        // through fy2. The final argument shifts the caller's flags right by nine
                        // bits and keeps only the bits under 0x1c00.
                        fy2.invoke(s1, b, o10 as () -> Unit, zr, ((i4 shr 9) and 0x1c00) or 0x30)
                        zr.endReplaceGroup()
                    }
                    zr.endReplaceGroup()
                } else if (value4 is SyncState2) {
                    zr.startReplaceGroup(1444244282)
                    // hasSecret chooses between the "changed elsewhere" message and the "locked"
                    // message. The layout below is the same for both.
                    val s = stringResource(
                        zr,
                        if (value4.hasSecret) R.string.iptv_sync_changed_elsewhere else R.string.iptv_sync_locked,
                    )
                    val b = np.body
                    text(
                        s, null, d, b, null, null, null, 0L, null, null,
                        packTextUnit(b, 1.3f, b and 0xff00000000L), 0, false, 0, 0, null, null, zr, 384, 0,
                        260074,
                    )
                    fy1.invoke(
                        0, stringResource(zr, R.string.iptv_sync_passphrase), zr,
                        ((i4 shr 9) and 0x380) or 6,
                    )
                    // The unlock effect is rebuilt when rp1's slot reads 4 (changed), or when the
                    // view model, rp or pp change. sideEffect then runs it after each composition
                    // that is applied.
                    val z2 = (i10 and 0xe) == 4
                    val z3 = zr.changedInstance(fo) or z2 or ((i4 and 0x1c00) == 2048) or ((i4 and 0xe000) == 16384)
                    var o11 = zr.rememberedValue()
                    if (z3 || o11 === empty) {
                        val uj1 = UnlockEffect(rp4, fo, rp, o3, pp)
                        zr.updateRememberedValue(uj1)
                        o11 = uj1
                    }
                    sideEffect(o11 as () -> Unit, zr)
                    flowRow(
                        null, spacedBy(8.0f), spacedBy(8.0f), null, 0, 0,
                        rememberLambda(
                            -1828584043, LockedButtons(fy2, fo, rp, pp, z, pp1, o3, o1, 1.toByte()), zr,
                        ),
                        zr, 1573296, 57,
                    )
                    zr.endReplaceGroup()
                } else if (value4 is SyncSynced) {
                    zr.startReplaceGroup(1445259656)
                    if ((o1.value as String?) == "change") {
                        zr.startReplaceGroup(-1200304510)
                        val s = stringResource(zr, R.string.iptv_save_changes)
                        val z2 = zr.changedInstance(fo) or ((i4 and 0x1c00) == 2048) or ((i4 and 0xe000) == 16384)
                        var o10 = zr.rememberedValue()
                        if (z2 || o10 === empty) {
                            val vp = SavePassphraseAction(fo, rp, pp, o1, 3.toByte())
                            zr.updateRememberedValue(vp)
                            o10 = vp
                        }
                        PassphraseStrengthSection(fy1, rp, np, c4, rp4, o1, o3, fy2, pp, fo, s, o10 as () -> Unit, zr)
                        zr.endReplaceGroup()
                    } else {
                        zr.startReplaceGroup(1445473525)
                        text(
                            stringResource(zr, R.string.iptv_sync_on), null,
                            colorArgb(4286695300L), np.body, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, zr, 384, 0, 262122,
                        )
                        // Only a positive timestamp shows the last-synced line, formatted relative
                        // to the current time; zero or a negative value shows nothing.
                        val a2 = value4.lastSyncedAt
                        if (a2 > 0L) {
                            zr.startReplaceGroup(-1200293631)
                            text(
                                stringResourceFormatted(
                                    R.string.iptv_sync_last,
                                    arrayOf(DateUtils.getRelativeTimeSpanString(a2).toString()),
                                    zr,
                                ),
                                null, c4, np.caption, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                zr, 384, 0, 262122,
                            )
                        } else {
                            // Both branches open a group here so that the endReplaceGroup that
                            // follows always has a group to close.
                            zr.startReplaceGroup(1435354257)
                        }
                        zr.endReplaceGroup()
                        flowRow(
                            null, spacedBy(8.0f), spacedBy(8.0f), null, 0, 0,
                            rememberLambda(-1556635470, SyncOnButtons(fy2, fo, z, pp3, pp, o1, o3), zr),
                            zr, 1573296, 57,
                        )
                        zr.endReplaceGroup()
                    }
                    zr.endReplaceGroup()
                } else {
                    // The idle status gets an empty group; any other status type throws.
                    if (value4 != SyncIdle) {
                        throw NoWhenBranchMatchedException()
                    }
                    zr.startReplaceGroup(-1200264651)
                    zr.endReplaceGroup()
                }
                zr.endReplaceGroup()
            }
            zr.endNode()
            p1 = l
        } else {
            // On a skip, the caller's values are kept so that the restart lambda replays the same
            // arguments. rp4 stays as rp1 on this path.
            zr.skipToGroupEnd()
            rp5 = rp3
            jq1 = jq
            p1 = p
        }
        // A null scope means nothing read in this group can trigger recomposition. Otherwise the
        // lambda captures every argument and flag word needed to call the card again.
        val mh = zr.endRestartGroup() ?: return
        mh.updateScope(SyncContentRestart(fo, np, z, rp, pp, fy1, fy2, pp1, pp3, p1, rp4, rp5, jq1, i, i1, i2))
    }

    /**
     * Draws the first passphrase field, a strength label computed from its text, the confirm
     * field, a warning in color l, and a button row. o is the sub-mode state, and o1 receives
     * error codes.
     */
    fun PassphraseStrengthSection(
        fy1: ComposableLambda,
        rp: (Int) -> CharSequence,
        np: TextScale,
        l: Long,
        rp1: ((Any?) -> Unit)?,
        o: MutableState<Any?>,
        o1: MutableState<Any?>,
        fy2: ComposableLambda,
        pp: () -> Unit,
        fo: SettingsViewModel,
        s: String,
        pp1: () -> Unit,
        uz: Composer,
    ) {
        val weakLabel = R.string.iptv_sync_strength_weak
        // The same flag value 6 is passed to both field invocations; field 0 is the passphrase and
        // field 1 is the confirmation.
        val fieldFlags = 6
        var strength = 0
        val firstField = 0
        fy1.invoke(
            firstField,
            stringResource(
                uz,
                if ((o.value as String?) == "change") R.string.iptv_sync_new_passphrase
                else R.string.iptv_sync_passphrase,
            ),
            uz,
            fieldFlags,
        )
        // rp returns the current text of the field with the given index.
        val sequence = rp.invoke(firstField)
        // Score the passphrase by length and by the character classes it uses
        if (sequence.length >= 10) {
            val hasLower = sequence.any { Character.isLowerCase(it) }
            val hasUpper = sequence.any { Character.isUpperCase(it) }
            val hasDigit = sequence.any { Character.isDigit(it) }
            val hasSymbol = sequence.any { !Character.isLetterOrDigit(it) }
            // strength is the number of character classes present, from 0 to 4; letters that are
            // neither upper nor lower case count for no class. Below 10 characters the score stays
            // 0.
            strength = listOf(hasLower, hasUpper, hasDigit, hasSymbol).count { it }
            // For example, "abcdefghij12" (length 12, two classes) scores 1; "Abcdefghij12!"
            // (length 13, four classes) scores 2; and any 16-character text with three or more
            // classes scores 3.
            strength = if (sequence.length >= 16 && strength >= 3) {
                3
            } else if (sequence.length < 14 && strength < 3) {
                1
            } else {
                2
            }
        }
        // Scores 0 and 1 both show the weak label, but they differ in color because colors is
        // indexed by the same score.
        val label = stringResource(
            uz,
            listOf(weakLabel, weakLabel, R.string.iptv_sync_strength_fair, R.string.iptv_sync_strength_strong)[strength],
        )
        val colors = listOf(
            colorArgb(4294937216L),
            colorArgb(4294948685L),
            colorArgb(4294956367L),
            colorArgb(4286695300L),
        )
        text(
            label, null, colors[strength], np.caption, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, uz, 0, 0, 262122,
        )
        fy1.invoke(1, stringResource(uz, R.string.iptv_sync_confirm), uz, fieldFlags)
        val warning = stringResource(uz, R.string.iptv_sync_warning)
        val c1 = np.caption
        text(
            warning, null, l, c1, null, null, null, 0L, null, null,
            packTextUnit(c1, 1.3f, 0xff00000000L and c1), 0, false, 0, 0, null, null, uz, 384, 0, 260074,
        )
        val zr = uz as Composer
        // The combined action is rebuilt when rp or pp1 change. It is then wrapped, together with
        // rp1, in a submit effect that sideEffect runs after each applied composition.
        val z = zr.changed(rp) or zr.changed(pp1)
        var o4 = zr.rememberedValue()
        val empty = Composer.Empty
        if (z || o4 === empty) {
            o4 = MultiActionAppLambda(pp1, rp, o1, 22.toByte())
            zr.updateRememberedValue(o4)
        }
        val pp3 = o4 as () -> Unit
        val z1 = zr.changed(rp1) or zr.changed(pp3)
        var o5 = zr.rememberedValue()
        if (z1 || o5 === empty) {
            o5 = SubmitEffect(rp1, pp3, 25.toByte())
            zr.updateRememberedValue(o5)
        }
        sideEffect(o5 as () -> Unit, zr)
        flowRow(
            null,
            spacedBy(4.0f),
            spacedBy(4.0f),
            null, 0, 0,
            rememberLambda(-2059343757, PassphraseButtons(fy2, s, pp3, pp, fo, o, o1), zr),
            zr, 1573296, 57,
        )
    }

}

/** The player's allocator, for the stats log's buffer size; nothing sets it yet. */
object LoadControlHolder {
    @JvmField
    var allocator: DefaultAllocator? = null
}
