/*
 * Builds an AlertDialog around a four-column GridLayout of swatches made in code, one per entry of
 * COLORS. Tapping a swatch passes its colour to the listener, if one is set, and closes the
 * dialog. The initial colour and the listener are read when the dialog is created, so set them
 * before showing it.
 */
package anime.aeawi.dongman.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Picks a brush colour from a grid of swatches; the current one is outlined. */
public class ColorPickerDialog extends DialogFragment {

    /**
     * Twelve colours in four columns make three rows.
     */
    private static final int[] COLORS = {Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE,
            Color.RED, 0xFFFF6D87, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, 0xFF009688, Color.BLUE, 0xFF9C27B0};

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private int initialColor = Color.BLACK;
    private OnColorSelectedListener listener;

    public void setInitialColor(int color) {
        initialColor = color;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(4);
        // The swatch side is 48 dp in pixels; at density 3 that is 144 px, which gives a 12 px
        // outline and 24 px margins on each side.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(requireContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            // Only an exact ARGB match with initialColor gets the highlight outline; every other
            // swatch gets light grey.
            shape.setStroke(size / 12, color == initialColor ? 0xFF2196F3 : Color.LTGRAY);
            swatch.setBackground(shape);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 6, size / 6, size / 6, size / 6);
            // Describes the swatch by its RGB part as six hex digits, with alpha masked off, so
            // Color.RED reads #FF0000.
            swatch.setContentDescription(String.format("#%06X", 0xFFFFFF & color));
            // The lambda captures this loop pass's colour, so each swatch reports its own.
            swatch.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onColorSelected(color);
                }
                dismiss();
            });
            grid.addView(swatch, params);
        }
        return new AlertDialog.Builder(requireContext()).setTitle("选择颜色").setView(grid).create();
    }
}
