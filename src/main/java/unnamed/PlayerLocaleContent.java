/*
 * Composes the player activity's root under a chosen language. The language flow is created once
 * from activity.createPlayerState and collected as state, and the initial language stands in until
 * the flow emits. Each value is built from the one before: a Locale, then a localized
 * Configuration with a context wrapper over its resources, then a side effect. Each is kept in the
 * composer's remembered slots and rebuilt only when its inputs change. The localized
 * configuration, context, layout direction and activity are then provided to PlayerContentLambda.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import com.norteren.doevstream.feature.player.PlayerActivity;

import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * The player activity's root content (moved out of ComposeLambda4, its kind 20): the player
 * screen shown in the player's language, which follows the player state flow and starts from the
 * language the activity read before setting its content.
 */
public final class PlayerLocaleContent implements Function2 {
   public final String initialLanguage;
   public final PlayerActivity activity;

   public PlayerLocaleContent(String initialLanguage, PlayerActivity activity) {
      this.initialLanguage = initialLanguage;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      String initialLanguage = this.initialLanguage;
      PlayerActivity activity = this.activity;
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      Composer composerArg = (Composer) arg1;
      int changed = (Integer) arg2;
      // (changed & 3) == 2 means the caller reports no changed inputs, so shouldExecute may let
      // this call skip and reuse the previous output.
      boolean shouldRender = (changed & 3) != 2;
      int flag = changed & 1;
      ComposerImpl composer = (ComposerImpl) composerArg;
      if (composer.shouldExecute(shouldRender, flag)) {
         // Remembering the flow keeps recompositions from calling createPlayerState again, which
         // would hand collectAsState a new flow and restart collection.
         Object languageFlow = composer.rememberedValue();
         if (languageFlow == empty) {
            languageFlow = activity.createPlayerState();
            composer.updateRememberedValue(languageFlow);
         }
         State language = SnapshotStateKt.collectAsState((Flow) languageFlow, initialLanguage, null, composer, 0, 2);
         // A new language string yields a new Locale; an unchanged one reuses the old Locale. For
         // example, a switch from "en" to "de" builds new Locale("de").
         boolean languageChanged = composer.changed((String) language.getValue());
         Object rememberedLocale = composer.rememberedValue();
         if (languageChanged || rememberedLocale == empty) {
            rememberedLocale = new Locale((String) language.getValue());
            composer.updateRememberedValue(rememberedLocale);
         }
         Locale locale = (Locale) rememberedLocale;
         ProvidableCompositionLocal configurationKey = AndroidCompositionLocals_androidKt.getLocalConfiguration();
         Configuration configuration = (Configuration) composer.consume(configurationKey);
         ProvidableCompositionLocal contextKey = AndroidCompositionLocals_androidKt.getLocalContext();
         Context context = (Context) composer.consume(contextKey);
         // The non-short-circuit | makes both changed() calls run on every pass, which keeps the
         // composer's slot order the same each time.
         boolean localeInputsChanged = composer.changed(configuration) | composer.changed(locale);
         Object rememberedPair = composer.rememberedValue();
         if (localeInputsChanged || rememberedPair == empty) {
            // Build a configuration and context for the selected language
            Configuration localized = new Configuration(configuration);
            localized.setLocale(locale);
            // The wrapper keeps the original context but serves the resources of this localized
            // configuration, so string lookups below follow the chosen language.
            Resources resources = context.createConfigurationContext(localized).getResources();
            ResourcesContextWrapper createdContext = new ResourcesContextWrapper(context, resources);
            Pair created = new Pair(localized, createdContext);
            composer.updateRememberedValue(created);
            rememberedPair = created;
         }
         Pair pair = (Pair) rememberedPair;
         Configuration localizedConfiguration = (Configuration) pair.getFirst();
         ResourcesContextWrapper localizedContext = (ResourcesContextWrapper) pair.getSecond();
         // changedInstance compares by identity, and the pair's configuration is a new object only
         // when the block above rebuilt it.
         boolean effectInputsChanged = composer.changedInstance(activity) | composer.changedInstance(localizedConfiguration);
         Object rememberedEffect = composer.rememberedValue();
         if (effectInputsChanged || rememberedEffect == empty) {
            rememberedEffect = new PlayerConfigurationEffect(activity, localizedConfiguration);
            composer.updateRememberedValue(rememberedEffect);
         }
         // SideEffect runs after each successful composition, so the activity's resources get the
         // localized configuration only once the composition is applied.
         EffectsKt.SideEffect((Function0) rememberedEffect, composer, 0);
         // getLayoutDirectionFromLocale returns 1 (right-to-left) for locales such as Arabic or
         // Hebrew, and the content is laid out mirrored.
         LayoutDirection direction = TextUtils.getLayoutDirectionFromLocale(locale) == 1 ? LayoutDirection.Rtl : LayoutDirection.Ltr;
         CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{configurationKey.provides(localizedConfiguration), contextKey.provides(localizedContext), CompositionLocalsKt.getLocalLayoutDirection().provides(direction), LocalActivityKt.getLocalActivity().provides(activity)},
                 (Function2) ComposableLambdaKt.rememberComposableLambda(82579836, true, new PlayerContentLambda(activity, (byte)0), composer, 54), composer, 56);
      } else {
         // Nothing changed, so the group's earlier output stands and no remembered value is read
         // or rebuilt.
         composer.skipToGroupEnd();
      }
      return unit;
   }
}
