package unnamed

/** The vault's key check refused this device's key (the passphrase was changed on another device). */
class VaultKeyMismatchException : Exception("vault key mismatch")

/** A vault write that did not go through; [code] 9: the revision kept moving for every attempt. */
class VaultSyncException(val code: Int) : Exception("vault sync failed: $code")
