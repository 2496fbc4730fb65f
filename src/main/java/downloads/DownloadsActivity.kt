package downloads

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the downloads screen, opened from the main screen; the wallpaper tab's "find more" goes back there.
 */
class DownloadsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, DownloadsFragment()).commit()
        }
    }
}
