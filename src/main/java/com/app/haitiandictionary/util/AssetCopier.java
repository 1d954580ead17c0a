/*
 * Copies one bundled asset into a directory on disk, streaming it in 8 KB blocks.
 */
package com.app.haitiandictionary.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetCopier {
    private AssetCopier() {
    }

    /** Copies the asset at assetPath into directory, under the same file name. */
    public static void copyAsset(Context context, String assetPath, String directory) {
        File target = new File(directory, new File(assetPath).getName());
        // Creates the missing directories first so that FileOutputStream can create the file; an
        // existing file is overwritten.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Wraps failures in an unchecked exception that names the asset, so callers need no
            // throws clause.
            throw new IllegalStateException("Could not copy the asset " + assetPath, e);
        }
    }
}
