package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public final class ResourcesContextWrapper extends ContextWrapper {

    public final Resources resources;

    public ResourcesContextWrapper(Context base, Resources res) {
        super(base);
        this.resources = res;
    }

    @Override
    public final Resources getResources() {
        return this.resources;
    }

}
