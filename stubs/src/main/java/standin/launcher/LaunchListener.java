// Launches the stand-in launcher for a JUnit session, so that JUnit loads the test classes through the game's class loader.
package standin.launcher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class LaunchListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Launcher.launch());
        } catch (Exception e) {
            throw new IllegalStateException("The game did not start", e);
        }
    }
}
