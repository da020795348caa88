/*
 * Checks the answers of the pujia8 payment controller through the callbacks of an
 * ExampleGameActivity, which records each callback as one line in its received list. The game is
 * started once for the whole class, and received is cleared before each test, so each test
 * compares only its own callbacks.
 */
package com.brineria.channel_pujia8;

import static com.brineria.example.ExampleLauncher.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brineria.example.ExampleGameActivity;
import com.brineria.gameworks_payment_java.payment.BasePaymentController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    // A game's process starts its channel once, and its payment controller takes the game's callback once.
    private static ExampleGameActivity game;
    private BasePaymentController payment;

    @Before
    public void startOnce() {
        // Only the first test run in this class starts a game; later tests reuse it through the
        // static field.
        if (game == null)
            game = startGame();
        game.received.clear();
        payment = game.channel.getPaymentController();
    }

    @Test
    public void purchaseAnswersWithItsProduct() {
        // The callback carries the product id, then 9000, then two empty fields. The controller
        // also keeps the id as its current purchase.
        payment.PurchaseItem("gem_100", "p1", "u1", false);
        assertEquals(List.of("OnProcessPurchaseCallback gem_100,9000,,"), game.received);
        assertEquals("gem_100", payment.getCurrentPurchaseID());

        // A second purchase replaces the current purchase id, and its callback is appended after
        // the first.
        payment.PurchaseItem("gem_500", "p2", "u1", false);
        assertEquals("OnProcessPurchaseCallback gem_500,9000,,", game.received.get(1));
        assertEquals("gem_500", payment.getCurrentPurchaseID());
    }

    @Test
    public void priceTableAndRestoreAnswerEmpty() {
        payment.GetPriceTable();
        payment.RestorePurchase();
        assertEquals(List.of("OnPriceGetCallback {}", "OnRestoreCallback {}"), game.received);
    }

    @Test
    public void reportsReachTheGame() {
        // Each report reaches the game with its arguments joined by commas. The first argument of
        // SendRequestPurchase becomes the current trade number.
        payment.SendRequestPurchase("p1", "t1", "{\"id\":1}", "{\"raw\":1}");
        payment.SendPurchaseFailed("t1", "cancelled");
        assertEquals(List.of("OnRequestPurchaseCallback p1,t1,{\"id\":1},{\"raw\":1}",
                "OnPurchaseFailedCallback t1,cancelled"), game.received);
        assertEquals("p1", payment.getCurrentTradeNo());
    }

    @Test
    public void loginAnswersTheDeviceId() {
        List<String> uids = new ArrayList<>();
        // login is called twice to show it answers the same non-empty id both times, equal to the
        // controller's GetFakeDeviceCRC.
        game.channel.login(uids::add);
        game.channel.login(uids::add);
        assertFalse(uids.get(0).isEmpty());
        assertEquals(List.of(payment.GetFakeDeviceCRC(), payment.GetFakeDeviceCRC()), uids);
    }
}
