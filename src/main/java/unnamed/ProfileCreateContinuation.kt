/*
 * Creates a profile as a resumable coroutine body and reports the outcome through the view model's
 * uiState. The first run marks the state as loading and calls createProfile with itself as the
 * continuation. started records that this call was made, so a later resume reads the delivered
 * outcome instead of starting again. On success it reloads profiles and runs onCreated; on failure
 * it picks a localized error message and writes it to uiState with loading cleared.
 */
package unnamed

import android.content.res.Configuration
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import unnamed.CoroutineState.COROUTINE_SUSPENDED

class ProfileCreateContinuation(
    val repository: ProfileSelectorViewModel,
    val name: kotlin.String,
    val flag: kotlin.Boolean,
    val avatarIndex: kotlin.Int?,
    val language: kotlin.String,
    val pin: kotlin.String,
    val onCreated: Action,
    completion: Completion?
) : SuspendBlock(2, completion),
    BinaryFunction
{
    // False until createProfile has been called; invokeSuspend uses it to decide between the first
    // run and a resume.
    var started: kotlin.Boolean = false

    override fun create(value: Any?, completion: Completion?): Completion {
        // The copy carries every argument, but started is false again, so the new instance begins
        // from the first step.
        return ProfileCreateContinuation(repository, name, flag, avatarIndex, language, pin, onCreated, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val cont = create(scope, completion as Completion) as ProfileCreateContinuation
        return cont.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: kotlin.Any?): kotlin.Any? {
        val started = this.started
        var repo = repository
        val completionLabel: Any?
        when (started) {
            false -> {
                ResultChecks.throwOnFailure(result)
                val loadingState = repo.uiState
                // The compareAndSet loop rereads and retries when another writer changed uiState
                // between the read and the write, so the loading flag is applied to the latest
                // state.
                do {
                    val current = loadingState.value
                    val loading = UiState.copy(current as UiState, null, true, null, null, 0, null, 57)
                } while (!loadingState.compareAndSet(current, loading))
                val profiles = repo.profileRepository
                // Set before the call, so a suspended createProfile resumes into the true branch
                // with its outcome.
                this.started = true
                val raw = profiles.createProfile(this.name, "#E50914", null, this.flag, this.avatarIndex, this.language, this.pin, this)
                if (raw !== COROUTINE_SUSPENDED) {
                    completionLabel = (raw as Outcome).value
                } else {
                    return COROUTINE_SUSPENDED
                }
            }
            true -> {
                if (!started) {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                completionLabel = (result as Outcome).value
            }
        }
        val outcome = completionLabel
        // On success, profiles are reloaded before onCreated runs; a Failure skips both.
        if (outcome !is Failure) {
            repo.loadProfiles()
            this.onCreated.invoke()
        }
        // Null on success, so the error state is written only for a failed outcome.
        val message = Outcome.exceptionOrNull(outcome)
        if (message != null) {
            val err = message.message
            val context = repo.context
            val configuration = Configuration(context.resources.configuration)
            var message = ResourceStrings.get(
                arrayOfNulls<Any>(0),
                0,
                ResourceStrings.resolve(configuration, context, configuration),
                when {
                    // An error text containing "Profile limit reached" selects the limit message;
                    // a null text or any other text selects the generic create error.
                    err != null && TextOps.contains(err as CharSequence, "Profile limit reached", false) -> R.string.profile_err_limit
                    else -> R.string.profile_err_create
                }
            )
            val state = repo.uiState
            // The same retry loop as above clears loading and stores the message against the
            // latest state.
            do {
                val it = state.value
                val newState = UiState.copy(it as UiState, null, false, message, null, 0, null, 57)
            } while (!state.compareAndSet(it, newState))
        }
        return UnitValue.INSTANCE
    }
}
