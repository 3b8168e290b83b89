package com.elsabex.pocketchemistry.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Utilitaires permettant une meilleure compatibilité de l'application sur différentes tailles d'écran
 * et différents appareils
 */

public class AppUtil {

    /**
     * Private constructor: the class only holds static helpers and is never instantiated.
     */
    private AppUtil() {}


    /**
     * Permet de détecter si l'appareil est une tablette ou non
     * @param context Le context de l'activité
     * @return Vrai si l'appareil est une tablette
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the screen-size bits; LARGE and XLARGE both count as tablet.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Permet de détecter si l'appareil est une grande tablette ou non
     * @param context Le context de l'activité
     * @return Vrai si l'appareil est une grande tablette
     */
    public static boolean isBigTablet(Context context) {
        // Only XLARGE passes, so every big tablet is also a tablet for isTablet.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Permet de connaître la plus grande dimension de l'écran de l'appareil
     * @param activity La référence de l'activité
     * @return Entier représentant la taille en pixel de la plus grande dimension de l'écran de l'appareil
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static int screenSize(Activity activity) {
        // getSize reports pixels of the current orientation, so taking the larger side gives the
        // same value in portrait and landscape, e.g. 1080x1920 gives 1920.
        Display display = activity.getWindowManager().getDefaultDisplay();

        int x;
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        if (width >= height) {
            x = width;
        } else {
            x = height;
        }

        return x;
    }

    /**
     * Permet de redimensionner l'image à la taille souhaitée
     * @param context Le context de l'activité
     * @param imageSrc Le ImageView contenant l'image à redimensionner
     * @param resources La ressource de l'image à redimensionner (altération du sample original)
     * @param finalWidth La taille voulue de l'image
     */
    public static void scaleImage(Context context, ImageView imageSrc, int resources, int finalWidth) {

        // chargement du drawable
        Drawable d = imageSrc.getDrawable();

        // extraction du bitmap depuis le drawable
        if (d == null) return;
        // A null drawable leaves the view unchanged; any drawable that is not a BitmapDrawable
        // throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable)d).getBitmap();

        // redimensionnement
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Drawable xd = context.getResources().getDrawable(resources);
        // The factor comes from the resource's intrinsic width, not the bitmap's width, so the
        // resource must have a positive intrinsic width.
        int sourceDiagonal = xd.getIntrinsicWidth();
        int destDiagonal = dpToPx(context, finalWidth);
        // Float cast avoids integer division. Example: intrinsic width 400 px, finalWidth 100 dp
        // at density 2.0 gives 200 px and a factor of 0.5.
        float scaleFactor = (float)destDiagonal/sourceDiagonal;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        // récupération du bitmap redimensionné
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        // Layout size follows the scaled bitmap so the view wraps the new image exactly.
        width = scaledBitmap.getWidth();
        height = scaledBitmap.getHeight();

        // chargement du nouveau bitmap dans l'image source et redimensionnement de l'image
        imageSrc.setImageDrawable(new BitmapDrawable(context.getResources(), scaledBitmap));
        // The ImageView's parent must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams)imageSrc.getLayoutParams();

        iconLayoutParams.width = width;
        iconLayoutParams.height = height;
        imageSrc.setLayoutParams(iconLayoutParams);
    }

    /**
     * Permet de redimensionner l'image à la taille souhaitée
     * @param context Le context de l'activité
     * @param imageSrc Le ImageView contenant l'image à redimensionner
     * @param resources La ressource de l'image à redimensionner (altération du sample original)
     * @param finalWidth La taille voulue de l'image
     */
    public static void scaleLinearImage(Context context, ImageView imageSrc, int resources, int finalWidth) {

        // chargement du drawable
        Drawable d = imageSrc.getDrawable();

        // extraction du bitmap depuis le drawable
        if (d == null) return;
        Bitmap bitmap = ((BitmapDrawable)d).getBitmap();

        // redimensionnement
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Drawable xd = context.getResources().getDrawable(resources);
        int sourceDiagonal = xd.getIntrinsicWidth();
        int destDiagonal = dpToPx(context, finalWidth);
        float scaleFactor = (float)destDiagonal/sourceDiagonal;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        // récupération du bitmap redimensionné
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        width = scaledBitmap.getWidth();
        height = scaledBitmap.getHeight();

        // chargement du nouveau bitmap dans l'image source et redimensionnement de l'image
        imageSrc.setImageDrawable(new BitmapDrawable(context.getResources(), scaledBitmap));
        // The ImageView's parent must be a LinearLayout, otherwise this cast throws
        // ClassCastException.
        LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams)imageSrc.getLayoutParams();

        // Unlike scaleImage, width is finalWidth in pixels and only height comes from the scaled
        // bitmap.
        iconLayoutParams.width = destDiagonal;
        iconLayoutParams.height = height;
        imageSrc.setLayoutParams(iconLayoutParams);
    }

