/*
 * Stores and loads files in a fishin2go folder under the device's external storage root. Each
 * method recomputes that root, and the writing and reading methods create the folder first.
 * Objects are saved with Java serialization and read back through a class filter, while copyFile
 * streams raw bytes between any two files.
 */
package com.calvotra.fishin2go.misc;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;

public class FileManager {
	private static final String mPath = "/fishin2go";
	
	/**
	 * Only builds the path string; it neither creates the folder nor checks that the file exists.
	 */
	public static String getAbsFilePath(String filename) {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath();
		path += mPath + "/" + filename;
		return path;
	}
	
	/**
	 * Creates the folder but not the file itself, returning a File handle, or null if building it
	 * threw.
	 */
	public static File createSDFile(String filename) throws Exception {
		File file = null;
		try {
			String sdstr = Environment.getExternalStorageDirectory().getAbsolutePath();
			
			File destPath =  new File(sdstr + mPath);
			destPath.mkdirs();
			
			file = new File(sdstr + mPath + "/" + filename);
	  
		} catch(Exception e) {
			e.printStackTrace();
			file = null;
		}
		
		return file;
	}
	
	/**
	 * Copies in 1024-byte chunks until read returns -1, closing both streams through
	 * try-with-resources; any exception yields false, possibly after part of the destination was
	 * already written.
	 */
	public static boolean copyFile(File from, File to) {
		try (InputStream in = new FileInputStream(from);
				OutputStream out = new FileOutputStream(to)) {
		      byte[] buf = new byte[1024];
		      int len;
		      while ((len = in.read(buf)) > 0){
		        out.write(buf, 0, len);
		      }

		} catch (IOException ex){
			ex.printStackTrace();
			return false;
		} catch(Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Serializes the object into the folder, replacing any existing file of that name; an object
	 * graph that is not Serializable makes writeObject throw, and the exception is logged and
	 * rethrown after the streams close.
	 */
	public static void writeToFile(String filename, Object object) throws Exception {
		FileOutputStream fileOut = null;
		ObjectOutputStream out = null;
		
		try {
			String sdstr = Environment.getExternalStorageDirectory().getAbsolutePath();
			File destPath =  new File(sdstr + mPath);
			destPath.mkdirs();      	      
	      	      	   
			File file = new File(sdstr + mPath + "/" + filename);
			fileOut =
				new FileOutputStream(file);
				out = new ObjectOutputStream(fileOut);
			out.writeObject(object);
			out.flush();
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (out != null) {
				out.close();
			}
			if (fileOut != null) {
				fileOut.close();
			}
		}
	}
	
	/**
	 * Also creates the folder as a side effect; a missing file raises FileNotFoundException, which
	 * is logged and rethrown. The caller must cast the returned object.
	 */
	public static Object readFromFile(String filename) throws Exception {
		ObjectInputStream in = null;
		FileInputStream fileIn = null;
		Object object = null;
		
		try {
			String sdstr = Environment.getExternalStorageDirectory().getAbsolutePath();
			File destPath =  new File(sdstr + mPath);
			destPath.mkdirs();
			
			File file = new File(sdstr + mPath + "/" + filename);
			fileIn =
			new FileInputStream(file);
			// The file lies in shared storage, where another app may replace it, so only the
			// JDK's own value and collection classes, and arrays of them, are read back.
			in = new ObjectInputStream(fileIn) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					String name = desc.getName();
					// A rejected name makes readObject throw InvalidClassException, which the
					// catch below logs and rethrows.
					if (!name.startsWith("java.lang.") && !name.startsWith("java.util.") && !name.startsWith("["))
						throw new InvalidClassException(name, "not allowed in " + filename);
					return super.resolveClass(desc);
				}
			};
			object = in.readObject();
			
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (in != null) {
				in.close();
			}
			if (fileIn != null) {
				fileIn.close();
			}
		}
		return object;
	}
}
