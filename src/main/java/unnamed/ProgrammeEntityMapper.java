/*
 * Turns each parsed XmltvProgramme into a ProgrammeEntity for one channel, records its EPG key,
 * counts it and adds it to a shared batch. The batch is written to the playlist DAO each time it
 * reaches 1000 entries. The key set, the batch and the counter are passed in and shared with the
 * caller, and entries left below the threshold stay in the batch after the last call.
 */
package unnamed;

import com.norteren.doevstream.feature.iptv.data.ProgrammeEntity;

import java.util.ArrayList;
import java.util.HashSet;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class ProgrammeEntityMapper implements Function1 {
  public final HashSet uniqueKeys;
  public final ArrayList batch;
  public final String channelId;
  public final int channelNumber;
  public final Counter counter;
  public final IptvImporter store;
  public final boolean decodeFlag;
  public final int idMode;

  public ProgrammeEntityMapper(HashSet uniqueKeys, ArrayList batch, String channelId, int channelNumber, Counter counter, IptvImporter store, boolean decodeFlag, int idMode) {
    this.uniqueKeys = uniqueKeys;
    this.batch = batch;
    this.channelId = channelId;
    this.channelNumber = channelNumber;
    this.counter = counter;
    this.store = store;
    this.decodeFlag = decodeFlag;
    this.idMode = idMode;
  }

  @Override
  public final Object invoke(Object arg) {
    XmltvProgramme programme = (XmltvProgramme) arg;
    // The key is derived from the programme's channel using idMode and decodeFlag, and the HashSet
    // drops repeats.
    String epgId = IptvImporter.epgKey(idMode, decodeFlag, programme.channel);
    uniqueKeys.add(epgId);
    // Each text field is cut to a fixed maximum: title 300, subtitle 300, description 2000,
    // episode 40, rating 20, icon 1000. Optional fields stay null, and the title is cut without a
    // null check.
    ProgrammeEntity entity =
        new ProgrammeEntity(
            0L,
            channelId,
            channelNumber,
            epgId,
            programme.startMs,
            programme.stopMs,
            StringsKt.take(programme.title, 300),
            programme.subTitle != null ? StringsKt.take(programme.subTitle, 300) : null,
            programme.description != null ? StringsKt.take(programme.description, 2000) : null,
            programme.episode != null ? StringsKt.take(programme.episode, 40) : null,
            programme.rating != null ? StringsKt.take(programme.rating, 20) : null,
            programme.icon != null ? StringsKt.take(programme.icon, 1000) : null);

    batch.add(entity);
    counter.value++;

    // Flush the batch once it reaches 1000 entries
    if (batch.size() >= 1000) {
      PlaylistDao dao = store.playlistDao;
      dao.insertProgrammes(batch);
      batch.clear();
    }
    return Unit.INSTANCE;
  }
}
