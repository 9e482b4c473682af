/*
 * Immutable key made of language, kids flag, age band and profile id. It has value equality, so
 * equal parameter sets can be matched.
 */
package unnamed;

public final class LoadParams {
    public final AgeRating band;
    public final boolean isKids;
    public final String language;
    public final String profileId;

    public LoadParams(String language, boolean isKids, AgeRating band, String profileId) {
        // Only band is null-checked here. language and profileId are dereferenced later by equals
        // and hashCode, so a null in either throws there.
        band.getClass();
        this.language = language;
        this.isKids = isKids;
        this.band = band;
        this.profileId = profileId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LoadParams) && this.language.equals(((LoadParams) obj).language) && this.isKids == ((LoadParams) obj).isKids && this.band == ((LoadParams) obj).band && this.profileId.equals(((LoadParams) obj).profileId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds language, isKids, band and profileId in that order with multiplier 31. Example: a
        // language hash of 5 and isKids true (1231) give 5*31 + 1231 = 1386, and band and
        // profileId are folded in after that.
        return this.profileId.hashCode() + ((this.band.hashCode() + (this.language.hashCode() * 31 + Boolean.hashCode(this.isKids)) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "LoadParams(language=" + this.language + ", isKids=" + this.isKids + ", band=" + this.band + ", profileId=" + this.profileId + ")";
    }
}
