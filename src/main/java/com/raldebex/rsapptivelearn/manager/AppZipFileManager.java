package com.raldebex.rsapptivelearn.manager;

import android.app.Activity;

import com.raldebex.rsapptivelearn.bean.BookSelectionDetails;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Installs and removes downloaded books. A book's archive is downloadDir/book_assets_file and it
 * is installed into downloadDir/book_code/, the folder whose presence marks the book installed.
 */
public class AppZipFileManager {

    /**
     * Unzips downloadDir/book_assets_file into downloadDir/book_code/, keeping the archive's
     * folders. Returns false when the archive cannot be read or a file cannot be written; the
     * half-written book folder is then removed, since its presence means "installed". The archive
     * itself is left for the caller to delete.
     */
    public static boolean mOpenZipFile(Activity mActivity, BookSelectionDetails bookSelectionDetails, String downloadDir) {
        File zipFile = new File(downloadDir, bookSelectionDetails.getBook_assets_file());
        File bookDir = new File(downloadDir, bookSelectionDetails.getBook_code());
        try (ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            byte[] buffer = new byte[8192];
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                File file = new File(bookDir, zipEntry.getName());
                if (!file.getCanonicalFile().toPath().startsWith(bookDir.getCanonicalFile().toPath())) {
                    throw new IOException("Zip entry outside book folder: " + zipEntry.getName());
                }
                if (zipEntry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    try (OutputStream outputStream = new FileOutputStream(file)) {
                        int count;
                        while ((count = zipInputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, count);
                        }
                    }
                }
                zipInputStream.closeEntry();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            deleteFile(bookDir);
            return false;
        }
    }

    public static boolean deleteZip(File zipFile) {
        return zipFile.delete();
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
