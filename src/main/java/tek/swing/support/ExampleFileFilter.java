package tek.swing.support;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter for a JFileChooser that shows the directories and the files
 * with one extension, e.g. "csv" or "ini".
 */
public class ExampleFileFilter extends FileFilter {
    private String fieldExtension = null;

    /**
     * @param extension the extension of the files to show, without the dot
     */
    public ExampleFileFilter(String extension) {
        super();
        fieldExtension = extension.toLowerCase();
    }
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + fieldExtension);
    }
    public String getDescription() {
        return "*." + fieldExtension;
    }
}
