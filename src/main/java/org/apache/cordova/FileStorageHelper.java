/*
 * Static helpers for files under <external storage>/Android/data/<package>: copy a zip from the
 * app's assets, extract it into a chosen folder, build the html, html/framework and html/www
 * folders, delete files or folder trees, and encode an image as a Base64 data URI. unZip2Sdcard
 * drives the main path. copyAssets writes the asset through copyFile into the folder from
 * getDownloadDir, unzip extracts it, and deleteFile removes the copy. The static downloadPath,
 * written by unZip2Sdcard, is the only shared state.
 */
package org.apache.cordova;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * FileStorageHelper
 * a tool helper for use File
 */

public class FileStorageHelper {

    /**
     * Set to the html folder by each unZip2Sdcard call; the local of the same name in
     * getDownloadDir shadows it.
     */
    private static String downloadPath;

    public static String File2Base642H5(String filePath) throws Exception {
        File file = new File(filePath);
        InputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        // The subtype comes from the suffix only: ".png" gives png, ".jpeg" gives jpeg, and
        // anything else, such as "a.gif", gives jpg. So "/x/a.png" yields
        // "data:image/png;base64,...", and Base64.DEFAULT also breaks long output into lines.
        String prefix = "data:image/"
                + (filePath.endsWith(".png") ? "png" : filePath
                .endsWith(".jpeg") ? "jpeg" : "jpg") + ";base64,";
        return prefix + Base64.encodeToString(buffer, Base64.DEFAULT);
    }


