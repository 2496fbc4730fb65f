package bf;

import app.permission.Theme2;

/** A keyboard theme shipped in the app's assets; the try-out screen opens it as type 5. */
public class AssetTheme extends Theme2 {
    public AssetTheme(String packageName, String displayName) {
        // The third argument marks where the theme comes from; PackTheme passes "pack".
        super(packageName, displayName, "asset");
    }
}
