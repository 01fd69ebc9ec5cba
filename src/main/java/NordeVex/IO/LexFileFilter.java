package NordeVex.IO;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files ending in ".extension", in any case.
 */
public class LexFileFilter extends FileFilter {

	private String g_Extension;
	private String g_Description;

	public LexFileFilter(String extension, String description) {
		super();
		g_Extension = "." + extension.toLowerCase();
		g_Description = description;
	}

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(g_Extension);
	}

	public String getDescription() {
		return g_Description;
	}
}
