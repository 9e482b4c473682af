/*
 * Writes one token set for key into a DataStore MutablePreferences: an access value, a refresh
 * value and an expiry time equal to now plus ttlSeconds. It runs as a two-argument suspend lambda
 * whose first argument is the preferences being edited. invoke makes a copy through create that
 * holds this editor, runs the body once, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class CacheEntryWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final String primaryValue;
    public final String secondaryValue;
    public final AppPreferences store;
    public final int ttlSeconds;
    /**
     * Only create sets this, from the lambda's first argument. On an instance built directly by
     * the constructor it stays null, and the body then throws at preferences.getClass() before
     * writing anything.
     */
    public Object editor;

    public CacheEntryWriter(AppPreferences appPreferences, String str, String str2, String str3, int i, Continuation continuation) {
        super(2, continuation);
        this.store = appPreferences;
        this.key = str;
        this.primaryValue = str2;
        this.secondaryValue = str3;
        this.ttlSeconds = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.ttlSeconds;
        CacheEntryWriter cacheEntryWriter = new CacheEntryWriter(this.store, this.key, this.primaryValue, this.secondaryValue, i, continuation);
        cacheEntryWriter.editor = obj;
        return cacheEntryWriter;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        CacheEntryWriter cacheEntryWriter = (CacheEntryWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cacheEntryWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferences = (MutablePreferences) this.editor;
        ResultKt.throwOnFailure(obj);
        String str = this.key;
        Preferences.Key accessTokenKey = AppPreferences.Companion.accessTokenKeyFor(str);
        preferences.getClass();
        preferences.set(accessTokenKey, this.primaryValue);
        preferences.set(AppPreferences.Companion.refreshTokenKeyFor(str), this.secondaryValue);
        Preferences.Key expiryKey = AppPreferences.Companion.tokenExpiryKeyFor(str);
        long currentTimeMillis = System.currentTimeMillis();
        // Multiplying by 1000L does the arithmetic in long, so a large ttlSeconds does not
        // overflow int. For example, ttlSeconds 3600 with a current time of 5,000 ms stores
        // 3,605,000.
        preferences.set(expiryKey, new Long((this.ttlSeconds * 1000L) + currentTimeMillis));
        return Unit.INSTANCE;
    }
}
