// Stand-in for PDFBox's InvalidPasswordException: what b_2.j throws for a password-protected file.
package b.d.b.f.g;

import java.io.IOException;

public class c_2 extends IOException {
    public c_2(String message) {
        super(message);
    }
}
