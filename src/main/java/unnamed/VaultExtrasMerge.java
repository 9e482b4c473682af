/*
 * Merges the "vpn" entries of two extras maps into a map of overrides. Both values are decoded as
 * VpnVaultData, combined by VpnHelper.merge at the given time, and re-encoded. The result holds at
 * most the single "vpn" key. A null value there makes mergeSnapshots remove the key, and with no
 * sections the result is empty.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlinx.serialization.json.JsonElement;

/**
 * The vault's merge of the extra keys (VaultSyncManager's resolver): the stored and the pending
 * "vpn" values of IptvSync's sections merged into one (moved out of ComposeLambda3, kind 8).
 */
public final class VaultExtrasMerge implements Function3<Map<String, JsonElement>, Map<String, JsonElement>, Long, Map<String, JsonElement>> {
    public final IptvSync sync;

    public VaultExtrasMerge(IptvSync sync) {
        this.sync = sync;
    }

    @Override
    public final Map<String, JsonElement> invoke(Map<String, JsonElement> first, Map<String, JsonElement> second, Long third) {
        Map incoming = (Map) first;
        Map existing = (Map) second;
        long longValue = ((Long) third).longValue();
        incoming.getClass();
        existing.getClass();
        Iterable sections = this.sync.sectionSource;
        // collectionSizeOrDefault falls back to 10 when the sections are not a Collection; the
        // floor of 16 only sizes a map that ends with at most one entry.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sections, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map merged = new LinkedHashMap(capacity);
        // Every pass writes the same "vpn" key from the same inputs, so the sections only decide
        // whether the key appears at all.
        for (Object section : sections) {
            ((SyncSection) section).getClass();
            JsonElement incomingVpn = (JsonElement) incoming.get("vpn");
            JsonElement existingVpn = (JsonElement) existing.get("vpn");
            VpnVaultData incomingData = VpnHelper.decode(incomingVpn);
            // Undecodable incoming data is kept as it is
            if (incomingVpn == null || incomingData != null) {
                VpnVaultData mergedData = VpnHelper.merge(incomingData, VpnHelper.decode(existingVpn), longValue);
                if (mergedData != null) {
                    incomingVpn = VpnHelper.json.encodeToJsonElement(VpnVaultData.Companion.serializer(), mergedData);
                } else {
                    incomingVpn = null;
                }
            }
            merged.put("vpn", incomingVpn);
        }
        return merged;
    }
}
