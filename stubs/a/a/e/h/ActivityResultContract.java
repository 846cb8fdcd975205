// Stand-in for ActivityResultContract: builds the intent to start and parses the result it gives back.
package a.a.e.h;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent data);
}
