/*
 * Drives the app through MainActivity under Robolectric with native graphics, so PDF pages really
 * render to bitmaps. Each test clicks buttons looked up by resource name, drains the main looper
 * where posted work must run, and then checks which fragment sits in ContainerView. The activity
 * field is shared by the helpers, so a loop that needs a fresh screen reassigns it and the helpers
 * then use the new one.
 */
package com.elnorel.drasat_p2t2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The app's jobs, each driven through MainActivity by its real buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * JUnit makes one instance per test method, so each test starts with its own activity; setup()
     * takes it through create, start and resume, so Term2_Frag is already added.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Fragment shown() {
        // commit() only schedules a transaction, so pending ones are run here to let
        // findFragmentById see the fragment that was just swapped in.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.ContainerView);
    }

    private void click(String id) {
        // Looking the id up by name lets loops build names such as "btn_Wehda2" + n; an unknown
        // name gives 0, findViewById returns null and the click throws.
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        activity.findViewById(res).performClick();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, such as the load and show callbacks that
        // InterstitialAd posts through a Handler.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() {
        assertTrue(shown() instanceof Term2_Frag);
    }

    @Test
    public void eachTermButtonShowsItsUnit() {
        for (int n = 1; n <= 5; n++) {
            // A fresh activity is needed on each pass, because once a unit screen replaces
            // Term2_Frag the term buttons are gone.
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            click("btn_Wehda2" + n);
            idle();
            assertEquals("Wehda2" + n + "_Frag", shown().getClass().getSimpleName());
        }
    }

    @Test
    public void eachUnitBackButtonShowsTheTerm() {
        // One activity serves all five passes, since each back click must bring Term2_Frag back
        // before the next unit button can be found.
        for (int n = 1; n <= 5; n++) {
            click("btn_Wehda2" + n);
            idle();
            click("btn_back_Wehda2" + n);
            idle();
            assertTrue(shown() instanceof Term2_Frag);
        }
    }

    private LinearLayout pdfPages(String keyName) {
        Fragment pdf = shown();
        assertTrue(pdf instanceof PdfView_Frag);
        assertEquals(keyName, pdf.getArguments().getString("keyName"));
        return pdf.getView().findViewById(R.id.pdf_pages);
    }

    @Test
    public void explanationBeforeTheAdLoadsRendersItsPdf() {
        click("btn_Wehda23");
        // This only executes the pending replace; with no idle(), nothing posted to the main
        // looper has run when the explanation button is clicked.
        shown();
        click("btn_Wehda232_Exp");
        LinearLayout pages = pdfPages("32.pdf");
        assertEquals(1, pages.getChildCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        boolean dark = false;
        // Looks for any pixel whose red channel is below 64, such as black text, to prove the page
        // was drawn and not left blank; both loops stop at the first hit.
        for (int x = 0; x < page.getWidth() && !dark; x++) {
            for (int y = 0; y < page.getHeight() && !dark; y++) {
                dark = Color.red(page.getPixel(x, y)) < 64;
            }
        }
        assertTrue(dark);
    }

    @Test
    public void missingPdfLeavesTheScreenEmpty() {
        Bundle bundle = new Bundle();
        bundle.putString("keyName", "missing.pdf");
        PdfView_Frag pdf = new PdfView_Frag();
        pdf.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.ContainerView, pdf).commit();
        // No page views are expected, because PdfView_Frag only logs the IOException from opening
        // an asset that does not exist.
        assertEquals(0, pdfPages("missing.pdf").getChildCount());
    }

    @Test
    public void loadedAdShowsBeforeItsPdf() {
        click("btn_Wehda24");
        idle();
        click("btn_Wehda243_Exp");
        // Just after the click the unit screen is still shown, and the PDF screen appears only
        // once idle() runs the posted callbacks.
        assertTrue(shown() instanceof Wehda24_Frag);
        idle();
        pdfPages("43.pdf");
    }

    @Test
    public void adThatFailsToShowStillOpensItsPdf() {
        for (int n = 1; n <= 5; n++) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            click("btn_Wehda2" + n);
            idle();
            // While the activity is paused, InterstitialAd.show sees a state below RESUMED and
            // posts onAdFailedToShowFullScreenContent instead of showing the ad.
            controller.pause();
            click("btn_Wehda2" + n + "1_Exp");
            idle();
            controller.resume();
            pdfPages(n + "1.pdf");
        }
    }

    @Test
    public void videoButtonPlaysItsVideo() {
        click("btn_Wehda21");
        idle();
        click("btn_Wehda212_Ved");
        // The video button starts an activity instead of swapping a fragment, so the intent is
        // taken from the shadow and launched by hand to check the URL it loads.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainVideoView.class.getName(), intent.getComponent().getClassName());
        MainVideoView video = Robolectric.buildActivity(MainVideoView.class, intent).setup().get();
        WebView webView = video.findViewById(R.id.videoWebView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://www.youtube.com/embed/qHjOxWzZu34", shadowOf(webView).getLastLoadedUrl());
    }
}
