/*
 * Extends the support library search view, removing the backgrounds of its inner search plate,
 * submit area and text field and showing the text at 14sp in black. Each submit and each text
 * change is forwarded to an optional OnSearchClickListener. The listener receives the current
 * query read through getKeyword rather than the callback's own argument.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.umeng.umcrash.R;

public class SearchView extends androidx.appcompat.widget.SearchView {
    private OnSearchClickListener searchClickListener;

    public interface OnSearchClickListener {
        void onSearchClick(String keyword);

        void onSearchChanged(String keyword);
    }

    public SearchView(Context context) {
        super(context);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View searchPlate = findViewById(R.id.search_plate);
        searchPlate.setBackground(null);

        View submitArea = findViewById(R.id.submit_area);
        submitArea.setBackground(null);

        EditText editText = ((EditText)findViewById(R.id.search_src_text));
        // A plain number here is taken in scaled pixels.
        editText.setTextSize(14);
        editText.setBackground(null);
        editText.setTextColor(Color.BLACK);


        // Installing this listener replaces any earlier one; a later setOnQueryTextListener call
        // elsewhere would cut off the forwarding to searchClickListener.
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (searchClickListener != null) {
                    searchClickListener.onSearchClick(getKeyword());
                }
                // Returning false leaves the search view free to run its default handling after
                // the callback.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (searchClickListener != null) {
                    searchClickListener.onSearchChanged(getKeyword());
                }
                return false;
            }
        });
    }

    public String getKeyword() {
        // getQuery returns the field's CharSequence, so an empty field gives an empty string.
        return this.getQuery().toString();
    }

    public void setSearchClickListener(OnSearchClickListener listener) {
        this.searchClickListener = listener;
    }
}