    /**
     * Permet de masquer le clavier
     * @param view Une vue de la fenêtre qui porte le clavier
     * @param activity La référence de l'activité
     */
    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Permet de convertir des dp en pixels
     * @param context Le context de l'activité
     * @param dp Nombre de dp à convertir
     * @return Mesure en pixels convertie
     */
    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel, e.g. 15 dp at density 1.5 gives 22.5 and then 23.
        return Math.round(dp * scale);
    }

    /**
     * Permet de formater un résultat sous école scientifique ou avec 3 chiffres après la virgule
     * @param resu Résultat à formater
     * @return Résultat formaté
     */
    public static String mathFormater(double resu){
        String format = "0.###E0";

        String resuFinal;
        // Zero and values from 0.1 up to but not including 10 000 000 keep fixed notation;
        // negatives, smaller and larger values go to scientific form.
        if((resu >= 0.1 && resu < 10000000) || resu == 0){
            // String.format uses the default locale, so 12.3456 gives "12.346" or "12,346"
            // depending on the device language.
            resuFinal = String.format("%.3f", resu);
        }
        else {
            // The pattern keeps one integer digit and up to three decimals, e.g. 0.0123 gives
            // "1.23E-2".
            DecimalFormat df = new DecimalFormat(format);
            resuFinal = df.format(resu);
            // The exponent is wrapped in HTML superscript, so the result is meant for
            // Html.fromHtml: "1.23E-2" becomes "1.23 x 10<small><sup>-2</sup></small>".
            resuFinal = resuFinal.replace(resuFinal.substring(resuFinal.indexOf("E")), "E<small><sup>" + resuFinal.substring(resuFinal.indexOf("E") + 1) + "</sup></small>");
            resuFinal = resuFinal.replace("E", " x 10");
        }

        return resuFinal;
    }

    /**
     * Permet de formater le nom d'une formule chimique afin de présentre l'écriture en indice
     * @param formula La formule chimique à formater
     * @param name Le TextView contenant la formule formatée
     */
    public static void displayFormula(String formula, TextView name){
        StringBuilder sb = new StringBuilder();
        int i = 0;
        if(formula != null) {
            // Leading non-letters such as a coefficient are copied unchanged; the formula must
            // contain at least one letter, or charAt runs past the end.
            while (!Character.isLetter(formula.charAt(i))) {
                i++;
            }

            if (i > 0)
                sb.append(formula.substring(0, i));

            for (int j = i; j < formula.length(); j++) {
                // Every digit after the first letter becomes a subscript, e.g. "2H2O" gives "2H"
                // plus subscript 2 plus "O".
                if (Character.isDigit(formula.charAt(j)))
                    sb.append("<small><sub>").append(formula.charAt(j)).append("</sub></small>");
                else sb.append(formula.charAt(j));
            }

            String result = sb.toString().replace(" ", "<br>");
            name.setText(Html.fromHtml(result));
            sb.delete(0, sb.length());
        }
        else {
            // A null formula clears the TextView.
            name.setText("");
        }
    }
}
