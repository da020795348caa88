/*
 * Turns on the ad layer's debug output before a game starts and checks the effects: the AppLovin
 * init line and the advertising-id line are logged under the GWADSDK tag, and a Mediation Debugger
 * dialog is left showing.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import static com.brineria.example.ExampleLauncher.idle;
import static com.brineria.example.ExampleLauncher.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdDebugTest {
    @Test
    public void debugOutputLogsAndOpensTheMediationDebugger() {
        // Enabled before startGame, so initialization already runs with debug output on.
        GWADBox.enableDebugOutput();
        startGame();
        // Idling lets posted work run, so the log lines and the debugger dialog exist before the
        // checks.
        idle(100);

        List<String> logs = ShadowLog.getLogsForTag("GWADSDK").stream().map(log -> log.msg).collect(Collectors.toList());
        assertTrue(logs.contains("GWADSDK_applovin::initComponents: Init applovin using appid:YOUR_APPLOVIN_SDK_KEY"));
        // Google Play services is absent: the advertising id is empty
        assertTrue(logs.contains("GWADSDK_applovin getGAID :"));

        // The test itself opens no dialog, so the latest AlertDialog must be the debugger opened
        // during startup.
        AlertDialog debugger = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mediation Debugger", shadowOf(debugger).getTitle());
        assertTrue(debugger.isShowing());
    }
}
