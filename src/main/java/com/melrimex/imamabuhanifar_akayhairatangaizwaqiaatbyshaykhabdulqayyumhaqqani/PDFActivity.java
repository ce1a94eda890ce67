/*
 * Shows a PDF asset named by the "pdfName" intent extra, reopens it at the page saved for that
 * name, and shows banner and interstitial ads. The page is kept in a preferences file and under a
 * key, both built from the PDF name. onBackPressed writes the page and onCreate reads it. While
 * the activity is resumed, a handler repeats a runnable every ten minutes that shows an
 * interstitial loaded by prepareAd; onPause cancels it, and onResume reloads the ad and
 * reschedules it.
 */
package com.melrimex.imamabuhanifar_akayhairatangaizwaqiaatbyshaykhabdulqayyumhaqqani;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PDFActivity extends AppCompatActivity {
    private PDFView pdfView;
    private String pdfName;
    private SharedPreferences sharedpreferences;
    private AdView mAdView;
    private InterstitialAd interstitialAd;
    private InterstitialAd mInterstitialAd;
    Runnable adRunnable;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);


        interstitialAd = new InterstitialAd(this);
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(request);

        handler = new Handler();

        sharedpreferences = getSharedPreferences(pdfName+"book", Context.MODE_PRIVATE);


        pdfView = findViewById(R.id.pdfView);
        // pdfName must be read before the preferences are opened, because both the file name and
        // the key are built from it; getExtras() relies on the launching intent carrying extras,
        // as front's does.
        pdfName = getIntent().getExtras().getString("pdfName");
        sharedpreferences = getSharedPreferences(pdfName+"book", Context.MODE_PRIVATE);
        // For "ImamAbuHanifar.pdf" the file is "ImamAbuHanifar.pdfbook" and the key is
        // "ImamAbuHanifar.pdfkey"; with no saved key the viewer opens at its default page.
        if (sharedpreferences.contains(pdfName+"key")) {
            int pageNo = sharedpreferences.getInt(pdfName + "key", 0);
            pdfView.fromAsset(pdfName).defaultPage(pageNo).load();
        } else {
            pdfView.fromAsset(pdfName).load();
        }


        mAdView = findViewById(R.id.adView47);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        Toast.makeText(this, "current Page "+pdfView.getCurrentPage(), Toast.LENGTH_LONG).show();
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // apply() writes in the background, and onCreate passes this page index to defaultPage on
        // the next open.
        editor.putInt(pdfName+"key", pdfView.getCurrentPage());
        editor.apply();
        handler.removeCallbacksAndMessages(adRunnable);
        handler.removeCallbacks(adRunnable);
        // When an ad is ready, the early return keeps the activity open until the listener's
        // onAdClosed calls finish().
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            return;
        }else {
            super.onBackPressed();
        }

        finish();
        super.onBackPressed();


    }

    @Override
    protected void onResume() {
        super.onResume();
        prepareAd();
        adRunnable = new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", " Interstitial not loaded");
                }
                // Reposting itself makes the check repeat every 600000 ms (ten minutes) until
                // onPause removes it.
                handler.postDelayed(this, 600000);

            }
        };
        // The first show waits a full ten minutes, and each resume builds a new runnable.
        handler.postDelayed(adRunnable, 600000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(adRunnable);
    }
    /**
     * Each call replaces mInterstitialAd with a fresh load, and the runnable reads that field only
     * when it fires.
     */
    public void prepareAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }
}
