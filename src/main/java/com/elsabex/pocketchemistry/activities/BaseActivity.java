/*
 * Base activity for the app's screens: it applies a saved language choice when each screen is
 * created and serves the shared options menu. The menu's language item opens a picker whose choice
 * goes through changeLang, which stores the code in the default SharedPreferences under
 * Constants.LOCALE, updates the resources' locale and recreates the activity. On the new pass,
 * onCreate reads the same preference, so the chosen language persists across screens and launches.
 * The contact item opens a dialog whose second button starts an email chooser.
 */
package com.elsabex.pocketchemistry.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.utils.AppRater;
import com.elsabex.pocketchemistry.utils.Constants;

import java.util.Locale;
import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // An empty string means no language has ever been chosen, so the device locale is kept.
        String lang = sharedPref.getString(Constants.LOCALE, "");

        // The contains test stops a recreate loop: after changeLang("fr") recreates the activity,
        // the default locale reads "fr" and no further change is made. A saved "fr" with a default
        // of "fr_FR" is also left alone.
        if(!lang.equals("") && !Locale.getDefault().toString().contains(Objects.requireNonNull(lang))) {
            changeLang(lang);
        }
        // Called on every creation, including the one caused by recreate() after a language
        // change.
        AppRater.app_launched(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_language:
                showSelectDialog();
                break;
            case R.id.action_contact:
                showContactDialog();
                break;
            case R.id.action_rate :
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elsabex.pocketchemistry_pro"));
                startActivity(launchBrowser);
                break;
        }
        // Handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Save the language to preferences.
     * @param lang the selected language
     */
    public void saveLanguage (String lang) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(Constants.LOCALE, lang);
        editor.apply();
    }

    /**
     * Change the application language.
     * @param lang the selected language
     */
    public void changeLang(String lang) {
        // An empty code returns early, so the preference is never set to an empty value.
        if (lang.equalsIgnoreCase(""))
            return;
        Locale myLocale = new Locale(lang);
        // Saved before recreate() so that the recreated activity's onCreate finds the new code.
        saveLanguage(lang);//save the selected locale in SharedPreference
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Rebuilds the activity so that its views reload their strings for the new locale.
        recreate();
    }

    /**
     * Show a dialog to select the language.
     */
    private void showSelectDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.action_select_language)
                .setItems(R.array.language, (dialog, which) -> {
                    String lang;

                    // Maps the picked row index to a language code. Row 0 and any index past 8
                    // fall to "en"; for example, row 3 gives "de".
                    switch (which) {
                        case 1:
                            lang = "fr";
                            break;

                        case 2:
                            lang = "es";
                            break;

                        case 3:
                            lang = "de";
                            break;

                        case 4:
                            lang = "pt";
                            break;

                        case 5:
                            lang = "it";
                            break;

                        case 6:
                            lang = "ru";
                            break;

                        case 7:
                            lang = "ja";
                            break;

                        case 8:
                            lang = "zh";
                            break;

                        default :
                            lang = "en";
                            break;
                    }

                    changeLang(lang);
                });
        builder.create().show();

    }

    /**
     * Show a dialog to contact the developer.
     */
    private void showContactDialog() {

        SpannableString contactText = new SpannableString(getString(R.string.contact));
        // Turns email addresses in the contact text into tappable links.
        Linkify.addLinks(contactText, Linkify.EMAIL_ADDRESSES);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(contactText)
                .setTitle(R.string.action_contact);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            //DO NOTHING
        });
        // The negative button is used as a second action, so the dialog offers both a plain close
        // and a way to write an email.
        builder.setNegativeButton(R.string.action_contact, (dialog, which) -> sendEmail());
        builder.create().show();
    }

    /**
     * Send an email to contact the developer.
     */
    protected void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // This MIME type limits the chooser to apps that handle email messages.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});

        // If no app can take the intent, the exception is caught and a toast is shown instead of
        // crashing.
        try {
            startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.email_provider)));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(BaseActivity.this, getResources().getString(R.string.no_email_provider), Toast.LENGTH_SHORT).show();
        }
    }
}
