package unnamed

import android.util.Log

class KidsFilterBandMapper(private val viewModel: HomeViewModel) {
    /** Filters the items of every row in [home] to [band]. */
    private suspend fun map(
        home: List<ContentRow>,
        band: AgeRating
    ): List<ContentRow> {
        val out = home.map { row -> row.copy(items = this.viewModel.fetchKidsRow(row.items, band)) }
        // Each row is logged as title: item count, with the input rows first and the filtered rows
        // after.
        Log.d("HomeViewModel", LogRedactor.redact("kids filter band=${band.name}: ${(home + out).joinToString { "${it.title}: ${it.items.size}" }}"))
        return out
    }
}
