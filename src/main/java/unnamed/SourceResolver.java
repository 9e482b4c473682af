/*
 * Converts a request's data object into a ResourceUri, with the type byte fixed at construction
 * deciding what obj must be. Type 0 expects an Android Uri, 1 a File, 2 a FeedAction, 3 a numeric
 * resource id, and any other value a String.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

public final class SourceResolver {
    public final byte type;

    public SourceResolver(byte type) {
        this.type = type;
    }

    public final ResourceUri resolve(Object obj, ResolveOptions request) {
        ResourceUri result = null;

        // Each case casts obj without checking, so a mismatched object throws ClassCastException.
        switch (type) {
            case 0:
                Uri uri = (Uri) obj;
                ResourceUri uriKeeper = UriConversions.fromAndroidUri(uri);
                result = uriKeeper;
                break;

            case 1:
                File file = (File) obj;
                String path = file.getPath();
                result = ComposeUtils.fromPath(path);
                break;

            case 2:
                FeedAction action = (FeedAction) obj;
                // Treats the action's location string as a path, the same way the File case uses
                // its path.
                String data = action.location.asString();
                result = ComposeUtils.fromPath(data);
                break;

            case 3:
                int resId = ((Number) obj).intValue();
                Context ctx = request.context;

                // The lookup only confirms that the id exists; an unknown id throws
                // NotFoundException, and null is returned instead of a URI.
                try {
                    Resources res = ctx.getResources();
                    String name = res.getResourceEntryName(resId);
                    if (name == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException e) {
                    return null;
                }

                String pkg = ctx.getPackageName();
                StringBuilder sb = new StringBuilder();
                sb.append("android.resource://");
                sb.append(pkg);
                sb.append("/");
                sb.append(resId);
                String resUri = sb.toString();
                return ComposeUtils.parse(resUri);

            default:
                String uriStr = (String) obj;
                result = ComposeUtils.parse(uriStr);
                break;
        }

        return result;
    }
}
