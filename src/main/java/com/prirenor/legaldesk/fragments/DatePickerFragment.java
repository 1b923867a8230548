package com.prirenor.legaldesk.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date picker for the wizard's date fields. The argument "num" comes back as the id in
 * TheListener.returnDate, so the calling activity knows which field to fill.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface TheListener {
        void returnDate(String date, int id);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        ((TheListener) getActivity()).returnDate(new SimpleDateFormat("dd/MM/yyyy").format(c.getTime()), getArguments().getInt("num"));
    }
}
