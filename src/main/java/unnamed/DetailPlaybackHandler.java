package unnamed;

import android.content.Context;
import android.content.Intent;
import com.norteren.doevstream.feature.player.PlayerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The detail page's stream choice (kind 0): (streamUrl, infoHash, title, poster) starts
 * PlayerActivity for the route's title with the extras the TV detail sends, tagged
 * launch_source "detail" and carrying the route's source as content_source.
 */
public final class DetailPlaybackHandler implements Function4 {
    public final AppPreferences prefs;
    public final Context context;
    public final String type;
    public final String id;
    public final String source;
    public final byte kind;

    public DetailPlaybackHandler(AppPreferences prefs, Context context, String type, String id, String source, byte kind) {
        this.prefs = prefs;
        this.context = context;
        this.type = type;
        this.id = id;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object streamUrl, Object infoHash, Object title, Object poster) {
        Intent intent = new Intent(this.context, PlayerActivity.class);
        intent.putExtra("landscape", true);
        intent.putExtra("type", this.type);
        intent.putExtra("contentId", this.id);
        intent.putExtra("title", (String) title);
        intent.putExtra("poster", (String) poster);
        intent.putExtra("streamUrl", (String) streamUrl);
        intent.putExtra("infoHash", (String) infoHash);
        intent.putExtra("launch_source", "detail");
        intent.putExtra("content_source", this.source);
        this.context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
