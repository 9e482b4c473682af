/*
 * Holds six untyped captured values and a kind tag, and its invoke() casts those captures and runs
 * the body chosen by kind. The bodies include launching a download, a select-then-open tap handler
 * for content items, remote-key handlers, lazy-list item registration, lifecycle observer
 * registration, stream URL loading and a placeholder-clip check for a player, and media-source
 * setup. Kinds 10 to 12 and the default forward to top-level functions. The captures must match
 * the casts of the chosen kind, or invoke throws ClassCastException.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.ui.focus.FocusRequester;
import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.util.Log;
import android.widget.EditText;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.norteren.doevstream.core.database.entity.WatchHistoryEntity;
import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.profile.TvProfileEditScreenKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import androidx.lifecycle.ViewModelKt;

public final class BranchingLambda implements Function1 {
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   // Selects which lambda body invoke() runs.
   public final byte kind;


   /**
    * Stores the captures as given; the caller picks kind and must fill the slots in the order the
    * matching case casts them.
    */
   public BranchingLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   /**
    * Fixes kind 13, which falls to the default case; the slots are filled out of parameter order,
    * with firstState in first and the two strings in second and third, matching how the default
    * case unpacks them.
    */
   public BranchingLambda(String secondText, String thirdText, MutableState firstState, MutableState fourthState, FocusRequester focus, EditText[] fields) {
      this.kind = 13;
      this.second = secondText;
      this.third = thirdText;
      this.first = firstState;
      this.fourth = fourthState;
      this.fifth = focus;
      this.sixth = fields;
   }


   @Override
   public final Object invoke(Object arg) {
      // Each case reads fixed slots, casts arg to the type it expects, and returns Unit,
      // Boolean.TRUE, a disposal object or the delegate's result, depending on the case.
      switch(this.kind) {
         case 0: {
            DownloadsViewModel viewModel = (DownloadsViewModel)this.first;
            String firstText = (String)this.second;
            String secondText = (String)this.third;
            String thirdText = (String)this.fourth;
            String fourthText = (String)this.fifth;
            Context context = (Context)this.sixth;
            DownloadEntity download = (DownloadEntity)arg;
            // The four strings and the context are bundled into one request object with tag 2,
            // then passed with the view model and the tapped download to a block launched in the
            // view model's scope, so that work is cancelled along with the scope.
            DownloadArgsLambda request = new DownloadArgsLambda(firstText, secondText, thirdText, fourthText, context, (byte)2);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadLaunchBlock(request, viewModel, download, null, (byte)4));
            return Unit.INSTANCE;
         }
         case 1: {
            PhoneTrailerViewModel trailerViewModel = (PhoneTrailerViewModel)this.first;
            Iterable history = (List)this.second;
            Function5 onResume = (Function5)this.third;
            Function4 onEpisode = (Function4)this.fourth;
            Function2 onOpen = (Function2)this.fifth;
            MutableState selectedId = (MutableState)this.sixth;
            ContentItem item = (ContentItem)arg;
            // The trailer view model is reset on every tap, whether the tap selects or opens.
            trailerViewModel.reset();
            // The first tap on an item only stores its id; a second tap while that id is still
            // selected opens it. Example: with nothing selected, tapping "x" stores "x"; tapping
            // "x" again opens it and clears the selection.
            if (ObjectChecks.areEqual((String)selectedId.getValue(), item.getId())) {
               Iterator iterator = history.iterator();

               Object match;
               // Linear search for the first history entry whose id equals the item's id; match
               // stays null when none does.
               while(true) {
                  if(iterator.hasNext()) {
                     Object candidate = iterator.next();
                     if(!ObjectChecks.areEqual(((WatchHistoryEntity)candidate).getId(), item.getId())) {
                        continue;
                     }

                     match = candidate;
                     break;
                  }

                  match = null;
                  break;
               }

               WatchHistoryEntity entry = (WatchHistoryEntity)match;
               String infoHash;
               if(entry != null) {
                  infoHash = entry.getInfoHash();
               } else {
                  infoHash = null;
               }

               // An info hash marks a resumable entry, so playback resumes with the full item id
               // and the saved progress instead of the base id.
               if(infoHash != null) {
                  onResume.invoke(item.getType(), item.getId(), null, entry.getInfoHash(), entry.getProgressMs());
               } else {
                  // Without an info hash, season and episode come from the entry or default to 0.
                  // Example: an entry with season 2 and episode 5 calls onEpisode(type, baseId, 2,
                  // 5); with no entry the season is 0, so onOpen is called.
                  String baseId = ComposeUiHelpers.baseId(item.getId());
                  int season;
                  if(entry != null) {
                     season = entry.getSeason();
                  } else {
                     season = 0;
                  }

                  int episode;
                  if(entry != null) {
                     episode = entry.getEpisode();
                  } else {
                     episode = 0;
                  }

                  if(season > 0 && onEpisode != null) {
                     onEpisode.invoke(item.getType(), baseId, season, episode);
                  } else {
                     onOpen.invoke(item.getType(), baseId);
                  }
               }

               // After opening, the next tap on any item only selects again.
               selectedId.setValue(null);
            } else {
               selectedId.setValue(item.getId());
            }

            return Unit.INSTANCE;
         }
         case 2: {
            MutableStateHolder2 holder = (MutableStateHolder2)this.first;
            CoroutineScope scope = (CoroutineScope)this.second;
            MutableState firstState = (MutableState)this.third;
            MutableState secondState = (MutableState)this.fourth;
            ScreenState screenState = (ScreenState)this.fifth;
            ScreenController controller = (ScreenController)this.sixth;
            // Boolean.TRUE is returned for every key, including keys that no branch matches.
            long key = ((KeyValue)arg).code;
            if(KeyValue.matches(key, KeyValue.FOCUS_KEY)) {
               try {
                  ComposeShims.requestFocus((FocusRequester) holder.target);
               } catch (Throwable ignored) {
                  // A failed focus request is ignored.
               }
            } else if(KeyValue.matches(key, KeyValue.NAV_KEY)) {
               LiveTvScreens.handleNavKey(scope, firstState, secondState, screenState, controller);
            } else if(KeyValue.matches(key, KeyValue.SELECT_KEY)) {
               holder.action.invoke();
            }

            return Boolean.TRUE;
         }
         case 3: {
            ArrayList rows = (ArrayList)this.first;
            List secondList = (List)this.second;
            List thirdList = (List)this.third;
            CoroutineScope scope = (CoroutineScope)this.fourth;
            ScreenState screenState = (ScreenState)this.fifth;
            List sixthList = (List)this.sixth;
            LazyScope2 lazyScope = (LazyScope2)arg;
            // Registers rows.size() lazy items: the key lambda derives each row's key through
            // mapper, the type lambda gives each row a content type, and content renders a row
            // using the captured lists, scope and screen state.
            ItemMapperLambda mapper = new ItemMapperLambda((byte)28);
            int size = rows.size();
            ItemKeyLambda keyLambda = new ItemKeyLambda(mapper, rows, (byte)28);
            ItemTypeLambda typeLambda = new ItemTypeLambda(rows, (byte)6);
            RowContentLambda content = new RowContentLambda(rows, secondList, thirdList, scope, screenState, sixthList);
            ComposableBlock block = new ComposableBlock(2039820996, content, true);
            ((LazyScopeImpl)lazyScope).addItems(size, keyLambda, typeLambda, block);
            return Unit.INSTANCE;
         }
         case 4: {
            LifecycleHandle lifecycle = (LifecycleHandle)this.first;
            LiveTvViewModel filterContext = (LiveTvViewModel)this.second;
            MutableState firstState = (MutableState)this.third;
            MutableState secondState = (MutableState)this.fourth;
            MutableState thirdState = (MutableState)this.fifth;
            Function1[] callbacks = (Function1[])this.sixth;
            // One observer is built from the view model, the three states and the callbacks, and
            // the returned DisposeAction holds the same lifecycle, observer and view model.
            EffectObserver observer = new EffectObserver(filterContext, firstState, secondState, thirdState, callbacks);
            lifecycle.addObserver(observer);
            return new DisposeAction(lifecycle, observer, filterContext, (byte)4);
         }
         case 5: {
            Function0 onSelect = (Function0)this.first;
            CoroutineScope scope = (CoroutineScope)this.second;
            MutableState firstState = (MutableState)this.third;
            MutableState secondState = (MutableState)this.fourth;
            ScreenState screenState = (ScreenState)this.fifth;
            ScreenController controller = (ScreenController)this.sixth;
            long key = ((KeyValue)arg).code;
            if(KeyValue.matches(key, KeyValue.SELECT_KEY)) {
               onSelect.invoke();
            } else if(KeyValue.matches(key, KeyValue.NAV_KEY)) {
               // Same key contract as kind 2, but the select key runs onSelect and the navigation
               // key goes to the shared helper.
               ComposeUiHelpers.handleNavKey(scope, firstState, secondState, screenState, controller);
            }

            return Boolean.TRUE;
         }
         case 6: {
            LifecycleOwnerRef owner = (LifecycleOwnerRef)this.first;
            MutableState firstState = (MutableState)this.second;
            ExoPlayer player = (ExoPlayer)this.third;
            MutableState secondState = (MutableState)this.fourth;
            AudioManager audioManager = (AudioManager)this.fifth;
            AudioFocusRequest focusRequest = (AudioFocusRequest)this.sixth;
            EffectObserver observer = new EffectObserver(firstState, player, secondState, audioManager, focusRequest);
            // The owner and its lifecycle may both be null; then no observer is attached, but a
            // LifecycleDisposeAction is still returned with that null owner.
            if(owner != null) {
               LifecycleHandle lifecycle = owner.getLifecycle();
               if(lifecycle != null) {
                  lifecycle.addObserver(observer);
               }
            }

            return new LifecycleDisposeAction(owner, observer, (byte)7);
         }
         case 7: {
            Player player = (ExoPlayer)this.first;
            PlayerProgressViewModel viewModel = (PlayerProgressViewModel)this.second;
            MutableState loading = (MutableState)this.third;
            MutableState currentUrl = (MutableState)this.fourth;
            IntStateRef attempts = (IntStateRef)this.fifth;
            IntStateRef checked = (IntStateRef)this.sixth;
            String url = (String)arg;
            // Loading is cleared and the URL is stored before anything else, even when the URL is
            // null or blank.
            loading.setValue(Boolean.FALSE);
            currentUrl.setValue(url);
            // Only a non-blank URL replaces the media item; prepare() is called before play() so
            // the new item loads.
            if(url != null && !TextChecks.isBlank(url)) {
               player.setMediaItem(MediaItem.fromUri(url));
               player.prepare();
               player.play();
            }

            CounterImpl attemptCounter = (CounterImpl)attempts;
            // attempts grows by one for each URL received, blank or not. A blank URL also copies
            // the new count into checked and reports an error, so a kind 8 lambda sharing these
            // counters sees them equal and skips its check. Example: attempts 3 and a blank URL
            // give attempts 4 and checked 4.
            attemptCounter.setInt(attemptCounter.getInt() + 1);
            if(url == null || TextChecks.isBlank(url)) {
               int attempt = attemptCounter.getInt();
               ((CounterImpl)checked).setInt(attempt);
               viewModel.reportError("no direct url", null);
            }

            return Unit.INSTANCE;
         }
         case 8: {
            ClipVerdict verdict = ClipVerdict.WORKS;
            Player player = (ExoPlayer)this.first;
            PlayerProgressViewModel viewModel = (PlayerProgressViewModel)this.second;
            Function1 onPlaceholder = (Function1)this.third;
            MutableState active = (MutableState)this.fourth;
            IntStateRef attempts = (IntStateRef)this.fifth;
            IntStateRef checked = (IntStateRef)this.sixth;
            boolean ready = (Boolean)arg;
            // Runs only while active is enabled and attempts differs from checked, which means
            // once for each URL that has not yet been judged.
            if(PlaybackUi.isEnabled(active)) {
               CounterImpl attemptCounter = (CounterImpl)attempts;
               int attempt = attemptCounter.getInt();
               CounterImpl checkedCounter = (CounterImpl)checked;
               if(attempt != checkedCounter.getInt()) {
                  long duration = player.getDuration();
                  boolean dynamic = player.isCurrentMediaItemDynamic();
                  boolean live = viewModel.liveContent;
                  Long referenceDuration = viewModel.referenceDurationMs;
                  // Live or dynamic items keep the initial WORKS verdict. Otherwise a duration of
                  // 0 or less gives WAIT while ready is false, and a known duration is tested
                  // against the view model's reference duration.
                  if(!live && !dynamic) {
                     if(duration <= 0L) {
                        if(!ready) {
                           verdict = ClipVerdict.WAIT;
                        }
                     } else if(DurationChecks.isPlaceholder(duration, referenceDuration)) {
                        verdict = ClipVerdict.PLACEHOLDER;
                     }
                  }

                  // Ordinal 0 does nothing. Ordinals 1 and 2 first copy checked into attempts so
                  // that this URL is judged only once.
                  int ordinal = verdict.ordinal();
                  if(ordinal != 0) {
                     if(ordinal != 1) {
                        if(ordinal != 2) {
                           Failures.noWhenBranchMatched();
                           return null;
                        }

                        // Ordinal 2 marks the view model as awaiting a duration, resets elapsed
                        // time, clears any error in the state and launches a retry block in the
                        // view model's scope.
                        attemptCounter.setInt(checkedCounter.getInt());
                        viewModel.awaitingDuration = true;
                        viewModel.elapsedMs = 0L;
                        StateFlowRef stateFlow = viewModel.state;
                        Object current;
                        PlayerStateCopier next;
                        // Compare-and-set loop: the new value is recomputed from the latest one
                        // until no concurrent update has intervened; when error is already null,
                        // the same value is written back.
                        do {
                           current = stateFlow.getValue();
                           next = (PlayerStateCopier)current;
                           if(next.error != null) {
                              next = PlayerStateCopier.copy(next, false, 0L, 0L, false, null, false, null, false, 1007);
                           }
                        } while(!stateFlow.compareAndSet(current, next));

                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryBlock((byte)12, null, viewModel));
                     } else {
                        // Ordinal 1 logs the duration through the redactor and passes it to
                        // onPlaceholder so the caller can move to another candidate.
                        attemptCounter.setInt(checkedCounter.getInt());
                        LogRedactor redactor = LogRedactor.INSTANCE;
                        Log.w("Failover", LogRedactor.redact("placeholder clip (" + duration + "ms) -> next candidate"));
                        onPlaceholder.invoke(duration);
                     }
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 9: {
            ExoPlayer player = (ExoPlayer)this.first;
            String primaryUri = (String)this.second;
            String secondaryUri = (String)this.third;
            MutableState firstState = (MutableState)this.fourth;
            MutableState secondState = (MutableState)this.fifth;
            Function0 onEnded = (Function0)this.sixth;
            // The listener is attached before the source is prepared, so it sees the player's
            // state changes from the start.
            PlaybackListener listener = new PlaybackListener(firstState, player, secondState, onEnded);
            player.addListener(listener);
            DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
            BaseMediaSource source = (new ProgressiveMediaSource.Factory(factory)).createMediaSource(MediaItem.fromUri(primaryUri));
            // With a second URI, both progressive sources share one HTTP factory and are merged
            // into one source that plays them together.
            if(secondaryUri != null) {
               ProgressiveMediaSource secondarySource = (new ProgressiveMediaSource.Factory(factory)).createMediaSource(MediaItem.fromUri(secondaryUri));
               source = new MergingMediaSource(new MediaSource[]{source, secondarySource});
            }

            player.setMediaSource(source);
            // The player is prepared but not started; the returned DisposeAction holds the player,
            // the listener and the first state.
            player.prepare();
            return new DisposeAction(player, listener, firstState, (byte)7);
         }
         case 10:
            // Kinds 10, 11 and 12 pass the captures and arg to top-level functions in the order
            // listed.
            return TvDetailPanelsKt.addonStreamItems((TvDetailViewModel.PanelContent.AddonStreams)this.first, (Function3)this.second, (Modifier2)this.third, (Function2)this.fourth, (Function1)this.fifth, (Function0)this.sixth, (LazyScope2)arg);
         case 11:
            return TvHomeScreenKt.handleStreamUrl((CoroutineScope)this.first, (MutableState)this.second, (IntStateRef)this.third, (IntStateRef)this.fourth, (MutableState)this.fifth, (Modifier2)this.sixth, (String)arg);
         case 12:
            return TvHomeScreenKt.handleItemClick((PhoneTrailerViewModel)this.first, (HomeRow)this.second, (Function4)this.third, (Function4)this.fourth, (ComposeState)this.fifth, (MutableState)this.sixth, (ContentItem)arg);
         default:
            // Every kind outside 0 to 12 lands here, including 13, which the second constructor
            // sets.
            return TvProfileEditScreenKt.applyProfileEdits((String)this.second, (String)this.third, (MutableState)this.first, (MutableState)this.fourth, (FocusRequester)this.fifth, (EditText[])this.sixth, (Context)arg);
      }
   }
}
