/*
 * Robolectric tests that start MainActivity and drive it as a user would, mostly through the
 * Screens helpers: the home list, the language, contact and rate menu items, the rating prompt's
 * launch and day thresholds, the two-press exit on back, and analytics logging. Choosing a
 * language changes the JVM-wide default Locale, so each test's starting Locale is captured and
 * restored after it. The logging test swaps FirebaseAnalytics for a shadow that appends to a
 * static list, and clears that list before it starts.
 */
package com.elsabex.pocketchemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.activities.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Read when JUnit builds the instance for a test, before that test runs, so restoreLocale can
     * undo a language choice that would otherwise leak into later tests in the same JVM.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void startsOnTheHomeListOfSixteenEntries() {
        MainActivity activity = Screens.start();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The adapter reports all 16 home entries, while Screens.texts reads only the rows laid
        // out and visible, in order, so its first two strings are the first two entries.
        assertEquals(16, list.getAdapter().getItemCount());
        List<String> texts = Screens.texts(list);
        assertEquals("Periodic table", texts.get(0));
        assertEquals("Isotopes", texts.get(1));
        assertEquals(R.id.nav_home, Screens.destination(activity));
    }

    /** Chooses the language at position in the menu's dialog; the activity is then recreated. */
    private static void chooseLanguage(MainActivity activity, int position) {
        // Asserts the dialog lists 9 languages before clicking, so a change in that count fails
        // here rather than at a wrong position; position doubles as the item id, and idle runs the
        // posted recreation.
        shadowOf(activity).clickMenuItem(R.id.action_language);
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(9, languages.getAdapter().getCount());
        languages.performItemClick(null, position, position);
        Screens.idle();
    }

    @Test
    public void languageChoiceIsSavedAndRecreatesTheActivity() {
        // A controller is kept because the choice recreates the activity, and the test expects
        // controller.get() to hand back the recreated instance rather than the one read here.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        chooseLanguage(activity, 1);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Position 1 is French: the code is stored under "locale" in the default preferences, set
        // as the JVM default and applied to the base context's configuration, and all three are
        // checked.
        assertEquals("fr", preferences.getString("locale", ""));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", activity.getBaseContext().getResources().getConfiguration().locale.getLanguage());

        // The recreated activity shows its home list and title in French, and English brings them back.
        MainActivity french = controller.get();
        assertEquals("Tableau périodique", Screens.texts(french.findViewById(R.id.recyclerview)).get(0));
        assertEquals("Chimie de poche", ((Toolbar) french.findViewById(R.id.toolbar)).getTitle().toString());
        // Position 0 switches back to English, read again from the newest activity.
        chooseLanguage(french, 0);
        assertEquals("Periodic table", Screens.texts(controller.get().findViewById(R.id.recyclerview)).get(0));
    }

    @Test
    public void contactSendsAMailAndSaysSoWhenNoMailAppIsThere() {
        MainActivity activity = Screens.start();
        shadowOf(activity).clickMenuItem(R.id.action_contact);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        // On this first attempt an activity start is only recorded, and the negative button leads
        // to a chooser that wraps an ACTION_SEND mail intent holding the address as its first
        // EXTRA_EMAIL entry.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("contact@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // With checkActivities on, starting an intent that no installed activity resolves throws,
        // which is the case here, so the second attempt takes the failure path and shows the
        // no_email_provider toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_contact);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals(activity.getString(R.string.no_email_provider), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivity activity = Screens.start();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the store details path is checked, not the package id that follows it.
        assertTrue(intent.getDataString().contains("details?id="));
    }

    @Test
    public void raterAsksFromThreeDaysAndSevenLaunchesOn() {
        // The rating prompt keeps its state in the "apprater" preferences: launch_count,
        // date_firstlaunch and dontshowagain.
        SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 24L * 60 * 60 * 1000;
        // Six launches so far, the first four days ago: this seventh launch asks.
        rater.edit().putLong("launch_count", 6).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * day).commit();
        // Starting the app counts this launch as the seventh, and with four days past three, the
        // dialog shows.
        Screens.start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // "No, thanks" stops the counting for good.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        // The negative button stores dontshowagain as true.
        assertTrue(rater.getBoolean("dontshowagain", false));
    }

    @Test
    public void raterWaitsForBothThresholds() {
        SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Enough launches, but the first was two days ago.
        rater.edit().putLong("launch_count", 20).putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 24L * 60 * 60 * 1000).commit();
        Screens.start();
        // A null here means no dialog was shown at all during this test.
        assertNull(ShadowDialog.getLatestDialog());
        // The first launch starts the count and the date.
        rater.edit().clear().commit();
        // With the preferences cleared, this start counts as launch 1 and stores the current time,
        // so zero days have passed and no prompt follows.
        Screens.start();
        assertEquals(1, rater.getLong("launch_count", 0));
        assertTrue(rater.getLong("date_firstlaunch", 0) > 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAtHomeWarnsThenExitsOnTheSecondPress() {
        MainActivity activity = Screens.start();
        activity.onBackPressed();
        // The first press on the home screen only shows the exit toast.
        assertEquals(activity.getString(R.string.toast_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second press inside the window finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTwoSecondsWarnsAgain() {
        MainActivity activity = Screens.start();
        activity.onBackPressed();
        // Advances the main looper's clock by 2.1 seconds, past the two-second window, so the next
        // press counts as a first press again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    /** Records the events the app logs, in place of sending them. */
    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        /**
         * Static so the test can read what the shadow instances recorded; the test clears it
         * before use because static state outlives a single test.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Each event is stored as "name:item id"; an event logged without ITEM_ID is stored as
            // "name:null".
            events.add(name + ":" + params.getString(FirebaseAnalytics.Param.ITEM_ID));
        }
    }

    /**
     * The shadow is attached only for this test, and the analytics package is instrumented so
     * Robolectric can replace its logEvent.
     */
    @Test
    @Config(shadows = ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
    public void eachHomeTapLogsItsEntryInEnglish() {
        ShadowFirebaseAnalytics.events.clear();
        // Entry 13 is electrode potentials; back returns to home, then row 4 is equations, so two
        // select_content events are expected, in that order, with the English entry names as item
        // ids.
        MainActivity activity = Screens.open(13);
        activity.onBackPressed();
        Screens.idle();
        Screens.tapRow(activity.findViewById(R.id.recyclerview), 4);
        assertEquals(List.of("select_content:Electrode potentials", "select_content:Equations"), ShadowFirebaseAnalytics.events);
    }
}
