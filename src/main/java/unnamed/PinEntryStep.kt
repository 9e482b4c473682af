package unnamed

/** The steps of the kids PIN entry that the code names (ContentLoader.checkPin, StateActionRunner case 19). */
enum class PinEntryStep { NEW_PIN_ENTER }
