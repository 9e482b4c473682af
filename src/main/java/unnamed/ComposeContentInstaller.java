/*
 * Puts a Compose tree into an activity's content frame. It reuses the ComposeView already placed
 * there, or installs a new one together with the view-tree owners it needs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.norteren.doevstream.R;

public abstract class ComposeContentInstaller {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity activity, ComposableLambda composableLambda) {
        ViewGroup frameLayout = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = frameLayout.getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;

        // On the reuse path only the content is replaced, so the existing view keeps its place and
        // its owners.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambda);
        } else {
            ComposeView composeView2 = new ComposeView(activity);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(composableLambda);
            View decorView = activity.getWindow().getDecorView();
            // The activity is registered on the decor view as lifecycle, view-model-store and
            // saved-state owner only where none is set yet. This happens before setContentView
            // attaches the ComposeView, which looks these owners up through the view tree.
            if (ComposeRuntimeUtilsKt.findViewTreeLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, activity);
            }
            if (Utf8Decoder.findViewModelStoreOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, activity);
            }
            if (ViewTreeSavedStateOwners.findSavedStateRegistryOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, activity);
            }
            activity.setContentView(composeView2, WRAP_CONTENT_PARAMS);
        }
    }
}
