/*
 * Lets the user pick the app language from a list and reports the choice to the activity that
 * opened this one. The list rows come from the language_array titles and the language_icons
 * resources, paired by index. Tapping row 0 or row 1 sets the locale to "en" or "ru" through
 * LocaleHelper. It then sets an RESULT_OK result with is_language_changed = true and closes the
 * screen.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uz.a1dealer.R;
import uz.a1dealer.managers.locale.LocaleHelper;

public class LanguageActivity extends BaseActivity {
    @BindView(R.id.m_list_view) ListView listView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * These keys link each map entry to a view id through the from and to arrays in
     * createNewAdapter.
     */
    private static final String KEY_ICON = "icon";
    private static final String KEY_TITLE = "title";

    /**
     * The caller gets the result in onActivityResult under the requestCode it passed in.
     */
    public static void start(Activity parentActivity, int requestCode) {
        Intent intent = new Intent(parentActivity, LanguageActivity.class);
        parentActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.language_activity_title, true);
        showLanguageList();
    }

    @OnItemClick(value = R.id.m_list_view)
    public void onItemClick(int position) {
        // Positions follow the order of language_array, and any position other than 0 or 1 is
        // ignored.
        switch (position) {
            case 0:
                changeLanguage("en");
                break;
            case 1:
                changeLanguage("ru");
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionLeft();
    }

    private void changeLanguage(String code) {
        // The locale is set before the result is returned, so the caller can apply it as soon as
        // it sees the flag.
        LocaleHelper.setLocale(this, code);

        Intent resultIntent = new Intent();
        resultIntent.putExtra("is_language_changed", true);
        setResult(RESULT_OK, resultIntent);

        // onBackPressed finishes the activity and plays the left transition, both after the result
        // has been set.
        onBackPressed();
    }

    private void showLanguageList() {
        List<HashMap<String, String>> data = new ArrayList<>();
        String[] titleArray = getResources().getStringArray(R.array.language_array);
        TypedArray iconArray = getResources().obtainTypedArray(R.array.language_icons);

        for(int i = 0; i < titleArray.length; i++) {
            HashMap<String, String> stringHashMap = new HashMap<>();
            stringHashMap.put(KEY_TITLE, titleArray[i]);
            // The icon is stored as the text form of its resource id, which SimpleAdapter turns
            // back into an image resource for the ImageView. If an index has no icon, the value is
            // -1.
            stringHashMap.put(KEY_ICON, String.valueOf(iconArray.getResourceId(i, -1)));
            data.add(stringHashMap);
        }
        // The TypedArray is recycled only after every id has been read into the maps.
        iconArray.recycle();
        listView.setAdapter(createNewAdapter(data));
    }

    private ListAdapter createNewAdapter(List<HashMap<String, String>> data) {
        return new SimpleAdapter(
                this,
                data,
                R.layout.view_language_item,
                new String[] { KEY_ICON, KEY_TITLE },
                new int[] { R.id.icon, R.id.title }
        );
    }
}
