// Stand-in for PDFBox's PDFParser: hands on to org.apache.pdfbox.pdfparser.PDFParser.
package b.d.b.d;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.io.ScratchFile;
import org.apache.pdfbox.pdfparser.PDFParser;

public class f {
    private final PDFParser parser;

    public f(b.d.b.c.d source, String password, InputStream keyStore, String alias, boolean useScratchFiles)
            throws IOException {
        ScratchFile scratch = useScratchFiles
                ? new ScratchFile(MemoryUsageSetting.setupTempFileOnly())
                : ScratchFile.getMainMemoryOnlyInstance();
        parser = new PDFParser(source, password, keyStore, alias, scratch);
    }

    /** Parses the file. */
    public void R() throws IOException {
        parser.parse();
    }

    /** The parsed document. */
    public b.d.b.f.b_2 P() throws IOException {
        return new b.d.b.f.b_2(parser.getPDDocument());
    }
}
