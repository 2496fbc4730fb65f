package app.settings

import android.content.Context
import com.ikeyboard.theme.panda.R

/** The rows of the app settings screen, in the order shown; the types are the ones AppSettingsActivity acts on. */
fun loadSettings(context: Context): List<SettingsItem> = listOf(
    SettingsItem(1, R.string.settings_personal_dictionary),
    SettingsItem(3, R.string.settings_language),
    SettingsItem(5, R.string.settings_keyboard),
    SettingsItem(6, R.string.title_feedback),
    SettingsItem(7, R.string.title_faq),
    SettingsItem(9, R.string.title_about),
    SettingsItem(11, R.string.settings_share),
)
