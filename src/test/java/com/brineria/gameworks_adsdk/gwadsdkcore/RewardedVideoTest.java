/*
 * Checks that a rewarded video shown before it loads fails, that a loaded one completes, rewards
 * and closes, and that the next video becomes available again after a delay.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import static com.brineria.example.ExampleLauncher.idle;
import static com.brineria.example.ExampleLauncher.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brineria.example.ExampleGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    @Test
    public void videoRewardsClosesAndLoadsTheNext() {
        ExampleGameActivity game = startGame();
        GWADBox.showVideoAd(game);
        idle(10);
        // With no idling, the video is not loaded yet, and the plugin reports this in the failure
        // message.
        assertEquals(List.of("onShowFailed applovin applovin reward video ad not ready"), game.received);

        idle(4000);
        game.received.clear();
        GWADBox.showVideoAd(game);
        idle(10);
        assertEquals(List.of("onShowSuccess applovin", "onADComplete applovin", "onADRewardSuccess ", "onADClose applovin"),
                game.received);

        IGameworksADTemplate plugin = GWADManager.GetInstance().mPlugins.get(0);
        // After the close, the next video is still missing at 3.4 s and is available at 3.5 s, so
        // it becomes available between those two times.
        idle(3400);
        assertFalse(plugin.isVideoAdAvaliable());
        idle(100);
        assertTrue(plugin.isVideoAdAvaliable());
    }
}
