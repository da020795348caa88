package com.brineria.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.brineria.gameworks_adsdk.gwadsdkcore.GWADBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

/**
 * Starts the example game under Robolectric, its host here: `mvn -q test -Dtest=ExampleLauncher`.
 * Its name is not a test name, so only that command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {
    @Test
    public void run() {
        ExampleGameActivity game = startGame();
        // Gives the ad loads time to finish before the panel is read.
        idle(4000);

        GWADBox.showTestPanel(game);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The panel's first item is the plugin's readiness line.
        System.out.println("ads ready: " + panel.getListView().getAdapter().getItem(0));
        panel.dismiss();

        game.channel.getPaymentController().PurchaseItem("gem_100", "p1", "u1", false);
        GWADBox.showInterstitialAd(game);
        idle(100);
        GWADBox.showVideoAd(game);
        idle(100);
        GWADBox.showBannerAd(game);
        idle(100);
    }

    /** Builds the example game and takes it through onCreate, onStart and onResume. */
    public static ExampleGameActivity startGame() {
        return Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
    }

    /** Lets the main looper run for this long, after the plug-in's worker threads have posted their loads. */
    public static void idle(long millis) {
        try {
            // This short real sleep lets worker threads post to the main looper; idleFor alone
            // only advances the fake clock.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Rethrown so an interrupted wait fails the run instead of going on half loaded.
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }
}
