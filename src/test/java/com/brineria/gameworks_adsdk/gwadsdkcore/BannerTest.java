/*
 * Places the banner at the top, then checks its gravity and that showBannerAd and hideBannerAd
 * switch its visibility and send their callbacks.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import static com.brineria.example.ExampleLauncher.idle;
import static com.brineria.example.ExampleLauncher.startGame;
import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brineria.example.ExampleGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannerAtTheTopShowsAndHides() {
        // Set before startGame, so the banner is placed at the top from the start.
        // CENTER_HORIZONTAL is added to the gravity given.
        GWADBox.setBannerLayoutGravity(Gravity.TOP);
        ExampleGameActivity game = startGame();
        idle(1000);
        View banner = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        // Show and hide take effect at once, with no idling, and each sends its callback.
        GWADBox.showBannerAd(game);
        assertEquals(View.VISIBLE, banner.getVisibility());
        GWADBox.hideBannerAd(game);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(List.of("onBannerLoaded applovin", "onBannerShow applovin", "onBannerClose applovin"), game.received);
    }
}
