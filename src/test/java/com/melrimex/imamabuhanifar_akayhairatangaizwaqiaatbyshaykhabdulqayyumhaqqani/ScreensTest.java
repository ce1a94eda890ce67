/*
 * Drives the app's screens under Robolectric on the JVM: the launcher front, whose btn2 starts
 * PDFActivity, and the reader, which opens the book at a page kept in shared preferences and
 * stores it again on back. The helpers chain so that each test reaches the reader the way a user
 * would, through a real click and the intent it records. Ads come from stubs where no interstitial
 * ever loads, so the timed-ad test reads the log line written for that case.
 */
package com.melrimex.imamabuhanifar_akayhairatangaizwaqiaatbyshaykhabdulqayyumhaqqani;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.widget.Button;
import com.github.barteksc.pdfviewer.PDFView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Context context = RuntimeEnvironment.getApplication();

    Intent tapBtn2() {
        front launcher = Robolectric.setupActivity(front.class);
        launcher.findViewById(R.id.btn2).performClick();
        // Robolectric records started activities instead of launching them, so the click's intent
        // is taken from the launcher's shadow.
        return shadowOf(launcher).getNextStartedActivity();
    }

    PDFActivity openReader() {
        // Building the reader from that intent gives it the pdfName extra that the click set.
        return Robolectric.buildActivity(PDFActivity.class, tapBtn2()).setup().get();
    }

    int currentPage(PDFActivity reader) {
        return ((PDFView) reader.findViewById(R.id.pdfView)).getCurrentPage();
    }

    void idleMinutes(int minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    @Test
    public void launcherStartsWithUpArrowAndButton() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        front launcher = Robolectric.buildActivity(front.class, launch).setup().get();
        assertEquals(front.class.getName(), launch.getComponent().getClassName());
        assertNotEquals(0, launcher.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertNotEquals("", ((Button) launcher.findViewById(R.id.btn2)).getText().toString());
    }

    @Test
    public void buttonOpensTheBookAtPageZero() {
        Intent intent = tapBtn2();
        assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ImamAbuHanifar.pdf", intent.getStringExtra("pdfName"));
        assertEquals(0, currentPage(Robolectric.buildActivity(PDFActivity.class, intent).setup().get()));
    }

    @Test
    public void upArrowFinishesLauncher() {
        front launcher = Robolectric.setupActivity(front.class);
        shadowOf(launcher).clickMenuItem(android.R.id.home);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backStoresPageAndLeaves() {
        PDFActivity reader = openReader();
        reader.onBackPressed();
        assertEquals("current Page 0", ShadowToast.getTextOfLatestToast());
        // The default of -1 makes a missing key fail the check rather than pass as page 0.
        assertEquals(0, context.getSharedPreferences("ImamAbuHanifar.pdfbook", 0).getInt("ImamAbuHanifar.pdfkey", -1));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void reopensAtStoredPage() {
        // commit writes synchronously, so the value is stored before the reader starts, and the
        // PDFView stub then sets page 3 at once.
        context.getSharedPreferences("ImamAbuHanifar.pdfbook", 0).edit().putInt("ImamAbuHanifar.pdfkey", 3).commit();
        assertEquals(3, currentPage(openReader()));
    }

    @Test
    public void timedAdRunsEveryTenMinutesUntilBack() {
        // Pausing and resuming first means the count of two below also shows that resuming does
        // not start a second timer.
        PDFActivity reader = Robolectric.buildActivity(PDFActivity.class, tapBtn2()).setup().pause().resume().get();
        idleMinutes(10);
        // The InterstitialAd stub never loads, so the first ten-minute tick logs this line under
        // the tag TAG.
        assertEquals(" Interstitial not loaded", ShadowLog.getLogsForTag("TAG").get(0).msg);
        idleMinutes(10);
        assertEquals(2, ShadowLog.getLogsForTag("TAG").size());
        reader.onBackPressed();
        // Thirty more minutes with no new log line show that back stops the timer.
        idleMinutes(30);
        assertEquals(2, ShadowLog.getLogsForTag("TAG").size());
    }
}
