package com.prirenor.legaldesk.fragments;

import android.app.Fragment;

/**
 * The fragment type LegaldeskApiAsyncTasks can carry; results always go to the activity.
 */
public class BaseFragment extends Fragment {
}
