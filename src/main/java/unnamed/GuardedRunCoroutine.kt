package unnamed

class GuardedRunCoroutine(
    val scope: SettingsState3,
    val kind: Byte,
) {
    suspend fun immediate() {
        // Any exception from refresh, cancellation included, is swallowed.
        runCatching {
            scope.refresh(0)
        }.getOrNull()
    }
}
