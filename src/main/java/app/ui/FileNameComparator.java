/*
 * Orders files for listing with every directory before every file, and compares names
 * case-insensitively within each group.
 */
package app.ui;

import java.io.File;
import java.util.Comparator;

public class FileNameComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2) {
        File f1 = (File)o1;
        File f2 = (File)o2;

        // For two items of the same kind, lowercased names are compared, so Apple.pdf sorts before
        // banana.pdf. A folder against a file returns -1 or 1 to put the folder first.
        if(f1.isDirectory() == f2.isDirectory())
        {
            return f1.getName().toLowerCase().compareTo(f2.getName().toLowerCase());
        }
        else if(f1.isDirectory())
        {
            return -1;
        }
        else
        {
            return 1;
        }
    }
}
