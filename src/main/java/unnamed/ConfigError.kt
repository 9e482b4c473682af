package unnamed

/** Why a WireGuard config text was refused (ConfigParser.parseConfig). */
enum class ConfigError {
    EMPTY,
    TOO_LARGE,
    NOT_WIREGUARD,
    INVALID,
    BAD_KEY,
    BAD_ADDRESS,
    BAD_DNS,
    BAD_ENDPOINT,
    NO_DNS,
    NO_PEER,
    NO_ENDPOINT,
    PARTIAL_ROUTE,
}
