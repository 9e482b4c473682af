/*
 * Context wrapper that answers getResources with the Resources given at construction, while every
 * other call goes to the wrapped context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public final class ResourcesContextWrapper extends ContextWrapper {
    public final Resources resources;

    public ResourcesContextWrapper(Context context, Resources resources) {
        super(context);
        this.resources = resources;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Resources getResources() {
        return this.resources;
    }
}
