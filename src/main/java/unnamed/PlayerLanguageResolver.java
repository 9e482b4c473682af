package unnamed;

import com.norteren.doevstream.feature.player.PlayerActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The player's language code (moved out of SourceListBuilder, its kind 1), from the app language,
 * the active profile's id and the watch profiles: the active profile's own language wins, then
 * the app language, then the device locale's.
 */
public final class PlayerLanguageResolver extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List addons;
    public Object input;
    public Object extra;
    public final Object settings;

    public PlayerLanguageResolver(Continuation continuation, Object obj) {
        super(4, continuation);
        this.settings = obj;
    }

    /**
     * Each call makes a fresh resolver bound to the given continuation and stores the arguments in
     * fields before running. settings must be a PlayerActivity.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.settings;
        String str = (String) obj;
        String str2 = (String) obj2;
        List list2 = (List) obj3;
        Continuation continuation2 = (Continuation) obj4;
        PlayerLanguageResolver sourceListBuilder2 = new PlayerLanguageResolver(continuation2, (PlayerActivity) obj5);
        sourceListBuilder2.input = str;
        sourceListBuilder2.extra = str2;
        sourceListBuilder2.addons = list2;
        return sourceListBuilder2.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.settings;
        String str = null;
        String str3 = (String) this.input;
        String str4 = (String) this.extra;
        Iterable iterable3 = this.addons;
        ResultKt.throwOnFailure(obj);
        Iterator it5 = iterable3.iterator();
        Object next2;
        // Finds the first profile whose id equals extra. A non-blank language from it
        // wins.
        do {
            if (!it5.hasNext()) {
                next2 = null;
                break;
            }
            next2 = it5.next();
        } while (!Intrinsics.areEqual(((Profile) next2).id, str4));
        Profile addonSearchState = (Profile) next2;
        if (addonSearchState != null) {
            String str5 = addonSearchState.languageCode;
            if (str5 != null) {
                if (!StringsKt.isBlank(str5)) {
                    str = str5;
                }
                if (str != null) {
                    return str;
                }
            }
        }
        PlayerActivity playerActivity = (PlayerActivity) obj2;
        // Otherwise input is used, unless it is blank; then the device locale's language
        // is returned.
        if (StringsKt.isBlank(str3)) {
            str3 = playerActivity.locale.getLanguage();
        }
        return str3;
    }
}
