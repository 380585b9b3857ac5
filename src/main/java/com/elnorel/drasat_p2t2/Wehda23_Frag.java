/*
 * Shows five lessons of a unit, each with a PDF button and a video button, plus a back button that
 * returns to Term2_Frag. Building the view requests one interstitial ad. A PDF tap shows that ad
 * when it is loaded and lets the ad's dismiss or show-failure callback open PdfView_Frag;
 * otherwise it opens PdfView_Frag right away. Video taps start MainVideoView with an id extra. The
 * click handlers store their target in the shared fields KeyNameVal, VIDVal and ClassName, which
 * openPdfFragment, openVedioActivity and openFragment then read.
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

public class Wehda23_Frag extends Fragment {


    View v;

    /**
     * There are five Exp/Ved button pairs (231 to 235) plus the back button, all found in
     * fragment_wehda23_ by id in onCreateView.
     */
    ImageButton bt_wehda231_Exp, bt_wehda231_Ved, bt_wehda232_Exp, bt_wehda232_Ved,
            bt_wehda233_Exp, bt_wehda233_Ved, bt_wehda234_Exp, bt_wehda234_Ved,
            bt_wehda235_Exp, bt_wehda235_Ved,
            bt_back_Wehda23;

    // InterstitialAd
    private InterstitialAd mInterstitialAd;
    /**
     * These are shared between click handlers and the open methods. ClassName is fully qualified
     * for videos and bare for the back button.
     */
    String KeyNameVal, VIDVal, ClassName;

    public Wehda23_Frag() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_wehda23_, container, false);
        // InterstitialAd:
        loadAd();
        //>======================  Buttons  ===========================>
        bt_wehda231_Exp = v.findViewById(R.id.btn_Wehda231_Exp);
        // The ad path shows the interstitial and only records the file. openPdfFragment runs later
        // from the ad callback, which reads "31.pdf" from KeyNameVal at that moment.
        bt_wehda231_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "31.pdf";
            } else {
                // There is no loaded ad, so the file name is set before openPdfFragment reads it
                // and the PDF opens immediately.
                KeyNameVal = "31.pdf";
                openPdfFragment();
            }
        });
        bt_wehda232_Exp = v.findViewById(R.id.btn_Wehda232_Exp);
        bt_wehda232_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "32.pdf";
            } else {
                KeyNameVal = "32.pdf";
                openPdfFragment();
            }
        });
        bt_wehda233_Exp = v.findViewById(R.id.btn_Wehda233_Exp);
        bt_wehda233_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "33.pdf";
            } else {
                KeyNameVal = "33.pdf";
                openPdfFragment();
            }
        });
        bt_wehda234_Exp = v.findViewById(R.id.btn_Wehda234_Exp);
        bt_wehda234_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "34.pdf";
            } else {
                KeyNameVal = "34.pdf";
                openPdfFragment();
            }
        });
        // The fifth lesson follows the same pattern. Its value "35.pdf" reaches PdfView_Frag as
        // the "keyName" argument.
        bt_wehda235_Exp = v.findViewById(R.id.btn_Wehda235_Exp);
        bt_wehda235_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "35.pdf";
            } else {
                KeyNameVal = "35.pdf";
                openPdfFragment();
            }
        });

        // Video taps bypass the ad. Each one sets the full activity name and its video id, then
        // calls openVedioActivity.
        bt_wehda231_Ved = v.findViewById(R.id.btn_Wehda231_Ved);
        bt_wehda231_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "LPz5jFHqV5I";
            openVedioActivity();
        });
        bt_wehda232_Ved = v.findViewById(R.id.btn_Wehda232_Ved);
        bt_wehda232_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "BkY7Fkl0m9U";
            openVedioActivity();
        });
        bt_wehda233_Ved = v.findViewById(R.id.btn_Wehda233_Ved);
        bt_wehda233_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "aC4FxNqPfB4";
            openVedioActivity();
        });
        bt_wehda234_Ved = v.findViewById(R.id.btn_Wehda234_Ved);
        bt_wehda234_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "DRYIwB4pe-o";
            openVedioActivity();
        });
        bt_wehda235_Ved = v.findViewById(R.id.btn_Wehda235_Ved);
        bt_wehda235_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "T_7iH8CKJCM";
            openVedioActivity();
        });

        // The back button sets only "Term2_Frag". openFragment adds the package name before
        // loading the class.
        bt_back_Wehda23 = v.findViewById(R.id.btn_back_Wehda23);
        bt_back_Wehda23.setOnClickListener(v -> {
            ClassName = "Term2_Frag";
            openFragment();  // Call the fragment change method.
        });

        return v;
    }

    /**
     * Loads the activity class named in ClassName and starts it with VIDVal in the "V_ID" extra. A
     * missing class is swallowed, so the tap has no effect and leaves no log.
     */
    private void openVedioActivity() {
        try {
            Class myclass = Class.forName(ClassName);
            Intent intent = new Intent(getActivity(), myclass);
            intent.putExtra("V_ID", VIDVal);
            startActivity(intent);
        } catch (ClassNotFoundException e) {}

    }

    /**
     * Reflectively creates the fragment named by the package name, a dot and ClassName, which
     * needs a public no-argument constructor, and replaces R.id.ContainerView with it. Failures
     * are only printed, so the user stays on this screen.
     */
    private void openFragment() {
        Fragment fragment;
        FragmentManager fm = getActivity().getSupportFragmentManager();
        try {
            fragment = (Fragment) Class.forName(getActivity().getPackageName() + "." + ClassName).newInstance();
            fm.beginTransaction().replace(R.id.ContainerView, fragment).commit();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }


    /**
     * A new PdfView_Frag gets KeyNameVal under "keyName" and replaces the container's content.
     * Both the direct click path and the ad callbacks end here.
     */
    private void openPdfFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("keyName", KeyNameVal);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        PdfView_Frag myClassFragment = new PdfView_Frag();
        myClassFragment.setArguments(bundle);
        fm.beginTransaction().replace(R.id.ContainerView, myClassFragment).commit();
    }// Method of openPdfFragment.


    // InterstitialAd:
    // Load InterstitialAd()
    public void loadAd() {
        // The request uses the Inter_ID resource as the ad unit. One ad per view creation: after
        // it shows, the field stays null until onCreateView runs again.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getActivity(),getString(R.string.Inter_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // The PDF opening that the click handler deferred happens in these
                        // callbacks.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            // Nothing is cleared here, because onAdShowedFullScreenContent already
                            // dropped the ad. Only the pending PDF is opened.
                            public void onAdDismissedFullScreenContent() {
                                openPdfFragment();
                            }

                            // If the ad cannot be displayed, it is discarded and the PDF opens
                            // anyway, so the tap still leads somewhere.
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                openPdfFragment();
                            }

                            // The ad is cleared once shown, so the same object is never shown
                            // twice and later taps open PDFs directly.
                            public void onAdShowedFullScreenContent() {
                                mInterstitialAd = null;
                            }
                        });
                    }// onAdLoaded

                    // After a load failure the field remains null and each PDF button goes
                    // straight to its file.
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }// onAdFailedToLoad
                });
    }// Method of AdMob

}// Class.
