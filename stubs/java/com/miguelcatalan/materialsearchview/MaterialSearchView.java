// Stand-in for MaterialSearchView (com.miguelcatalan.materialsearchview): a search bar, opened from a menu item,
// whose typed text filters the suggestion adapter (when it is Filterable) and lists the matches below it; a
// tapped suggestion is reported by position and closes the search.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class MaterialSearchView extends FrameLayout {

    public interface OnSuggestionItemClickListener {
        void onSuggestionItemClick(int position);
    }

    private final EditText searchText;
    private final ListView suggestionsList;
    private ListAdapter adapter;
    private OnSuggestionItemClickListener suggestionItemClickListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No attrs are read, unlike MaterialSearchView, which takes its background, text colours and
     * icons from its own styled attributes.
     */
    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setHint("搜索");
        suggestionsList = new ListView(context);
        suggestionsList.setVisibility(GONE);
        column.addView(searchText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(suggestionsList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter instanceof Filterable) {
                    ((Filterable) adapter).getFilter().filter(s);
                }
                // The list shows for any non-empty text once an adapter is set, even when the
                // filter leaves no match, unlike MaterialSearchView, which shows suggestions only
                // when filtering finds some.
                suggestionsList.setVisibility(TextUtils.isEmpty(s) || adapter == null ? GONE : VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        suggestionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (suggestionItemClickListener != null) {
                    suggestionItemClickListener.onSuggestionItemClick(position);
                }
                closeSearch();
            }
        });
    }

    /** The stand-in offers no voice search. */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    public void setCursorDrawable(int drawable) {
        searchText.setTextCursorDrawable(drawable);
    }

    /** true: long text in the search field ends with "...". */
    public void setEllipsize(boolean ellipsize) {
        searchText.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
    }

    public void setSuggestionAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        suggestionsList.setAdapter(adapter);
    }

    public void setOnSuggestionItemClickListener(OnSuggestionItemClickListener listener) {
        suggestionItemClickListener = listener;
    }

    /** Tapping the menu item opens the search. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    /**
     * The bar appears at once, unlike MaterialSearchView's showSearch(), which animates the
     * opening by default.
     */
    public void showSearch() {
        setVisibility(VISIBLE);
        searchText.requestFocus();
    }

    public void closeSearch() {
        searchText.setText(null);
        suggestionsList.setVisibility(GONE);
        setVisibility(GONE);
    }

    public boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }
}
