package unnamed

import kotlinx.serialization.Serializable

/**
 * The bodies of the two Supabase Functions trace requests that PlayerKeyHandler (kinds 0 and 1) encodes;
 * the first commit builds neither and reads none of their fields.
 */
@Serializable
class ApiTraceRequest

@Serializable
class ApiTraceV2Request
