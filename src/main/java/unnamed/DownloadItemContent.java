/*
 * Runs only when the changed flags require it and otherwise skips its group. When it runs, it
 * resolves a backdrop location and hands it, together with the stored enabled flag, section item
 * and Function0, to DownloadsUi.DetailHeader, along with a remembered lambda that draws the text
 * lines. The two branches differ only in the key given to rememberComposableLambda and in what
 * DownloadHeaderLines is built from: the section item for kind 0, the entity for every other kind.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import java.io.File;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The "head" item of a downloaded title's page: the detail header over its backdrop (the local
 * file when it was saved, else its URL), with the show's line (kind 0) or the movie's (kind 1).
 * The rating header row that R8 merged in as kind 2 is ContentRatingHeader.
 */
public final class DownloadItemContent implements Function3 {
   public final byte kind;
   public final boolean enabled;
   public final Object state;
   public final Object entity;
   /**
    * Passed unchanged to DetailHeader as its fourth argument and never called here.
    */
   public final Function0 modifier;

   public DownloadItemContent(boolean enabled, DownloadSectionItem state, DownloadEntity entity, Function0 modifier, byte kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.state = state;
      this.entity = entity;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      boolean fallback = false;
      Object entityValue = this.entity;
      Object stateValue = this.state;
      // Reset on every invoke because it is a local variable. It stays null unless a local
      // backdrop file exists and is not empty.
      File file = null;
      switch (kind) {
         case 0: {
            DownloadSectionItem item = (DownloadSectionItem)stateValue;
            DownloadEntity downloadEntity = (DownloadEntity)entityValue;
            Composer composer = (Composer)composerObject;
            int changed = (Integer)changedObject;
            // shouldRun is false only when the 0x11 bits of changed equal 16, meaning bit 16 is
            // set and bit 1 is clear. For example, changed 16 gives false, while 17 or 0 gives
            // true. The low bit is then passed separately to shouldExecute.
            boolean shouldRun = (changed & 0x11) != 16 ? true : fallback;
            int skipFlag = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
               String localPath = downloadEntity.getBackdropPath();
               String url = downloadEntity.getBackdropUrl();
               if (localPath != null) {
                  File localFile = new File(localPath);
                  // A file that exists but has zero length is treated as missing, so the remote
                  // URL is kept.
                  if (localFile.exists() && localFile.length() > 0L) {
                     file = localFile;
                  }
                  if (file != null) {
                     url = "file://" + file.getAbsolutePath();
                  }
               }
               // If the remote URL is null too, the item's poster is used.
               String source = url == null ? item.poster : url;
               // Each branch uses its own fixed key with rememberComposableLambda, so the lambda
               // is kept across recompositions instead of being rebuilt.
               ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1131640631, true, new DownloadHeaderLines(item, (byte)5), composerImpl, 54);
               DownloadsUi.DetailHeader(this.enabled, item, source, this.modifier, content, composerImpl, 24576);
            } else {
               // When the group is skipped, the composer keeps its previous output and no file
               // check runs.
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            DownloadSectionItem item = (DownloadSectionItem)stateValue;
            DownloadEntity downloadEntity = (DownloadEntity)entityValue;
            Composer composer = (Composer)composerObject;
            int changed = (Integer)changedObject;
            boolean shouldRun = (changed & 0x11) != 16 ? true : fallback;
            int skipFlag = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
               String localPath = downloadEntity.getBackdropPath();
               String url = downloadEntity.getBackdropUrl();
               if (localPath != null) {
                  File localFile = new File(localPath);
                  // Same local-file rule as kind 0: the file must exist and have a non-zero
                  // length.
                  if (localFile.exists() && localFile.length() > 0L) {
                     file = localFile;
                  }
                  if (file != null) {
                     url = "file://" + file.getAbsolutePath();
                  }
               }
               String source = url == null ? item.poster : url;
               ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1644056632, true, new DownloadHeaderLines(downloadEntity, (byte)6), composerImpl, 54);
               DownloadsUi.DetailHeader(this.enabled, item, source, this.modifier, content, composerImpl, 24576);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
