package unnamed

/** Language tags in the form TMDB's video queries take. */
object TmdbLanguageTags {
    /**
     * The bare ISO 639-1 code of an app language ("pt-BR" and "pt_BR" give "pt"); "" when none is
     * set. TMDB tags its videos with this code (iso_639_1).
     */
    fun tvTmdbLanguageTag(language: String?): String =
        language?.trim()?.substringBefore('-')?.substringBefore('_')?.lowercase().orEmpty()
}
