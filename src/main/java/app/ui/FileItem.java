/*
 * Captures a file's name, last-modified date, readable size and lowercase extension once at
 * construction, for display in list rows; later changes to the file do not update these fields.
 */
package app.ui;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class FileItem {
    public File file;
    public String name;
    public String modified;
    public String size;
    public String extension = "";

    public FileItem(File file) {
        this.file = file;
        this.name = file.getName();
        // Formats the modification time as two-digit day, short month name and four-digit year in
        // the default locale.
        this.modified = new SimpleDateFormat("dd MMM yyyy").format(file.lastModified());
        this.size = "";

        long count = file.length();
        DecimalFormat df = new DecimalFormat("0.00");
        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;

        // Picks the largest unit below the size. For example, 1536 bytes gives 1536/1024 = 1.50 KB
        // and 5242880 bytes gives 5.00 MB. Sizes from 1024^4 bytes up match no branch and keep the
        // empty string.
        if(count < sizeMb)
            this.size = df.format(count / sizeKb)+ " KB";
        else if(count < sizeGb)
            this.size = df.format(count / sizeMb) + " MB";
        else if(count < sizeTerra)
            this.size = df.format(count / sizeGb) + " GB";

        // Takes the text after the last dot, so Report.PDF gives pdf; with no dot lastIndexOf
        // returns -1, so the whole name, lowercased, becomes the extension.
        int i = file.getName().lastIndexOf(".");
        extension = file.getName().substring(i+1).toLowerCase();
    }
}
