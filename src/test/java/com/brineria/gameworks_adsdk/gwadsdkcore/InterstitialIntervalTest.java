/*
 * Checks that showInterstitialAdWithTimeInterval skips any call until the configured interval has
 * passed since the last shown interstitial, counting onShowSuccess lines in received.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import static com.brineria.example.ExampleLauncher.idle;
import static com.brineria.example.ExampleLauncher.startGame;
import static org.junit.Assert.assertEquals;

import com.brineria.example.ExampleGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialIntervalTest {
    @Test
    public void intervalSkipsInterstitialsUntilItHasPassed() {
        ExampleGameActivity game = startGame();
        idle(4000);
        game.received.clear();

        GWADBox.showInterstitialAdWithTimeInterval(game);
        idle(10);
        assertEquals(1, game.received.stream().filter("onShowSuccess applovin"::equals).count());

        // GWADAppConfig.json's instInterval is 30 s; the next interstitial is loaded at once
        idle(29_000);
        GWADBox.showInterstitialAdWithTimeInterval(game);
        idle(10);
        assertEquals(1, game.received.stream().filter("onShowSuccess applovin"::equals).count());

        // One more second reaches 30 s, and the interstitial that is already loaded shows.
        idle(1_000);
        GWADBox.showInterstitialAdWithTimeInterval(game);
        idle(10);
        assertEquals(2, game.received.stream().filter("onShowSuccess applovin"::equals).count());
    }
}
