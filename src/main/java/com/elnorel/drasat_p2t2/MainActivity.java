package com.elnorel.drasat_p2t2;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher screen: holds ContainerView, which the term and unit screens replace, and shows
 * Term2_Frag in it when first created.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ContainerView, new Term2_Frag()).commit();
        }
    }
}
