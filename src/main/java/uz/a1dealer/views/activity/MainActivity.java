package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import uz.a1dealer.R;
import uz.a1dealer.models.OrganizationInfo;

/**
 * The main menu: one entry for each screen that no other screen opens.
 */
public class MainActivity extends BaseActivity {

    /** The organization printed at the head of each receipt. */
    public static OrganizationInfo orgInfo;

    public static void start(Activity parentActivity) {
        parentActivity.startActivity(new Intent(parentActivity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), R.string.app_name);
        LinearLayout menu = findViewById(R.id.menu_container);
    }

    private void addEntry(LinearLayout menu, int titleId, Class<? extends Activity> screen) {
        Button button = new Button(this);
        button.setText(titleId);
        button.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        menu.addView(button);
    }
}
