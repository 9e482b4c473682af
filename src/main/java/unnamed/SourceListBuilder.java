/*
 * Combines a live catalog, a list of addons and a map of per-addon load states into an ordered
 * list of sources. invoke copies its three arguments into a fresh instance and runs invokeSuspend
 * on it at once, which completes without suspending. The result starts with favorites and recents.
 * When a catalog is present, a free source with its non-empty groups and one source per app that
 * can launch on this device follow. One source per addon comes last.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.norteren.doevstream.R;
import com.norteren.doevstream.core.database.entity.AddonEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend block that builds the live source list (kind 0; the player's language code, its other
 * kind, is PlayerLanguageResolver).
 */
public final class SourceListBuilder extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend runs. addons must be an iterable of AddonEntity and extra
     * a map keyed by addon id.
     */
    public List addons;
    public Object input;
    public Object extra;
    /**
     * Only the default branch exists, so every kind value builds the source list.
     */
    public final byte kind;
    public final Object settings;

    public SourceListBuilder(byte b, Continuation continuation, Object obj) {
        super(4, continuation);
        this.kind = b;
        this.settings = obj;
    }

    /**
     * Each call makes a fresh builder bound to the given continuation and stores the arguments in
     * fields before running. settings must be an LiveTvViewModel.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.settings;
        switch (b) {
            default:
                LiveCatalog liveCatalog = (LiveCatalog) obj;
                List list = (List) obj2;
                Map map = (Map) obj3;
                Continuation continuation = (Continuation) obj4;
                SourceListBuilder sourceListBuilder = new SourceListBuilder((byte) 0, continuation, (LiveTvViewModel) obj5);
                sourceListBuilder.input = liveCatalog;
                sourceListBuilder.addons = list;
                sourceListBuilder.extra = (Map) map;
                return sourceListBuilder.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Object obj2 = this.settings;
        switch (b) {
            default:
                LiveCatalog liveCatalog = (LiveCatalog) this.input;
                Iterable iterable = this.addons;
                Map map = (Map) ((Map) this.extra);
                // Rethrows if the block was resumed with a failure.
                ResultKt.throwOnFailure(obj);
                LiveTvViewModel addonFilterContext = (LiveTvViewModel) obj2;
                List list = CollectionsKt.createListBuilder();
                String favoritesLabel = addonFilterContext.getString(R.string.live_src_favorites);
                SourceKind favoritesKind = SourceKind.Favorites;
                // Favorites and recents come first on every call, even with no catalog.
                list.add(new LiveSource("favorites", favoritesKind, favoritesLabel, null, null, 56));
                String recentsLabel = addonFilterContext.getString(R.string.live_src_recents);
                list.add(new LiveSource("recents", SourceKind.Recents, recentsLabel, null, null, 56));
                // A null catalog drops the free and app sources, but addons are still listed.
                if (liveCatalog != null) {
                    String freeLabel = addonFilterContext.getString(R.string.live_src_free);
                    Iterable groups = liveCatalog.free.groups;
                    ArrayList arrayList = new ArrayList();
                    for (Object next : groups) {
                        // Groups with no items are left out. Each kept group is labelled with what
                        // groupLabel returns for its key.
                        if (!((FreeGroup) next).items.isEmpty()) {
                            arrayList.add(next);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        FreeGroup freeGroup = (FreeGroup) it2.next();
                        String key = freeGroup.key;
                        arrayList2.add(new LiveGroup(key, addonFilterContext.groupLabel(key)));
                    }
                    list.add(new LiveSource("free", SourceKind.Free, freeLabel, arrayList2, "YouTube", 32));
                    Iterable apps = liveCatalog.apps;
                    ArrayList arrayList3 = new ArrayList();
                    for (Object app : apps) {
                        AppSource appSource = (AppSource) app;
                        // An app with no intent for this device type is dropped.
                        Context context = addonFilterContext.context;
                        context.getClass();
                        appSource.getClass();
                        // TV devices launch through the leanback entry, others through the regular one
                        if ((context.getPackageManager().hasSystemFeature("android.software.leanback") ? appSource.leanbackIntent : appSource.launchIntent) != null) {
                            arrayList3.add(app);
                        }
                    }
                    Iterator it3 = arrayList3.iterator();
                    while (it3.hasNext()) {
                        AppSource appSource2 = (AppSource) it3.next();
                        String appId = appSource2.id;
                        appId.getClass();
                        // The app: and addon: prefixes keep app and addon ids from clashing with
                        // each other or with the fixed keys. For example, id x becomes app:x.
                        String appKey = "app:".concat(appId);
                        String appName = appSource2.name;
                        list.add(new LiveSource(appKey, SourceKind.App, appName, null, appName, 40));
                    }
                }
                Iterator it4 = iterable.iterator();
                while (it4.hasNext()) {
                    AddonEntity addonEntity = (AddonEntity) it4.next();
                    String addonId = addonEntity.getId();
                    addonId.getClass();
                    String addonKey = "addon:".concat(addonId);
                    String name = addonEntity.getName();
                    // An addon with no map entry, or with null groups, gets an empty group list
                    // rather than null.
                    AddonLoadState addonLoadState = (AddonLoadState) map.get(addonEntity.getId());
                    List groupList = addonLoadState != null ? addonLoadState.groups : null;
                    if (groupList == null) {
                        groupList = CollectionsKt.emptyList();
                    }
                    list.add(new LiveSource(addonKey, SourceKind.Addon, name, groupList, addonEntity.getName(), addonEntity.getLogo()));
                }
                // Seals the builder into the list returned as the block's result.
                return CollectionsKt.build(list);
        }
    }
}
