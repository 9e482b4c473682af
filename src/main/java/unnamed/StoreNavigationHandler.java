package unnamed;

import android.net.Uri;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The detail page's link to another title: (type, id) opens that title's detail route. */
public final class StoreNavigationHandler implements Function2 {
    public final NavHostController store;

    public StoreNavigationHandler(NavHostController store) {
        this.store = store;
    }

    @Override
    public final Object invoke(Object type, Object id) {
        this.store.navigate("detail?type=" + Uri.encode((String) type) + "&id=" + Uri.encode((String) id)
                + "&source=" + Uri.encode(""));
        return Unit.INSTANCE;
    }
}
