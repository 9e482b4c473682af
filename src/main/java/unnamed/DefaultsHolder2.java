/*
 * Holds one shared constant: the singleton settings defaults instance.
 */
package unnamed;

public interface DefaultsHolder2 {
   SettingsDefaultsImpl defaults = SettingsDefaultsImpl.instance;
}
