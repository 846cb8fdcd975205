// Stand-in for PDFBox's PDDocument: hands every call on to org.apache.pdfbox.pdmodel.PDDocument.
// The page type is PDFBox's own PDPage.
package b.d.b.f;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class b_2 implements Closeable {
    private final PDDocument document;

    /** An empty document. */
    public b_2() {
        this(new PDDocument());
    }

    /** Wraps a document PDFBox has loaded (used by the parser stand-in). */
    public b_2(PDDocument document) {
        this.document = document;
    }

    /** Loads a document; a password-protected one throws c_2. */
    public static b_2 j(InputStream input) throws IOException {
        try {
            return new b_2(PDDocument.load(input));
        } catch (InvalidPasswordException ex) {
            throw new b.d.b.f.g.c_2(ex.getMessage());
        }
    }

    /** Page {@code index}, counted from 0. */
    public PDPage i(int index) {
        return document.getPage(index);
    }

    /** Adds a page (Main3Activity's name). */
    public void a(PDPage page) {
        document.addPage(page);
    }

    /** Adds a page (MainActivity's name). */
    public void b(PDPage page) {
        a(page);
    }

    /** Page count (Main3Activity's name). */
    public int e() {
        return document.getNumberOfPages();
    }

    /** Page count (MainActivity's name). */
    public int h() {
        return e();
    }

    public void k(File file) throws IOException {
        document.save(file);
    }

    @Override
    public void close() throws IOException {
        document.close();
    }
}
