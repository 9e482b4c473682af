/*
 * Holds the addon manifest URLs used by default and recognizes the Cinemeta addon either by its id
 * or by the host inside its manifest URL.
 */
package unnamed;

import com.norteren.doevstream.core.database.entity.AddonEntity;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AddonUrls {

    /**
     * Built with CollectionsKt.listOf over a fixed array, so the order is Cinemeta first, then
     * OpenSubtitles.
     */
    public static final List<String> defaultAddonUrls = CollectionsKt.listOf(new String[]{
            "https://v3-cinemeta.strem.io/manifest.json",
            "https://opensubtitles-v3.strem.io/manifest.json"});

    public static final boolean isCinemeta(AddonEntity addonEntity) {
        // getClass() on the entity throws NullPointerException for a null argument before any
        // field is read.
        addonEntity.getClass();
        return isCinemetaAddon(addonEntity.getId(), addonEntity.getManifestUrl());
    }

    public static final boolean isCinemetaAddon(String str, String str2) {
        // Either check is enough: an exact id match, or a manifest URL containing the host. The
        // host match is case-sensitive because the ignore-case flag is false, and a null URL only
        // fails the second check.
        return Intrinsics.areEqual(str, "com.linvo.cinemeta")
                || (str2 != null && StringsKt.contains(str2, "v3-cinemeta.strem.io", false));
    }
}
