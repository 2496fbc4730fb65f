/*
 * Extracts every entry of a zip file under a target folder, streaming each file straight from the
 * archive to disk.
 */
package utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a zip archive into a folder. */
public final class ZipUtils {
    /** Throws for a file that is no zip, and for entries that would land outside the folder. */
    public static void unzip(File zip, String dir) throws IOException {
        // Canonical paths resolve ".." and symbolic links, so the containment check below compares
        // real locations.
        File root = new File(dir).getCanonicalFile();
        int count = 0;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; count++) {
                File out = new File(root, entry.getName()).getCanonicalFile();
                // Path.startsWith compares whole name elements, so /a/bc is not counted as inside
                // /a/b. An entry such as ../x aborts the unzip, and files written before it stay
                // on disk.
                if (!out.toPath().startsWith(root.toPath())) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // An archive can list files without their folder entries, so each file's
                    // parent folders are created before it is written.
                    out.getParentFile().mkdirs();
                    Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // ZipInputStream reads a non-zip file as having no entries instead of failing, so zero
        // entries is treated as the error; an empty archive throws here too.
        if (count == 0) {
            throw new IOException("not a zip archive: " + zip);
        }
    }
}
