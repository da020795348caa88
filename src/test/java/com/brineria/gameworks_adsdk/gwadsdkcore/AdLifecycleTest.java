/*
 * Runs an ExampleGameActivity through its whole lifecycle, so every GWADBox lifecycle forwarder is
 * called, and checks the ad manager still holds exactly one plugin afterwards.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import static org.junit.Assert.assertEquals;

import com.brineria.example.ExampleGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLifecycleTest {
    @Test
    public void lifecycleReachesEveryPlugin() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup().pause().stop().destroy();
        assertEquals(1, GWADManager.GetInstance().mPlugins.size());
    }
}
