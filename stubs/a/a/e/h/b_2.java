// Stand-in for ActivityResultContracts.OpenDocument: the system document picker for the given MIME types.
package a.a.e.h;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class b_2 extends ActivityResultContract<String[], Uri> {
    @Override
    public Intent createIntent(Context context, String[] mimeTypes) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes).setType("*/*");
    }

    @Override
    public Uri parseResult(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
