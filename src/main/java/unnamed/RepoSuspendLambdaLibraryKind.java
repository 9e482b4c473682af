/*
 * Builds the Google OAuth authorize URL for a redirect target, as a two-argument coroutine body.
 * create copies the captured database, redirect object and scope holder into a fresh instance and
 * stores the redirect string in L$0. invokeSuspend then creates an auth client from the database
 * and copies the holder's scopes and parameters. It adds a PKCE code challenge when the client has
 * one and appends everything to an "authorize?provider=google&redirect_to=" path, which the client
 * turns into a full URL. Every switch has only a default branch, so the selector byte does not
 * change what runs.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import io.ktor.http.CodecsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Case 4 of RepoSuspendLambda, moved out of it: supabase-kt Auth's OAuth authorize URL for the
 * Google provider with its PKCE challenge (AuthApiImpl, Mutex2 the scopes and parameters, AuthClients),
 * a library body.
 */
public final class RepoSuspendLambdaLibraryKind extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies this instance runs.
    public final byte $switching_field;
    /**
     * The redirect string, set by create from invoke's first argument or directly by the second
     * constructor.
     */
    public Object L$0;
    /**
     * The AppDatabase the auth client is created from.
     */
    public final Object L$1;
    public final Object L$2;
    /**
     * The Mutex2 holding the scope list and parameter map that get copied into the URL.
     */
    public final Object L$3;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.$switching_field) {
            default: {
                // Carries the three captures into a new instance with selector 4, then stores the
                // call's argument as the redirect.
                RepoSuspendLambdaLibraryKind repoSuspendLambda = new RepoSuspendLambdaLibraryKind((AppDatabase) this.L$1, (OAuthRedirect) this.L$2, (Mutex2) this.L$3, continuation, (byte) 4);
                repoSuspendLambda.L$0 = value;
                return repoSuspendLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.$switching_field) {
            default:
                // The argument is cast to String, so any other non-null type fails here with
                // ClassCastException.
                return ((RepoSuspendLambdaLibraryKind) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.$switching_field) {
            default: {
                String redirectTo = (String) this.L$0;
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(result);
                AuthApi authApi = AuthClients.createClient((AppDatabase) this.L$1);
                Mutex2 mutex2 = (Mutex2) this.L$3;
                // createClient's result must be an AuthApiImpl, otherwise this cast throws.
                AuthApiImpl authApiImpl = (AuthApiImpl) authApi;
                // The scopes and parameters are copied so that adding the challenge entries never
                // changes the holder's own map. The LinkedHashMap keeps the holder's order, so its
                // parameters come first and the challenge entries come last, unless those keys
                // already exist.
                ArrayList arrayList = new ArrayList();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                arrayList.addAll((ArrayList) mutex2.scopes);
                linkedHashMap.putAll((LinkedHashMap) mutex2.params);
                String codeChallenge = authApiImpl.getCodeChallenge();
                // Without a code challenge the URL carries no PKCE parameters.
                if (codeChallenge != null) {
                    linkedHashMap.put("code_challenge", codeChallenge);
                    linkedHashMap.put("code_challenge_method", "s256");
                }
                StringBuilder sb = new StringBuilder("authorize?provider=google&redirect_to=");
                // A null redirect is not encoded, and StringBuilder.append then writes the text
                // null.
                sb.append(redirectTo != null ? CodecsKt.encodeURLParameter(redirectTo, false) : null);
                String base = sb.toString();
                StringBuilder url = new StringBuilder(base);
                if (!arrayList.isEmpty()) {
                    // Scopes are joined with "+" and are not URL-encoded. For example,
                    // ["email","profile"] becomes "&scopes=email+profile". A limit of -1 means the
                    // list is never truncated.
                    url.append("&scopes=".concat(CollectionsKt.joinToString(arrayList, "+", "", "", -1, "...", null)));
                }
                if (!linkedHashMap.isEmpty()) {
                    Set<Map.Entry> entrySet = linkedHashMap.entrySet();
                    StringBuilder param = new StringBuilder("&");
                    for (Map.Entry entry : entrySet) {
                        // Cuts the builder back to its leading "&" for each entry, so one builder
                        // is reused. For example, {"prompt":"select account"} appends
                        // "&prompt=select%20account": keys go in raw, values are encoded with
                        // spaces as %20, not "+".
                        param.setLength(1);
                        param.append(((String) entry.getKey()));
                        param.append("=");
                        param.append(CodecsKt.encodeURLParameter(((String) entry.getValue()), false));
                        url.append(param.toString());
                    }
                }
                // Passes the relative authorize path to the client, which builds the final URL
                // from it.
                return authApiImpl.buildUrl(url.toString());
            }
        }
    }

    public RepoSuspendLambdaLibraryKind(Object first, Object second, Object third, Continuation continuation, byte b) {
        // Arity 2 matches the Function2 (argument, continuation) call made by invoke.
        super(2, continuation);
        this.$switching_field = b;
        this.L$1 = first;
        this.L$2 = second;
        this.L$3 = third;
    }

    /**
     * Sets the redirect directly in L$0 and stores the MutableState as the third capture in L$3.
     */
    public RepoSuspendLambdaLibraryKind(Object first, Object second, Object third, MutableState mutableValue, Continuation continuation, byte b) {
        super(2, continuation);
        this.$switching_field = b;
        this.L$0 = first;
        this.L$1 = second;
        this.L$2 = third;
        this.L$3 = mutableValue;
    }
}
