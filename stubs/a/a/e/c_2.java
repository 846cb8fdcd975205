// Stand-in for ActivityResultLauncher: a(input, options) launches the registered contract.
package a.a.e;

import android.os.Bundle;

public abstract class c_2<I> {
    public abstract void a(I input, Bundle options);
}
