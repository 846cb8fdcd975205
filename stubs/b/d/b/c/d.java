// Stand-in for PDFBox's RandomAccessBufferedFileInputStream: the real one, under this name.
package b.d.b.c;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.io.RandomAccessBufferedFileInputStream;

public class d extends RandomAccessBufferedFileInputStream {
    public d(File file) throws IOException {
        super(file);
    }
}
