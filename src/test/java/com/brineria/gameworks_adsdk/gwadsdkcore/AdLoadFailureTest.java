/*
 * Checks how failed ad preloads are retried. The test switches AppLovinSdk's load failures on and
 * off and counts the "preload failed" lines the ad manager logs under GWADSDK. Retries after
 * failures draw on one budget shared by interstitials and videos.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import static com.brineria.example.ExampleLauncher.idle;
import static com.brineria.example.ExampleLauncher.startGame;
import static org.junit.Assert.assertEquals;

import com.applovin.sdk.AppLovinSdk;
import com.brineria.example.ExampleGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLoadFailureTest {
    /**
     * Counts over all logs captured in the test so far, so each check adds up every failure since
     * startup.
     */
    private static long preloadFailures() {
        return ShadowLog.getLogsForTag("GWADSDK").stream().filter(log -> log.msg.startsWith("GWADManager: preload failed")).count();
    }

    @Test
    public void failedLoadsRetryWithinOneSharedBudget() {
        ExampleGameActivity game = startGame();
        idle(4000);

        AppLovinSdk.setAdLoadsFail(true);
        // With loads failing, showing the video causes one failed preload. After a further 3.5 s
        // the count is still 1, so no retry ran in that time.
        GWADBox.showVideoAd(game);
        idle(10);
        idle(3500);
        assertEquals(1, preloadFailures());

        // a loaded interstitial refills the budget to six
        AppLovinSdk.setAdLoadsFail(false);
        GWADBox.showInterstitialAd(game);
        idle(4000);
        assertEquals(1, preloadFailures());

        AppLovinSdk.setAdLoadsFail(true);
        // Interstitial preloads now fail, and six retries run within 10 ms, spending the budget: 1
        // + 6 failures.
        GWADBox.showInterstitialAd(game);
        idle(10);
        assertEquals(1 + 6, preloadFailures());

        // the spent budget is shared: the failed video is not retried
        GWADBox.showVideoAd(game);
        idle(10);
        // 20 s of idling adds only the one failure from the video's own load, with no retries
        // after it.
        idle(20_000);
        assertEquals(1 + 6 + 1, preloadFailures());
    }
}
