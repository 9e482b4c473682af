package unnamed;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import androidx.media3.exoplayer.ExoPlayer;

import com.norteren.doevstream.core.network.model.Episode;
import com.norteren.doevstream.core.network.model.MetaFull;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;

import okhttp3.Dns;
import okhttp3.internal.dns.StateMachineDnsCall;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

/**
 * Modes 3, 12, 19, 26, 28 and the default branch (mode 29) of TaskRunnable, moved out of it: library
 * bodies. 3: kotlinx-serialization EnumSerializer's descriptor (its lazy, createUnmarkedDescriptor:
 * EnumDescriptor plus one element per constant); 12: compose-foundation
 * LazyListItemProviderKt.rememberLazyListItemProviderLambda (LazyListItemProviderImpl over a
 * NearestRangeKeyIndexMap); 19: kotlin.text.Regex.findAll's lambda (find from index 0; CompiledRegex
 * is Regex); 26: compose-foundation TextClassificationHelperApi28.sendLegacyIntent; 28:
 * compose-foundation TextFieldSelectionManagerKt.calculateSelectionMagnifierCenterAndroid (the
 * textFieldMagnifier lambda); default: compose-foundation TextLinkScope.handleLink with compose-ui
 * AndroidUriHandler.openUri ("Can't open").
 */
public final class TaskRunnableLibraryCases implements Function0 {
    public final byte mode;
    public final Object target;
    public final Object argument;

    /**
     * Always uses mode 29, which runs the default branch. linkScope is not stored.
     */
    public TaskRunnableLibraryCases(LinkScope linkScope, RangeItem rangeItem, UriOpener uriOpener) {
        this.mode = 29;
        this.target = rangeItem;
        this.argument = uriOpener;
    }

