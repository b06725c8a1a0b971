/*
 * Tests the free-coin screen's five video slots. Slots pay 20, 50, 80, 100 and 150 coins in order,
 * and only one is open at a time, with a guard layout covering each of the others. After the fifth
 * slot a countdown shows until an hour passes on the main looper's clock, and then slot 1 opens
 * again. setUp opens the screen for a new user with 1000 coins. Each test taps slots and calls
 * Host.settle before checking.
 */
package com.lambda.quizbuzz.freeCoinActivity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;
import com.lambda.quizbuzz.utils.DialogBoxPaymentFinish;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/* The presenter times the hour with System.currentTimeMillis(): instrumented, it reads Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lambda.quizbuzz.freeCoinActivity.presenter")
public class FreeCoinActivityTest {

    /**
     * Slot buttons and guard layouts are paired by index.
     */
    private static final int[] SLOTS = {R.id.freeCoinButton1ID, R.id.freeCoinButton2ID, R.id.freeCoinButton3ID,
            R.id.freeCoinButton4ID, R.id.freeCoinButton5ID};
    private static final int[] GUARDS = {R.id.guardLayout1ID, R.id.guardLayout2ID, R.id.guardLayout3ID,
            R.id.guardLayout4ID, R.id.guardLayout5ID};

    private QuizBuzzServer server;
    private String uid;
    private FreeCoinActivity freeCoins;

    @Before
    public void setUp() {
        server = Host.setUp();
        uid = server.addUser("01755555555", "Rina", "Barishal");
        MainActivity home = Host.startSignedIn(uid, "01755555555", "Rina");
        home.findViewById(R.id.freeCoinID).performClick();
        freeCoins = Host.nextScreen();
    }

    @Test
    public void watchedVideosAddCoinsSlotBySlotUntilTheHourIsUp() {
        assertOpenSlot(0);
        // Rewards per slot in order: 1000 + 20 + 50 + 80 + 100 + 150 = 1400 after all five.
        int[] rewards = {20, 50, 80, 100, 150};
        int total = 1000;
        for (int slot = 0; slot < 5; slot++) {
            freeCoins.findViewById(SLOTS[slot]).performClick();
            // Host.settle is called before the checks so the slot's reward has reached the server
            // and the screen.
            Host.settle();
            total += rewards[slot];
            assertEquals(total, server.coins(uid));
            assertTrue(ShadowDialog.getLatestDialog() instanceof DialogBoxPaymentFinish);
            assertEquals(total + "", ((TextView) freeCoins.findViewById(R.id.coinTextID)).getText().toString());
            // After the fifth slot the index is 5, so every guard is expected to be visible.
            assertOpenSlot(slot + 1);
        }
        // With all five slots used, the countdown text is shown.
        assertEquals(View.VISIBLE, freeCoins.findViewById(R.id.timeTextID).getVisibility());

        // Idling the main looper for an hour moves Robolectric's clock as well, which the
        // instrumented presenter reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertOpenSlot(0);
        assertEquals(View.GONE, freeCoins.findViewById(R.id.timeTextID).getVisibility());
        // The reset itself adds no coins, so the total stays at 1400.
        assertEquals(1400, server.coins(uid));
    }

    /* The hour ends while the screen is away; a Bangla device writes its countdown as ৫৯:৫৯. */
    @Test
    @Config(qualifiers = "bn")
    public void hourEndedWhileAwayOpensTheFirstSlotAgain() {
        // Using slot 1 starts the hour running.
        freeCoins.findViewById(SLOTS[0]).performClick();
        Host.settle();
        assertOpenSlot(1);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The screen is stopped before the hour passes. On restart it has to work out the elapsed
        // time itself for slot 1 to reopen.
        instrumentation.callActivityOnPause(freeCoins);
        instrumentation.callActivityOnStop(freeCoins);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        instrumentation.callActivityOnRestart(freeCoins);
        instrumentation.callActivityOnStart(freeCoins);
        instrumentation.callActivityOnResume(freeCoins);
        assertOpenSlot(0);
        assertEquals(View.GONE, freeCoins.findViewById(R.id.timeTextID).getVisibility());
    }

    @Test
    public void noLoadedVideoAsksToWait() {
        // The second tap comes before settle, while no video is ready, so it only shows a toast;
        // only slot 1's 20 coins are added.
        freeCoins.findViewById(SLOTS[0]).performClick();
        freeCoins.findViewById(SLOTS[1]).performClick();
        Host.settle();

        assertEquals("Please wait ad is loading...", ShadowToast.getTextOfLatestToast());
        assertEquals(1020, server.coins(uid));
        assertEquals(5, server.lifelines(uid));
    }

    /* Only the slot at this index is open (no guard over it); none for an index past the last. */
    private void assertOpenSlot(int open) {
        // A GONE guard marks the open slot; for index 5, all five guards are expected to be
        // VISIBLE.
        for (int slot = 0; slot < 5; slot++) {
            assertEquals("slot " + (slot + 1), slot == open ? View.GONE : View.VISIBLE,
                    freeCoins.findViewById(GUARDS[slot]).getVisibility());
        }
    }
}
