package unnamed

/**
 * A singleton the player's view model receives (SingletonComponentImpl case 59). Its suspending
 * process(first, second, third) is only known from ResponseProcessContinuation; its body is not in
 * the sources.
 */
class ResponseProcessor
