/*
 * Launches the app through AppRun and reads nothing until two waits pass: more than ten texts on
 * the main activity, and a drawable in the first ImageView of the view_pager2 banner. Only then
 * does it print the server root and each text, and draw the decor view into a bitmap that is saved
 * as a PNG.
 */
package com.solrolix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.solrolix.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host (README): starts the shop server replacement, opens the launcher
 * activity, follows it to the main screen, prints what the screen shows and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity main = AppRun.launch();
        AppRun.waitUntil("the home tab's goods", () -> AppRun.texts(main).size() > 10);
        final ViewPager banner = (ViewPager) main.findViewById(R.id.view_pager2);
        // getChildCount is checked first so that getChildAt(0) is never read from an empty pager;
        // the cast expects each banner page to be an ImageView.
        AppRun.waitUntil("the banner's picture", () -> banner.getChildCount() > 0
                && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        System.out.println("Server: " + AppRun.server().root());
        System.out.println("Main screen shows:");
        for (String text : AppRun.texts(main)) {
            System.out.println("  " + text);
        }
        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap throws on a zero width
        // or height, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
