package unnamed;

import com.norteren.doevstream.core.database.entity.MetaCacheEntity;
import com.norteren.doevstream.core.database.entity.SearchHistoryEntity;
import com.norteren.doevstream.core.network.model.TmdbVideo;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import com.norteren.doevstream.feature.iptv.data.ChannelEntity;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;
import com.norteren.doevstream.tablet.ui.auth.TvEmailCodeContentKt;
import com.norteren.doevstream.tablet.ui.components.PinEntryPadKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One callback whose behaviour is chosen by kind. Every branch uses the single string text, as a
 * bound parameter, a value or a comparison target.
 */
public final class DatabaseTask implements Lambda1 {
    public final byte kind;
    public final String text;

    public DatabaseTask(String str, byte kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            UnitValue unit = UnitValue.INSTANCE;
            String str = this.text;
            switch (this.kind) {
                case 0: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // The finally block closes the statement even when binding or stepping throws.
                    // A single step is enough to run a DELETE.
                    DbStatement statement = connection.prepare("DELETE FROM addons WHERE profile_id = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 1: {
                    JsonFieldBuilder builder = (JsonFieldBuilder) obj;
                    builder.getClass();
                    // put takes the value first and the key second, so str is stored under the key
                    // email.
                    builder.put(JsonHelper.primitive(str), "email");
                    return unit;
                }
                case 2: {
                    JsonFieldBuilder builder = (JsonFieldBuilder) obj;
                    builder.getClass();
                    // Does the same as kind 1.
                    builder.put(JsonHelper.primitive(str), "email");
                    return unit;
                }
                // Writes str into the holder and returns Unit.
                case 3:
                    ((StringHolder) obj).value = str;
                    return unit;
                case 4: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    PropertyRef[] properties = SemanticsProps.properties;
                    SemanticsKey key = SemanticsKeys.valueKey;
                    PropertyRef property = SemanticsProps.properties[2];
                    key.getClass();
                    receiver.set(key, str);
                    return unit;
                }
                case 5: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Newest downloads come first. An empty result yields an empty list, never
                    // null.
                    DbStatement statement = connection.prepare("SELECT * FROM downloads WHERE profileId = ? ORDER BY createdAt DESC");
                    ArrayList list;
                    try {
                        statement.bindText(1, str);
                        // Columns are looked up by name once before the loop, so the order of
                        // columns in the table does not matter for SELECT *.
                        int idColumn = StateUtils.columnIndex(statement, "id");
                        int profileIdColumn = StateUtils.columnIndex(statement, "profileId");
                        int contentIdColumn = StateUtils.columnIndex(statement, "contentId");
                        int typeColumn = StateUtils.columnIndex(statement, "type");
                        int seasonColumn = StateUtils.columnIndex(statement, "season");
                        int episodeColumn = StateUtils.columnIndex(statement, "episode");
                        int titleColumn = StateUtils.columnIndex(statement, "title");
                        int episodeTitleColumn = StateUtils.columnIndex(statement, "episodeTitle");
                        int posterUrlColumn = StateUtils.columnIndex(statement, "posterUrl");
                        int backdropUrlColumn = StateUtils.columnIndex(statement, "backdropUrl");
                        int posterPathColumn = StateUtils.columnIndex(statement, "posterPath");
                        int backdropPathColumn = StateUtils.columnIndex(statement, "backdropPath");
                        int sourceUrlColumn = StateUtils.columnIndex(statement, "sourceUrl");
                        int filePathColumn = StateUtils.columnIndex(statement, "filePath");
                        int sizeBytesColumn = StateUtils.columnIndex(statement, "sizeBytes");
                        int downloadedBytesColumn = StateUtils.columnIndex(statement, "downloadedBytes");
                        int stateColumn = StateUtils.columnIndex(statement, "state");
                        int failReasonColumn = StateUtils.columnIndex(statement, "failReason");
                        int systemIdColumn = StateUtils.columnIndex(statement, "systemId");
                        int createdAtColumn = StateUtils.columnIndex(statement, "createdAt");
                        int yearColumn = StateUtils.columnIndex(statement, "year");
                        int descriptionColumn = StateUtils.columnIndex(statement, "description");
                        int thumbUrlColumn = StateUtils.columnIndex(statement, "thumbUrl");
                        int thumbPathColumn = StateUtils.columnIndex(statement, "thumbPath");
                        list = new ArrayList();
                        while (statement.step()) {
                            // Nullable columns are checked with isNull before reading. systemId
                            // becomes a boxed Long or null, and season and episode are narrowed to
                            // int.
                            list.add(new DownloadEntity(statement.getLong(idColumn), statement.getText(profileIdColumn), statement.getText(contentIdColumn), statement.getText(typeColumn), (int) statement.getLong(seasonColumn), (int) statement.getLong(episodeColumn), statement.getText(titleColumn), statement.isNull(episodeTitleColumn) ? null : statement.getText(episodeTitleColumn), statement.isNull(posterUrlColumn) ? null : statement.getText(posterUrlColumn), statement.isNull(backdropUrlColumn) ? null : statement.getText(backdropUrlColumn), statement.isNull(posterPathColumn) ? null : statement.getText(posterPathColumn), statement.isNull(backdropPathColumn) ? null : statement.getText(backdropPathColumn), statement.getText(sourceUrlColumn), statement.isNull(filePathColumn) ? null : statement.getText(filePathColumn), statement.getLong(sizeBytesColumn), statement.getLong(downloadedBytesColumn), statement.getText(stateColumn), statement.getText(failReasonColumn), statement.isNull(systemIdColumn) ? null : Long.valueOf(statement.getLong(systemIdColumn)), statement.getLong(createdAtColumn), statement.isNull(yearColumn) ? null : statement.getText(yearColumn), statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn), statement.isNull(thumbUrlColumn) ? null : statement.getText(thumbUrlColumn), statement.isNull(thumbPathColumn) ? null : statement.getText(thumbPathColumn)));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 6: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    List chars;
                    // Builds one list element per character, so "ab1" ends up announced as "a b
                    // 1".
                    switch (str.length()) {
                        case 0:
                            chars = EmptyItems.INSTANCE;
                            break;
                        case 1:
                            chars = AwaitFetch.listOf(str.charAt(0));
                            break;
                        default:
                            List charList = new ArrayList(str.length());
                            for (int i = 0; i < str.length(); i++) {
                                charList.add(Character.valueOf(str.charAt(i)));
                            }
                            chars = charList;
                            break;
                    }
                    // Characters are separated by spaces so they are read out one by one
                    SemanticsProps.setContentDescription(receiver, CollectionHelpers.joinToString(chars, " ", null, null, null, 62));
                    return unit;
                }
                case 7:
                    SemanticsProps.setStateDescription((SemanticsReceiver) obj, str);
                    return unit;
                case 8: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    DbStatement statement = connection.prepare("DELETE FROM programmes WHERE playlistId = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 9: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // The same playlist id fills all four placeholders. A channel whose lowercased
                    // tvgId appears as a programme channelRef in this playlist uses that value.
                    // Otherwise the epg_names row named '#id:' plus the lowercased tvgId wins,
                    // then the row whose name equals epgName. When nothing matches, epgRef becomes
                    // NULL. For example, tvgId "Abc.X" first tries channelRef "abc.x", then the
                    // name "#id:abc.x".
                    DbStatement statement = connection.prepare("UPDATE channels SET epgRef = CASE\n        WHEN tvgId IS NOT NULL AND EXISTS (SELECT 1 FROM programmes pr WHERE pr.playlistId = ? AND pr.channelRef = lower(channels.tvgId)) THEN lower(tvgId)\n        ELSE COALESCE(\n            (SELECT n.channelRef FROM epg_names n WHERE n.playlistId = ? AND tvgId IS NOT NULL AND n.name = '#id:' || lower(channels.tvgId) LIMIT 1),\n            (SELECT n.channelRef FROM epg_names n WHERE n.playlistId = ? AND n.name = channels.epgName LIMIT 1)) END\n        WHERE playlistId = ?");
                    try {
                        statement.bindText(1, str);
                        statement.bindText(2, str);
                        statement.bindText(3, str);
                        statement.bindText(4, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 10: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // MAX over no rows still returns one row holding NULL, so the isNull check
                    // makes this return null rather than 0 when the playlist has no programmes.
                    DbStatement statement = connection.prepare("SELECT MAX(gen) FROM programmes WHERE playlistId = ?");
                    try {
                        statement.bindText(1, str);
                        // Returning inside try still runs the finally block, which closes the
                        // statement.
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 11: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Only channels from the playlist's current generation are counted, and rows
                    // left over from other generations are ignored. COUNT always yields a row, so
                    // the 0 fallback covers only a failed step.
                    DbStatement statement = connection.prepare("SELECT COUNT(*) FROM channels WHERE playlistId = ? AND gen = (SELECT p.gen FROM playlists p WHERE p.id = channels.playlistId)");
                    int count;
                    try {
                        statement.bindText(1, str);
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 12: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Same count as kind 11, restricted to channels that have an epgRef.
                    DbStatement statement = connection.prepare("SELECT COUNT(*) FROM channels WHERE playlistId = ? AND gen = (SELECT p.gen FROM playlists p WHERE p.id = channels.playlistId) AND epgRef IS NOT NULL");
                    int count;
                    try {
                        statement.bindText(1, str);
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 13: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Same as kind 10 but over channels, giving null when the playlist has none.
                    DbStatement statement = connection.prepare("SELECT MAX(gen) FROM channels WHERE playlistId = ?");
                    try {
                        statement.bindText(1, str);
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 14: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Searches every playlist's current generation for the key. With no ORDER BY,
                    // it is not fixed which row LIMIT 1 keeps when the key occurs in several
                    // playlists. No row gives null.
                    DbStatement statement = connection.prepare("SELECT * FROM channels WHERE gen = (SELECT p.gen FROM playlists p WHERE p.id = channels.playlistId) AND `key` = ? LIMIT 1");
                    ChannelEntity entity;
                    try {
                        statement.bindText(1, str);
                        int rowIdColumn = StateUtils.columnIndex(statement, "rowId");
                        int playlistIdColumn = StateUtils.columnIndex(statement, "playlistId");
                        int genColumn = StateUtils.columnIndex(statement, "gen");
                        int keyColumn = StateUtils.columnIndex(statement, "key");
                        int nameColumn = StateUtils.columnIndex(statement, "name");
                        int logoColumn = StateUtils.columnIndex(statement, "logo");
                        int countryColumn = StateUtils.columnIndex(statement, "country");
                        int groupNameColumn = StateUtils.columnIndex(statement, "groupName");
                        int adultColumn = StateUtils.columnIndex(statement, "adult");
                        int tvgIdColumn = StateUtils.columnIndex(statement, "tvgId");
                        int epgNameColumn = StateUtils.columnIndex(statement, "epgName");
                        int epgRefColumn = StateUtils.columnIndex(statement, "epgRef");
                        int streamColumn = StateUtils.columnIndex(statement, "stream");
                        int positionColumn = StateUtils.columnIndex(statement, "position");
                        if (statement.step()) {
                            // adult is stored as an integer and any nonzero value reads as true.
                            entity = new ChannelEntity(statement.getLong(rowIdColumn), statement.getText(playlistIdColumn), (int) statement.getLong(genColumn), statement.getText(keyColumn), statement.getText(nameColumn), statement.isNull(logoColumn) ? null : statement.getText(logoColumn), statement.getText(countryColumn), statement.getText(groupNameColumn), ((int) statement.getLong(adultColumn)) != 0, statement.isNull(tvgIdColumn) ? null : statement.getText(tvgIdColumn), statement.getText(epgNameColumn), statement.isNull(epgRefColumn) ? null : statement.getText(epgRefColumn), statement.getText(streamColumn), (int) statement.getLong(positionColumn));
                        } else {
                            entity = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return entity;
                }
                case 15: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // This statement touches only the playlists table. Channels, programmes and
                    // epg_names rows are removed by kinds 18, 8 and 17.
                    DbStatement statement = connection.prepare("DELETE FROM playlists WHERE id = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 16: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    DbStatement statement = connection.prepare("SELECT * FROM playlists WHERE id = ?");
                    PlaylistEntity entity;
                    try {
                        statement.bindText(1, str);
                        int idColumn = StateUtils.columnIndex(statement, "id");
                        int nameColumn = StateUtils.columnIndex(statement, "name");
                        int kindColumn = StateUtils.columnIndex(statement, "kind");
                        int hasEpgColumn = StateUtils.columnIndex(statement, "hasEpg");
                        int genColumn = StateUtils.columnIndex(statement, "gen");
                        int epgGenColumn = StateUtils.columnIndex(statement, "epgGen");
                        int channelCountColumn = StateUtils.columnIndex(statement, "channelCount");
                        int programmeCountColumn = StateUtils.columnIndex(statement, "programmeCount");
                        int refreshedAtColumn = StateUtils.columnIndex(statement, "refreshedAt");
                        int epgRefreshedAtColumn = StateUtils.columnIndex(statement, "epgRefreshedAt");
                        int lastErrorColumn = StateUtils.columnIndex(statement, "lastError");
                        int addedAtColumn = StateUtils.columnIndex(statement, "addedAt");
                        if (statement.step()) {
                            // hasEpg is stored as an integer and nonzero reads as true. No
                            // matching id gives null.
                            entity = new PlaylistEntity(statement.getText(idColumn), statement.getText(nameColumn), statement.getText(kindColumn), ((int) statement.getLong(hasEpgColumn)) != 0, (int) statement.getLong(genColumn), (int) statement.getLong(epgGenColumn), (int) statement.getLong(channelCountColumn), (int) statement.getLong(programmeCountColumn), statement.getLong(refreshedAtColumn), statement.getLong(epgRefreshedAtColumn), statement.isNull(lastErrorColumn) ? null : statement.getText(lastErrorColumn), statement.getLong(addedAtColumn));
                        } else {
                            entity = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return entity;
                }
                case 17: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    DbStatement statement = connection.prepare("DELETE FROM epg_names WHERE playlistId = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 18: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    DbStatement statement = connection.prepare("DELETE FROM channels WHERE playlistId = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 19: {
                    MirrorEditText editText = (MirrorEditText) obj;
                    // A focused field is left alone so typing is not overwritten. Equal text is
                    // skipped so the cursor does not jump.
                    if (!editText.isFocused() && !ObjectChecks.areEqual(editText.getText().toString(), str)) {
                        editText.setMirror(str);
                        editText.setText(str);
                        // Places the cursor after the last character.
                        editText.setSelection(str.length());
                    }
                    return unit;
                }
                case 20:
                    SemanticsProps.setContentDescription((SemanticsReceiver) obj, str);
                    return unit;
                case 21: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Returns the raw row including cached_at and ttl, and no expiry check happens
                    // here. A missing id gives null.
                    DbStatement statement = connection.prepare("SELECT * FROM meta_cache WHERE id = ?");
                    MetaCacheEntity entity;
                    try {
                        statement.bindText(1, str);
                        int idColumn = StateUtils.columnIndex(statement, "id");
                        int typeColumn = StateUtils.columnIndex(statement, "type");
                        int jsonColumn = StateUtils.columnIndex(statement, "json");
                        int cachedAtColumn = StateUtils.columnIndex(statement, "cached_at");
                        int ttlColumn = StateUtils.columnIndex(statement, "ttl");
                        if (statement.step()) {
                            entity = new MetaCacheEntity(statement.getText(idColumn), statement.getText(typeColumn), statement.getText(jsonColumn), statement.getLong(cachedAtColumn), statement.getLong(ttlColumn));
                        } else {
                            entity = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return entity;
                }
                case 22: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    DbStatement statement = connection.prepare("DELETE FROM my_list WHERE profile_id = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 23:
                    return PinEntryPadKt.syncPasswordText(str, (TextInputView) obj);
                case 24: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Removes every owner that starts with str followed by a colon. For example,
                    // "p1" matches "p1:movies". A '%' or '_' inside str acts as a wildcard in the
                    // pattern.
                    DbStatement statement = connection.prepare("DELETE FROM search_history WHERE owner LIKE ? || ':%'");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 25: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Exact owner match, newest 20 entries first.
                    DbStatement statement = connection.prepare("SELECT * FROM search_history WHERE owner = ? ORDER BY searched_at DESC LIMIT 20");
                    ArrayList list;
                    try {
                        statement.bindText(1, str);
                        int ownerColumn = StateUtils.columnIndex(statement, "owner");
                        int queryColumn = StateUtils.columnIndex(statement, "query");
                        int searchedAtColumn = StateUtils.columnIndex(statement, "searched_at");
                        list = new ArrayList();
                        while (statement.step()) {
                            list.add(new SearchHistoryEntity(statement.getText(ownerColumn), statement.getText(queryColumn), statement.getLong(searchedAtColumn)));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 26: {
                    String chunk = (String) obj;
                    chunk.getClass();
                    // A full value replaces the current text if it is not shorter, anything else is appended
                    if (StringOps.isFullValue(chunk)) {
                        // With str "abc", a full chunk "ab" keeps "abc", a full chunk "abcd"
                        // replaces it, and a partial chunk "d" gives "abcd". The result is
                        // returned, and the text field itself stays unchanged.
                        if (chunk.length() >= str.length()) {
                            str = chunk;
                        }
                    } else {
                        str = str.concat(chunk);
                    }
                    return str;
                }
                case 27:
                    // Returns a copy of the state with str combined into its selected value,
                    // leaving the original untouched.
                    return SelectionState.copy((SelectionState) obj, false, CollectionOps.combine(((SelectionState) obj).selected, str), 3);
                case 28: {
                    TmdbVideo video = (TmdbVideo) obj;
                    String language = video.getLanguage();
                    String prefix;
                    if (language != null) {
                        // Locale.ROOT keeps lowercasing independent of the device locale.
                        String lowerCase = language.toLowerCase(Locale.ROOT);
                        prefix = StringOps.take(2, lowerCase);
                    } else {
                        prefix = null;
                    }
                    // True when the language prefix differs from str. A missing language is
                    // compared as the empty string.
                    return !(prefix == null ? "" : prefix).equals(str);
                }
                default:
                    // Every kind from 29 upward, and any other value, lands here.
                    return TvEmailCodeContentKt.syncFieldText(str, (TextInputView) obj);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
