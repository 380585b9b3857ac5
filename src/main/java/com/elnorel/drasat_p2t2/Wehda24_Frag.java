/*
 * Shows a unit screen with three explanation buttons, three video buttons and a back button, and
 * routes each one into the activity's ContainerView or into a new activity. An explanation click
 * stores a PDF file name in KeyNameVal and opens PdfView_Frag with it; if an interstitial ad is
 * loaded, the ad is shown first and its callbacks open the PDF. A video click sets ClassName and
 * VIDVal and starts the video activity through reflection, and the back click swaps in Term2_Frag
 * the same way. An ad is requested only from onCreateView and is cleared once shown, so it appears
 * at most once per created view.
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

public class Wehda24_Frag extends Fragment {
    /**
     * Explanation (_Exp), video (_Ved) and back buttons, bound in onCreateView.
     */
    ImageButton bt_wehda241_Exp, bt_wehda242_Exp, bt_wehda243_Exp, bt_back_Wehda24, bt_wehda241_Ved, bt_wehda242_Ved, bt_wehda243_Ved;

    View v;
    /**
     * Shared by the video and back handlers: it holds a fully qualified activity name for
     * openVedioActivity, or a simple fragment name that openFragment prefixes with the package.
     */
    String ClassName;
    /**
     * Video id handed to the video activity as the "V_ID" extra.
     */
    String VIDVal;
    /**
     * PDF file name handed to PdfView_Frag as "keyName"; it must be set before openPdfFragment
     * runs, whether that call comes directly or from an ad callback.
     */
    String KeyNameVal;
    /**
     * Null until an ad loads, and set back to null once the ad is shown, fails to show or fails to
     * load, so a non-null value means an ad is ready.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The public no-argument constructor lets the framework recreate the fragment, and lets
     * reflective newInstance calls such as openFragment's create one.
     */
    public Wehda24_Frag() {
        // Required empty public constructor

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_wehda24_, container, false);
        ///////////////////////////////Ad////////////////////////////////
        loadAd();
        ////////////////////////////Explanation////////////////////////////////
        bt_wehda241_Exp = v.findViewById(R.id.btn_Wehda241_Exp);
        bt_wehda241_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                // With an ad ready, the PDF is not opened here; it is opened from the ad's dismiss
                // or show-failure callback, which reads the file name assigned just below.
                mInterstitialAd.show(getActivity());
                KeyNameVal = "41.pdf";
            } else {
                KeyNameVal = "41.pdf";
                openPdfFragment();
            }
        });
        bt_wehda242_Exp = v.findViewById(R.id.btn_Wehda242_Exp);
        bt_wehda242_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "42.pdf";
            } else {
                KeyNameVal = "42.pdf";
                openPdfFragment();

            }

        });
        bt_wehda243_Exp = v.findViewById(R.id.btn_Wehda243_Exp);
        bt_wehda243_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "43.pdf";
            } else {
                KeyNameVal = "43.pdf";
                openPdfFragment();

            }

        });

        ////////////////////////////Vedio////////////////////////////////
        bt_wehda241_Ved = v.findViewById(R.id.btn_Wehda241_Ved);
        bt_wehda241_Ved.setOnClickListener(v -> {
            //When click on videos icon
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "ScXCszOKqtg";
            // ClassName and VIDVal are written before the call because openVedioActivity reads
            // both fields instead of taking parameters.
            openVedioActivity();


        });
        bt_wehda242_Ved = v.findViewById(R.id.btn_Wehda242_Ved);
        bt_wehda242_Ved.setOnClickListener(v -> {
            //When click on videos icon
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "E-D-befI0Pw";
            openVedioActivity();


        });
        bt_wehda243_Ved = v.findViewById(R.id.btn_Wehda243_Ved);
        bt_wehda243_Ved.setOnClickListener(v -> {
            //When click on videos icon
            ClassName = "com.elnorel.drasat_p2t2.MainVideoView";
            VIDVal = "T2gOE9YSv_k";
            openVedioActivity();


        });
        ///////////////////////////////////////////////////////
        bt_back_Wehda24 = v.findViewById(R.id.btn_back_Wehda24);
        bt_back_Wehda24.setOnClickListener(v -> {
            // Only the simple name is given; openFragment prepends the package name.
            ClassName = "Term2_Frag";
            openFragment();
        });
        return v;

    }

    private void openVedioActivity() {
        try {
            // Loads the activity class from the name in ClassName; if no such class exists, the
            // exception is caught and no activity starts.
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
            Class<?> nextFrag = Class.forName(this.getActivity().getPackageName() + "." + ClassName);
            // Reflective creation needs an accessible no-argument constructor; otherwise
            // IllegalAccessException or InstantiationException is caught and printed, and the
            // screen stays as it is.
            Fragment newFragment = (Fragment) nextFrag.newInstance();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // Replacing without addToBackStack means the system back button does not return to
            // this fragment.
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
     * Wraps KeyNameVal in an arguments Bundle under "keyName" and puts a new PdfView_Frag in
     * ContainerView in place of this fragment.
     */
    private void openPdfFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("keyName", KeyNameVal);
        Fragment newFragment = new PdfView_Frag();
        newFragment.setArguments(bundle);
        // Requires the fragment to be attached, including when this is reached from an ad
        // callback, because getActivity() supplies the fragment manager.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.ContainerView, newFragment).commit();

    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads asynchronously with the ad unit id from the Inter_ID string resource; the result
        // arrives in one of the two callbacks below.
        InterstitialAd.load(getActivity(), getString(R.string.Inter_ID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until an ad is loaded.
                mInterstitialAd = interstitialAd;
                // This callback turns an ad into a PDF opening: both dismissal and show failure
                // lead to openPdfFragment with the KeyNameVal chosen on click.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        openPdfFragment();


                    }


                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Cleared so that later clicks skip the ad and open the PDF directly.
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

                // Leaves the buttons on the direct path; no retry is made, because loadAd runs
                // only from onCreateView.
                mInterstitialAd = null;
            }
        });


    }
}
