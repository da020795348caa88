/*
 * Checks the ad layer after game start and 4 s of idling: one plugin, the AppLovin one, with
 * interstitial and video loaded, one banner-loaded callback, and the banner view added to the
 * content frame.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import static com.brineria.example.ExampleLauncher.idle;
import static com.brineria.example.ExampleLauncher.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brineria.example.ExampleGameActivity;
import com.brineria.gameworks_adsdk.gwadsdk_applovin.GWADSDK_applovin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdStartTest {
    @Test
    public void startLoadsEveryAdType() {
        ExampleGameActivity game = startGame();
        idle(4000);

        // One plugin is configured. Its availability flags show that both loads finished during
        // the idle.
        List<IGameworksADTemplate> plugins = GWADManager.GetInstance().mPlugins;
        assertEquals(1, plugins.size());
        assertTrue(plugins.get(0) instanceof GWADSDK_applovin);
        assertTrue(plugins.get(0).isInstAdAvaliable());
        assertTrue(plugins.get(0).isVideoAdAvaliable());
        assertEquals(List.of("onBannerLoaded applovin"), game.received);

        // hidden at the bottom until shown
        View banner = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
