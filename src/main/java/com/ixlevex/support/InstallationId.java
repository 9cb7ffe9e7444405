/*
 * Gives each app installation a stable random identifier. The first use writes a random UUID
 * string to a file named INSTALLATION in the app's files directory, and later uses read that file
 * back. The result is cached in a static field.
 */
package com.ixlevex.support;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {
	private static String installationId = null;
	/**
	 * Returns an identifier for a particular installation of an application.
	 */
	public synchronized static String getInstallationId(Context context) {
	    // synchronized makes concurrent first callers wait, so only one of them creates and reads
	    // the file; any I/O failure surfaces as a RuntimeException.
	    if (installationId == null) {
	        File installation = new File(context.getFilesDir(), "INSTALLATION");
	        try {
	            if (!installation.exists())
	                writeInstallationId(installation);
	            installationId = readInstallationId(installation);
	        } catch (Exception e) {
	            throw new RuntimeException(e);
	        }
	    }
	    return installationId;
	}
	private static String readInstallationId(File installation) throws IOException {
	    RandomAccessFile f = new RandomAccessFile(installation, "r");
	    byte[] bytes = new byte[(int) f.length()];
	    f.readFully(bytes);
	    f.close();
	    return new String(bytes);
	}
	private static void writeInstallationId(File installation) throws IOException {
	    FileOutputStream out = new FileOutputStream(installation);
	    String id = UUID.randomUUID().toString();
	    out.write(id.getBytes());
	    out.close();
	}
}
