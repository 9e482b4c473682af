package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The legal documents served under appdocs.example/legal/ ({doc}-{lang}.json), kept as JSON files
 * in the app's files dir once downloaded.
 */
class LegalRepository(context: Context) {
    private val dir = File(context.applicationContext.filesDir, "legal")
    private val client = OkHttpClient()

    fun getDir(): File = dir

    /** The body of a GET of [url]; an answer other than 2xx throws. */
    fun fetch(url: String): String {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            return response.body.string()
        }
    }

    /** The document in [locale]: the kept copy when there is one, else downloaded and kept. */
    fun load(item: LegalDoc, locale: String): Document {
        val file = File(dir, fileNameFor(item, locale))
        if (file.isFile) return LegalDocuments.parseDocument(file.readText())
        val text = fetch(BASE_URL + fileNameFor(item, locale))
        val document = LegalDocuments.parseDocument(text)
        dir.mkdirs()
        val tempFile = File(dir, fileNameFor(item, locale) + ".tmp")
        tempFile.writeText(text)
        tempFile.renameTo(file)
        return document
    }

    companion object {
        const val BASE_URL = "https://appdocs.example/legal/"

        @JvmStatic
        fun fileNameFor(item: LegalDoc, locale: String): String = "${item.id}-$locale.json"
    }
}