    public TaskRunnableLibraryCases(Object obj, Object obj2, byte b) {
        this.mode = b;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 3: {
                EnumHolder enumHolder = (EnumHolder) this.target;
                String serialName = (String) this.argument;
                Enum[] values;
                // Adds one element per enum constant, in declaration order, and none of them is
                // optional.
                PluginDescriptorBuilder descriptorBuilder = new EnumDescriptor(serialName, (values = enumHolder.values).length);
                for (Enum value : values) {
                    descriptorBuilder.addElement(value.name(), false);
                }
                return descriptorBuilder;
            }
            case 12: {
                DerivedState derivedState = (DerivedState) this.target;
                ListState listState = (ListState) this.argument;
                EventDispatcher content = (EventDispatcher) derivedState.getValue();
                KeyIndexMap keyIndexMap = new KeyIndexMap((ReflectTarget) ((NearestRangeState) listState.scrollPosition.nearestRange).getValue(), content);
                return new ItemProvider(listState, content, keyIndexMap);
            }
            case 19: {
                CompiledRegex compiledRegex = (CompiledRegex) this.target;
                String input = (String) this.argument;
                compiledRegex.getClass();
                Matcher matcher = compiledRegex.pattern.matcher(input);
                matcher.getClass();
                // Matching starts at index 0 of the input.
                return PairUtils.findMatch(matcher, 0, input);
            }
            case 26: {
                Context context = (Context) this.target;
                TextClassification textClassification = (TextClassification) this.argument;
                String text = textClassification.getText();
                // The request code is the text's hash, or 0 when there is no text. Identical texts
                // therefore map to the same pending intent.
                MethodDescriptors.sendPendingIntent(PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592));
                return unit;
            }
            case 28: {
                PlayerState playerState = (PlayerState) this.target;
                long size = ((DelayMark) ((MutableState) this.argument).getValue()).packed;
                TimeoutMark dragPosition = playerState.dragPosition();
                // Returned unchanged unless there is a drag position, non-empty text, a dragged
                // handle, a layout and a full text.
                long position = 9205357640488583168L;
                if (dragPosition != null) {
                    long dragOffset = dragPosition.packed;
                    StyledText styledText = playerState.transformedText();
                    if (styledText != null && styledText.text.length() != 0) {
                        SelectionHandle handle = (SelectionHandle) playerState.draggingHandle.getValue();
                        int branch;
                        if (handle == null) {
                            branch = -1;
                        } else {
                            branch = MenuModeKt.WhenMappings.$EnumSwitchMapping$0[handle.ordinal()];
                        }
                        if (branch != -1) {
                            long offsetBits;
                            if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    Assertions.noWhenBranchMatched();
                                    return null;
                                }
                                long selection = playerState.currentValue().selection;
                                int defaultIndex = TextRange.DEFAULT_INDEX;
                                // The selection packs two ints. Branch 3 takes the low 32 bits,
                                // and branches 1 and 2 take the high 32 bits.
                                offsetBits = selection & 0xffffffffL;
                            } else {
                                long selection = playerState.currentValue().selection;
                                int defaultIndex = TextRange.DEFAULT_INDEX;
                                offsetBits = selection >> 32;
                            }
                            int offset = (int) offsetBits;
                            EditorState textState = playerState.textState;
                            if (textState != null) {
                                LayoutProxy layoutProxy = textState.layoutResult();
                                if (layoutProxy != null) {
                                    EditorState textState2 = playerState.textState;
                                    if (textState2 != null) {
                                        StyledText fullText = textState2.delegate.text;
                                        if (fullText != null) {
                                            // The mapped offset is clamped to 0..text length
                                            // before the line lookup.
                                            int transformed = RangesKt.coerceIn(playerState.offsetMapping.originalToTransformed(offset), 0, fullText.text.length());
                                            float dragX = Float.intBitsToFloat((int) (layoutProxy.toInnerCoordinates(dragOffset) >> 32));
                                            TextLayout layout = layoutProxy.layout;
                                            Paragraphs paragraphs = layout.paragraphs;
                                            int line = paragraphs.lineForOffset(transformed);
                                            float left = layout.lineLeft(line);
                                            float right = layout.lineRight(line);
                                            // x is clamped between the line's left and right
                                            // edges, whichever order they come in.
                                            float clampedX = RangesKt.coerceIn(dragX, Math.min(left, right), Math.max(left, right));
                                            // stays unspecified when the drag is too far from the line horizontally
                                            if (DelayMark.areEqual(size, 0L)
                                                    || !(Math.abs(dragX - clampedX) > (int) (size >> 32) / 2)) {
                                                float top = paragraphs.lineTop(line);
                                                float centerY = (paragraphs.lineBottom(line) - top) / 2.0F + top;
                                                // Packs float bits, x high and y low. For example, x
                                                // 10.0f (0x41200000) and y 5.0f (0x40A00000) give
                                                // 0x4120000040A00000. Half the width from size is
                                                // the tolerance; width 41 gives 20 by integer
                                                // division.
                                                position = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new TimeoutMark(position);
            }
            default: {
                RangeItem rangeItem = (RangeItem) this.target;
                UriOpener uriOpener = (UriOpener) this.argument;
                LinkTarget link = (LinkTarget) rangeItem.item;
                // A URL opens through ACTION_VIEW. A missing activity is rethrown as
                // IllegalArgumentException, which is then caught, so the caller never sees it.
                if (link instanceof UrlTarget) {
                    try {
                        String url = ((UrlTarget) link).url;
                        uriOpener.getClass();
                        try {
                            uriOpener.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            throw new IllegalArgumentException("Can't open " + url + ".", e);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                } else if (link instanceof ClickTarget) {
                    LinkListener listener = ((ClickTarget) link).listener;
                    // A click target with no listener is ignored. Otherwise the handler receives
                    // the source's value.
                    if (listener != null) {
                        listener.handler.invoke(listener.source.value);
                    }
                }
                return unit;
            }
        }
    }
}
