/*
 * Checks that an interstitial shown before it loads fails, and that once loaded it shows, closes,
 * and leaves a new interstitial available.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import static com.brineria.example.ExampleLauncher.idle;
import static com.brineria.example.ExampleLauncher.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brineria.example.ExampleGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void interstitialShowsClosesAndLoadsTheNext() {
        ExampleGameActivity game = startGame();
        // Called right after start with no idling, the show finds nothing loaded, and the game
        // gets onShowFailed.
        GWADBox.showInterstitialAd(game);
        idle(10);
        assertTrue(game.received.get(0).startsWith("onShowFailed applovin"));

        // After 2 s the load has finished. The show then displays and closes at once, and the next
        // load leaves an interstitial available.
        idle(2000);
        game.received.clear();
        GWADBox.showInterstitialAd(game);
        idle(10);
        assertEquals(List.of("onShowSuccess applovin", "onADClose applovin"), game.received);
        assertTrue(GWADManager.GetInstance().mPlugins.get(0).isInstAdAvaliable());
    }
}
