package com.finance.nondo.radishfinance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.finance.nondo.radishfinance.ac.MainAc;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the backend stand-in and the app's launcher MainAc under Robolectric, waits for the Home
 * feed, prints what the screen shows and saves a picture of the window (run by RunMain; its name
 * does not match surefire's includes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainAc main = Screens.startMain();
        Screens.waitForText(main, "金融教育");
        System.out.println("[start] MainAc shows:");
        for (String text : Screens.texts(main.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        View decor = main.getWindow().getDecorView();
        // Under the NATIVE graphics mode, draw() paints real pixels. createBitmap needs a nonzero
        // width and height, which the decor has once the window is laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and each run overwrites the file.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] window saved to " + png.getAbsolutePath());
    }
}
