package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * One selectable catalog: its add-on catalog id, the add-on base it belongs to, and the name
 * shown in the picker.
 *
 * @param id add-on catalog id
 * @param addonBase base of the add-on serving that catalog
 * @param displayName label shown in the picker
 */
public final class CatalogOption {
    public final String id;
    public final String addonBase;
    public final String displayName;

    public CatalogOption(String id, String addonBase, String displayName)
    {
        // id and displayName must be non-null: getClass throws NullPointerException on null.
        // addonBase is stored without this check.
        id.getClass();
        displayName.getClass();
        this.id = id;
        this.addonBase = addonBase;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CatalogOption) {
                CatalogOption catalogOption = (CatalogOption) object;
                // All three fields must match, and each is compared through areEqual.
                if (Intrinsics.areEqual(this.id, catalogOption.id) && Intrinsics.areEqual(this.addonBase, catalogOption.addonBase) && Intrinsics.areEqual(this.displayName, catalogOption.displayName)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash mixes id, addonBase and displayName with multiplier 31, matching the three fields
        // equals compares.
        int idHash = this.id.hashCode();
        int baseHash = (idHash * 31 + (this.addonBase == null ? 0 : this.addonBase.hashCode())) * 31;
        return this.displayName.hashCode() + baseHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CatalogOption(id=").append(this.id).append(", addonBase=").append(this.addonBase).append(", displayName=");
        return builder.append(this.displayName).append(")").toString();
    }
}
