/*
 * Updates text-selection state when a text field reports new layout coordinates, for opcode 0; any
 * other opcode throws IllegalArgumentException. The coordinates are stored on the SelectionManager
 * and on its layout snapshot. When isLandscape is set, the start, end and cursor handle visibility
 * is recomputed from focus and selection, and DownloadsScreenUpdate.updateState refreshes the
 * manager. The StateChangeDispatcher then receives the new anchor bounds, but only if everything
 * it needs is present.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import com.norteren.doevstream.feature.player.PlayerActivity;

import java.io.File;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Opcode 0 of DownloadPlayAction, moved out of it: compose-foundation's text-selection handle
 * update when a text field's layout coordinates change (SelectionManager, LayoutSnapshot,
 * StateChangeDispatcher under invented names).
 */
public final class DownloadPlayActionLibraryCase implements Function1 {
  public final byte opcode;
  public final boolean isLandscape;
  /**
   * For opcode 0, owner holds the SelectionManager, title the PlayerState, context the FocusInfo,
   * onResult the State carrying the selection and state the TextLayoutInfo.
   */
  public final Object owner;
  public final Object title;
  public final Object context;
  public final Object onResult;
  public final Object state;

  @Override
  public final Object invoke(Object p0) {
    byte opcode = this.opcode;
    boolean isLandscape = this.isLandscape;
    switch (opcode) {
      case 0:
        {
          SelectionManager manager = (SelectionManager) this.owner;
          ValueState handleVisible = manager.handleVisible;
          FocusInfo mode = (FocusInfo) this.context;
          PlayerState playerState = (PlayerState) this.title;
          State state = (State) this.onResult;
          TextLayoutInfo content = (TextLayoutInfo) this.state;
          Coordinates newQuery = (Coordinates) p0;
          // The new coordinates are stored before the isLandscape check, so they are kept even
          // when no handle state is recomputed.
          manager.coordinates = newQuery;
          LayoutSnapshot subState = manager.getLayoutSnapshot();
          if (subState != null) {
            subState.coordinates = newQuery;
          }
          if (isLandscape) {
            if (manager.getMode() == SelectionMode.Selection) {
              Boolean scrolling = (Boolean) manager.focusState.getValue();
              // Both the manager's focusState and the FocusInfoImpl must report focus for
              // activate; if either is false, the PlayerState is deactivated.
              if (scrolling.booleanValue() && ((FocusInfoImpl) mode).isFocused()) {
                playerState.activate();
              } else {
                playerState.deactivate();
              }
              // Each handle's visibility is read from the PlayerState as just activated or
              // deactivated, with true for the start handle and false for the end.
              boolean startVisible = UrlBuilder.isHandleVisible(playerState, true);
              manager.startHandleVisible.setValue(startVisible);
              boolean endVisible = UrlBuilder.isHandleVisible(playerState, false);
              manager.endHandleVisible.setValue(endVisible);
              long sel = state.selection;
              // In selection mode handleVisible ends up true only for a collapsed selection: a
              // selection from 4 to 4 gives true, one from 2 to 7 gives false.
              boolean isCollapsed = TextRange.isCollapsed(sel);
              handleVisible.setValue(isCollapsed);
            } else if (manager.getMode() == SelectionMode.Cursor) {
              boolean startVisible2 = UrlBuilder.isHandleVisible(playerState, true);
              handleVisible.setValue(startVisible2);
            }
            DownloadsScreenUpdate.updateState(manager, state, content);
            LayoutSnapshot subState2 = manager.getLayoutSnapshot();
            if (subState2 != null) {
              StateChangeDispatcher dispatcher = manager.dispatcher;
              // The dispatcher is notified only when it exists, the manager is active, the
              // snapshot's coordinates are attached and its inner coordinates are known. If any
              // check fails, the dispatch is skipped without notice.
              if (dispatcher != null && manager.isActive()) {
                Coordinates newQuery2 = subState2.coordinates;
                if (newQuery2 != null && newQuery2.isAttached()) {
                  Coordinates newQuery3 = subState2.innerCoordinates;
                  if (newQuery3 != null) {
                    SelectionAnchor anchor = subState2.anchor;
                    MultiCaseAction action = new MultiCaseAction(newQuery2, (byte) 26);
                    // The start bounds come from the outer coordinates alone; the end bounds come
                    // from the outer coordinates taken relative to the inner ones.
                    FeedItem startAnchor = Document.boundsOf(newQuery2);
                    FeedItem endAnchor = newQuery2.boundsIn(newQuery3, false);
                    // Only the dispatcher currently registered with its owner is notified.
                    if (Intrinsics.areEqual((StateChangeDispatcher) dispatcher.owner.current.get(), dispatcher)) {
                      dispatcher.listener.dispatch(state, content, anchor, action, startAnchor, endAnchor);
                    }
                  }
                }
              }
            }
          }
          return Unit.INSTANCE;
        }
      default:
        throw new IllegalArgumentException("opcode " + opcode);
    }
  }

  /**
   * Arguments arrive in the order owner, isLandscape, context, title, onResult, state, opcode,
   * which differs from the field order, so callers must keep this order.
   */
  public DownloadPlayActionLibraryCase(
      Object owner,
      boolean isLandscape,
      Object context,
      Object title,
      Object onResult,
      Object state,
      byte opcode) {
    this.opcode = opcode;
    this.owner = owner;
    this.isLandscape = isLandscape;
    this.context = context;
    this.title = title;
    this.onResult = onResult;
    this.state = state;
  }
}
