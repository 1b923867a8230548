package com.prirenor.legaldesk.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Asks in which format a document is downloaded. The argument "position" is the choice checked at
 * first; the activity gets the chosen one through AlertPositiveListener.onPositiveClick.
 */
public class DownloadFormat extends DialogFragment {

    public interface AlertPositiveListener {
        /**
         * @param position 0 stamp paper, 1 e-stamp, 2 plain paper
         */
        void onPositiveClick(int position);
    }

    private int position;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        position = getArguments().getInt("position");
        return new AlertDialog.Builder(getActivity())
                .setTitle("Download Format")
                .setSingleChoiceItems(new String[]{"Stamp Paper", "E-Stamp", "Plain Paper"}, position, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        position = which;
                    }
                })
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((AlertPositiveListener) getActivity()).onPositiveClick(position);
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
