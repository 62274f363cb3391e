package unnamed;

import android.app.PictureInPictureParams;

public final class x {
    private x() {
    }

    /** Sets the builder's auto-enter flag (API 31+). */
    public static PictureInPictureParams.Builder i(PictureInPictureParams.Builder builder, boolean flag) {
        return builder.setAutoEnterEnabled(flag);
    }
}
