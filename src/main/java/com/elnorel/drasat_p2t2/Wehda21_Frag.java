/*
 * Shows one unit's list of three lessons. Each lesson has a button that opens its PDF in
 * PdfView_Frag and a button that starts a video activity, and a back button swaps in Term2_Frag.
 * onCreateView inflates the layout, starts loading one interstitial ad and wires the buttons. A
 * PDF button shows the ad first when one has loaded and opens the PDF from the ad's callbacks;
 * otherwise it opens the PDF at once. The fields KeyNameVal, VIDVal and ClassName carry the chosen
 * target from a click handler to the open methods, so each handler sets them before those methods
 * or callbacks read them.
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

public class Wehda21_Frag extends Fragment {


    View v;

    ImageButton bt_wehda211_Exp, bt_wehda211_Ved, bt_wehda212_Exp, bt_wehda212_Ved,
            bt_wehda213_Exp, bt_wehda213_Ved, bt_back_Wehda21;

    // InterstitialAd
    private InterstitialAd mInterstitialAd;
    /**
     * These targets are shared by all handlers. ClassName holds a fully qualified activity name
     * for the video buttons but only a bare class name for the back button, because openFragment
     * prepends the package name itself.
     */
    String KeyNameVal, VIDVal, ClassName;

    public Wehda21_Frag() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_wehda21_, container, false);
        // InterstitialAd:
        loadAd();
        //>======================  Buttons  ===========================>
        bt_wehda211_Exp = v.findViewById(R.id.btn_Wehda211_Exp);
        // With an ad ready, the PDF is not opened here. The ad's dismiss or show-failure callback
        // calls openPdfFragment, which reads KeyNameVal when it fires, so the value set just after
        // show() is the one the PDF view receives.
        bt_wehda211_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "11.pdf";
            } else {
                // With no usable ad (still loading, failed to load, or already shown), the PDF
                // opens at once.
                KeyNameVal = "11.pdf";
                openPdfFragment();
            }
        });
        bt_wehda212_Exp = v.findViewById(R.id.btn_Wehda212_Exp);
        bt_wehda212_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "12.pdf";
            } else {
                KeyNameVal = "12.pdf";
                openPdfFragment();
            }
        });
        bt_wehda213_Exp = v.findViewById(R.id.btn_Wehda213_Exp);
        bt_wehda213_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "13.pdf";
            } else {
                KeyNameVal = "13.pdf";
                openPdfFragment();
            }
        });

        // Video buttons never show the ad; they only pick the activity and the video id for
        // openVedioActivity.
        bt_wehda211_Ved = v.findViewById(R.id.btn_Wehda211_Ved);
        bt_wehda211_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "Zt-9MY-QrBU";
            openVedioActivity();
        });
        bt_wehda212_Ved = v.findViewById(R.id.btn_Wehda212_Ved);
        bt_wehda212_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "qHjOxWzZu34";
            openVedioActivity();
        });
        bt_wehda213_Ved = v.findViewById(R.id.btn_Wehda213_Ved);
        bt_wehda213_Ved.setOnClickListener(v -> {
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "9GkhyIwGU_4";
            openVedioActivity();
        });

        bt_back_Wehda21 = v.findViewById(R.id.btn_back_Wehda21);
        bt_back_Wehda21.setOnClickListener(v -> {
            // This is a bare name. openFragment turns it into the package name plus ".Term2_Frag".
            ClassName = "Term2_Frag";
            openFragment();  // Call the fragment change method.
        });

        return v;
    }

    /**
     * Resolves ClassName by reflection and starts that activity with VIDVal under the "V_ID"
     * extra. If the class is not found, the click does nothing and nothing is logged.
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
     * Builds the fragment reflectively through its public no-argument constructor and puts it in
     * R.id.ContainerView in place of this screen. Any of the three reflection failures is only
     * printed, so the screen stays as it is.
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
     * Wraps KeyNameVal, for example "12.pdf", as the "keyName" argument of a new PdfView_Frag and
     * swaps it into the container. It is reached both straight from clicks and from the ad
     * callbacks.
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
        // Only onCreateView calls this, so one ad is requested each time the view is created.
        // After that ad has shown, later PDF taps open directly.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getActivity(),getString(R.string.Inter_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            // The field was already cleared when the ad showed, so this only
                            // continues to the PDF the user picked.
                            public void onAdDismissedFullScreenContent() {
                                openPdfFragment();
                            }

                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                openPdfFragment();
                            }

                            // Clearing here keeps the same ad object from being shown on a second
                            // tap.
                            public void onAdShowedFullScreenContent() {
                                mInterstitialAd = null;
                            }
                        });
                    }// onAdLoaded

                    // Leaving the field null sends every PDF tap straight to openPdfFragment.
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }// onAdFailedToLoad
                });
    }// Method of AdMob

}// Class.
