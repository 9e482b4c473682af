/*
 * Bundles a receiver, an argument and a kind code into one Callback whose invoke runs one of many
 * small jobs: node measurement and traversal, registry removal, selection updates, HTTP/2 reader
 * helpers, resource configuration, packed-set iteration, serializer name checks and URL path
 * extraction. The fields are final and set once, so repeated invocations run the same job on the
 * same pair. Cases 4, 7, 8, 9 and 11 and the fallback return a computed value. Every other case
 * returns the shared UnitValue.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.norteren.doevstream.core.ui.model.ContentItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

/**
 * One Callback type that picks its behaviour by kind. first is the receiver and second the
 * argument, and each case casts them. A mismatched pair throws ClassCastException. Any kind not
 * listed takes the URL-path branch. The app's kind 6 (hero trailer load) is HeroTrailerLoad.
 */
public final class DispatchAction implements Callback {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Takes the kind last, unlike the field order; callers must pass receiver, argument, kind.
     */
    public DispatchAction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public Object invoke() {
        byte kind = this.kind;
        Object receiver = this.first;
        Object argument = this.second;
        // Read once up front, so case 9 can return the shared empty map and case 11 can hand it to
        // MapAdapter.
        Map emptyMap = MapConstants.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                ((Pipeline) receiver).process(argument);
                return unit;
            case 1: {
                NodeLayout node = (NodeLayout) receiver;
                LayoutInput input = (LayoutInput) argument;
                // Measures with the scope's density and the input's layout direction, then caches
                // the result on the node instead of returning it.
                node.measured = node.measurer.measure(input.scope.density(), input.getLayoutDirection(), input);
                return unit;
            }
            case 2: {
                KeyedRegistry viewModelStore = (KeyedRegistry) receiver;
                String key = (String) argument;
                viewModelStore.entries.remove(key);
                return unit;
            }
            case 3: {
                ItemHost holder = (ItemHost) receiver;
                ItemEvent action = (ItemEvent) argument;
                holder.listener.invoke(action);
                return unit;
            }
            case 4: {
                EpisodeOwner channel = (EpisodeOwner) receiver;
                ClassMetadata url = (ClassMetadata) argument;
                // Wraps the receiver and argument in an EpisodeKey and returns whatever
                // GraphFetchHelper.await yields for that key.
                return GraphFetchHelper.await(new EpisodeKey(channel, url));
            }
            case 5:
                ((DialogRouter) receiver).navigate((DialogDestination) argument, false);
                return unit;
            case 7: {
                Http2Connection http2Connection = (Http2Connection) receiver;
                Http2Stream streams = (Http2Stream) argument;
                // Both HTTP/2 cases pass straight through to static helpers on the reader runnable
                // and return their results unchanged.
                return Http2Connection.ReaderRunnable.f(http2Connection, streams);
            }
            case 8: {
                Http2Connection http2Connection2 = (Http2Connection) receiver;
                ObjectHolder scope = (ObjectHolder) argument;
                return Http2Connection.ReaderRunnable.a(http2Connection2, scope);
            }
            case 9: {
                TypeDescriptor descriptor = (TypeDescriptor) receiver;
                CatalogClient json = (CatalogClient) argument;
                // Maps each alternative name to the index of the element that declared it.
                // LinkedHashMap keeps insertion order, so names appear element by element.
                Map linkedHashMap = new LinkedHashMap();
                BaseCallbacks.register(json, descriptor);
                int elementsCount = descriptor.getElementsCount();
                for (int closed = 0; closed < elementsCount; ++closed) {
                    Iterable allAnnotations = descriptor.getElementAnnotations(closed);
                    Collection entries = new ArrayList();
                    for (Object o : allAnnotations) {
                        if (o instanceof AlternativeNames) {
                            entries.add(o);
                        }
                    }
                    // Only the first AlternativeNames annotation on an element counts; any later
                    // ones are ignored.
                    AlternativeNames annotation = (AlternativeNames) ListUtils.firstOrNull((List<?>) entries);
                    if (annotation != null) {
                        String[] names = annotation.names();
                        if (names != null) {
                            for (String str : names) {
                                // Sets the wording for the error message: elements of an enum
                                // descriptor are called enum values, anything else a property.
                                String text = ObjectUtils.equal(descriptor.getKind(), MapTypeMarker.ENUM) ? "enum value" : "property";


                                // A name already claimed by any element is rejected, including a
                                // repeat within the same element. Example: element 0 lists a and
                                // b, and element 2 lists a. On reaching a for element 2, the
                                // message names elements 0 and 2 and the duplicate-name error is
                                // thrown.
                                if (((Map<?, ?>) linkedHashMap).containsKey(str)) {
                                    String first = "The suggested name '" + str + "' for " + text + ' ' + descriptor.getElementName(closed) + " is already one of the names for " + text + ' ' + descriptor.getElementName(((Number) MapBuilder2.getValue(str, (Map<String, ? extends Number>) linkedHashMap)).intValue()) + " in " + descriptor;
                                    throw SerializationErrors.duplicateName(first);
                                }
                                linkedHashMap.put(str, Integer.valueOf(closed));
                            }
                        }
                    }
                }
                // Returns the shared empty map instead of the fresh one when no element declared
                // names.
                return ((Map<?, ?>) linkedHashMap).isEmpty() ? emptyMap : linkedHashMap;
            }
            case 10: {
                NodeOwner node2 = (NodeOwner) receiver;
                ObjectHolder coroutineScope = (ObjectHolder) argument;
                NodeSequence chain = node2.nodeChain;
                // Checks bit 8 of the head's aggregate mask first. When that bit is clear, the
                // chain is not walked at all.
                if ((chain.head.aggregateMask & 8) != 0) {
                    // Follows next links from start and expands only the nodes whose own kind mask
                    // has bit 8.
                    for (Node node3 = chain.start; node3 != null; node3 = node3.next) {
                        if ((node3.kindMask & 8) != 0) {
                            Node node4 = node3;
                            ResponderList stack = null;

                            // The inner loop expands depth-first: node4 is the node being handled,
                            // and stack holds extra delegates waiting their turn.
                            while (node4 != null) {
                                if (node4 instanceof StateAwareNode scopeNode) {
                                    // needsState puts a fresh ModifierState with flag set into the
                                    // shared holder. Nodes that don't ask for one are attached to
                                    // whatever state the holder already carries, so one state can
                                    // pass from node to node.
                                    if (scopeNode.needsState()) {
                                        ModifierState state = new ModifierState();
                                        coroutineScope.value = state;
                                        ((ModifierState) coroutineScope.value).flag = true;
                                    }
                                    if (scopeNode.needsReset()) {
                                        ((ModifierState) coroutineScope.value).reset = true;
                                    }
                                    scopeNode.attachState((StateHandle) coroutineScope.value);
                                } else if ((node4.kindMask & 8) != 0 && (node4 instanceof ForwardingNode)) {
                                    // A forwarding node is replaced by those of its delegates that
                                    // have bit 8, found by following sibling links from the
                                    // delegate.
                                    Node prev = ((ForwardingNode) node4).delegate;
                                    int count = 0;

                                    while (prev != null) {
                                        if ((prev.kindMask & 8) != 0) {
                                            ++count;
                                            // A single match replaces node4 directly and avoids
                                            // the stack. From the second match on, the pending
                                            // first match and every later one are pushed onto a
                                            // stack created lazily with room for 16.
                                            if (count == 1) {
                                                node4 = prev;
                                            } else {
                                                if (stack == null) {
                                                    stack = new ResponderList(new Node[16]);
                                                }
                                                if (node4 != null) {
                                                    stack.add(node4);
                                                    node4 = null;
                                                }
                                                stack.add(prev);
                                            }
                                        }
                                        prev = prev.sibling;
                                    }

                                    // With exactly one match, the loop runs again on that delegate
                                    // without popping. With zero or several matches, the next node
                                    // comes from the stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // The while loop ends once this yields null.
                                node4 = FlowCollectHelper.popNext(stack);
                            }
                        }
                    }
                }
                return unit;
            }
            case 11: {
                MapHolder info = (MapHolder) receiver;
                MapSpec length = (MapSpec) argument;
                // Builds the adapter from the holder and spec, with the shared empty map as the
                // middle argument.
                return new MapAdapter(info, emptyMap, length);
            }
            case 12: {
                Context context = (Context) receiver;
                Configuration configuration = (Configuration) argument;
                Resources currentResources = context.getResources();
                Resources resources2 = context.getResources();
                // Applies the given configuration to the context's resources, reusing their
                // current display metrics.
                currentResources.updateConfiguration(configuration, resources2.getDisplayMetrics());
                return unit;
            }
            case 13: {
                SelectionHolder state = (DialogSelectionHolder) receiver;
                MutableValue ctx = (ListStateValue) argument;
                // More than one destination marks the selection as multiple. Example: [A, B, C]
                // gives primary A, items [B, C] and multiple true. [A] gives primary A, no items
                // and multiple false.
                state.setMultiple(((List) ctx.getValue()).size() > 1);
                SelectedItem first = new SelectedItem((DialogDestination) ListUtils.firstElement((List) ctx.getValue()));
                List list = ListUtils.toList(ListUtils.drop(1, (List) ctx.getValue()));

                Collection collection = new ArrayList(list.size());
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    DialogDestination next = (DialogDestination) iterator.next();
                    collection.add(new SelectedItem(next));
                }
                // All fields are set before the listener is notified, so it sees the new
                // selection. extra is reset to the empty list every time.
                state.primary = first;
                state.items = (List<SelectedItem>) collection;
                state.extra = ListConstants.EMPTY;

                SelectionNotifier stats = state.owner;
                // With no owner, the update is stored without notifying anyone.
                if (stats != null) {
                    SelectionReport report = stats.listener;
                    report.dispatch(state);
                }
                return unit;
            }
            case 14: {
                ChangeWriter counter = (ChangeWriter) receiver;
                RefreshAction pivot = (RefreshAction) argument;
                // Runs the refresh only while the counter reads zero. Otherwise the call is
                // dropped, not deferred.
                if (((AtomicCounter) counter.counter).get() == 0) {
                    pivot.invoke();
                }
                return unit;
            }
            case 15: {
                PackedSet set = (PackedSet) receiver;
                SyncEntry handler = (SyncEntry) argument;
                // keys and metadata run in parallel: byte i across the packed 64-bit words
                // describes keys[i], and a byte below 128 marks an occupied slot.
                Object[] array = set.keys;
                long[] control = set.metadata;
                // last is the index of the final metadata word scanned. An array of fewer than two
                // words means nothing is visited.
                int last = control.length - 2;
                if (last >= 0) {
                    int word = 0;
                    while (true) {
                        long performance = control[word];
                        // Skips any word whose eight bytes all have the top bit set and the lowest
                        // bit clear, since none of those bytes can be below 128.
                        if ((performance & ((~performance << 7) & 0x8080808080808080L)) != 0x8080808080808080L) {
                            // Gives 8 slots for words before last and 7 for the last word. For
                            // word < last, ~(word - last) is non-negative and shifts down to 0.
                            // For word == last it is -1 and shifts down to 1. Example: 3 metadata
                            // words give last 1, so word 0 checks slots 0-7 and word 1 checks
                            // slots 8-14.
                            int slot = 8 - (~(word - last) >>> 31);
                            for (int idx = 0; idx < slot; ++idx) {
                                if ((255 & performance) < 128) {
                                    // Each occupied key is handed to the handler; the set's own
                                    // arrays are only read here.
                                    handler.removeKey(array[(word << 3) + idx]);
                                }
                                // Moves the next slot's byte into the low eight bits.
                                performance >>= 8;
                            }
                            // Only the last word has fewer than 8 slots, so this stops the scan
                            // after that word.
                            if (slot != 8) {
                                break;
                            }
                        }
                        // Also stops the loop when the last word was skipped by the empty-word
                        // test.
                        if (word == last) {
                            break;
                        }
                        ++word;
                    }
                }
                return unit;
            }
            default: {
                ArrayList info = (ArrayList) receiver;
                UrlValue value = (UrlValue) argument;
                String it = value.raw;
                // An empty list returns the empty string without reading the URL.
                if (!info.isEmpty()) {
                    int offset = value.parts.scheme.length() + 3;
                    int first = StringUtils.indexOfChar(it, '/', offset, 4);
                    if (first != -1) {
                        int idx = StringUtils.indexOfAny(it, new char[]{'?', '#'}, first, false);
                        // With no query or fragment marker, everything from the first slash to the
                        // end is kept.
                        return idx == -1 ? it.substring(first) : it.substring(first, idx);
                    }
                }
                // Also returned when no slash follows the host.
                return "";
            }
        }
    }
}
