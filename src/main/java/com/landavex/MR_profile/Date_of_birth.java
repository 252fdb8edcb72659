/*
 * Shows the date_of_birth_fragment layout as a fragment with no further behaviour.
 */
package com.landavex.MR_profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.landavex.R;

public class Date_of_birth extends Fragment {

    private View fragView;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is cached in fragView and returned on later calls, so the layout is inflated at
        // most once per fragment instance.
        if (fragView == null) fragView =
                inflater.inflate(R.layout.date_of_birth_fragment, container, false);

        return fragView;
    }

}
