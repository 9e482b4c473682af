package unnamed

/** Thrown by ConfigParser.parseConfig; [value] says what is wrong with the config. */
class ConfigException(@JvmField val value: ConfigError) : Exception(value.name)
