/*
 * Drives ChannelSDK_pujia8 through a game started by ExampleLauncher.startGame under Robolectric,
 * and checks what the channel exposes, how openHPLink routes links, the back key and lifecycle
 * logging. Each test starts its own game. The checks read Robolectric's shadows: intents the
 * activity started, the latest AlertDialog, the process-kill flag, and log lines captured by tag.
 */
package com.brineria.channel_pujia8;

import static com.brineria.example.ExampleLauncher.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import com.brineria.example.ExampleGameActivity;
import com.brineria.gameworks_payment_java.ChannelStoreManager;
import com.brineria.gameworks_payment_java.payment.BasePaymentController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * Keeps only the message text of log lines captured under the given tag, in logging order, so
     * tests can look for one whole message with contains or compare the full sequence with equals.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startKeepsTheGameAndReadsItsConfig() {
        ExampleGameActivity game = startGame();
        ChannelSDK_pujia8 channel = game.channel;
        assertSame(game, channel.getCurrentActivity());
        assertEquals(game.getPackageName(), channel.getBundleID());
        assertEquals(game.getPackageName(), channel.getPackageName());
        assertEquals(ExampleGameActivity.SANDBOX, channel.isSandboxEnabled());
        assertEquals("pujia8", channel.getChannelName());
        assertEquals("0.1", channel.getChannelVersion());
        assertSame(game.getIntent(), channel.getIntent());
        // The channel reads its Wxpay settings during startup and logs them under the
        // GameworksPayment tag, so this exact line shows the configured values reached it.
        assertTrue(logs("GameworksPayment").contains("Got Wxpay APP ID:YOUR_WXPAY_APP_ID; Wxpay Channel ID:YOUR_SUB_CHANNEL_ID"));

        BasePaymentController payment = channel.getPaymentController();
        // Calling Initalize again with the ChannelStoreManager singleton must keep the controller
        // created in onCreate, or the callback the game handed to that controller would be lost.
        channel.Initalize(ChannelStoreManager.GetInstance());
        assertSame(payment, channel.getPaymentController());
    }

    @Test
    public void apkLinkAsksBeforeDownloading() {
        ExampleGameActivity game = startGame();
        String url = "https://www.pujia8.com/files/game.apk";

        // For this URL, which ends in .apk, the channel shows a confirmation dialog instead of
        // starting an activity at once.
        game.channel.openHPLink(url);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("应用提示", shadowOf(dialog).getTitle());
        assertEquals("关闭", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // The negative button must close the dialog and start nothing, so no intent is queued on
        // the activity's shadow.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(game).getNextStartedActivity());

        // A second call opens a fresh dialog, and its positive button starts the VIEW intent for
        // the same URL.
        game.channel.openHPLink(url);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("下载", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertViewIntent(game, url);
    }

    @Test
    public void otherLinksOpenThemselvesOrTheDefaultPage() {
        ExampleGameActivity game = startGame();
        // Each pair holds the link passed in and the URL the started VIEW intent must carry. Where
        // the two differ, the channel opened its home page in place of the link.
        String[][] opened = {
                {"https://www.pujia8.com/news/", "https://www.pujia8.com/news/"},
                {"market://details?id=com.brineria.game", "market://details?id=com.brineria.game"},
                // WeChat is not installed here
                {"weixin://gh_abc123/", "https://www.pujia8.com/"},
        };
        for (String[] link : opened) {
            game.channel.openHPLink(link[0]);
            assertViewIntent(game, link[1]);
        }

        // An unsupported scheme starts nothing; the channel only logs the URL after its
        // parse-error message.
        game.channel.openHPLink("ftp://x");
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(logs("GameworksPayment").contains("[openHPLink] 错误的url, 无法解析。ftp://x"));

        // a device with no app store for the link
        shadowOf(game.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric starts only intents that resolve to an activity, so
        // this market link has no handler and nothing may be started.
        game.channel.openHPLink("market://details?id=com.brineria.game");
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    /**
     * Takes the next intent the game started and checks it is ACTION_VIEW on exactly this URL.
     * Each call consumes one started intent, and the call fails with a NullPointerException if
     * none was started.
     */
    private static void assertViewIntent(ExampleGameActivity game, String url) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void backKeyQuitsTheGame() {
        ExampleGameActivity game = startGame();
        // A key other than back is not consumed (the method returns false) and leaves the process
        // alive.
        assertFalse(game.channel.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Back is consumed and kills the process. ShadowProcess records the kill, so the test JVM
        // keeps running.
        assertTrue(game.channel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleReachesTheChannel() {
        // Taking the activity through its full lifecycle must log exactly these lines, in this
        // order, under the channel's debug tag, from initialization through onDestroy.
        Robolectric.buildActivity(ExampleGameActivity.class).setup().pause().stop().destroy();
        assertEquals(List.of("Initalize ChannelSDK_pujia8", "init PaymentController",
                "onStart()", "onResume()", "onPause()", "onStop()", "onDestroy()"), logs(ChannelSDK_pujia8.DEBUG_TAG));
    }
}
