package app.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

object JsonUtil {

    /** Turns \uXXXX escapes into their characters. */
    @JvmStatic
    fun decodeUnicode(text: String): String =
        Regex("\\\\u([0-9a-fA-F]{4})").replace(text) { it.groupValues[1].toInt(16).toChar().toString() }

    @JvmStatic
    fun formatJson(json: String): String = try {
        // Input that doesn't parse as JSON comes back unchanged.
        GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json))
    } catch (e: Exception) {
        json
    }
}
