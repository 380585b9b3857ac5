package com.elnorel.drasat_p2t2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Lists the term's five units, each with a button that swaps in its unit screen.
 */
public class Term2_Frag extends Fragment {


    View v;

    Button bt_Wehda21, bt_Wehda22, bt_Wehda23, bt_Wehda24, bt_Wehda25;

    /**
     * Set by each click just before openFragment reads it: a simple name that it prefixes.
     */
    String ClassName;

    /**
     * Kept public and empty because the unit screens create this fragment by reflection.
     */
    public Term2_Frag() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_term2_, container, false);
        //>======================  Buttons  ===========================>
        bt_Wehda21 = v.findViewById(R.id.btn_Wehda21);
        bt_Wehda21.setOnClickListener(v -> {
            ClassName = "Wehda21_Frag";
            openFragment();
        });
        bt_Wehda22 = v.findViewById(R.id.btn_Wehda22);
        bt_Wehda22.setOnClickListener(v -> {
            ClassName = "Wehda22_Frag";
            openFragment();
        });
        bt_Wehda23 = v.findViewById(R.id.btn_Wehda23);
        bt_Wehda23.setOnClickListener(v -> {
            ClassName = "Wehda23_Frag";
            openFragment();
        });
        bt_Wehda24 = v.findViewById(R.id.btn_Wehda24);
        bt_Wehda24.setOnClickListener(v -> {
            ClassName = "Wehda24_Frag";
            openFragment();
        });
        bt_Wehda25 = v.findViewById(R.id.btn_Wehda25);
        bt_Wehda25.setOnClickListener(v -> {
            ClassName = "Wehda25_Frag";
            openFragment();
        });

        return v;
    }

    /**
     * Swaps in the fragment named by ClassName with the app package name in front, as the unit
     * screens do; any failure is only logged while the screen stays as it is.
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

}// Class.
