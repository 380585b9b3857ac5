/*
 * Presents a unit screen with two explanation buttons, two video buttons and a back button. An
 * explanation click stores 51.pdf or 52.pdf in KeyNameVal and shows PdfView_Frag, going through a
 * loaded interstitial ad first; in that case the ad's callbacks, not the click, open the PDF. A
 * video click puts an activity class name and a video id into shared fields that openVedioActivity
 * reads, and the back click names Term2_Frag for openFragment. One ad is requested per
 * onCreateView and cleared once shown.
 */
package com.elnorel.drasat_p2t2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Wehda25_Frag extends Fragment {

    ImageButton bt_wehda251_Exp, bt_wehda252_Exp, bt_back_Wehda25, bt_wehda251_Ved, bt_wehda252_Ved;

    View v;
    /**
     * Holds either the full activity class name for a video click or only the fragment's simple
     * name for the back click; openFragment adds the package prefix, and openVedioActivity does
     * not.
     */
    String ClassName;
    String VIDVal;
    /**
     * Read by openPdfFragment when it builds the "keyName" argument, including when
     * openPdfFragment is called from an ad callback after the click.
     */
    String KeyNameVal;
    /**
     * A non-null value is the only signal the click handlers use to decide whether to show an ad
     * first.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Kept public and argument-free because the framework recreates fragments through this
     * constructor.
     */
    public Wehda25_Frag() {
        // Required empty public constructor

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_wehda25_, container, false);
        ///////////////////////////////Ad////////////////////////////////
        loadAd();
        ////////////////////////////Explanation////////////////////////////////
        bt_wehda251_Exp = v.findViewById(R.id.btn_Wehda251_Exp);
        bt_wehda251_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                // show() only starts the ad; the PDF opens from onAdDismissedFullScreenContent, or
                // from onAdFailedToShowFullScreenContent if display fails, and both read
                // KeyNameVal.
                mInterstitialAd.show(getActivity());
                KeyNameVal = "51.pdf";
            } else {
                KeyNameVal = "51.pdf";
                // Without a loaded ad, for example before loading finishes or after the single ad
                // was shown, the PDF opens at once.
                openPdfFragment();
            }
        });
        bt_wehda252_Exp = v.findViewById(R.id.btn_Wehda252_Exp);
        bt_wehda252_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "52.pdf";
            } else {
                KeyNameVal = "52.pdf";
                openPdfFragment();

            }

        });


        ////////////////////////////Vedio////////////////////////////////
        bt_wehda251_Ved = v.findViewById(R.id.btn_Wehda251_Ved);
        bt_wehda251_Ved.setOnClickListener(v -> {
            //When click on videos icon
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "2aPhn0mGGqs";
            // The two video handlers differ only in VIDVal; the activity receives it as the "V_ID"
            // extra.
            openVedioActivity();


        });
        bt_wehda252_Ved = v.findViewById(R.id.btn_Wehda252_Ved);
        bt_wehda252_Ved.setOnClickListener(v -> {
            //When click on videos icon
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "III3M_mTWa8";
            openVedioActivity();


        });
        ///////////////////////////////////////////////////////
        bt_back_Wehda25 = v.findViewById(R.id.btn_back_Wehda25);
        bt_back_Wehda25.setOnClickListener(v -> {
            ClassName = "Term2_Frag";
            // Goes back by replacing this fragment with Term2_Frag; because the name is a string,
            // a renamed class would fail only at run time and just print a stack trace.
            openFragment();
        });
        return v;

    }

    private void openVedioActivity() {
        try {
            // Class.forName needs the fully qualified name, which is why the video handlers store
            // the whole package path in ClassName.
            Class<?> nextClass = Class.forName(ClassName);
            //Initialize intent
            Intent intent = new Intent(getActivity(), nextClass);
            intent.putExtra("V_ID",VIDVal);
            //start activity
            startActivity(intent);

        } catch (ClassNotFoundException e) {
        }
    }

    private void openFragment() {

        try {
            // Example: with ClassName "Term2_Frag", the lookup name is the activity's package name
            // followed by ".Term2_Frag".
            Class<?> nextFrag = Class.forName(this.getActivity().getPackageName() + "." + ClassName);
            Fragment newFragment = (Fragment) nextFrag.newInstance();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // commit() schedules the swap asynchronously and adds nothing to the back stack.
            fragmentManager.beginTransaction().replace(R.id.ContainerView, newFragment).commit();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh PdfView_Frag each time, with the current KeyNameVal under "keyName", and puts
     * it in ContainerView in place of this fragment.
     */
    private void openPdfFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("keyName", KeyNameVal);
        Fragment newFragment = new PdfView_Frag();
        newFragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.ContainerView, newFragment).commit();

    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // getActivity() and getString() require the fragment to be attached, which holds when this
        // is called from onCreateView.
        InterstitialAd.load(getActivity(), getString(R.string.Inter_ID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until an ad is loaded.
                mInterstitialAd = interstitialAd;
                // Registered once per loaded ad, this callback decides what happens after the ad:
                // it opens the PDF on dismissal or show failure, and drops the reference once the
                // ad appears.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        openPdfFragment();


                    }


                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Nulling first means a later tap goes straight to the PDF instead of
                        // retrying this ad.
                        mInterstitialAd = null;
                        openPdfFragment();
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {

                        // Clear the reference so the ad is not shown a second time.
                        mInterstitialAd = null;

                    }


                });


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // Nothing reloads the ad afterwards, so this view keeps opening PDFs directly.
                mInterstitialAd = null;
            }
        });


    }
}
