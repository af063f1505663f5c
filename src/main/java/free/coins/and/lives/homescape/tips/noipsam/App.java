/*
 * Holds app-wide ad and favorites state for the whole process. At startup it requests one
 * interstitial ad, reloads it after every close or failed load, and fills listFavorite from
 * SharedPreferences. Screens call BannerAdmob with a container layout, showInterstitial to display
 * the shared interstitial, and saveFavorite and loadFavorite to persist favorites as one
 * comma-joined string under the key "map".
 */
package free.coins.and.lives.homescape.tips.noipsam;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class App extends Application {

    public static String ADMOB_BANNER_ID = "ADMOB_BANNER_UNIT_ID_PLACEHOLDER";
    public static String ADMOB_INTERSTITIAL_ID = "ADMOB_INTERSTITIAL_UNIT_ID_PLACEHOLDER";
    public static int showAt = 1;

    public InterstitialAd interstitialAd;

    public String[] listContent = {"Introduction", "The Basics", "Power-Ups", "Focus on the Task at Hand", "How Certain Tiles Work", "Renovating the House", "Boosters and Beyond"};
    /**
     * Starts empty and is replaced by loadFavorite in onCreate, so it reflects saved favorites
     * only after onCreate has run.
     */
    public List<String> listFavorite = new ArrayList<>();
    public String[] listPackage = new String[]{};

    public String[] listOther = new String[]{};

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(ADMOB_INTERSTITIAL_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloading after a close or a failed load keeps a fresh request pending, so a later
        // showInterstitial usually finds an ad ready.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        listFavorite = loadFavorite();
    }

    /**
     * Builds a new banner on each call and adds it to layAd; the container is hidden when loading
     * fails and shown once an ad arrives.
     */
    public void BannerAdmob(final LinearLayout layAd) {

        final AdView adView = new AdView(App.this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(ADMOB_BANNER_ID);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                layAd.setVisibility(View.GONE);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                layAd.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        adView.loadAd(adRequest);

        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        layAd.addView(adView);
    }

    public void showInterstitial() {
        // When no ad is ready, this call shows nothing and only requests another load.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which this treats as
        // offline.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Takes the entire favorites list already joined with commas, for example "The
     * Basics,Power-Ups", and overwrites the previous value.
     */
    public void saveFavorite(String favorite) {
        Log.e("save", favorite);
        SharedPreferences pSharedPref = getApplicationContext().getSharedPreferences("MyVariables", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pSharedPref.edit();
        editor.remove("map").commit();
        editor.putString("map", favorite);
        editor.commit();
    }

    public List<String> loadFavorite() {
        List<String> myList = new ArrayList<>();
        SharedPreferences pSharedPref = getApplicationContext().getSharedPreferences("MyVariables", Context.MODE_PRIVATE);
        String favString = pSharedPref.getString("map", null);
        // favorites are stored as a comma-separated string
        if (favString != null && !favString.isEmpty()) {
            // Splitting "The Basics,Power-Ups" yields two entries, so titles must not contain
            // commas; copying into an ArrayList keeps the result resizable, unlike the fixed-size
            // list from Arrays.asList.
            myList = new ArrayList<>(Arrays.asList(favString.split(",")));
        }
        return myList;
    }
}
