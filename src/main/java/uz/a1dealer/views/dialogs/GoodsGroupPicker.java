/*
 * Lets the user pick a goods group from a searchable list in a dialog and passes the choice to a
 * GoodsGroupPickerListener. The caller sets the list and listener before showing. onCreateDialog
 * copies the full list into the filtered list behind the adapter, and each text change refilters
 * that list in place by case-insensitive substring match on the name. Choosing an item, or
 * pressing clear while the search text is empty, hides the keyboard and dismisses the dialog.
 */
package uz.a1dealer.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import uz.a1dealer.models.GoodsGroup;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.adapters.GoodsGroupAdapter;
import uz.a1tech.a1dealer.debug.R;

public class GoodsGroupPicker extends DialogFragment implements GoodsGroupAdapter.GoodsGroupAdapterListener {

    private GoodsGroupPickerListener listener;
    /**
     * Full list from setGoodsGroupList; the adapter holds the filtered list instance itself, so
     * that list is cleared and refilled, never replaced.
     */
    private final List<GoodsGroup> goodsGroups = new ArrayList<>();
    private final List<GoodsGroup> filteredGoodsGroups = new ArrayList<>();
    private GoodsGroupAdapter adapter;
    private EditText searchEditText;

    public void show(FragmentManager manager) {
        // Keeps the same instance from being added twice.
        if (isAdded()) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        try {
            ft.add(this, GoodsGroupPicker.class.getSimpleName());
            // A state-loss commit does not throw when called after the state is saved; any other
            // exception from the transaction is logged, not rethrown.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            Utilities.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_googs_group_picker, null);

        searchEditText = view.findViewById(R.id.et_search);
        ListView goodsGroupListView = view.findViewById(R.id.lv_goods_group);
        ImageButton clearImageButton = view.findViewById(R.id.ib_clear);

        // Refilled from the full list, so each newly created dialog starts unfiltered.
        filteredGoodsGroups.clear();
        filteredGoodsGroups.addAll(goodsGroups);
        adapter = new GoodsGroupAdapter(getActivity(), filteredGoodsGroups, this);
        goodsGroupListView.setAdapter(adapter);

        // search
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });

        // The search key only hides the keyboard, since filtering already happens on every
        // keystroke.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });

        clearImageButton.setOnClickListener(v -> {
            // The first press clears the query, and the text watcher then restores the full list;
            // a press on empty text closes the dialog.
            if (searchEditText.getText().toString().isEmpty()) {
                hideKeyboard();
                getDialog().dismiss();
            } else {
                searchEditText.setText("");
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
    }

    @Override
    public void onGoodsGroupSelected(GoodsGroup goodsGroup) {
        if (listener != null) {
            listener.onSelectGoodsGroup(goodsGroup);
        }
        hideKeyboard();
        getDialog().dismiss();
    }

    @Override
    public void onDestroyView() {
        // Hides the soft keyboard through the activity as the view goes away, which also covers
        // closes that don't pass through hideKeyboard.
        KeyboardUtils.hideSoftInput(getActivity());
        super.onDestroyView();
    }

    private void hideKeyboard() {
        if (searchEditText != null) {
            KeyboardUtils.hideSoftInput(searchEditText);
        }
    }

    public void setListener(GoodsGroupPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Example: "Dr" keeps "Drinks" and also "Hydration", because the match is anywhere in the
     * lowercased name; empty text keeps every group.
     */
    private void search(String text) {
        filteredGoodsGroups.clear();
        for (GoodsGroup goodsGroup : goodsGroups) {
            if (goodsGroup.name.toLowerCase().contains(text.toLowerCase())) {
                filteredGoodsGroups.add(goodsGroup);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the given list into both lists, so later changes to the caller's list don't reach the
     * picker.
     */
    public void setGoodsGroupList(List<GoodsGroup> goodsGroupList) {
        goodsGroups.clear();
        goodsGroups.addAll(goodsGroupList);
        filteredGoodsGroups.clear();
        filteredGoodsGroups.addAll(goodsGroupList);
    }

}
