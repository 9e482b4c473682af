/*
 * Immutable snapshot of one detail screen's data: the MetaFull record, stream groups, loading and
 * error flags, watchlist membership, selected season, trailer search results, localized texts,
 * backdrop URLs and episode watch progress. A change is made by building a new instance through
 * copy, whose bit mask picks which fields carry over from an existing state. equals, hashCode and
 * toString each cover all eighteen fields in declaration order, so two states with equal contents
 * compare equal and hash alike.
 */
package unnamed;

import com.norteren.doevstream.core.network.model.MetaFull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/** Detail-screen state. */
public final class DetailUiState {

    /**
     * May be null, since the constructor does not check it; equals treats two nulls as equal and
     * hashCode counts null as 0.
     */
    public final MetaFull meta;
    /**
     * streamGroups, trailerVideoIds, localizedGenres, backdropUrls, watchedEpisodes and
     * seasonProgress are never null, because the constructor rejects null for each; pass an empty
     * collection to mean none.
     */
    public final List streamGroups;
    public final boolean isLoadingMeta;
    public final boolean isLoadingStreams;
    /**
     * The String fields, like meta, are not checked in the constructor and may be null.
     */
    public final String error;
    public final boolean isInMyList;
    /**
     * No range check is applied; the value is compared and hashed as a plain int.
     */
    public final int selectedSeason;
    public final String trailerVideoId;
    public final List trailerVideoIds;
    public final String trailerError;
    public final boolean isSearchingTrailer;
    public final String localizedName;
    public final String localizedOverview;
    public final String creditLine;
    public final List localizedGenres;
    public final List backdropUrls;
    public final Set watchedEpisodes;
    /**
     * Compared by map contents in equals, so two different map instances with the same entries
     * give equal states.
     */
    public final Map seasonProgress;

    public DetailUiState(MetaFull meta, List streamGroups, boolean isLoadingMeta, boolean isLoadingStreams, String error,
            boolean isInMyList, int selectedSeason, String trailerVideoId, List trailerVideoIds, String trailerError,
            boolean isSearchingTrailer, String localizedName, String localizedOverview, String creditLine,
            List localizedGenres, List backdropUrls, Set watchedEpisodes, Map seasonProgress) {
        // getClass() is called only for its side effect of throwing NullPointerException on a null
        // argument, so a null collection fails here at construction rather than later in hashCode,
        // which dereferences these fields with no null check.
        streamGroups.getClass();
        trailerVideoIds.getClass();
        localizedGenres.getClass();
        backdropUrls.getClass();
        watchedEpisodes.getClass();
        seasonProgress.getClass();
        // Collections are stored as given, not copied, so mutating a passed mutable list, set or
        // map afterwards changes this state and its hashCode.
        this.meta = meta;
        this.streamGroups = streamGroups;
        this.isLoadingMeta = isLoadingMeta;
        this.isLoadingStreams = isLoadingStreams;
        this.error = error;
        this.isInMyList = isInMyList;
        this.selectedSeason = selectedSeason;
        this.trailerVideoId = trailerVideoId;
        this.trailerVideoIds = trailerVideoIds;
        this.trailerError = trailerError;
        this.isSearchingTrailer = isSearchingTrailer;
        this.localizedName = localizedName;
        this.localizedOverview = localizedOverview;
        this.creditLine = creditLine;
        this.localizedGenres = localizedGenres;
        this.backdropUrls = backdropUrls;
        this.watchedEpisodes = watchedEpisodes;
        this.seasonProgress = seasonProgress;
    }

