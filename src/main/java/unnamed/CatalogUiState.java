/*
 * Immutable state for a search and browse screen: the query, results, recent searches, filter, an
 * optional error, localized titles, and a paged browse list with its three loading flags. Updates
 * build a new instance through copy, which takes a full set of values plus a bit mask naming the
 * fields to carry over from the old state. equals and hashCode cover all eleven fields, so two
 * states with the same contents compare equal and hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogUiState {
    public final String query;
    public final List results;
    public final List recentSearches;
    public final boolean isLoading;
    public final SearchFilter filter;
    public final String error;
    public final Map localizedTitles;
    public final List browseItems;
    public final boolean isLoadingBrowse;
    public final boolean isLoadingMoreBrowse;
    public final boolean hasMoreBrowse;

    public CatalogUiState(String query, List results, List recentSearches, boolean isLoading,
                          SearchFilter filter, String error, Map localizedTitles, List browseItems,
                          boolean isLoadingBrowse, boolean isLoadingMoreBrowse, boolean hasMoreBrowse) {
        // The lists, the map and the filter are null-checked; error is left unchecked and is
        // handled as nullable in equals and hashCode.
        results.getClass();
        recentSearches.getClass();
        filter.getClass();
        localizedTitles.getClass();
        browseItems.getClass();
        this.query = query;
        this.results = results;
        this.recentSearches = recentSearches;
        this.isLoading = isLoading;
        this.filter = filter;
        this.error = error;
        this.localizedTitles = localizedTitles;
        this.browseItems = browseItems;
        this.isLoadingBrowse = isLoadingBrowse;
        this.isLoadingMoreBrowse = isLoadingMoreBrowse;
        this.hasMoreBrowse = hasMoreBrowse;
    }

    // Each set bit in flags keeps the corresponding value of state.
    public static CatalogUiState copy(CatalogUiState state, String query, List results,
                                 List recentSearches, boolean isLoading, SearchFilter filter,
                                 String error, Map localizedTitles, List browseItems,
                                 boolean isLoadingBrowse, boolean isLoadingMoreBrowse,
                                 boolean hasMoreBrowse, int flags) {
        // Bits run from 1 for query to 1024 for hasMoreBrowse, in constructor order. Flags 0 takes
        // every argument, and 2047 keeps every old field. Example: flags 6 keeps results and
        // recentSearches and takes the other nine fields from the arguments.
        String newQuery = (flags & 1) != 0 ? state.query : query;
        state.getClass();
        // A null resulting query, which comes from a null argument with bit 1 clear, throws
        // NullPointerException here.
        newQuery.getClass();
        return new CatalogUiState(
                newQuery,
                (flags & 2) != 0 ? state.results : results,
                (flags & 4) != 0 ? state.recentSearches : recentSearches,
                (flags & 8) != 0 ? state.isLoading : isLoading,
                (flags & 16) != 0 ? state.filter : filter,
                (flags & 32) != 0 ? state.error : error,
                (flags & 64) != 0 ? state.localizedTitles : localizedTitles,
                (flags & 128) != 0 ? state.browseItems : browseItems,
                (flags & 256) != 0 ? state.isLoadingBrowse : isLoadingBrowse,
                (flags & 512) != 0 ? state.isLoadingMoreBrowse : isLoadingMoreBrowse,
                (flags & 1024) != 0 ? state.hasMoreBrowse : hasMoreBrowse
        );
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CatalogUiState) {
                CatalogUiState state = (CatalogUiState) other;
                // The lists, the map and error are compared with Intrinsics.areEqual, which is
                // null-safe and defers to equals. filter is compared by reference, so two distinct
                // but equal filter objects make the states unequal.
                if (this.query.equals(state.query)
                        && Intrinsics.areEqual(this.results, state.results)
                        && Intrinsics.areEqual(this.recentSearches, state.recentSearches)
                        && this.isLoading == state.isLoading
                        && this.filter == state.filter
                        && Intrinsics.areEqual(this.error, state.error)
                        && Intrinsics.areEqual(this.localizedTitles, state.localizedTitles)
                        && Intrinsics.areEqual(this.browseItems, state.browseItems)
                        && this.isLoadingBrowse == state.isLoadingBrowse
                        && this.isLoadingMoreBrowse == state.isLoadingMoreBrowse
                        && this.hasMoreBrowse == state.hasMoreBrowse) {
                    return true;
                }
            }
            // Any object that is not a CatalogUiState, or one that differs in any field, is
            // unequal.
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds each field in declaration order as hash * 31 + fieldHash, with a null error adding
        // 0; for two fields a and b this gives a.hashCode() * 31 + b.hashCode().
        int hash = (this.filter.hashCode() + (((this.query.hashCode() * 31 + this.results.hashCode()) * 31 + this.recentSearches.hashCode()) * 31 + Boolean.hashCode(this.isLoading)) * 31) * 31;
        int errorHash = (hash + (this.error == null ? 0 : this.error.hashCode())) * 31;
        return ((((this.localizedTitles.hashCode() + errorHash) * 31 + this.browseItems.hashCode()) * 31 + Boolean.hashCode(this.isLoadingBrowse)) * 31 + Boolean.hashCode(this.isLoadingMoreBrowse)) * 31 + Boolean.hashCode(this.hasMoreBrowse);
    }

    public final String toString() {
        // The output opens with SearchUiState( and lists every field in declaration order.
        return new StringBuilder("SearchUiState(query=").append(this.query)
                .append(", results=").append(this.results)
                .append(", recentSearches=").append(this.recentSearches)
                .append(", isLoading=").append(this.isLoading)
                .append(", filter=").append(this.filter)
                .append(", error=").append(this.error)
                .append(", localizedTitles=").append(this.localizedTitles)
                .append(", browseItems=").append(this.browseItems)
                .append(", isLoadingBrowse=").append(this.isLoadingBrowse)
                .append(", isLoadingMoreBrowse=").append(this.isLoadingMoreBrowse)
                .append(", hasMoreBrowse=").append(this.hasMoreBrowse).append(")").toString();
    }
}
