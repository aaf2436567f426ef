/*
 * Stand-in for holding the phone: runs the app under Robolectric (native graphics, so that
 * screenshots show) and reads steps from standard input, one a line, printing the screen after
 * each, until the end of input (a closed app can be launched again). Started by device.Main
 * (see the README).
 */
package device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {

    @Test
    public void run() throws Exception {
        Phone phone = Phone.start();
        print(phone);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            try {
                phone.step(line);
            } catch (RuntimeException | AssertionError e) {
                System.out.println("[phone] " + e.getMessage());
            }
            print(phone);
        }
        phone.server.stop();
    }

    private static void print(Phone phone) {
        System.out.println("[screen] " + phone.describe());
        String shot = phone.screenshot();
        if (shot != null) {
            System.out.println("[shot] " + shot);
        }
        System.out.flush();
    }
}
