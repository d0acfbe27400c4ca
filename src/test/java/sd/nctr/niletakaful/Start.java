package sd.nctr.niletakaful;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would (the manifest's Application and LAUNCHER activity) against the
 * server stand-in, logs in as the user a person would type in (the seeded employee, or
 * -Duser=... -Dpassword=...), prints the visible texts of the screen and saves a screenshot to
 * target/start.png. Run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in: " + TestApp.server().getBaseUrl());
        Intent launch = TestApp.context().getPackageManager().getLaunchIntentForPackage(TestApp.context().getPackageName());
        Activity home = TestApp.launch(launch);
        // One turn of the looper lets the launch activity's startup work run before the login
        // opens.
        TestApp.runUntil(() -> true);

        // The login screen is launched directly instead of waiting for the app to show it.
        Activity login = TestApp.launch(new Intent(home, LoginActivity.class));
        ((TextView) login.findViewById(R.id.input_username)).setText(System.getProperty("user", "ahmed"));
        ((TextView) login.findViewById(R.id.input_password)).setText(System.getProperty("password", "ahmed123"));
        login.findViewById(R.id.login).performClick();
        // The login finishes on success, and has by then started the next screen.
        TestApp.runUntil(login::isFinishing);
        Activity screen = TestApp.launch(TestApp.nextStarted());
        // This waits for at least one sync, so the screen shows the server's data.
        TestApp.runUntil(() -> TestApp.syncsRun() > 0);
        // Half a second more lets the sync's results reach the views before they are read.
        TestApp.settle();

        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // NATIVE graphics mode makes draw() produce real pixels; the size comes from the layout
        // done at launch.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, so only texts on screen are printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
