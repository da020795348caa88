/*
 * Opens the ad test panel after the ads have loaded, checks its status row for the plugin, then
 * clicks each ad item in turn and checks the callbacks the game receives, in order.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import static com.brineria.example.ExampleLauncher.idle;
import static com.brineria.example.ExampleLauncher.startGame;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.brineria.example.ExampleGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTestPanelTest {
    @Test
    public void testPanelListsThePluginAndShowsEachAd() {
        ExampleGameActivity game = startGame();
        idle(4000);
        game.received.clear();

        // Items 1 to 3 are clicked one by one, each on a freshly opened panel. Item 0 is the
        // status row, read on the first pass only.
        for (int item = 1; item <= 3; item++) {
            GWADBox.showTestPanel(game);
            AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
            if (item == 1)
                assertEquals("applovin 11.1.0  inst:true video:true banner:true", shadowOf(panel).getItems()[0]);
            shadowOf(panel).clickOnItem(item);
            idle(10);
        }
        // Item 1 shows the interstitial, item 2 the rewarded video with an empty reward name, and
        // item 3 the banner, in that order.
        assertEquals(List.of("onShowSuccess applovin", "onADClose applovin",
                "onShowSuccess applovin", "onADComplete applovin", "onADRewardSuccess ", "onADClose applovin",
                "onBannerShow applovin"), game.received);
    }
}
