package unnamed;

import android.app.Activity;
import android.app.PictureInPictureParams;

/** Picture-in-picture helpers. */
public final class k0 {
    private k0() {
    }

    public static PictureInPictureParams.Builder b() {
        return new PictureInPictureParams.Builder();
    }

    public static boolean y(Activity activity, PictureInPictureParams params) {
        return activity.enterPictureInPictureMode(params);
    }
}
