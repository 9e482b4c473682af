/*
 * Function1 that fills a lazy list scope with a title row followed by one row per list entry.
 * invoke casts its argument to ListScope and adds one item keyed "title", whose content is built
 * from isLandscape, the string in context and the Function0 in title. It then registers
 * items.size() rows through the same scope seen as an EventDispatcher, using key, index and
 * content lambdas built over the same list. The Object fields are cast by position: owner must be
 * a List, context a String, title a Function0, and onResult and state Function1 values.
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
 * Two unrelated bodies share this class (the download playback body moved to DownloadPlayLauncher, the library's
 * text-selection body, opcode 0, to DownloadPlayActionLibraryCase), and the opcode picks one. The generic fields are cast
 * differently in each case, so the caller must fill them in the order that case reads them.
 */
public final class DownloadPlayAction implements Function1 {
  public final byte opcode;
  public final boolean isLandscape;
  public final Object owner;
  public final Object title;
  public final Object context;
  public final Object onResult;
  public final Object state;

  @Override
  public final Object invoke(Object p0) {
    byte opcode = this.opcode;
    boolean isLandscape = this.isLandscape;
    // Every opcode value, 0 included, takes this branch, so the opcode has no effect on what is
    // added.
    switch (opcode) {
      default:
        {
          List items = (List) this.owner;
          String str4 = (String) this.context;
          Function0 onTitleClick = (Function0) this.title;
          Function1 itemContent = (Function1) this.onResult;
          Function1 footerContent = (Function1) this.state;
          ListScope LazyColumn = (ListScope) p0;
          LazyColumn.getClass();
          EntityRowMapper titleContent = new EntityRowMapper((byte) 5);
          TitleRowLambda titleContent2 = new TitleRowLambda(isLandscape, str4, onTitleClick, (byte) 0);
          // The first argument is the composable lambda's fixed key and true marks it as tracked;
          // the title row content goes in as its body.
          ComposableLambda composableLambda = new ComposableLambdaImpl(1746996274, true, titleContent2);
          ListScope.addItem(LazyColumn, "title", titleContent, composableLambda, 4);
          EntityRowMapper itemContent2 = new EntityRowMapper((byte) 6);
          // The row count is read from the list at invoke time, and the key, index and content
          // lambdas below capture that same list.
          int size = items.size();
          ListKeyFunction characteristic = new ListKeyFunction(itemContent2, items, (byte) 11);
          ListIndexLambda arg$0 = new ListIndexLambda(items, (byte) 5);
          ItemRowLambda itemContent3 = new ItemRowLambda(items, isLandscape, itemContent, footerContent, (byte) 0);
          ComposableLambda composableLambda2 = new ComposableLambdaImpl(-1117249557, true, itemContent3);
          // The scope passed in is cast a second time, so it must implement both ListScope and
          // EventDispatcher or this line throws ClassCastException.
          EventDispatcher lazyListScope = (EventDispatcher) LazyColumn;
          lazyListScope.addHandler(size, characteristic, arg$0, composableLambda2);
          return Unit.INSTANCE;
        }
    }
  }

  public DownloadPlayAction(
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
