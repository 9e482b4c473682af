/*
 * Gathers static one-call wrappers over Android platform APIs, plus two converters between the
 * platform Person and PersonCompat. Most methods forward their arguments unchanged and return the
 * platform result, while the Icon accessors take a plain Object and cast it to Icon first. No
 * state is kept, so the methods can be called in any order.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.Person;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.ViewConfiguration;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;
import androidx.media3.session.MediaSessionService;

import java.util.concurrent.Executor;

public abstract class ApiCompat {
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    /**
     * Typeface.create with this signature takes a weight and an italic flag, so i is the weight
     * and z selects italic.
     */
    public static Typeface createStyledTypeface(Typeface typeface, int i, boolean z) {
        return Typeface.create(typeface, i, z);
    }

    public static Handler createAsyncHandler(Looper looper) {
        // createAsync gives a Handler whose messages are asynchronous, so synchronization barriers
        // on the looper do not hold them back.
        return Handler.createAsync(looper);
    }

    public static TextClassifier createTextClassifier(Context context, TextClassifierType textClassifierType) {
        String str;
        TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
        // The classifier context depends on the enum constant's ordinal: 0 gives the "edittext"
        // widget type and 1 gives "textview", so reordering the constants of TextClassifierType
        // changes which widget type each one maps to.
        int ordinal = textClassifierType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any other ordinal is reported through Assertions.noWhenBranchMatched, and if
                // that call returns, the method yields null.
                Assertions.noWhenBranchMatched();
                return null;
            }
            str = "textview";
        } else {
            str = "edittext";
        }
        return manager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), str).build());
    }

    public static PersonCompat toPersonCompat(Person person) {
        CharSequence name = person.getName();
        IconCompat compat;
        // A missing icon stays null; a present one is converted with Preconditions.createFromIcon.
        if (person.getIcon() != null) {
            Icon icon = person.getIcon();
            PorterDuff.Mode mode = IconCompat.k;
            compat = Preconditions.createFromIcon(icon);
        } else {
            compat = null;
        }
        String uri = person.getUri();
        String key = person.getKey();
        boolean bot = person.isBot();
        boolean important = person.isImportant();
        // Each field is copied one to one, so toPerson below can rebuild a Person with the same
        // name, icon, uri, key and flags.
        PersonCompat personCompat = new PersonCompat();
        personCompat.name = name;
        personCompat.icon = compat;
        personCompat.uri = uri;
        personCompat.key = key;
        personCompat.isBot = bot;
        personCompat.isImportant = important;
        return personCompat;
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static Executor getMainExecutor(MediaSessionService mediaSessionService) {
        return mediaSessionService.getMainExecutor();
    }

    /**
     * The returned Network is discarded; only the call itself takes place.
     */
    public static void readNetwork(JobParameters jobParameters) {
        jobParameters.getNetwork();
    }

    public static String getProcessName() {
        String processName = Application.getProcessName();
        // getClass() throws NullPointerException when the process name is null, so this method
        // never returns null.
        processName.getClass();
        return processName;
    }

    /**
     * This accessor and the other Icon accessors below cast their Object argument, so anything
     * that is not an Icon throws ClassCastException.
     */
    public static int getResId2(Object obj) {
        return ((Icon) obj).getResId();
    }

    public static String getResPackage2(Object obj) {
        return ((Icon) obj).getResPackage();
    }

    public static PrecomputedText.Params getTextMetricsParams(TextMetricsSource textMetricsSource) {
        return textMetricsSource.getTextMetricsParams();
    }

    public static int getType2(Object obj) {
        return ((Icon) obj).getType();
    }

    public static Uri getUri2(Object obj) {
        return ((Icon) obj).getUri();
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }

    public static void setSemanticAction(Notification.Action.Builder builder) {
        // The semantic action is always set to 0, whatever the builder held before.
        builder.setSemanticAction(0);
    }

    public static boolean shouldShowMenuShortcutsWhenKeyboardPresent(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static Person toPerson(PersonCompat personCompat) {
        Person.Builder builder = new Person.Builder().setName(personCompat.name);
        Icon icon = null;
        IconCompat iconCompat = personCompat.icon;
        // The icon is converted only when present; otherwise setIcon receives null.
        if (iconCompat != null) {
            iconCompat.getClass();
            icon = Preconditions.toIcon(iconCompat, null);
        }
        return builder.setIcon(icon).setUri(personCompat.uri).setKey(personCompat.key).setBot(personCompat.isBot).setImportant(personCompat.isImportant).build();
    }
}