    /**
     * Copies the named asset into the per-package external directory, unpacks it into targetPath,
     * and then deletes the copied zip. Any failure is thrown to the caller.
     */
    public static void unZip2Sdcard(Context context, String assertZipFileName, String targetPath) {
        try {
            downloadPath = Environment.getExternalStorageDirectory() + File.separator + "Android"+File.separator+ "data" + File.separator + context.getPackageName()+ File.separator + "html";
            File d = new File(downloadPath + File.separator);
            if (!d.exists()) {
                d.mkdir();
            }
            if (getDownloadDir(context) == null) {
                throw new IOException("Unable to create external cache directory");
            }
            // copyAssets logs its failures instead of throwing, so a missing asset only surfaces
            // when unzip opens the absent copy.
            copyAssets(context, getDownloadDir(context), assertZipFileName);
            String inputDirPath = getDownloadDir(context) + File.separator + assertZipFileName;
            // Extraction reads the copy, so it must follow copyAssets. If it throws, deleteFile is
            // skipped and the copy stays behind, and the exception reaches the caller wrapped in
            // RuntimeException.
            unzip(inputDirPath, targetPath);
            deleteFile(inputDirPath);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Returns null when the directory is missing and cannot be created; unZip2Sdcard then fails.
     */
    public static String getDownloadDir(Context context) {
        String downloadPath = null;
        String dirName = Environment.getExternalStorageDirectory() + File.separator
                + "Android" + File.separator + "data"
                + File.separator + context.getPackageName();
        File destDir = new File(dirName);
        // Short-circuit: mkdirs is tried only for a missing folder. Nothing is cached, so each
        // call rechecks the disk.
        if (!destDir.exists() && !destDir.mkdirs()) {
            Log.w("wdw", "Unable to create external cache directory");
        } else {
            downloadPath = dirName;
        }
        return downloadPath;
    }


    /**
     * Copies the asset named assertZipFileName to targetPath under the same name, overwriting any
     * file there. assetManager.list("") lists only the assets root, so an asset in a subfolder
     * never matches.
     */
    private static void copyAssets(Context context, String targetPath, String assertZipFileName) {
        AssetManager assetManager = context.getAssets();

        String[] files = null;
        try {
            files = assetManager.list("");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }
        if (files != null) for (String filename : files) {
            if (!filename.equals(assertZipFileName)) continue;
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(filename);
                File outFile = new File(targetPath, filename);
                out = new FileOutputStream(outFile);
                copyFile(in, out);
            } catch (IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // NOOP
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and closes neither stream; copyAssets
     * closes them.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }


    /**
     * Extracts every entry into descDir, creating it and any folders the entries need. A null or
     * empty argument makes it return without doing anything.
     */
    public static void unzip(String zipFilePath, String descDir) throws Exception {
        if (TextUtils.isEmpty(zipFilePath) || TextUtils.isEmpty(descDir)) {
            return;
        }
        File zipFile = new File(zipFilePath);
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        String canonicalDescDir = pathFile.getCanonicalPath();
        try (ZipFile zip = new ZipFile(zipFile)) {
            for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String zipEntryName = entry.getName();
                String outPath = descDir + File.separator + zipEntryName;
                File file = new File(outPath);
                String canonicalOutPath = file.getCanonicalPath();
                // Both sides are canonical, so ".." and symlinks are resolved. With descDir
                // "/a/b", entry "../x" gives "/a/x" and aborts with IOException, and the appended
                // separator also rejects a sibling like "/a/bc". Entries written before the abort
                // stay on disk.
                if (!canonicalOutPath.equals(canonicalDescDir)
                        && !canonicalOutPath.startsWith(canonicalDescDir + File.separator)) {
                    throw new IOException("Zip entry is outside of the target directory: " + zipEntryName);
                }
                // Zip directory entries end in "/"; a file entry's folders are made before it is written.
                if (outPath.endsWith("/")) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    file.getParentFile().mkdirs();
                    // Try-with-resources closes both streams after the flush, even when a read or
                    // write fails.
                    try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outPath));
                         InputStream in = new BufferedInputStream(zip.getInputStream(entry))) {
                        int size = 0;
                        byte[] buffer = new byte[1024];
                        while ((size = in.read(buffer, 0, buffer.length)) != -1) {
                            out.write(buffer, 0, size);
                        }
                        out.flush();
                    }
                }
            }
        }
    }


    public static String getFramework(Context context) {
        String dirName = getHybirdDir(context) + File.separator + "framework";
        File downloadFilesDir = new File(dirName);
        if (!downloadFilesDir.exists()) {
            downloadFilesDir.mkdirs();
        }
        return dirName;
    }


    public static String getHtmlFileName(Context context) {
        String dirName = getHybirdDir(context) + File.separator + "www";
        File downloadFilesDir = new File(dirName);
        if (!downloadFilesDir.exists()) {
            downloadFilesDir.mkdirs();
        }
        return dirName;
    }


    /**
     * Same folder that unZip2Sdcard stores in downloadPath, created with any missing parents and
     * returned without a trailing separator.
     */
    public static String getHybirdDir(Context context) {
        String dirName = Environment.getExternalStorageDirectory() + File.separator + "Android"+File.separator+ "data" + File.separator + context.getPackageName()+ File.separator + "html";
        File downloadFilesDir = new File(dirName);
        if (!downloadFilesDir.exists()) {
            downloadFilesDir.mkdirs();
        }
        return dirName;
    }

    /**
     * Returns true only when the path named an existing regular file and delete was then called;
     * folders and missing paths give false. Both outcomes are logged under tag "wdw".
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        boolean flag = false;
        if (file.isFile() && file.exists()) {
            file.delete();
            flag = true;
            Log.e("wdw", "删除单个文件" + filePath + "成功！");
        } else {
            Log.e("wdw", "删除单个文件" + filePath + "失败！");
        }
        return flag;
    }


    /**
     * Deletes depth first: files, then subfolders by recursion, then the emptied folder, since
     * File.delete removes only empty folders. A missing path or a regular file is left alone.
     */
    public static void deleteDir(String dirName) {
        File dirFile = new File(dirName);
        if (dirFile == null || !dirFile.exists() || !dirFile.isDirectory()) {
        } else {
            File[] files = dirFile.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                } else if (files[i].isDirectory()) {
                    deleteDir(files[i].getAbsolutePath());
                }
            }
            dirFile.delete();
        }
    }

}
