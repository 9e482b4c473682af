/*
 * Parses the legal document JSON into a Document of sections, each holding list or text blocks,
 * and looks up a document's lastUpdated value for one language in the manifest JSON. Both methods
 * read through org.json, so a missing required key or a value of the wrong type ends in
 * JSONException; neither keeps any state between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

/**
 * The app's legal documents JSON (sections/blocks and the manifest's lastUpdated), moved out of the AppHelpers
 * grab-bag (whose other bodies are library copies).
 */
public final class LegalDocuments {
    private LegalDocuments() {
    }

    /**
     * Sections are parsed in order before any root field is read: each needs id, heading and
     * blocks, and each block needs type. For {"sections": []} the result is an
     * IllegalStateException for no sections, even though doc and the other root keys are absent.
     */
    public static Document parseDocument(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONArray sections = root.getJSONArray("sections");
        IntRange sectionRange = RangesKt.until(0, sections.length());
        ArrayList parsedSections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sectionRange, 10));
        Iterator sectionIterator = sectionRange.iterator();
        while (((IntIterator) sectionIterator).hasNext()) {
            JSONObject section = sections.getJSONObject(((IntIterator) sectionIterator).nextInt());
            JSONArray blocks = section.getJSONArray("blocks");
            String id = section.getString("id");
            String heading = section.getString("heading");
            IntRange blockRange = RangesKt.until(0, blocks.length());
            ArrayList parsedBlocks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blockRange, 10));
            Iterator blockIterator = blockRange.iterator();
            while (((IntIterator) blockIterator).hasNext()) {
                JSONObject block = blocks.getJSONObject(((IntIterator) blockIterator).nextInt());
                Object parsedBlock;
                // Only type "ul" becomes a ListBlock of its item strings; any other type is read
                // as a TextBlock, so it must have text.
                if (Intrinsics.areEqual(block.getString("type"), "ul")) {
                    JSONArray items = block.getJSONArray("items");
                    IntRange itemRange = RangesKt.until(0, items.length());
                    ArrayList parsedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemRange, 10));
                    Iterator itemIterator = itemRange.iterator();
                    while (((IntIterator) itemIterator).hasNext()) {
                        parsedItems.add(items.getString(((IntIterator) itemIterator).nextInt()));
                    }
                    parsedBlock = new ListBlock(parsedItems);
                } else {
                    String text = block.getString("text");
                    // A missing or whitespace-only label becomes null.
                    String label = block.optString("label");
                    if (StringsKt.isBlank(label)) {
                        label = null;
                    }
                    parsedBlock = new TextBlock(text, label);
                }
                parsedBlocks.add(parsedBlock);
            }
            parsedSections.add(new Section(id, heading, parsedBlocks));
        }
        if (!parsedSections.isEmpty()) {
            // doc, lang, title and lastUpdated must exist; machineTranslated is false when absent
            // and notice is optional.
            return new Document(Objects.requireNonNull(root.getString("doc")),
                    Objects.requireNonNull(root.getString("lang")), Objects.requireNonNull(root.getString("title")),
                    Objects.requireNonNull(root.getString("lastUpdated")),
                    root.optBoolean("machineTranslated", false), Objects.requireNonNull(root.optString("notice")),
                    parsedSections);
        }
        Intrinsics.throwIllegalState("no sections");
        return null;
    }

    /**
     * Only the first documents entry whose doc equals docId is examined: its lastUpdated is
     * returned when one of its languages has lang equal to lang, else null, without trying later
     * entries with the same doc. No matching doc also gives null.
     */
    public static String findLastUpdated(String manifestsJson, String docId, String lang) throws JSONException {
        JSONArray documents = new JSONObject(manifestsJson).getJSONArray("documents");
        int count = documents.length();
        for (int i = 0; i < count; i++) {
            JSONObject document = documents.getJSONObject(i);
            if (Intrinsics.areEqual(document.getString("doc"), docId)) {
                JSONArray languages = document.getJSONArray("languages");
                Iterator languageIterator = RangesKt.until(0, languages.length()).iterator();
                while (((IntIterator) languageIterator).hasNext()) {
                    if (Intrinsics.areEqual(languages.getJSONObject(((IntIterator) languageIterator).nextInt()).getString("lang"), lang)) {
                        return document.getString("lastUpdated");
                    }
                }
                return null;
            }
        }
        return null;
    }
}
