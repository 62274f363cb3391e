/*
 * Asserts nothing, so it passes unless a call throws; it serves for trying the channel by hand and
 * reading the printed output.
 */
package tv.cyvazo.cyvazo_player;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MethodCall;

/**
 * Starts MainActivity under Robolectric and plays the Dart side: sends each call of -Dcalls
 * ("method key=value ...; ...") and prints the reply, then the messages sent toward Dart.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calls split on ";", then on whitespace, the first word being the method: -Dcalls="setPip
        // aspectNum=4 aspectDen=1" sends setPip with {aspectNum=4, aspectDen=1}.
        for (String call : System.getProperty("calls", "deviceInfo").split(";")) {
            String[] words = call.trim().split("\\s+");
            Map<String, Object> arguments = new HashMap<>();
            for (int i = 1; i < words.length; i++) {
                // Limit 2 keeps any later "=" in the value; a word without "=" has no kv[1] and
                // throws.
                String[] kv = words[i].split("=", 2);
                // Whole numbers become Long, true and false Boolean, all else String, so
                // aspectNum=4 arrives as 4L, not the Integer MainActivityTest sends.
                arguments.put(kv[0], kv[1].matches("-?\\d+") ? (Object) Long.valueOf(kv[1])
                        : kv[1].matches("true|false") ? (Object) Boolean.valueOf(kv[1]) : kv[1]);
            }
            System.out.println(words[0] + " -> " + app.messenger.send("player", words[0], arguments));
        }
        for (MethodCall message : app.messenger.toDart) {
            System.out.println("to Dart: " + message.method + " " + message.arguments);
        }
    }
}
