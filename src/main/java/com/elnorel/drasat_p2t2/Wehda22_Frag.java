/*
 * Lists four lessons of a unit. Each lesson has a PDF button and a video button, and a back button
 * returns to Term2_Frag. A single interstitial ad is requested when the view is built. PDF taps
 * either show that ad, and open the PDF from its callbacks, or open the PDF directly when no ad is
 * available. Video taps go straight to MainVideoView. Click handlers hand their targets to the
 * open methods through the KeyNameVal, VIDVal and ClassName fields rather than through parameters.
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

public class Wehda22_Frag extends Fragment {


    View v;

    ImageButton bt_wehda221_Exp, bt_wehda221_Ved, bt_wehda222_Exp, bt_wehda222_Ved,
            bt_wehda223_Exp, bt_wehda223_Ved, bt_wehda224_Exp, bt_wehda224_Ved, bt_back_Wehda22;

    // InterstitialAd
    private InterstitialAd mInterstitialAd;
    /**
     * Only the most recent click's values live here. A PDF tap made while an ad is on screen is
     * not possible, so the value read by the ad callback is the one from the tap that showed it.
     */
    String KeyNameVal, VIDVal, ClassName;

    public Wehda22_Frag() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_wehda22_, container, false);
        // InterstitialAd:
        loadAd();
        //>======================  Buttons  ===========================>
        bt_wehda221_Exp = v.findViewById(R.id.btn_Wehda221_Exp);
        // When the ad is ready it is displayed, and the PDF named in KeyNameVal ("21.pdf" here)
        // opens later when the ad is dismissed or fails to show.
        bt_wehda221_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "21.pdf";
            } else {
                // This is the no-ad path: the file name is stored and the PDF view replaces this
                // screen immediately.
                KeyNameVal = "21.pdf";
                openPdfFragment();
            }
        });
        bt_wehda222_Exp = v.findViewById(R.id.btn_Wehda222_Exp);
        bt_wehda222_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "22.pdf";
            } else {
                KeyNameVal = "22.pdf";
                openPdfFragment();
            }
        });
        bt_wehda223_Exp = v.findViewById(R.id.btn_Wehda223_Exp);
        bt_wehda223_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "23.pdf";
            } else {
                KeyNameVal = "23.pdf";
                openPdfFragment();
            }
        });
        bt_wehda224_Exp = v.findViewById(R.id.btn_Wehda224_Exp);
        bt_wehda224_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "24.pdf";
            } else {
                KeyNameVal = "24.pdf";
                openPdfFragment();
            }
        });

        // The video id is passed as the "V_ID" extra; this button sends "LoFIiXV1o9M" to
        // MainVideoView.
        bt_wehda221_Ved = v.findViewById(R.id.btn_Wehda221_Ved);
        bt_wehda221_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "LoFIiXV1o9M";
            openVedioActivity();
        });
        bt_wehda222_Ved = v.findViewById(R.id.btn_Wehda222_Ved);
        bt_wehda222_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "SV59ZOiL-H0";
            openVedioActivity();
        });
        bt_wehda223_Ved = v.findViewById(R.id.btn_Wehda223_Ved);
        bt_wehda223_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "VvpCaUaF4ro";
            openVedioActivity();
        });
        bt_wehda224_Ved = v.findViewById(R.id.btn_Wehda224_Ved);
        bt_wehda224_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "VvpCaUaF4ro";
            openVedioActivity();
        });

        // The back handler reuses ClassName with a short name, which openFragment qualifies with
        // the package name before loading it.
        bt_back_Wehda22 = v.findViewById(R.id.btn_back_Wehda22);
        bt_back_Wehda22.setOnClickListener(v -> {
            ClassName = "Term2_Frag";
            openFragment();  // Call the fragment change method.
        });

        return v;
    }

    /**
     * The activity class is looked up by its full name at run time. A ClassNotFoundException is
     * swallowed silently, so a mistyped name makes the button do nothing.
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
     * Creates an instance of ClassName, qualified by the package name, through reflection and
     * replaces the contents of R.id.ContainerView. Reflection errors are printed and no navigation
     * happens; a class that is not a Fragment would fail at the cast instead.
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
     * The chosen file name travels as the "keyName" argument to a fresh PdfView_Frag. Tapping the
     * 224 button, for example, delivers "24.pdf".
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
        // The ad unit id comes from the Inter_ID string resource. Because the load is started once
        // per onCreateView, a dismissed ad is not replaced until the view is rebuilt.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getActivity(),getString(R.string.Inter_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // These callbacks do the PDF navigation that the click handler skipped
                        // when it showed the ad.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            // mInterstitialAd is already null by now from
                            // onAdShowedFullScreenContent, so this just finishes the navigation.
                            public void onAdDismissedFullScreenContent() {
                                openPdfFragment();
                            }

                            // The ad is dropped and the user still gets the PDF, so a broken ad
                            // never blocks the tap.
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                openPdfFragment();
                            }

                            // Nulling the field as soon as the ad shows makes later taps take the
                            // direct path.
                            public void onAdShowedFullScreenContent() {
                                mInterstitialAd = null;
                            }
                        });
                    }// onAdLoaded

                    // With the field null, every PDF button opens its file without an ad.
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }// onAdFailedToLoad
                });
    }// Method of AdMob

}// Class.
