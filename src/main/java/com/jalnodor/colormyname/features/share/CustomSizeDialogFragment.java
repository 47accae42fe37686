/*
 * Dialog that lets the user type a custom image width and height. newInstance stores the starting
 * size in the fragment arguments, onCreateDialog fills two text fields from them, and the OK
 * button parses and checks the fields before handing the size to the host activity, which must
 * implement OnSizeChangedListener.
 */
package com.jalnodor.colormyname.features.share;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jalnodor.colormyname.R;
import com.jalnodor.colormyname.Utils.UIUtils;

public final class CustomSizeDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    private static final String ARG_WIDTH = "WIDTH";
    private static final String ARG_HEIGHT = "HEIGHT";
    /**
     * Inclusive upper bound for each dimension; the lower bound is 1.
     */
    private static final int MAX_SIZE = 9999;

    private EditText mWidthEditText;
    private EditText mHeightEditText;

    static CustomSizeDialogFragment newInstance(int width, int height) {
        Bundle args = new Bundle();
        args.putInt(ARG_WIDTH, width);
        args.putInt(ARG_HEIGHT, height);

        CustomSizeDialogFragment fragment = new CustomSizeDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = LayoutInflater.from(getActivity())
               .inflate(R.layout.fragment_custom_size_dialog, null);

        mWidthEditText = dialogView.findViewById(R.id.width_edit_text);
        mWidthEditText.setText(String.valueOf(getArguments().getInt(ARG_WIDTH)));
        // Puts the cursor after the existing width digits.
        mWidthEditText.setSelection(mWidthEditText.length());

        mHeightEditText = dialogView.findViewById(R.id.height_edit_text);
        mHeightEditText.setText(String.valueOf(getArguments().getInt(ARG_HEIGHT)));

        // Cancel has no listener, so it only dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
            .setView(dialogView)
            .setTitle(R.string.custom_size_dialog_title)
            .setPositiveButton(android.R.string.ok, this)
            .setNegativeButton(android.R.string.cancel, null)
            .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int width, height;
        try {
            width = Integer.parseInt(mWidthEditText.getText().toString());
            height = Integer.parseInt(mHeightEditText.getText().toString());

            // Out-of-range values reuse the parse-failure path, so "0", "10000" and "abc" all get
            // the same toast and leave the size unchanged.
            if (width <= 0 || height <= 0 || width > MAX_SIZE || height > MAX_SIZE) {
                throw new NumberFormatException();
            }
        }
        catch (NumberFormatException e) {
            UIUtils.toast(getActivity(), false, R.string.toast_invalid_size);
            return;
        }

        // The cast throws ClassCastException if the hosting activity does not implement the
        // listener.
        OnSizeChangedListener listener = (OnSizeChangedListener)getActivity();
        listener.onCustomSizeChanged(width, height);
    }

    /**
     * Receives only sizes that passed the range check.
     */
    interface OnSizeChangedListener {
        void onCustomSizeChanged(int width, int height);
    }
}
