package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The categories grid's content while its titles load (CategoryGridContent): a screen of blank poster cells. */
class CategoryGridLoading : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(9) {
            Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)).background(Color(0xFF1F1F1F)))
        }
    }
}

/** The categories grid's content (CategoryGridContent): the state's titles, each calling [onSelected] with its type and id. */
class CategoryClickHandler(private val state: State<CategoriesState>, private val onSelected: (String, String) -> Unit, kind: Byte) :
    (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(state.value.items) { item -> PhoneRouteScreens.posterCell(item) { onSelected(item.type, item.id) } }
    }
}
