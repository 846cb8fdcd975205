// Stand-in for ActivityResultContracts.StartActivityForResult: starts the given intent and gives its result back.
package a.a.e.h;

import a.a.e.a_2;

import android.content.Context;
import android.content.Intent;

public class d extends ActivityResultContract<Intent, a_2> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public a_2 parseResult(int resultCode, Intent data) {
        return new a_2(data);
    }
}
