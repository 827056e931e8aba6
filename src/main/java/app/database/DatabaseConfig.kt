/*
 * Singleton that holds the database file name and directory, both assigned in init, plus two
 * private date formats that use the China locale.
 */
package app.database

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale

internal object DatabaseConfig {
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    @SuppressLint("SimpleDateFormat")
    private val parseFormat = SimpleDateFormat("MM-dd", Locale.CHINA)

    lateinit var dbPath: String
    lateinit var dbName: String

    /**
     * Runs on first access to the object, so both lateinit paths are set before any caller can
     * read them.
     */
    init {
        dbName = "city.sqlite"
        dbPath = "/data/data/com.quasanix.jiyuncustomer/databases/"
    }

}
