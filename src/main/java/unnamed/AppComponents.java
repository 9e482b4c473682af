/*
 * Groups accessors for settings, storage, network and a logger-typed component under one
 * interface.
 */
package unnamed;

public interface AppComponents extends Component, Identified {
    Settings getSettings();

    Storage getStorage();

    Network getNetwork();

    MessageLiteBase getLogger();
}
