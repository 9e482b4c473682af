/*
 * Handles a document Uri by reading its text, looking up its display name, and passing both to
 * AboutViewModel.saveProfile, with the return value stored in saveOutcome. loadError is reset to
 * false at the start of each import and set to true when no text could be read. A null Uri changes
 * no state. Both lookups use nested labelled blocks that end in a value, null, or a Failure
 * holding the error, and Failure is then treated as null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The VPN panel's file import (moved out of UiActionLambda case 21, which hands on here): the
 * document the picker returned is read and saved as a profile through AboutViewModel.saveProfile;
 * saveOutcome gets its parse error (null when saved), loadError whether the file could not be read.
 */
public final class VpnFileImport implements Function1 {
    /**
     * The fields are untyped and cast in invoke, so viewModel must be an AboutViewModel and
     * context a Context.
     */
    public final Object viewModel;
    public final MutableState loadError;
    public final Object context;
    public final MutableState saveOutcome;

    public VpnFileImport(Object viewModel, MutableState loadError, Object context, MutableState saveOutcome, byte variant) {
        this.viewModel = viewModel;
        this.loadError = loadError;
        this.context = context;
        this.saveOutcome = saveOutcome;
    }

    @Override
    public final Object invoke(Object argument) {
        AboutViewModel aboutVm = (AboutViewModel) this.viewModel;
        MutableState loadError = this.loadError;
        Context context = (Context) this.context;
        MutableState saveOutcome = this.saveOutcome;
        Uri uri = (Uri) argument;
        String fileName = null;
        if (uri != null) {
            // Cleared before reading so an earlier import's error does not outlive this one.
            loadError.setValue(Boolean.FALSE);
            // Reads at most 64000 bytes; any failure becomes a Failure result.
            Object readResult;
            readBlock: {
                Throwable failure;
                readError: {
                    InputStream stream;
                    try {
                        stream = context.getContentResolver().openInputStream(uri);
                        // A null stream leaves readResult null, which ends like a failed read,
                        // with loadError true and nothing saved.
                        if (stream == null) {
                            readResult = null;
                            break readBlock;
                        }
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break readError;
                    }
                    try {
                        // The whole stream is read into memory before the first 64000 bytes are
                        // kept. A multibyte UTF-8 character cut at that edge decodes as a
                        // replacement character.
                        readResult = new String(CollectionsKt.toByteArray(ArraysKt.take(ByteStreamsKt.readBytes(stream), 64000)), StandardCharsets.UTF_8);
                    } catch (Throwable thrown) {
                        // On a read error, closeFinally closes the stream and attaches any close
                        // error as suppressed, and the original error becomes the Failure.
                        try {
                            throw thrown;
                        } catch (Throwable rethrown) {
                            try {
                                CloseableKt.closeFinally(stream, thrown);
                                throw rethrown;
                            } catch (Throwable closeFailure) {
                                failure = closeFailure;
                                break readError;
                            }
                        }
                    }
                    try {
                        // A close failure after a successful read replaces the text with a
                        // Failure, so the file is reported unreadable although its bytes were
                        // read.
                        stream.close();
                        break readBlock;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                readResult = new Failure(failure);
            }
            // Failure and null both mean no content, so open, read and close problems all end the
            // same way.
            String content = (String) (readResult instanceof Failure ? null : readResult);
            if (content == null) {
                loadError.setValue(Boolean.TRUE);
            } else {
                Object nameResult;
                nameBlock: {
                    Throwable failure;
                    nameError: {
                        Cursor cursor;
                        try {
                            // The display name lookup is best effort. A missing
                            // cursor, an empty cursor or any failure only leaves
                            // the name empty, and saving still goes ahead
                            // with "".
                            cursor = context.getContentResolver()
                                    .query(uri, new String[]{"_display_name"}, null, null, null);
                            if (cursor == null) {
                                nameResult = null;
                                break nameBlock;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break nameError;
                        }
                        try {
                            // An empty cursor gives no name, and a null from getString(0) is
                            // handled the same way below.
                            if (cursor.moveToFirst()) {
                                nameResult = cursor.getString(0);
                            } else {
                                nameResult = null;
                            }
                        } catch (Throwable thrown) {
                            try {
                                throw thrown;
                            } catch (Throwable rethrown) {
                                try {
                                    CloseableKt.closeFinally(cursor, thrown);
                                    throw rethrown;
                                } catch (Throwable closeFailure) {
                                    failure = closeFailure;
                                    break nameError;
                                }
                            }
                        }
                        try {
                            cursor.close();
                            break nameBlock;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    nameResult = new Failure(failure);
                }
                // Any cursor error is dropped here, so only whether the text was read decides
                // whether a profile is saved.
                String displayName = (String) (nameResult instanceof Failure ? null : nameResult);
                if (displayName != null) {
                    // The profile is named after the file without its extension, e.g.
                    // "backup.profile.json" gives "backup.profile".
                    fileName = StringsKt.substringBeforeLast(displayName, '.', displayName);
                }
                // Without a display name the profile is saved under "". A name with no dot is kept
                // whole, and one such as ".conf" also becomes "".
                saveOutcome.setValue(aboutVm.saveProfile(fileName == null ? "" : fileName, content));
            }
        }
        return Unit.INSTANCE;
    }
}
