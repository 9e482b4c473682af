/*
 * Three bodies remain. Case 0 writes a preference value under a key derived from a string, case 2
 * runs a trailer effect, and the default refreshes a cached legal document when a newer revision
 * is listed. invoke always builds a fresh instance through create and runs invokeSuspend on it.
 * Cases 0 and 2 return Unit whatever invokeSuspend returns, while the default returns its outcome.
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
 * One class carries seven suspend bodies chosen by $switching_field, and the meaning of L$0 to L$3
 * depends on that case. Every instance is built with arity 2, matching the two-argument invoke.
 * Case 4 (a library body) moved to RepoSuspendLambdaLibraryKind, cases 1, 5 and 6 (app bodies over
 * classes no file holds) to RepoSuspendLambdaAppKinds; case 3 is now the last.
 */
public final class RepoSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies this instance runs.
    public final byte $switching_field;
    /**
     * L$0 is not final because create stores the invocation argument into it after construction in
     * case 0 and the default case.
     */
    public Object L$0;
    public final Object L$1;
    public final Object L$2;
    public final Object L$3;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.$switching_field) {
            case 0: {
                // The captured L$1 to L$3 are copied to the new instance, and the receiver goes
                // into its L$0.
                RepoSuspendLambda repoSuspendLambda = new RepoSuspendLambda((AppPreferences) this.L$1, (String) this.L$2, (String) this.L$3, continuation, (byte) 0);
                repoSuspendLambda.L$0 = value;
                return repoSuspendLambda;
            }
            case 2:
                // The case-2 constructor puts the captured Function3 back into L$0, so the
                // receiver passed to create is not stored.
                return new RepoSuspendLambda((Function3) this.L$0, (String) this.L$2, (DetailViewModel) this.L$1, (MutableState) this.L$3, continuation);
            default: {
                RepoSuspendLambda repoSuspendLambda = new RepoSuspendLambda((LegalRepository) this.L$1, (LegalDoc) this.L$2, (Document) this.L$3, continuation, (byte) 3);
                repoSuspendLambda.L$0 = value;
                return repoSuspendLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.$switching_field) {
            case 0: {
                // invokeSuspend's return value is not used here, and the caller always gets Unit.
                RepoSuspendLambda repoSuspendLambda = (RepoSuspendLambda) create((MutablePreferences) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                repoSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                RepoSuspendLambda repoSuspendLambda = (RepoSuspendLambda) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                repoSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            default:
                // The default case returns what invokeSuspend produced: a parsed Document or null.
                return ((RepoSuspendLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.$switching_field) {
            case 0: {
                MutablePreferences preferenceWriter = (MutablePreferences) this.L$0;
                // A failure handed in on resume is rethrown before any work is done.
                ResultKt.throwOnFailure(result);
                // The key is derived from the L$2 string, so each distinct string stores its own
                // L$3 value.
                Preferences.Key key = AppPreferences.Companion.usernameKeyFor((String) this.L$2);
                preferenceWriter.set(key, (String) this.L$3);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                // The detail's trailer effect: TrailerPlayEffect's body.
                new TrailerPlayEffect((Function3) this.L$0, (DetailViewModel) this.L$1, (String) this.L$2, (MutableState) this.L$3).run();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope3 = (CoroutineScope) this.L$0;
                ResultKt.throwOnFailure(result);
                LegalRepository legalRepository = (LegalRepository) this.L$1;
                LegalDoc legalItem = (LegalDoc) this.L$2;
                String itemId = legalItem.id;
                Document legalVersion = (Document) this.L$3;
                Object outcome;
                try {
                    // The index is fetched first, and the full document is downloaded only if the
                    // index lists a revision later than the cached one.
                    String index = legalRepository.fetch("https://appdocs.example/legal/index.json");
                    String locale = legalVersion.lang;
                    String revision = legalVersion.lastUpdated;
                    String lastUpdated = LegalDocuments.findLastUpdated(index, itemId, locale);
                    // A null result means the item or locale is missing from the index. Revisions
                    // are compared as strings with compareTo, so "later" means later in
                    // lexicographic order.
                    if (lastUpdated != null && lastUpdated.compareTo(revision) > 0) {
                        String document = legalRepository.fetch("https://appdocs.example/legal/".concat(LegalRepository.fileNameFor(legalItem, locale)));
                        Document parsedDocument = LegalDocuments.parseDocument(document);
                        outcome = parsedDocument;
                        // The downloaded document must carry the requested id and locale and still
                        // be newer; otherwise the outcome is null and nothing is written.
                        if (parsedDocument.doc.equals(itemId) && parsedDocument.lang.equals(locale) && parsedDocument.lastUpdated.compareTo(revision) > 0) {
                            // Write to a temporary file first, then move it over the cached copy.
                            legalRepository.getDir().mkdirs();
                            File dir = legalRepository.getDir();
                            File tempFile = new File(dir, LegalRepository.fileNameFor(legalItem, locale).concat(".tmp"));
                            FilesKt.writeText(tempFile, document, Charsets.UTF_8);
                            // Once renamed, the file under the final name holds the new text,
                            // while readers of the old name never see a partly written file.
                            tempFile.renameTo(new File(legalRepository.getDir(), LegalRepository.fileNameFor(legalItem, locale)));
                        } else {
                            outcome = null;
                        }
                    } else {
                        outcome = null;
                    }
                } catch (Throwable error) {
                    // Any throwable, including fetch, parse and file errors, becomes a
                    // Result.Failure, so this body does not throw past this point.
                    outcome = new Result.Failure(error);
                }
                Throwable cause = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                if (cause != null) {
                    // Only the exception's simple class name is logged.
                    Log.i("LegalRepository", "legal refresh skipped: ".concat(cause.getClass().getSimpleName()));
                }
                // The result is the new Document after a successful update, or null when nothing
                // changed, the document did not match or the refresh failed.
                return !(outcome instanceof Result.Failure) ? outcome : null;
            }
        }
    }

    /**
     * This constructor is used only for case 2: contentId goes into L$2 and the view model into
     * L$1, not in parameter order.
     */
    public RepoSuspendLambda(Function3 lambda3, String contentId, DetailViewModel detailViewModel, MutableState mutableValue, Continuation continuation) {
        super(2, continuation);
        this.$switching_field = (byte) 2;
        this.L$0 = lambda3;
        this.L$2 = contentId;
        this.L$1 = detailViewModel;
        this.L$3 = mutableValue;
    }

    /**
     * Case 0 and the default case use this form, and create fills L$0 afterwards.
     */
    public RepoSuspendLambda(Object first, Object second, Object third, Continuation continuation, byte b) {
        super(2, continuation);
        this.$switching_field = b;
        this.L$1 = first;
        this.L$2 = second;
        this.L$3 = third;
    }

    /**
     * This form fills all four slots at once for a case chosen by the caller.
     */
    public RepoSuspendLambda(Object first, Object second, Object third, MutableState mutableValue, Continuation continuation, byte b) {
        super(2, continuation);
        this.$switching_field = b;
        this.L$0 = first;
        this.L$1 = second;
        this.L$2 = third;
        this.L$3 = mutableValue;
    }
}
