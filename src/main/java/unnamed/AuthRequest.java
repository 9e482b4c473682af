/*
 * A Kotlin function object whose mode byte, fixed at construction, chooses how the receiver is
 * filled from two captured strings. Modes 1 and 2 set an Email.Config's email to profileId and its
 * password to id. Mode 3 fills a MutableEntry with profileId as name, the STANDARD kind and id as
 * value. Any other mode throws IllegalArgumentException, and every throwable raised in the body is
 * rethrown unchecked.
 */
package unnamed;

import io.github.jan.supabase.auth.providers.builtin.Email;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthRequest implements Function1 {

    public final byte mode;
    public final String profileId;
    public final String id;

    public AuthRequest(String profileId, String id, byte mode) {
        this.mode = mode;
        this.profileId = profileId;
        this.id = id;
    }

    @Override
    public final Object invoke(Object db) {
        try {
            byte mode = this.mode;
            Unit unit = Unit.INSTANCE;
            String id = this.id;
            String profileId = this.profileId;
            switch (mode) {
                case 1: {
                    // The receiver must be an Email.Config in this mode; any other type fails the
                    // cast, and that exception leaves through the catch below.
                    Email.Config values = (Email.Config) db;
                    values.getClass();
                    values.setEmail(profileId);
                    values.setPassword(id);
                    return unit;
                }
                case 2: {
                    Email.Config values = (Email.Config) db;
                    values.getClass();
                    values.setEmail(profileId);
                    values.setPassword(id);
                    return unit;
                }
                case 3: {
                    MutableEntry entry = (MutableEntry) db;
                    entry.getClass();
                    // profileId is null-checked through getClass before it becomes the name.
                    profileId.getClass();
                    entry.name = profileId;
                    entry.kind = EntryKind.STANDARD;
                    entry.value = id;
                    return unit;
                }
                // The database modes (0 and 4 to 11) moved to ProfileItemQueries.
                default:
                    throw new IllegalArgumentException("mode " + mode);
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws; the throw in front of the call only lets this method end
            // without a return value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable, checked or not,
        // propagates as it is.
        throw (T) thrown;
    }

}
