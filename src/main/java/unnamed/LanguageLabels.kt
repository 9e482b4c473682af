package unnamed

/** Labels of the audio languages a stream's name tells. */
object LanguageLabels {
    /** The label of [name] in the device's language, as [Localization.translate] gives it. */
    fun localize(name: String): String = Localization.translate(name)
}
