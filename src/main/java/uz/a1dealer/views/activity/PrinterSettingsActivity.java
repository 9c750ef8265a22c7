/*
 * Edits the printer address and port stored in the printer_settings preferences: onCreate loads
 * both into the fields, and the save button writes them back and closes the screen.
 */
package uz.a1dealer.views.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import uz.a1dealer.views.activity.databinding.PrinterSettingsActivityBinding;

/** The receipt printer's address and port, kept in the preferences "printer_settings" the print screens read. */
public class PrinterSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrinterSettingsActivityBinding binding = PrinterSettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SharedPreferences prefs = getSharedPreferences("printer_settings", MODE_PRIVATE);
        binding.etIpAddress.setText(prefs.getString("ip_address", ""));
        int port = prefs.getInt("port", 0);
        // A stored port of 0 stands for none and is shown as an empty field.
        binding.etPort.setText(port == 0 ? "" : String.valueOf(port));

        binding.btnSave.setOnClickListener(v -> {
            String portText = binding.etPort.getText().toString().trim();
            // An empty port field is saved as 0; text that is not a decimal int makes parseInt
            // throw, and nothing is saved.
            prefs.edit()
                    .putString("ip_address", binding.etIpAddress.getText().toString().trim())
                    .putInt("port", portText.isEmpty() ? 0 : Integer.parseInt(portText))
                    .apply();
            finish();
        });
    }
}
