/*
 * Runs the app's launch path on a Robolectric host against a freshly started local backend and
 * reports the first real screen. RestApi is aimed at the backend, then the splash activity is
 * built with the package's launch intent, and whatever activity the splash started is built from
 * the intent it was given. The visible text of that screen's window is printed by walking its view
 * tree. The whole window is also drawn into a bitmap and written out as a PNG.
 */
package com.galvevel.keys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.pelrolia.api.RestApi;
import backend.Backend;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): Robolectric is the Android host. It starts the backend stand-in, launches the
 * app from its launcher activity as Android does, and prints which screen opened and what it shows,
 * with a PNG of it in target/start-screen.png. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        // Set before any activity is built, so requests made by the screens go to the backend just
        // started.
        RestApi.setBaseUrl(backend.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        // This is the intent Android sends from the home screen, passed on so the splash is built
        // exactly as a real launch would build it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(ActSplash.class, launch).setup().get();
        // The splash only routes: the screen that is actually shown is the one whose intent it
        // handed to startActivity.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The class is loaded by name from the started intent, so the test works for whichever
        // screen the splash picks; asSubclass throws if that class is not an Activity.
        Class<? extends Activity> screenClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        System.out.println("Launcher " + launcher.getClass().getSimpleName() + " opened " + screenClass.getSimpleName() + ", showing:");
        // The decor view spans the whole window, so both the printout and the image include the
        // title bar as well as the content.
        View root = screen.getWindow().getDecorView();
        print(root);
        // Width and height come from the layout pass that setup ran. NATIVE graphics mode makes
        // draw produce real pixels, at four bytes each in ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start-screen.png");
        backend.stop();
    }

    /**
     * Depth first, in child order. Returning on a hidden view (INVISIBLE or GONE) also skips its
     * whole subtree, so text inside a hidden group is never printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, for example an empty input with a hint
            // prints that hint. A null hint prints as "null" through String.valueOf.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        // Buttons and inputs are TextViews, so their labels are printed above. A TextView is never
        // a ViewGroup, so each view prints at most once.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
