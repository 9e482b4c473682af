package unnamed

/** The first peer's endpoint with the interface DNS servers and addresses (ConfigParser.summarizeEndpoint). */
data class EndpointSummary(
    @JvmField val name: String,
    @JvmField val port: Int,
    @JvmField val dns: List<String>,
    @JvmField val addresses: List<String>,
)