    /**
     * Each bit of mask stands for one field in declaration order, from value 1 for meta up to
     * 131072 for seasonProgress; a set bit keeps the field from detailUiState and ignores the
     * argument, a clear bit takes the argument. For example mask 3 (1 | 2) keeps meta and
     * streamGroups and takes the other sixteen values from the arguments, while mask 262143 (all
     * eighteen bits) yields an equal copy.
     */
    public static DetailUiState copy(DetailUiState detailUiState, MetaFull meta, List streamGroups, boolean isLoadingMeta,
            boolean isLoadingStreams, String error, boolean isInMyList, int selectedSeason, String trailerVideoId,
            List trailerVideoIds, String trailerError, boolean isSearchingTrailer, String localizedName,
            String localizedOverview, String creditLine, ArrayList localizedGenres, ArrayList backdropUrls,
            Set watchedEpisodes, LinkedHashMap seasonProgress, int mask) {
        MetaFull newMeta = (mask & 1) != 0 ? detailUiState.meta : meta;
        List newStreamGroups = (mask & 2) != 0 ? detailUiState.streamGroups : streamGroups;
        boolean newIsLoadingMeta = (mask & 4) != 0 ? detailUiState.isLoadingMeta : isLoadingMeta;
        boolean newIsLoadingStreams = (mask & 8) != 0 ? detailUiState.isLoadingStreams : isLoadingStreams;
        String newError = (mask & 16) != 0 ? detailUiState.error : error;
        boolean newIsInMyList = (mask & 32) != 0 ? detailUiState.isInMyList : isInMyList;
        // Bit 64 is the seventh field; for mask 64 only selectedSeason carries over, so every
        // other field must be supplied.
        int newSelectedSeason = (mask & 64) != 0 ? detailUiState.selectedSeason : selectedSeason;
        String newTrailerVideoId = (mask & 128) != 0 ? detailUiState.trailerVideoId : trailerVideoId;
        List newTrailerVideoIds = (mask & 256) != 0 ? detailUiState.trailerVideoIds : trailerVideoIds;
        String newTrailerError = (mask & 512) != 0 ? detailUiState.trailerError : trailerError;
        boolean newIsSearchingTrailer = (mask & 1024) != 0 ? detailUiState.isSearchingTrailer : isSearchingTrailer;
        String newLocalizedName = (mask & 2048) != 0 ? detailUiState.localizedName : localizedName;
        String newLocalizedOverview = (mask & 4096) != 0 ? detailUiState.localizedOverview : localizedOverview;
        String newCreditLine = (mask & 8192) != 0 ? detailUiState.creditLine : creditLine;
        List newLocalizedGenres = (mask & 16384) != 0 ? detailUiState.localizedGenres : localizedGenres;
        List newBackdropUrls = (mask & 32768) != 0 ? detailUiState.backdropUrls : backdropUrls;
        Set newWatchedEpisodes = (mask & 65536) != 0 ? detailUiState.watchedEpisodes : watchedEpisodes;
        Map newSeasonProgress = (mask & 131072) != 0 ? detailUiState.seasonProgress : seasonProgress;
        // Null checks run after selection, so a null collection argument is accepted when its bit
        // is set, since that argument is discarded; a null detailUiState already fails at the
        // field reads above.
        detailUiState.getClass();
        newStreamGroups.getClass();
        newTrailerVideoIds.getClass();
        newLocalizedGenres.getClass();
        newBackdropUrls.getClass();
        newWatchedEpisodes.getClass();
        newSeasonProgress.getClass();
        // A fresh instance is built even when every bit is set, and the original state is left
        // unchanged.
        return new DetailUiState(newMeta, newStreamGroups, newIsLoadingMeta, newIsLoadingStreams, newError,
                newIsInMyList, newSelectedSeason, newTrailerVideoId, newTrailerVideoIds, newTrailerError,
                newIsSearchingTrailer, newLocalizedName, newLocalizedOverview, newCreditLine, newLocalizedGenres,
                newBackdropUrls, newWatchedEpisodes, newSeasonProgress);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: a state always equals itself without comparing fields.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof DetailUiState)) {
            return false;
        }
        DetailUiState detailUiState = (DetailUiState) obj;
        // Intrinsics.areEqual is a null-safe equality test: two nulls are equal, a single null is
        // not, otherwise the first value's equals decides. The first differing field returns
        // false.
        if (!Intrinsics.areEqual(this.meta, detailUiState.meta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamGroups, detailUiState.streamGroups)) {
            return false;
        }
        // Primitive fields are compared directly with != and need no null handling.
        if (this.isLoadingMeta != detailUiState.isLoadingMeta) {
            return false;
        }
        if (this.isLoadingStreams != detailUiState.isLoadingStreams) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, detailUiState.error)) {
            return false;
        }
        if (this.isInMyList != detailUiState.isInMyList) {
            return false;
        }
        if (this.selectedSeason != detailUiState.selectedSeason) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trailerVideoId, detailUiState.trailerVideoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trailerVideoIds, detailUiState.trailerVideoIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trailerError, detailUiState.trailerError)) {
            return false;
        }
        if (this.isSearchingTrailer != detailUiState.isSearchingTrailer) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localizedName, detailUiState.localizedName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localizedOverview, detailUiState.localizedOverview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creditLine, detailUiState.creditLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localizedGenres, detailUiState.localizedGenres)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdropUrls, detailUiState.backdropUrls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.watchedEpisodes, detailUiState.watchedEpisodes)) {
            return false;
        }
        // The last field's comparison is the result, as every earlier field has matched.
        return Intrinsics.areEqual(this.seasonProgress, detailUiState.seasonProgress);
    }

    /**
     * Combines the fields in the same order equals compares them, using hash = hash * 31 + next,
     * so equal states always hash alike. Nullable fields add 0 when null; int overflow simply
     * wraps.
     */
    @Override
    public final int hashCode() {
        MetaFull metaFull = this.meta;
        // Boolean.hashCode gives 1231 for true and 1237 for false. Trace with meta null, an empty
        // streamGroups list (hash 1) and both flags false: (0 * 31 + 1) * 31 = 31, + 1237 = 1268,
        // * 31 = 39308, + 1237 = 40545, * 31 = 1256895.
        int hash = (((((((metaFull == null ? 0 : metaFull.hashCode()) * 31 + this.streamGroups.hashCode()) * 31) + Boolean.hashCode(this.isLoadingMeta)) * 31) + Boolean.hashCode(this.isLoadingStreams)) * 31);
        String error = this.error;
        hash = ((hash + (error == null ? 0 : error.hashCode())) * 31 + Boolean.hashCode(this.isInMyList)) * 31;
        // Integer.hashCode returns the int itself, so season 3 adds 3 before the next multiply.
        hash = (hash + Integer.hashCode(this.selectedSeason)) * 31;
        String trailerVideoId = this.trailerVideoId;
        hash = ((hash + (trailerVideoId == null ? 0 : trailerVideoId.hashCode())) * 31 + this.trailerVideoIds.hashCode()) * 31;
        String trailerError = this.trailerError;
        hash = ((hash + (trailerError == null ? 0 : trailerError.hashCode())) * 31 + Boolean.hashCode(this.isSearchingTrailer)) * 31;
        String localizedName = this.localizedName;
        hash = (hash + (localizedName == null ? 0 : localizedName.hashCode())) * 31;
        String localizedOverview = this.localizedOverview;
        hash = (hash + (localizedOverview == null ? 0 : localizedOverview.hashCode())) * 31;
        String creditLine = this.creditLine;
        hash = ((((hash + (creditLine == null ? 0 : creditLine.hashCode())) * 31 + this.localizedGenres.hashCode()) * 31) + this.backdropUrls.hashCode()) * 31;
        // The collection fields are dereferenced without a null check, relying on the
        // constructor's non-null guarantee.
        hash = (this.watchedEpisodes.hashCode() + hash) * 31;
        // The final field is added without a trailing multiply, closing the 31-based chain.
        return this.seasonProgress.hashCode() + hash;
    }

    /**
     * Produces text of the form DetailUiState(meta=..., streamGroups=..., ...) with all eighteen
     * fields in declaration order; null fields print as null and collections use their own
     * toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DetailUiState(meta=");
        sb.append(this.meta);
        sb.append(", streamGroups=");
        sb.append(this.streamGroups);
        sb.append(", isLoadingMeta=");
        sb.append(this.isLoadingMeta);
        sb.append(", isLoadingStreams=");
        sb.append(this.isLoadingStreams);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", isInMyList=");
        sb.append(this.isInMyList);
        sb.append(", selectedSeason=");
        sb.append(this.selectedSeason);
        sb.append(", trailerVideoId=");
        sb.append(this.trailerVideoId);
        sb.append(", trailerVideoIds=");
        sb.append(this.trailerVideoIds);
        sb.append(", trailerError=");
        sb.append(this.trailerError);
        sb.append(", isSearchingTrailer=");
        sb.append(this.isSearchingTrailer);
        sb.append(", localizedName=");
        sb.append(this.localizedName);
        sb.append(", localizedOverview=");
        // Chained appends behave the same as the separate calls around them.
        sb.append(this.localizedOverview).append(", creditLine=").append(this.creditLine).append(", localizedGenres=");
        sb.append(this.localizedGenres);
        sb.append(", backdropUrls=");
        sb.append(this.backdropUrls);
        sb.append(", watchedEpisodes=");
        sb.append(this.watchedEpisodes);
        sb.append(", seasonProgress=");
        sb.append(this.seasonProgress);
        sb.append(")");
        return sb.toString();
    }
}
