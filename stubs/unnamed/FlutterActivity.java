package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the Flutter engine's activity: on create it hands a new messenger to configureFlutterEngine. */
public class FlutterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes a new messenger, where Flutter passes a FlutterEngine.
        configureFlutterEngine(new BinaryMessenger());
    }

    /** Overridden to set up the app's channels on the messenger. */
    public void configureFlutterEngine(BinaryMessenger messenger) {
    }
}
