/*
 * Opens the archive once and walks its entries in order, resolving each target path through
 * ExtractTask.resolveEntry. Directory entries become folders, and file entries are copied in 8 KB
 * chunks while their bytes are counted.
 */
package com.melvolio.makhraj.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts a zip archive into a folder: folders and file contents, every entry.
 */
public class UnzipUtil {
    private final String zipFileLocation;
    private final String destFileLocation;

    public UnzipUtil(String zipFileLocation, String destFileLocation) {
        this.zipFileLocation = zipFileLocation;
        this.destFileLocation = destFileLocation;
    }

    /**
     * Returns the number of bytes written, which is the archive's uncompressed size. An entry that
     * would land outside the destination folder stops the extraction with an IOException.
     */
    public long unzip() throws IOException {
        long unCompressedSize = 0;
        // Try-with-resources closes the archive even when an entry fails midway; files written
        // before the failure stay on disk.
        try (ZipFile zipfile = new ZipFile(zipFileLocation)) {
            for (Enumeration<? extends ZipEntry> e = zipfile.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                File outputFile = ExtractTask.resolveEntry(destFileLocation, entry.getName());
                if (entry.isDirectory()) {
                    createDir(outputFile);
                    continue;
                }
                // Each file makes its own parent folders, because a file entry can come before its
                // folder's entry or have none.
                createDir(outputFile.getParentFile());
                try (InputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
                     OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                        // Counts the bytes actually read, so a 10 000-byte entry adds 8192 and
                        // then 1808.
                        unCompressedSize += read;
                    }
                }
            }
        }
        return unCompressedSize;
    }

    private void createDir(File dir) throws IOException {
        // An existing folder passes. Otherwise a false result from mkdirs, for example when a file
        // already has that name, becomes an IOException.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Can not create dir " + dir);
        }
    }
}
